/*
 * Looks up TuiDetailActivity's views under a root view and stores them in the activity's
 * package-visible fields. Every lookup is the required kind, so a layout that lacks one of these
 * ids fails in the constructor rather than later. tv_lrwld is both a field and a click source,
 * while title_finish gets only a listener and has no field. Both listeners pass the tapped view
 * itself, so onViewClicked must tell them apart by id. Each clickable view is kept in its own
 * field so unbind can detach its listener.
 */
package com.dralero.schooleducation.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;

/**
 * Binds TuiDetailActivity's fields to views in the layout by id and routes title_finish and
 * tv_lrwld to onViewClicked; unbind reverses this.
 */
public class TuiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which nulls it first; the null value is how a second call
   * is detected.
   */
  private TuiDetailActivity target;

  /**
   * The same view as target.tvLrwld, kept here so unbind can remove its listener.
   */
  private View tvLrwldView;
  /**
   * title_finish has no field in the activity, so this is the only reference the binding has for
   * clearing its listener.
   */
  private View titleFinishView;

  /**
   * Takes the window's decor view as the root, so the activity's layout must already be set.
   */
  public TuiDetailActivity_ViewBinding(TuiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiDetailActivity_ViewBinding(final TuiDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that is both looked up and given a listener.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWriter = Utils.findRequiredViewAsType(source, R.id.tv_writer, "field 'tvWriter'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTuiStatus = Utils.findRequiredViewAsType(source, R.id.tv_tui_status, "field 'tvTuiStatus'", TextView.class);
    // Found once as a plain View and cast to TextView for the field, while the uncast reference
    // keeps the listener.
    view = Utils.findRequiredView(source, R.id.tv_lrwld, "field 'tvLrwld' and method 'onViewClicked'");
    target.tvLrwld = Utils.castView(view, R.id.tv_lrwld, "field 'tvLrwld'", TextView.class);
    tvLrwldView = view;
    // The listener debounces rapid repeated taps and hands the tapped view on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTuiType = Utils.findRequiredViewAsType(source, R.id.tv_tui_type, "field 'tvTuiType'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'ninePhotoLayout'", BGANinePhotoLayout.class);
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvTuiNum = Utils.findRequiredViewAsType(source, R.id.tv_tui_num, "field 'tvTuiNum'", TextView.class);
    target.tvTuiTime = Utils.findRequiredViewAsType(source, R.id.tv_tui_time, "field 'tvTuiTime'", TextView.class);
    target.tvTuiNo = Utils.findRequiredViewAsType(source, R.id.tv_tui_no, "field 'tvTuiNo'", TextView.class);
    target.tvTuiWlfs = Utils.findRequiredViewAsType(source, R.id.tv_tui_wlfs, "field 'tvTuiWlfs'", TextView.class);
    target.tvTuiWldh = Utils.findRequiredViewAsType(source, R.id.tv_tui_wldh, "field 'tvTuiWldh'", TextView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    target.llTuiWl = Utils.findRequiredViewAsType(source, R.id.ll_tui_wl, "field 'llTuiWl'", LinearLayout.class);
    target.llTuiJjyy = Utils.findRequiredViewAsType(source, R.id.ll_tui_jjyy, "field 'llTuiJjyy'", LinearLayout.class);
    target.tvTuiJjyy = Utils.findRequiredViewAsType(source, R.id.tv_tui_jjyy, "field 'tvTuiJjyy'", TextView.class);
    // title_finish is looked up only so the listener can be attached; nothing in the activity
    // stores it.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuiDetailActivity target = this.target;
    // A second call throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no view references after
    // unbind.
    target.topView = null;
    target.titleContent = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvWriter = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvBuyNum = null;
    target.tvNum = null;
    target.tvAllPrice = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvTuiStatus = null;
    target.tvLrwld = null;
    target.tvTuiType = null;
    target.tvReason = null;
    target.tvIntro = null;
    target.ninePhotoLayout = null;
    target.tvTuiMoney = null;
    target.tvTuiNum = null;
    target.tvTuiTime = null;
    target.tvTuiNo = null;
    target.tvTuiWlfs = null;
    target.tvTuiWldh = null;
    target.multiStatusView = null;
    target.llTuiWl = null;
    target.llTuiJjyy = null;
    target.tvTuiJjyy = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    tvLrwldView.setOnClickListener(null);
    tvLrwldView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
