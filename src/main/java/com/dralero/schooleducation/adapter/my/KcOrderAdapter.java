/*
 * Binds KcOrderBean purchase records to rows showing zftime, a status text chosen from state, a
 * Glide-loaded fmpic cover, the title, and jiage formatted through the price_rmb string resource.
 * A detail button reports the row's layout position to an optional OnDetailClickListener.
 */
package com.dralero.schooleducation.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.kc.KcOrderBean;

public class KcOrderAdapter extends BaseQuickAdapter<KcOrderBean, BaseViewHolder> {
    public KcOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KcOrderBean s) {
        final int position = baseViewHolder.getLayoutPosition();
        baseViewHolder.setText(R.id.tv_order_time, s.getZftime());
        // Only a state of "0" shows the first status text; any other value, such as "1", shows the
        // second.
        baseViewHolder.setText(R.id.tv_order_status, s.getState().equals("0") ? "等待卖家确认收款" : "已购买");
        ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
        Glide.with(mContext).load(s.getFmpic()).into(iv_pic);
        baseViewHolder.setText(R.id.tv_name, s.getTitle());
        // price_rmb is a format string that takes jiage as its one argument.
        baseViewHolder.setText(R.id.tv_price, mContext.getString(R.string.price_rmb, s.getJiage()));
        TextView btn_detail = baseViewHolder.getView(R.id.btn_detail);

        // The position is captured at bind time, and nothing is sent while no listener is set.
        btn_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDetailClickListener != null) {
                    onDetailClickListener.onDetialClick(position);
                }
            }
        });
    }

    private OnDetailClickListener onDetailClickListener;

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public interface OnDetailClickListener {
        void onDetialClick(int position);
    }
}
