/*
 * Ties ZjlxActivity's layout views to its annotated fields and routes taps on the close button to
 * onViewClicked; unbind detaches all of them again.
 */
package com.dralero.schooleducation.ui.tk.zjlx;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dralero.schooleducation.R;

public class ZjlxActivity_ViewBinding implements Unbinder {
  private ZjlxActivity target;

  /**
   * Held so unbind can remove the click listener set on the close button.
   */
  private View titleFinishView;

  public ZjlxActivity_ViewBinding(ZjlxActivity target) {
    // Every id below is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZjlxActivity_ViewBinding(final ZjlxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must hold each of these views.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // The debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZjlxActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tabLayout = null;
    target.flChange = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
