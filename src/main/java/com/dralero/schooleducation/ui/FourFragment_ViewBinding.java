/*
 * Connects FourFragment's annotated fields to views found by id under source, and routes taps on
 * the right title icon to onViewClicked. unbind reverses this: it nulls every bound field,
 * detaches the click listener and refuses a second call. Every lookup is required, so the
 * constructor needs the fragment's layout to already contain all these ids.
 */
package com.dralero.schooleducation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dralero.schooleducation.R;

public class FourFragment_ViewBinding implements Unbinder {
    private FourFragment target;

    /**
     * Kept so unbind can still remove the listener after the fragment's field has been nulled.
     */
    private View titleIvRView;

    public FourFragment_ViewBinding(final FourFragment target, View source) {
        this.target = target;

        // A required lookup fails with a message naming the field when the id is missing from the
        // layout, so a layout change that drops a view shows up here.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_iv_r, "field 'titleIvR' and method 'onViewClicked'");
        target.titleIvR = Utils.castView(view, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
        titleIvRView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession before it
        // forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView0 = Utils.findRequiredViewAsType(source, R.id.recyclerView0, "field 'recyclerView0'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FourFragment target = this.target;
        // A second unbind fails with an exception instead of doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.titleIvR = null;
        target.banner = null;
        target.recyclerView0 = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.refreshLayout = null;
        titleIvRView.setOnClickListener(null);
        titleIvRView = null;
    }
}
