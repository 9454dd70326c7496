/*
 * Lists shop items of one type with pull-to-refresh and load-more paging. initData reads typeId,
 * attaches a single-column ScSjAdapter and triggers onRefresh, which resets page to 1 and clears
 * the adapter before calling getList. onLoadmore increments page and calls getList. getList posts
 * typeId and page, and its callback replaces the adapter data for page 1 or appends it for later
 * pages. Tapping an item opens SjDetailActivity with that item's id, and tapping the title opens
 * SearchActivity with the same typeId.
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

public class SjListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    private ScSjAdapter mAdapter;
    /**
     * Page number shared by the refresh and load-more paths; 1 marks a fresh list. getList
     * captures the value in flight.
     */
    private int page = 1;
    private String typeId;

    public static void start(Context context, String typeId) {
        Intent intent = new Intent(context, SjListActivity.class);
        intent.putExtra("typeId", typeId);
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
        // A staggered grid with a single span lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ScSjAdapter(R.layout.item_sc_sj);
        recyclerView.setAdapter(mAdapter);
        // Called directly for the first load. It uses mAdapter, so the adapter must be created
        // before this line.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SjDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }


    @OnClick({R.id.title_finish,R.id.title_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_content:
                SearchActivity.start(this,typeId);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // finishLoadmore(800) ends the footer animation after 800 ms. It does not wait for the
        // response from getList.
        refreshLayout.finishLoadmore(800);
        // Incremented before the request, so a load-more from page 1 asks for page 2.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(800);
        page = 1;
        mAdapter.clear();
        getList();
    }

    private void getList() {
        // Captures the page this request was sent for, since page can change before the response
        // arrives.
        final int sentPage = page;
        OkGo.<String>post("http://shop-api.example/index.php/api/shangcheng/splist")
                .tag(this)
                .params("sptype",typeId)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops responses for a page that is no longer current. Example: on page 3
                        // a refresh sets page to 1, so a late response with sentPage 3 is ignored
                        // rather than appended to the new list.
                        if (sentPage != page) {
                            return;
                        }
                        SjListBean sjListBean = JsonUtil.parseJsonToBean(response.body(), SjListBean.class);
                        if (sjListBean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            // Page 1 replaces the whole list; later pages are appended.
                            if (sentPage==1){
                                mAdapter.setNewData(sjListBean.getData());
                            }else {
                                mAdapter.addData(sjListBean.getData());
                            }
                        } else {
                            // A code other than "0" on page 1 shows the empty state. On later
                            // pages the existing list stays and the server message is toasted.
                            if (sentPage==1){
                                multiStatusView.showEmpty();
                            }else {
                                ToastUtils.showToast(sjListBean.getMsg());
                            }
                        }

                    }
                });
    }

}
