/*
 * Binds each KcBean to a course row with its title, a cover image loaded by Glide from getFmpic,
 * and a price that reads as free when it is zero.
 */
package com.dralero.schooleducation.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.kc.KcBean;

public class ScKcAdapter extends BaseQuickAdapter<KcBean, BaseViewHolder> {
    public ScKcAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, KcBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        // The price string is parsed only to test for zero, so "0" and "0.00" both show free,
        // while a null or non-numeric price throws from Double.parseDouble.
        if (Double.parseDouble(item.getJiage()) == 0) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.price_rmb, item.getJiage()));
        }
        Glide.with(mContext).load(item.getFmpic()).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
