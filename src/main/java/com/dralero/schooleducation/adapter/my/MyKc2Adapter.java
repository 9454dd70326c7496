/*
 * Binds a list of KcBean courses that the caller owns to item_my_kc2 rows, loads each cover with
 * Glide, and passes row taps through an optional listener as the row's current adapter position.
 */
package com.dralero.schooleducation.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.kc.KcBean;

import java.util.List;

/**
 * The courses of one 我的课程 group (MyKc1Adapter's inner grid): cover and title per course; a
 * tap reports the course's position in the group.
 */
public class MyKc2Adapter extends RecyclerView.Adapter<MyKc2Adapter.MyHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so the caller must call the adapter's notify methods after
     * changing it; a null list shows an empty grid.
     */
    private List<KcBean> list;
    /**
     * Read at tap time, so it may be set after rows are bound; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public MyKc2Adapter(List<KcBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_kc2, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        KcBean bean = list.get(position);
        Glide.with(mContext).load(bean.getFmpic()).into(holder.ivPic);
        holder.tvName.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the current position at tap time, because the bound position goes
                    // stale after inserts or removals; it is RecyclerView.NO_POSITION (-1) if the
                    // row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView ivPic;
        private TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
