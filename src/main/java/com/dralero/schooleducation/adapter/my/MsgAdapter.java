/*
 * Reuses ZxBean for message rows, filling title, time and miaoshu into three text views; unlike
 * the other ZxBean lists shown here, it reads getTime and getMiaoshu instead of addtime and
 * describe.
 */
package com.dralero.schooleducation.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.home.ZxBean;

public class MsgAdapter extends BaseQuickAdapter<ZxBean, BaseViewHolder> {
    public MsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZxBean s) {
        baseViewHolder.setText(R.id.tv_name, s.getTitle());
        baseViewHolder.setText(R.id.tv_time, s.getTime());
        baseViewHolder.setText(R.id.tv_content, s.getMiaoshu());
    }


}
