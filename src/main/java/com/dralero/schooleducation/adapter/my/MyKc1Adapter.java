/*
 * Builds a two-level list in which each MyKcBean is a group row: a title above a nested
 * RecyclerView in a two-column staggered grid. The grid is filled by a MyKc2Adapter built from the
 * group's own list. A tap on the title reports the group position, and a tap inside the grid
 * reports both group and child positions, through one optional OnGroupChildItemClick. Unlike the
 * other adapters, it extends RecyclerView.Adapter directly and keeps its list in a field that
 * setData replaces.
 */
package com.dralero.schooleducation.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.my.MyKcBean;

import java.util.List;

public class MyKc1Adapter extends RecyclerView.Adapter<MyKc1Adapter.MyHolder> {

    private Context mContext;
    private List<MyKcBean> list;

    public MyKc1Adapter(Context context, List<MyKcBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Swaps the list reference; a null list is allowed and shows no rows.
     */
    public void setData(List<MyKcBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_kc1, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // A new MyKc2Adapter is created on each bind, so the nested grid shows this group's list
        // and the old child listener goes away with the old adapter.
        MyKc2Adapter myAdapter = new MyKc2Adapter(list.get(position).getList(), mContext);
        holder.recyclerView.setAdapter(myAdapter);
        holder.tvTitle.setText(list.get(position).getName());
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onGroupChildItemClick != null){
                    onGroupChildItemClick.onGroupClick(position);
                }
            }
        });
        // Wraps the child callback so the receiver gets the outer position captured here together
        // with the inner itemPosition: group 1 with itemPosition 2 gives onChildClick(1, 2).
        myAdapter.setOnItemClickListener(new MyKc2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if(onGroupChildItemClick != null){
                    onGroupChildItemClick.onChildClick(position,itemPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private RecyclerView recyclerView;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The layout manager is set once when the holder is created, so recycled holders keep
            // their grid across binds.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            //设置左右内边距
            recyclerView.setPadding(18, 0, 18, 0);
        }
    }

    private OnGroupChildItemClick onGroupChildItemClick;

    /**
     * Optional receiver; both title and child taps are dropped while it is null.
     */
    public void setOnGroupChildItemClick(OnGroupChildItemClick onGroupChildItemClick) {
        this.onGroupChildItemClick = onGroupChildItemClick;
    }

    public interface OnGroupChildItemClick {
        void onChildClick(int groupPosition,int childPosition);

        void onGroupClick(int groupPosition);
    }
}
