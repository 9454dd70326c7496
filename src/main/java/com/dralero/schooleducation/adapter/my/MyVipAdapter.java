/*
 * Binds each ZxBean to a row with its title and a buy button whose look depends on getIsgm: 0
 * keeps the default style with a buy caption, and any other value marks it as already bought.
 */
package com.dralero.schooleducation.adapter.my;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.home.ZxBean;

public class MyVipAdapter extends BaseQuickAdapter<ZxBean, BaseViewHolder> {
    public MyVipAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ZxBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        TextView tv = helper.getView(R.id.btn_buy);
        if (item.getIsgm() == 0) {
            tv.setText("购买");
        } else {
            // Bought items get the gray background and black9 text colour before the caption
            // changes.
            tv.setBackgroundResource(R.drawable.bg_gray_y_k);
            tv.setTextColor(mContext.getResources().getColor(R.color.black9));
            tv.setText("已购买");
        }
    }
}
