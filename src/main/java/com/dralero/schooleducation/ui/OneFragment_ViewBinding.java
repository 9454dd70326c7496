/*
 * Binds `OneFragment`'s views and click handlers against a root view. The constructor looks up
 * each required view, assigns it to the fragment's field, and attaches debounced listeners that
 * forward taps on `iv_gg`, `iv_msg` and `ll_xwzx` to `onViewClicked`. Those three views are kept
 * in fields so `unbind` can detach their listeners. `unbind` nulls every bound field and refuses a
 * second call.
 */
package com.dralero.schooleducation.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.widget.CategoryViewPager;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  /**
   * Holds the `iv_gg` view solely so `unbind` can remove its listener. The next two fields do the
   * same for `iv_msg` and `ll_xwzx`.
   */
  private View view7f09012b;

  private View view7f090136;

  private View view7f09016d;

  /**
   * The required-view lookups fail with an error naming the field or method when an id is absent
   * from `source`, instead of leaving a null field.
   */
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_gg, "field 'ivGg' and method 'onViewClicked'");
    target.ivGg = Utils.castView(view, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    view7f09012b = view;
    // The debouncing listener drops repeated taps that arrive before the first has been handled,
    // so one quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    target.cateViewPager = Utils.findRequiredViewAsType(source, R.id.cateViewPager, "field 'cateViewPager'", CategoryViewPager.class);
    // `ll_xwzx` has no field in the fragment and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_xwzx, "method 'onViewClicked'");
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a repeated call throws instead of touching a fragment that is
   * already unbound.
   */
  @Override
  public void unbind() {
    OneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.banner = null;
    target.ivGg = null;
    target.ivMsg = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;
    target.cateViewPager = null;

    // The listeners hold the fragment, and removing them drops that reference from views that may
    // outlive the binding.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
  }
}
