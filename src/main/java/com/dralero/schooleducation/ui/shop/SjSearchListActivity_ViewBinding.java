/*
 * Links SjSearchListActivity's annotated fields to views in its layout and sends clicks on the
 * title text and the finish button to onViewClicked. unbind reverses this: it clears the fields
 * and detaches both listeners. A null target marks bindings that are already cleared.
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

public class SjSearchListActivity_ViewBinding implements Unbinder {
  private SjSearchListActivity target;

  /**
   * The two views are kept here so that unbind can remove their click listeners after the
   * activity's fields are nulled.
   */
  private View titleContentView;

  private View titleFinishView;

  public SjSearchListActivity_ViewBinding(SjSearchListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SjSearchListActivity_ViewBinding(final SjSearchListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The description text names the field and the method, and it is used in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.title_content, "field 'titleContent' and method 'onViewClicked'");
    target.titleContent = Utils.castView(view, R.id.title_content, "field 'titleContent'", TextView.class);
    titleContentView = view;
    // The debouncing listener ignores rapid repeated clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SjSearchListActivity target = this.target;
    // A second call to unbind fails here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    titleContentView.setOnClickListener(null);
    titleContentView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
