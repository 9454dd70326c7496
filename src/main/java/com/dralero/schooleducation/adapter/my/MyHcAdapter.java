/*
 * Lists HcBean items, showing each one's name in tv_name, with no clicks or images.
 */
package com.dralero.schooleducation.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.my.HcBean;

public class MyHcAdapter extends BaseQuickAdapter<HcBean, BaseViewHolder> {
    public MyHcAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empties the data list in place and redraws, leaving no rows.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HcBean s) {
        baseViewHolder.setText(R.id.tv_name, s.getName());
    }
}
