/*
 * Lists chapter KcBeans for playback and flags the current one as playing, either by id or by
 * position. The flag is stored on the beans themselves, and each setter clears it on every other
 * bean before redrawing, so tv_name_play shows only for flagged rows.
 */
package com.dralero.schooleducation.adapter.kc;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.kc.KcBean;

import java.util.List;

public class KcVideoAdapter extends BaseQuickAdapter<KcBean, BaseViewHolder> {
    public KcVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Each bean's flag becomes true only when its id equals the given id, so an id that matches no
     * bean clears every flag. The KLog calls only log the id, the list size and each comparison.
     */
    public void setCurrentPlayPosition(String id){
        KLog.e(id);
        List<KcBean> data = getData();
        KLog.e(data.size());
        for (int i = 0; i < data.size(); i++) {
            KLog.e(id.equals(data.get(i).getId()));
            data.get(i).setPlaying(id.equals(data.get(i).getId()));
        }
        notifyDataSetChanged();
    }

    /**
     * Flags by index, so position 2 in a five-item list flags only the third bean, while a
     * negative or too-large position clears all flags.
     */
    public void setCurrentPlayPosition(int position){
        List<KcBean> data = getData();
        for(int i = 0;i < data.size();i++){
            data.get(i).setPlaying(position == i);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KcBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getZjname());
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_name_ago = baseViewHolder.getView(R.id.tv_name_ago);
        TextView tv_name_play = baseViewHolder.getView(R.id.tv_name_play);
        // All three text views get the same zjname, so the playing flag changes which view is
        // seen, not what it says.
        tv_name_play.setVisibility(item.isPlaying() ? View.VISIBLE : View.GONE);
        tv_name.setText(item.getZjname());
        tv_name_ago.setText(item.getZjname());
        tv_name_play.setText(item.getZjname());
    }
}
