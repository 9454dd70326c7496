/*
 * Binds each hot-search DataBean to a row that shows only its names text.
 */
package com.dralero.schooleducation.adapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.sc.HotSearchBean;

public class SearchAdapter extends BaseQuickAdapter<HotSearchBean.DataBean, BaseViewHolder> {
    public SearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Clears the shared data list in place and refreshes all rows, leaving an empty list.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getNames());
    }
}
