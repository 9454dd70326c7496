/*
 * Binds KcSearchListActivity's fields and click handler to views found by id, and releases them in
 * unbind. title_content is both a field and a click source, so it is found once, cast to TextView
 * and given a listener. title_finish is only a click source and is never stored on the activity.
 * Each listener forwards to onViewClicked.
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

public class KcSearchListActivity_ViewBinding implements Unbinder {
  private KcSearchListActivity target;

  private View titleContentClickView;
  private View titleFinishClickView;

  public KcSearchListActivity_ViewBinding(KcSearchListActivity target) {
    // The decor view is used as the search root, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public KcSearchListActivity_ViewBinding(final KcSearchListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The description text appears in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_content, "field 'titleContent' and method 'onViewClicked'");
    target.titleContent = Utils.castView(view, R.id.title_content, "field 'titleContent'", TextView.class);
    // Kept in this class, not on the activity, so unbind can detach the listener.
    titleContentClickView = view;
    // Debouncing lets only one click through until the current one finishes, which prevents a
    // double finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcSearchListActivity target = this.target;
    // The first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    // Detaching the listeners removes the last references the views hold back to the activity.
    titleContentClickView.setOnClickListener(null);
    titleContentClickView = null;
    titleFinishClickView.setOnClickListener(null);
    titleFinishClickView = null;
  }
}
