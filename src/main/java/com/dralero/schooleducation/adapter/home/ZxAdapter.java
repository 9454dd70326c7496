/*
 * Binds each ZxBean to a two-field row: title in tv_name and addtime in tv_time, with no label
 * added to the time.
 */
package com.dralero.schooleducation.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.home.ZxBean;

public class ZxAdapter extends BaseQuickAdapter<ZxBean, BaseViewHolder> {
    public ZxAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Clears the shared data list in place and redraws the now empty list.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZxBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getTitle());
        baseViewHolder.setText(R.id.tv_time, item.getAddtime());
    }
}
