/*
 * Binds each SjBean to a book row with an image from getPics via Glide, the title, author and
 * description, and a price that reads as free when it parses to zero and otherwise goes through
 * price_rmb.
 */
package com.dralero.schooleducation.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.sc.SjBean;

public class ScSjAdapter extends BaseQuickAdapter<SjBean, BaseViewHolder> {
    public ScSjAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, SjBean item) {
        Glide.with(mContext).load(item.getPics()).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name,item.getSptitle());
        helper.setText(R.id.tv_writer,item.getZuoze());
        helper.setText(R.id.tv_desc,item.getMiaoshu());
        // Any text equal to zero as a double shows free; null throws NullPointerException and
        // non-numeric text throws NumberFormatException.
        if (Double.parseDouble(item.getJiage()) == 0) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.price_rmb, item.getJiage()));
        }
    }
}
