/*
 * Binds each ZxBean to a BaseQuickAdapter row, putting title, describe text, addtime after a fixed
 * label, and count into four text views of the given layout.
 */
package com.dralero.schooleducation.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.home.ZxBean;

public class XwzxAdapter extends BaseQuickAdapter<ZxBean, BaseViewHolder> {
    public XwzxAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empties the backing list from getData in place, then redraws every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZxBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getTitle());
        baseViewHolder.setText(R.id.tv_content, item.getDescribe());
        baseViewHolder.setText(R.id.tv_time, "时间：" + item.getAddtime());
        baseViewHolder.setText(R.id.tv_num, item.getCount());
    }
}
