/*
 * Lists a paged set of rows fetched from the server, with pull to refresh and load more, and opens
 * ZjlxListActivity with the id of a tapped row. initData builds the adapter and calls onRefresh
 * once to load page 1; setListener then hooks the refresh layout and row taps. The page field is
 * shared by onRefresh, onLoadmore and the request callbacks: onSuccess replaces rows when page is
 * 1 and appends otherwise, while onError steps page back after a failed later page.
 */
package com.dralero.schooleducation.ui.tk.zjlx;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dralero.schooleducation.adapter.tk.Zjlx0Adapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.tk.ZjlxListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class ZjlxList0Activity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Zjlx0Adapter mAdapter;
    /**
     * Page being requested or last loaded, starting at 1; onLoadmore bumps it before the request
     * goes out.
     */
    private int page = 1;

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("章节练习");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Zjlx0Adapter(R.layout.item_zjlx);
        recyclerView.setAdapter(mAdapter);
        // Called directly rather than through a pull gesture, so page 1 loads as soon as the
        // screen opens.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // mAdapter is created in initData, so this relies on initData having run first.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id becomes the zjkcid extra read by ZjlxListActivity.
                ZjlxListActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The spinner is closed after 800 ms whatever the request result; a network failure
        // steps page back in getList.
        refreshLayout.finishLoadmore(800);
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(800);
        // Resetting to 1 makes onSuccess take the setNewData branch, replacing the rows instead of
        // appending.
        page = 1;
        mAdapter.clear();
        getList();
    }

    private void getList() {
        // The request is tagged with the activity, and page is the only parameter sent.
        OkGo.<String>post("http://quiz-host.example/index.php/api/tiku/zjkclist")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZjlxListBean bean = JsonUtil.parseJsonToBean(response.body(), ZjlxListBean.class);
                        // Code 0 means rows came back; for example after two load-mores page is 3,
                        // so the rows are appended with addData.
                        if (bean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        } else {
                            // Code 10 shows the server message and sends the user to login,
                            // leaving the list as it is.
                            if (bean.getCode().equals("10")) {
                                ToastUtils.showToast(bean.getMsg());
                                toLoginActivity();
                            } else {
                                // Only a failing first page switches to the empty view; on a later
                                // page the rows already shown stay and just the message appears.
                                if (page == 1) {
                                    multiStatusView.showEmpty();
                                }
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed later page keeps what is listed and is asked for again by the
                        // next load-more.
                        if (page > 1) {
                            page--;
                        } else {
                            multiStatusView.showError();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_multi;
    }
}
