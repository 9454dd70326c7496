/*
 * Lists KcBean items by their title alone, without the zjname or images the other KcBean adapters
 * use.
 */
package com.dralero.schooleducation.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.kc.KcBean;

public class MyBanAdapter extends BaseQuickAdapter<KcBean, BaseViewHolder> {
    public MyBanAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Clears the data list in place and redraws the empty list.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KcBean s) {
        baseViewHolder.setText(R.id.tv_name, s.getTitle());
    }
}
