/*
 * Binds an SjListActivity's views from its layout and sends clicks on title_content and
 * title_finish to its onViewClicked method. title_content is both a field and a click target, so
 * it is found once, cast to TextView and given a debouncing listener. title_finish only gets a
 * listener. unbind nulls the target first so a second call throws, then clears the five fields and
 * removes both listeners.
 */
package com.dralero.schooleducation.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;

public class SjListActivity_ViewBinding implements Unbinder {
    private SjListActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewTitleContent;
    private View viewFinish;

    public SjListActivity_ViewBinding(SjListActivity target) {
        // Binds against the decor view, so the activity's layout must already be inflated into the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SjListActivity_ViewBinding(final SjListActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.title_content, "field 'titleContent' and method 'onViewClicked'");
        target.titleContent = Utils.castView(view, R.id.title_content, "field 'titleContent'", TextView.class);
        viewTitleContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Must be a SmartRefreshLayout, since the activity later registers its refresh and
        // load-more listeners on it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SjListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleContent = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.multiStatusView = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // captured.
        viewTitleContent.setOnClickListener(null);
        viewTitleContent = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
