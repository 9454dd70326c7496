/*
 * Shows items in a two-column staggered grid backed by a ScKcAdapter and opens a detail screen for
 * the tapped item. The work is split across the base-class hooks: getLayoutId supplies the layout,
 * initData sets up the status bar and the list, and setListener wires item clicks. setListener
 * uses the adapter that initData creates, so initData must run first. The title bar's back button
 * closes the screen.
 */
package com.dralero.schooleducation.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.shop.ScKcAdapter;
import com.dralero.schooleducation.base.BaseActivity;

public class KcListActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    private ScKcAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        // Two spans laid out vertically, so items fill two columns and the list scrolls downward.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ScKcAdapter(R.layout.item_sc_kc);
        recyclerView.setAdapter(adapter);
        // View.setPadding takes raw pixels, so this side gap looks smaller on denser screens.
        recyclerView.setPadding(8, 0, 8, 0);
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The callback's own adapter parameter shadows the field, so the field is reached
                // through KcListActivity.this; the detail screen receives the tapped item's id.
                KcDetailActivity.start(mContext, KcListActivity.this.adapter.getItem(position).getId());
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.title_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back button has a case; a click on title_content is also routed here but
            // matches nothing and is ignored.
            case R.id.title_finish:
                finish();
                break;
        }
    }
}
