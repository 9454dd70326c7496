/*
 * Loads the current user's list of questions to practise again from the server, one page at a
 * time, into a RecyclerView, and opens CtlxDetailActivity with a row's id when it is tapped.
 * Pull-to-refresh resets `page` to 1 and clears the adapter; load-more increments `page`; both
 * then call getList, which sends `uid` and the page. Each request remembers the page it asked for,
 * so a reply that no longer matches `page` is ignored. A page-1 reply replaces the rows and a
 * later page appends to them. A failed later page moves `page` back so the same page is asked for
 * again.
 */
package com.dralero.schooleducation.ui.tk.ct;

import android.content.Context;
import android.content.Intent;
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
import com.dralero.schooleducation.adapter.tk.CtlxAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.tk.ZjlxListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

/**
 * 错题练习
 */
public class CtlxListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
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
     * Created in initData; setListener registers its item click listener, so it needs initData to
     * have run first.
     */
    private CtlxAdapter mAdapter;
    /**
     * 1-based number of the last page asked for: refresh sets it to 1, load-more adds 1, and a
     * failed later page subtracts 1 again.
     */
    private int page = 1;
    /**
     * Read once in initData from SharePrefUtils and sent with every list request.
     */
    private String uid = "";

    /**
     * The title extra becomes the text of the title bar.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, CtlxListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_multi;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("错题练习");
        String title = getIntent().getStringExtra("title");
        // The intent's title replaces the fixed text set just above.
        titleContent.setText(title);
        uid = SharePrefUtils.getUserId();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CtlxAdapter(R.layout.item_ctlx);
        recyclerView.setAdapter(mAdapter);
        // The first load goes through onRefresh, so it takes the same reset path as a
        // pull-to-refresh: page 1 and an empty adapter.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = mAdapter.getItem(position).getId();
                CtlxDetailActivity.start(mContext, id);
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The footer animation ends after 800 ms whatever the request does; the list itself
        // changes only when the reply arrives.
        refreshLayout.finishLoadmore(800);
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(800);
        page = 1;
        // Rows are cleared before the reply arrives, so the list stays empty until page 1 comes
        // back.
        mAdapter.clear();
        getList();
    }

    private void getList() {
        // The page this request asks for; a reply for a page that a refresh has since reset is
        // dropped.
        final int sentPage = page;
        OkGo.<String>post("http://school.example/index.php/api/tiku/ctlist")
                .tag(this)
                .params("uid", uid)
                .params("page", sentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: load-more sends page 2, then a refresh sets `page` to 1; the
                        // page-2 reply has sentPage 2, which is not 1, so it is ignored.
                        if (sentPage != page) {
                            return;
                        }
                        ZjlxListBean bean = JsonUtil.parseJsonToBean(response.body(), ZjlxListBean.class);
                        // Code "0" shows the rows, "10" shows the message and goes to the login
                        // screen, and any other code counts as a failure.
                        if (bean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            // Page 1 replaces the adapter's rows; any later page is appended below
                            // the rows already shown.
                            if (sentPage == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        } else if (bean.getCode().equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        } else {
                            // A failed page 1 shows the empty state; for example, a failed page 3
                            // sets `page` back to 2, so the next load-more asks for page 3 again.
                            if (sentPage == 1) {
                                multiStatusView.showEmpty();
                            } else {
                                page--;
                            }
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (sentPage != page) {
                            return;
                        }
                        // A later page keeps the rows already loaded and is asked for again next
                        // time.
                        if (sentPage == 1) {
                            multiStatusView.showError();
                        } else {
                            page--;
                        }
                    }
                });
    }
}
