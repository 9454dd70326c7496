/*
 * Shows a paged, pull-to-refresh list of shop items fetched by POST for a type id and search text
 * that arrive as Intent extras. initData reads the extras, sets up a one-column list and adapter,
 * then loads the first page through onRefresh. setListener wires refresh, load-more and item taps,
 * and it uses mAdapter, so initData must have run first. Refresh and load-more both change the
 * shared page counter and then call getList. The getList callback drops any reply whose page no
 * longer matches the counter, replaces the list for page 1 and appends for later pages.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.shop.ScSjAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.sc.SjListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class SjSearchListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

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
    /**
     * Current page number, starting at 1; page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    private ScSjAdapter mAdapter;
    private String typeId;
    private String title;

    /**
     * The extra keys "typeId" and "title" must match the keys read back in initData.
     */
    public static void start(Context context, String typeId, String title) {
        Intent intent = new Intent(context, SjSearchListActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        typeId = getIntent().getStringExtra("typeId");
        // The title is shown in the header and is also sent as the "like" search parameter in
        // getList.
        title = getIntent().getStringExtra("title");
        titleContent.setText(title);
        // A staggered grid with a span count of 1 gives a plain single-column vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ScSjAdapter(R.layout.item_sc_sj);
        recyclerView.setAdapter(mAdapter);
        // The first load goes through onRefresh so that the page reset and list clear happen
        // exactly as on a pull-to-refresh.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the id of the tapped row's item.
                SjDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Closes the loading indicator after 800 ms whether or not the request has finished.
        refreshlayout.finishLoadmore(800);
        // Incremented before the request, so the call asks for the next page, for example 1
        // becoming 2.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(800);
        page = 1;
        // Clears the old rows at once, before the new first page arrives.
        mAdapter.clear();
        getList();
    }

    private void getList() {
        // The page sent is kept so the reply can be checked against it. If load-more sends page 3
        // and the user then refreshes, page becomes 1, and the later reply for page 3 is discarded
        // because 3 != 1.
        final int sentPage = page;
        OkGo.<String>post("http://school-api.example/index.php/api/shangcheng/sousp")
                .tag(this)
                .params("page", page)
                .params("sptype", typeId)
                .params("like", title)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (sentPage != page) {
                            return;
                        }
                        SjListBean bean = JsonUtil.parseJsonToBean(response.body(), SjListBean.class);
                        // A code of "0" means success; any other code shows the empty view on page
                        // 1 and a toast with the server message on later pages.
                        if (bean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            if (sentPage == 1) {
                                // setNewData replaces every row, while addData appends the new
                                // page below the existing rows.
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        } else {
                            if (sentPage == 1) {
                                multiStatusView.showEmpty();
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Both the back button and the title text close the screen.
     */
    @OnClick({R.id.title_finish, R.id.title_content})
    public void onViewClicked(View view) {
        finish();
    }
}
