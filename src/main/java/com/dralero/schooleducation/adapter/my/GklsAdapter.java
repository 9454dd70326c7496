/*
 * Shows KcBean items with a cover, zjname and a jindu label, plus an edit mode in which each row
 * shows a select icon. Selection lives in a SparseBooleanArray keyed by row position. It is
 * changed through setPositionSelect and setAllSelect and read back by isAllSelect and
 * getSelectedIds. A tap on the icon only reports the position to OnSelectClickListener, so the
 * state changes only when the owner calls setPositionSelect.
 */
package com.dralero.schooleducation.adapter.my;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.kc.KcBean;

import java.util.ArrayList;
import java.util.List;

public class GklsAdapter extends BaseQuickAdapter<KcBean, BaseViewHolder> {

    /**
     * While false, the select icons are GONE, but the stored selections are kept.
     */
    private boolean isEdit = false;
    /**
     * Selections are stored by row position, so clear() drops them with the data.
     */
    private SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();

    public GklsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Redraws every row so that all select icons appear or disappear at once.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Empties the data and the selection flags.
     */
    public void clear() {
        getData().clear();
        mSparseBooleanArray.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KcBean s) {
        final int position = baseViewHolder.getLayoutPosition();
        ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
        Glide.with(mContext).load(s.getKcpic()).into(iv_pic);
        baseViewHolder.setText(R.id.tv_name, s.getZjname());
        baseViewHolder.setText(R.id.tv_jindu, "观看至" + s.getJindu());
        final ImageView iv_select = baseViewHolder.getView(R.id.iv_select);
        iv_select.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // A position that was never stored reads as unselected.
        iv_select.setSelected(mSparseBooleanArray.get(position,false));
        // The icon does not flip its own state; it only reports the position captured at bind
        // time.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectClickListener != null) {
                    onSelectClickListener.onSelectClick(position);
                }
            }
        });
    }

    /**
     * Checks positions 0 to getItemCount()-1 and gives false if any is unset or false, so rows 0
     * and 2 selected out of three gives false. An empty list gives true because the loop never
     * runs.
     */
    public boolean isAllSelect() {
        boolean flag = true;
        for (int i = 0; i < getItemCount(); i++) {
            if (!mSparseBooleanArray.get(i, false)) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Flips one position: absent or false becomes true, and true becomes false.
     */
    public void setPositionSelect(int position) {
        mSparseBooleanArray.put(position, !mSparseBooleanArray.get(position, false));
        notifyDataSetChanged();
    }

    /**
     * Writes the same flag for every current position, then redraws.
     */
    public void setAllSelect(boolean flag) {
        for (int i = 0; i < getItemCount(); i++) {
            mSparseBooleanArray.put(i, flag);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks the data in order and parses each selected bean's id as an int, so rows 0 and 2 with
     * ids "7" and "9" give [7, 9]. A non-numeric id throws NumberFormatException.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        List<KcBean> data = getData();
        if (data.size() > 0) {
            for(int i = 0;i < data.size();i++){
                if(mSparseBooleanArray.get(i)){
                    ids.add(Integer.parseInt(data.get(i).getId()));
                }
            }
        }
        return ids;
    }

    /**
     * Optional; taps on the icon are ignored while it is null.
     */
    private OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public interface OnSelectClickListener {
        void onSelectClick(int position);
    }
}
