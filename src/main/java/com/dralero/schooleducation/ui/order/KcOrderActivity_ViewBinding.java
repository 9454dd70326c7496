/*
 * Wires a KcOrderActivity to its layout: the constructor looks up the top spacer, segment tabs,
 * list, refresh wrapper and status view by id and stores them in the activity's fields. It then
 * sends clicks on the title back button to onViewClicked. unbind reverses this and may run only
 * once, after which the activity's view fields are null.
 */
package com.dralero.schooleducation.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;

public class KcOrderActivity_ViewBinding implements Unbinder {
  private KcOrderActivity target;

  /**
   * Held only so that unbind can remove the click listener it installed.
   */
  private View titleFinishView;

  /**
   * Uses the window's decor view as the search root, so the ids are found anywhere in the
   * activity's content.
   */
  public KcOrderActivity_ViewBinding(KcOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KcOrderActivity_ViewBinding(final KcOrderActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KcOrderActivity target = this.target;
    // Because the field is nulled just below, a second call fails here instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
