package com.dralero.schooleducation.adapter.tk;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;

/**
 * The pictures of a question, one row per picture URL, loaded with Glide into the row's iv.
 */
public class TiPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TiPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(item).into(iv);
    }
}
