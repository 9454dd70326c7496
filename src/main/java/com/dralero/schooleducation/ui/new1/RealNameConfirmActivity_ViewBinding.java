/*
 * Connects RealNameConfirmActivity's fields to the views in its window. Clicks on the back icon,
 * the submit button and the three image views go to onViewClicked(), which tells them apart by
 * view id. unbind() clears the fields and click listeners and may run only once.
 */
package com.dralero.schooleducation.ui.new1;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class RealNameConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value afterwards marks the bindings as cleared.
     */
    private RealNameConfirmActivity target;

    /**
     * Each of these keeps a clickable view so that unbind() can detach its listener.
     * view2131296562 holds iv_l, view2131296573 iv_r, view2131296569 iv_pic, view2131296818
     * title_finish and view2131296383 btn_sure.
     */
    private View view2131296562;

    private View view2131296573;

    private View view2131296569;

    private View view2131296818;

    private View view2131296383;

    public RealNameConfirmActivity_ViewBinding(RealNameConfirmActivity target) {
        // Looks views up under the window's decor view, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameConfirmActivity_ViewBinding(final RealNameConfirmActivity target, View source) {
        this.target = target;

        View view;
        // If a required view is missing from the layout, the lookup throws with the field
        // description given here instead of leaving the field null.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        view2131296818 = view;
        // Each clickable view gets a DebouncingOnClickListener. A click that arrives before the
        // re-enable posted by the previous debounced click has run is dropped; otherwise the click
        // goes to onViewClicked().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
        target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two EditTexts and the title text get field bindings only, with no listener.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_l, "field 'ivL' and method 'onViewClicked'");
        target.ivL = Utils.castView(view, R.id.iv_l, "field 'ivL'", ImageView.class);
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onViewClicked'");
        target.ivR = Utils.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
        view2131296573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameConfirmActivity target = this.target;
        // A second unbind() throws here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.btn_sure = null;
        target.etName = null;
        target.ivPic = null;
        target.etNo = null;
        target.ivL = null;
        target.ivR = null;

        // Listeners are removed so the kept views no longer call back into the activity.
        view2131296818.setOnClickListener(null);
        view2131296818 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
    }
}
