/*
 * Connects CtjxActivity to its layout. The constructor finds each bound view by id in the source
 * view, casts it to the field's type and stores it on the activity. It also attaches click
 * listeners for back, next and the title's finish control, and all of them forward to
 * onViewClicked. unbind reverses this by clearing the fields and detaching those listeners, and it
 * may run only once.
 */
package com.dralero.schooleducation.ui.tk.ct;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;

public class CtjxActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which uses null here to detect a second call.
     */
    private CtjxActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove them.
     */
    private View view7f090073;
    private View view7f090232;
    private View view7f09007c;

    public CtjxActivity_ViewBinding(CtjxActivity activity) {
        // Binds against the window's decor view, so each id is looked up in the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public CtjxActivity_ViewBinding(final CtjxActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view has another type; the quoted text
        // names the field in the error message.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvTiType = Utils.findRequiredViewAsType(source, R.id.tv_ti_type, "field 'tvTiType'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        view7f090073 = view;
        // DebouncingOnClickListener ignores further taps until the first has been handled, so a
        // fast double tap on a button runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View, since the activity only passes it to initStatusBar.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
        // title_finish has no field; only its listener is attached.
        view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
        view7f090232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CtjxActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity stop holding its views after unbind.
        target.tvQuestion = null;
        target.tvTiType = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.llAnswer = null;
        target.webView = null;
        target.scrollView = null;
        target.btnBack = null;
        target.btnNext = null;
        target.topView = null;
        target.titleContent = null;
        target.multiStatusView = null;

        // Detaching the listeners removes the views' references to this binding and, through it,
        // to the activity.
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f090232.setOnClickListener(null);
        view7f090232 = null;
    }
}
