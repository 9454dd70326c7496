/*
 * Ties ZjlxListActivity's title, list, refresh and status views to its fields and sends
 * close-button taps to onViewClicked; unbind reverses every binding.
 */
package com.dralero.schooleducation.ui.tk.zjlx;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;

public class ZjlxListActivity_ViewBinding implements Unbinder {
  private ZjlxListActivity target;

  /**
   * Stored so unbind can detach the close button's listener.
   */
  private View titleFinishView;

  public ZjlxListActivity_ViewBinding(ZjlxListActivity target) {
    // With no source view given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ZjlxListActivity_ViewBinding(final ZjlxListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // A missing id or a view of another class makes these lookups throw, so the activity's layout
    // must match them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // Rapid repeat taps are filtered by the debouncing listener before they call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZjlxListActivity target = this.target;
    // Because target is set to null just below, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    // Dropping the listener stops the close button from keeping a reference to the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
