/*
 * Renders course rows where each KcHomeBean holds a title KcBean and a list of chapter KcBeans, of
 * which at most the first two appear as left and right tiles. Tiles show zjname and a Glide-loaded
 * kcpic. Taps on the title and the tiles go to one OnClickListener set by the owner, as the id
 * string of the tapped bean, and are dropped while none is set.
 */
package com.dralero.schooleducation.adapter.kc;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.kc.KcBean;
import com.dralero.schooleducation.bean.kc.KcHomeBean;

import java.util.List;

public class KcHomeAdapter extends BaseQuickAdapter<KcHomeBean, BaseViewHolder> {
    /**
     * The single receiver of title and tile taps; it may be null, and each handler checks before
     * calling it.
     */
    private OnClickListener onClickListener;

    public KcHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KcHomeBean item) {
        // The title bean supplies both the heading text and the id passed to onTitleClick.
        KcBean kctitle = item.getKctitle();
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        tv_name.setText(kctitle.getKctitle());
        TextView tv_left = baseViewHolder.getView(R.id.tv_left);
        TextView tv_right = baseViewHolder.getView(R.id.tv_right);
        ImageView iv_left = baseViewHolder.getView(R.id.iv_left);
        ImageView iv_right = baseViewHolder.getView(R.id.iv_right);
        RelativeLayout rl_left = baseViewHolder.getView(R.id.rl_left);
        RelativeLayout rl_right = baseViewHolder.getView(R.id.rl_right);
        // Only indices 0 and 1 are read, so extra chapters are not shown: with three chapters both
        // tiles fill and the third is ignored.
        List<KcBean> kcsplist = item.getKcsplist();
        // A tile with no chapter is hidden, so a recycled view never shows an earlier row's tile.
        rl_left.setVisibility(kcsplist.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        rl_right.setVisibility(kcsplist.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (kcsplist.size() > 0) {
            KcBean leftBean = kcsplist.get(0);
            tv_left.setText(leftBean.getZjname());
            Glide.with(mContext).load(leftBean.getKcpic()).into(iv_left);
            // A new listener is attached on every bind, which replaces the one from the row this
            // view showed before, so the tile reports this row's leftBean id.
            rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onLeftClick(leftBean.getId());
                    }
                }
            });
            // With one chapter only the left tile is filled; the right one is hidden above.
            if (kcsplist.size() >= 2) {
                KcBean rightBean = kcsplist.get(1);
                tv_right.setText(rightBean.getZjname());
                Glide.with(mContext).load(rightBean.getKcpic()).into(iv_right);
                // The listener captures rightBean, so the right tile reports the second chapter's
                // id.
                rl_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onRightClick(rightBean.getId());
                        }
                    }
                });
            }
        }
        // The title listener is set whatever the chapter count, so a row with an empty kcsplist
        // can still report its title id.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onTitleClick(kctitle.getId());
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The callbacks receive a bean's id string rather than a row position.
     */
    public interface OnClickListener {
        void onLeftClick(String id);

        void onRightClick(String id);

        void onTitleClick(String id);
    }
}
