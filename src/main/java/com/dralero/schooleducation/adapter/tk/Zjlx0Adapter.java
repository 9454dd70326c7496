/*
 * Lists ZjlxBean entries by title only. clear() empties the list in place and refreshes the whole
 * view.
 */
package com.dralero.schooleducation.adapter.tk;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.ZjlxBean;

public class Zjlx0Adapter extends BaseQuickAdapter<ZjlxBean, BaseViewHolder> {
    public Zjlx0Adapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZjlxBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
