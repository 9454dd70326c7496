/*
 * Binds each OrderBean into an order list row. The row shows the product image via Glide, the
 * order time, title, author and description, the unit price, the quantity and the total. convert
 * chooses the status label and the captions and visibility of two action buttons from two fields:
 * outstate, checked first, where nonzero means a refund flow, and state, the order progress, used
 * only when outstate is 0. Taps on either button are passed, with the row's layout position, to
 * one listener set through setOnLeftRightClickListener, which may be left null.
 */
package com.dralero.schooleducation.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.my.order.OrderBean;

public class MyOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public MyOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empties the backing list in place and redraws, so the adapter keeps the same list object for
     * later additions.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Captured at bind time, so the click listeners below report the position this row had
        // when it was bound.
        final int position = helper.getLayoutPosition();
        Glide.with(mContext).load(item.getSppic()).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_order_time, item.getDdtime());
        helper.setText(R.id.tv_name, item.getSptitle());
        helper.setText(R.id.tv_writer, item.getSpzz());
        helper.setText(R.id.tv_desc, item.getSpjj());
        // Both prices are the format argument of the price_rmb string resource: jiner fills the
        // per-item price and jiage fills the total.
        helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.price_rmb, item.getJiner()));
        helper.setText(R.id.tv_buy_num, "x" + item.getSliang());
        helper.setText(R.id.tv_num, "共" + item.getSliang() + "件商品");
        helper.setText(R.id.tv_all_price, mContext.getResources().getString(R.string.price_rmb, item.getJiage()));
        TextView tvLeft = helper.getView(R.id.tv_left);
        TextView tvRight=helper.getView(R.id.tv_right);
        TextView tvTui = helper.getView(R.id.tv_tui);
        ImageView ivTui = helper.getView(R.id.iv_tui);
        // Stays empty when neither switch below matches, so an unknown state or outstate leaves
        // the status label blank.
        String status = "";
        int outstate = item.getOutstate();
        int state = item.getState();
        // With no refund in progress the refund icon and text are hidden, which also resets
        // recycled rows that last showed a refund.
        if (outstate == 0) {
            ivTui.setVisibility(View.GONE);
            tvTui.setVisibility(View.GONE);
            switch (state) {
                case 0:
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("取消订单");
                    tvRight.setText("立即支付");
                    status = "待付款";
                    break;
                case 1:
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("退款");
                    tvRight.setText("提醒发货");
                    status = "待发货";
                    break;
                case 2:
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("退款");
                    tvRight.setText("确认收货");
                    status = "待收货";
                    break;
                case 3:
                    // Completed orders show only the right button (delete order), and the left one
                    // is removed from layout.
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setText("删除订单");
                    status = "已完成";
                    break;
                // State 10 reuses the cancel and remind-shipping captions of states 0 and 1 but
                // has its own status label, awaiting payment confirmation.
                case 10:
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("取消订单");
                    tvRight.setText("提醒发货");
                    status = "待确认收款";
                    break;
                default:
                    break;
            }
        } else {
            // Each matched refund outstate shows the refund row with the type from getTktype plus
            // a progress suffix, hides the left button and makes the right one a view-details
            // button; outstate 1 and 2 are handled the same.
            switch (outstate) {
                case 1:
                case 2:
                    ivTui.setVisibility(View.VISIBLE);
                    tvTui.setVisibility(View.VISIBLE);
                    tvTui.setText(item.getTktype() + ",申请中");
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setText("查看详情");
                    status = "退款申请";
                    break;
                case 3:
                    ivTui.setVisibility(View.VISIBLE);
                    tvTui.setVisibility(View.VISIBLE);
                    tvTui.setText(item.getTktype() + ",退款中");
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setText("查看详情");
                    status = "退款中";
                    break;
                case 4:
                    ivTui.setVisibility(View.VISIBLE);
                    tvTui.setVisibility(View.VISIBLE);
                    tvTui.setText(item.getTktype() + ",失败");
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setText("查看详情");
                    status = "退款失败";
                    break;
                case 5:
                    ivTui.setVisibility(View.VISIBLE);
                    tvTui.setVisibility(View.VISIBLE);
                    tvTui.setText(item.getTktype() + ",成功");
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setText("查看详情");
                    status = "退款成功";
                    break;
                default:
                    break;
            }
        }
        helper.setText(R.id.tv_order_status, status);
        // The listeners are reattached on every bind and pass only the position, so the listener
        // must look up the order's state itself to decide what a tap means.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftRightClickListener != null) {
                    onLeftRightClickListener.onLeftClick(position);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftRightClickListener != null) {
                    onLeftRightClickListener.onRightClick(position);
                }
            }
        });
    }

    private OnLeftRightClickListener onLeftRightClickListener;

    public void setOnLeftRightClickListener(OnLeftRightClickListener onLeftRightClickListener) {
        this.onLeftRightClickListener = onLeftRightClickListener;
    }

    /**
     * Receives the captured layout position of the row whose left or right button was tapped.
     */
    public interface OnLeftRightClickListener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }

}
