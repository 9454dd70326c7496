/*
 * Binds KcBean chapters to rows that show zjname, a cover image that Glide loads from kcpic, and a
 * play icon chosen by iskg.
 */
package com.dralero.schooleducation.adapter.kc;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.kc.KcBean;

public class KcAdapter extends BaseQuickAdapter<KcBean, BaseViewHolder> {
    public KcAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KcBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getZjname());
        // Glide loads in the background into the recycled ImageView and replaces any earlier
        // request on it. The next line shows play_white only when iskg is 0 and play_gray for any
        // other value.
        Glide.with(mContext).load(item.getKcpic()).into((ImageView) baseViewHolder.getView(R.id.iv_pic));
        ((ImageView)baseViewHolder.getView(R.id.iv_play)).setImageResource(item.getIskg() == 0 ? R.mipmap.play_white : R.mipmap.play_gray);
    }
}
