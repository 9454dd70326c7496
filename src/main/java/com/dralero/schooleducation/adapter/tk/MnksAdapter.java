/*
 * Shows ZjlxBean entries by ksname and blanks the count view. clear() empties the list in place
 * and redraws it.
 */
package com.dralero.schooleducation.adapter.tk;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.ZjlxBean;

public class MnksAdapter extends BaseQuickAdapter<ZjlxBean, BaseViewHolder> {
    public MnksAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZjlxBean item) {
        helper.setText(R.id.tv_name, item.getKsname());
        helper.setText(R.id.tv_num, "");
    }
}
