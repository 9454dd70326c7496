/*
 * Binds `MyOrderDetailActivity`'s views. The constructor looks up each bound id under the source
 * view, stores it in the matching activity field, and wires the `title_finish` click to
 * `onViewClicked` through a debouncing listener. `unbind` undoes all of it by nulling every field
 * and removing the listener. Lookups fail at once if a required view is absent or has the wrong
 * type. `unbind` may be called only once per binding.
 */
package com.dralero.schooleducation.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  private View titleFinishView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each `findRequiredViewAsType` throws when the id is missing or the view cannot be cast, and
   * the quoted field name goes into that error. `ll_r`, for instance, must be an `ImageView` in
   * the layout.
   */
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivPz = Utils.findRequiredViewAsType(source, R.id.iv_pz, "field 'ivPz'", ImageView.class);
    target.llPz = Utils.findRequiredViewAsType(source, R.id.ll_pz, "field 'llPz'", LinearLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    target.llR = Utils.findRequiredViewAsType(source, R.id.ll_r, "field 'llR'", ImageView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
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
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvWlComapany = Utils.findRequiredViewAsType(source, R.id.tv_wl_comapany, "field 'tvWlComapany'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvWlNo = Utils.findRequiredViewAsType(source, R.id.tv_wl_no, "field 'tvWlNo'", TextView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    // Kept so `unbind` can later detach the click listener it installs below.
    titleFinishView = view;
    // `DebouncingOnClickListener` ignores clicks that arrive before the previous click has been
    // handled and re-enabled, so a fast double tap calls `finish` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // Because `target` is cleared right after this check, a second `unbind` call finds null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPz = null;
    target.llPz = null;
    target.topView = null;
    target.titleContent = null;
    target.tvChooseAddress = null;
    target.llR = null;
    target.tvAddressName = null;
    target.tvAddressTel = null;
    target.tvAddressLocation = null;
    target.rlAddress = null;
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
    target.tvOrderType = null;
    target.tvWlComapany = null;
    target.tvPayTime = null;
    target.tvWlNo = null;
    target.multiStatusView = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // still-living view.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
