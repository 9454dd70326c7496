/*
 * The news list (home "新闻资讯" entry): index/newlist page by page with pull to refresh and load
 * more; a row opens the news item.
 */
package com.dralero.schooleducation.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.home.XwzxAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.home.ZxListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class XwzxActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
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
     * page is the next page number to request; onRefresh resets it to 1 and onLoadmore raises it.
     */
    private XwzxAdapter mAdapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_multi;
    }

    /**
     * The layout is shared with other list screens, so the title is set here.
     */
    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("新闻资讯");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new XwzxAdapter(R.layout.item_xwzx);
        recyclerView.setAdapter(mAdapter);
        multiStatusView.showLoading();
        // The first page is loaded by calling onRefresh directly. The loading view stays until the
        // reply or a failure switches multiStatusView.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // The row's id is read from the adapter at click time, so it matches whatever page data is
        // shown then.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                XwzxDetailActivity.start(mContext, mAdapter.getItem(position).getId()));
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The pull indicator closes on a fixed 800 ms delay rather than on the reply, so it ends
        // whether or not the request has returned.
        refreshLayout.finishRefresh(800);
        page = 1;
        // Page 1's reply replaces the rows through setNewData, and page counting starts over.
        mAdapter.clear();
        getList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // As with refresh, the load-more indicator closes after 800 ms. page goes up first, so
        // after page 1 the request asks for page 2, and its rows are appended.
        refreshLayout.finishLoadmore(800);
        page++;
        getList();
    }

    /**
     * Each call sends only the current page, so page must already be set by onRefresh or
     * onLoadmore.
     */
    private void getList() {
        OkGo.<String>post("http://school.example/index.php/api/index/newlist").tag(this).params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxListBean bean = JsonUtil.parseJsonToBean(response.body(), ZxListBean.class);
                        // Code "0" fills the list. Any other code shows the empty view on page 1,
                        // and on later pages keeps the rows and toasts the server's msg.
                        if (bean.getCode().equals("0")) {
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                            multiStatusView.showContent();
                        } else if (page == 1) {
                            multiStatusView.showEmpty();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows the error view, whichever page was asked for.
                        multiStatusView.showError();
                    }
                });
    }
}
