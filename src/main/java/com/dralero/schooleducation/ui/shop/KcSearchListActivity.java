/*
 * Shows a two-column staggered grid backed by a ScKcAdapter under a title supplied by whoever
 * starts the screen. start puts the title into the launching Intent under "title", and initData
 * reads it back from the same key and shows it in the title bar. Both the back button and the
 * title close the screen.
 */
package com.dralero.schooleducation.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.shop.ScKcAdapter;
import com.dralero.schooleducation.base.BaseActivity;

public class KcSearchListActivity extends BaseActivity {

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

    private String title;
    private ScKcAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        // The key must match the one start writes; a launch that omits it yields null here.
        title = getIntent().getStringExtra("title");
        titleContent.setText(title);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ScKcAdapter(R.layout.item_sc_kc);
        recyclerView.setAdapter(adapter);
        // Raw pixel padding on the left and right of the grid.
        recyclerView.setPadding(8, 0, 8, 0);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Building the Intent here keeps the extra key in step with the read in initData.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, KcSearchListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick({R.id.title_finish, R.id.title_content})
    public void onViewClicked(View view) {
        // There is no check on the id, so a tap on either bound view, back button or title, closes
        // the activity.
        finish();
    }
}
