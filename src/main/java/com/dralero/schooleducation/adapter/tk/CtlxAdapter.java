/*
 * Binds each ZjlxBean to a row showing its topic and its add time as text.
 */
package com.dralero.schooleducation.adapter.tk;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.ZjlxBean;

public class CtlxAdapter extends BaseQuickAdapter<ZjlxBean, BaseViewHolder> {
    public CtlxAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Empties the data list in place and redraws all rows.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ZjlxBean item) {
        helper.setText(R.id.tv_name,item.getTopic());
        helper.setText(R.id.tv_time,item.getAddtime());
    }
}
