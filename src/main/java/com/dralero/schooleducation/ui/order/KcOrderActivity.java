/*
 * The user's course orders (myindex/kcddlist), by state in three tabs: all, waiting for the
 * seller to confirm an offline payment, bought. An order's detail button opens its detail.
 */
package com.dralero.schooleducation.ui.order;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.my.KcOrderAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.kc.KcOrderListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class KcOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    /**
     * Created in initData; setListener calls into it, so it must exist before setListener runs.
     */
    private KcOrderAdapter mAdapter;
    /**
     * Read once from SharePrefUtils in initData and sent with every page request.
     */
    private String uid = "";
    /**
     * The page to request next, counting from 1; onRefresh resets it and onLoadmore raises it
     * before the request goes out.
     */
    private int page = 1;
    // The tab: 0 all, 1 waiting for confirmation, 2 bought.
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_order;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        uid = SharePrefUtils.getUserId();
        // The order of these labels fixes the tab index that becomes type, so reordering them
        // changes which orders each tab asks for.
        tabLayout.setTabData(new String[]{"全部", "待确认", "已购买"});
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KcOrderAdapter(R.layout.item_kc_order);
        recyclerView.setAdapter(mAdapter);
        // Shows the loading view, then loads page 1 by calling onRefresh directly rather than
        // through a pull gesture.
        multiStatusView.showLoading();
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is sent unchanged as type; switching tabs restarts at page 1
                // behind the loading view.
                type = position;
                multiStatusView.showLoading();
                onRefresh(refreshLayout);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mAdapter.setOnDetailClickListener(new KcOrderAdapter.OnDetailClickListener() {
            @Override
            public void onDetialClick(int position) {
                // Opens the detail screen for the order in the tapped row, by its id.
                KcOrderDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the list before the request, so rows from the previous tab or an earlier load do
        // not remain while page 1 loads.
        page = 1;
        mAdapter.clear();
        getList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // For example, after page 1 and two pulls page is 3, and that reply is appended below the
        // earlier rows.
        page++;
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://school.example/index.php/api/myindex/kcddlist").tag(this)
                .params("uid", uid)
                .params("page", page)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcOrderListBean bean = JsonUtil.parseJsonToBean(response.body(), KcOrderListBean.class);
                        // On code "0", page 1 replaces the adapter's data and any later page
                        // appends to it.
                        if (bean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        } else if (bean.getCode().equals("10")) {
                            // Code "10" shows the message and opens the login screen.
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        } else if (page == 1) {
                            // Any other code shows the empty view on page 1; on a later page the
                            // list stays and only the message appears.
                            multiStatusView.showEmpty();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows the error view whichever page was being loaded.
                        multiStatusView.showError();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // One callback serves both refresh and load-more, so both animations are
                        // stopped; this is skipped when the field is null.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }
}
