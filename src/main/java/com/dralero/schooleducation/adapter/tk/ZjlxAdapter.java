/*
 * Lists ZjlxBean entries with their ksname and question count, adding the 题 suffix, so a count of
 * 25 shows as 25题. clear() empties the list and redraws it.
 */
package com.dralero.schooleducation.adapter.tk;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.ZjlxBean;

public class ZjlxAdapter extends BaseQuickAdapter<ZjlxBean, BaseViewHolder> {
    public ZjlxAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZjlxBean item) {
        helper.setText(R.id.tv_name, item.getKsname());
        helper.setText(R.id.tv_num, item.getCount()+"题");
    }
}
