/*
 * Connects IdDetailActivity's fields to the views in its window. Clicks on the back icon and the
 * download button are forwarded to onViewClicked(). unbind() undoes both and may run only once.
 */
package com.dralero.schooleducation.ui.new1;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class IdDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value afterwards marks the bindings as cleared.
     */
    private IdDetailActivity target;

    /**
     * view2131296376 keeps the btn_down view and view2131296818 keeps the title_finish view, so
     * unbind() can remove their click listeners.
     */
    private View view2131296376;

    private View view2131296818;

    public IdDetailActivity_ViewBinding(IdDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set when
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public IdDetailActivity_ViewBinding(final IdDetailActivity target, View source) {
        this.target = target;

        View view;
        // If a required view is missing, the lookup throws with the field description given here
        // instead of leaving the field null.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        view2131296818 = view;
        // A click that arrives before the re-enable posted by the previous debounced click has run
        // is ignored; otherwise the click is passed to onViewClicked().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", TextView.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IdDetailActivity target = this.target;
        // A second unbind() fails here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.webView = null;
        target.btnDown = null;

        // Listeners are removed so the kept views no longer call back into the activity.
        view2131296818.setOnClickListener(null);
        view2131296818 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
    }
}
