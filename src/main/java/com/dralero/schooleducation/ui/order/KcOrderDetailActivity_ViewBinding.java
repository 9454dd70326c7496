/*
 * Binds KcOrderDetailActivity's views: the constructor resolves each annotated field by id within
 * a root view, checking its type. It also attaches a debounced listener on the title back button
 * that calls onViewClicked. unbind clears every one of those fields and detaches the listener, so
 * the activity no longer holds its views. The fields are null until the constructor has run, and
 * unbind may run only once.
 */
package com.dralero.schooleducation.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;

public class KcOrderDetailActivity_ViewBinding implements Unbinder {
  private KcOrderDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View titleFinishView;

  public KcOrderDetailActivity_ViewBinding(KcOrderDetailActivity target) {
    // The single-argument form serves an activity and searches its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KcOrderDetailActivity_ViewBinding(final KcOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from the layout, and a cast error naming it if the view has another type.
    target.ivPz = Utils.findRequiredViewAsType(source, R.id.iv_pz, "field 'ivPz'", ImageView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    View view;
    // The description names the method, so a missing title_finish view is reported against
    // onViewClicked rather than against a field.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KcOrderDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second call fail here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPz = null;
    target.llWait = null;
    target.llSuccess = null;
    target.topView = null;
    target.tvWaitPay = null;
    target.titleContent = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvVip = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderType = null;
    target.tvPayTime = null;
    target.multiStatusView = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captures as target.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
