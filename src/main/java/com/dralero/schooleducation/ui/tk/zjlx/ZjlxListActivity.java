/*
 * Shows the paged list for the zjkcid passed through start, with pull to refresh and load more;
 * each list request sends page plus zjkcid as kcid. Tapping a row first posts one more request,
 * and only when it succeeds opens ZjlxActivity with that row's id. page is shared by onRefresh,
 * onLoadmore and the getList callbacks in the same way as ZjlxList0Activity: page 1 replaces rows,
 * later pages append, and a network error on a later page steps page back.
 */
package com.dralero.schooleducation.ui.tk.zjlx;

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
import com.dralero.schooleducation.adapter.tk.ZjlxAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.tk.ZjlxBean;
import com.dralero.schooleducation.bean.tk.ZjlxListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class ZjlxListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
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
    private ZjlxAdapter mAdapter;
    /**
     * Requested page, starting at 1 and reset to 1 by each refresh.
     */
    private int page = 1;
    /**
     * Read from the intent in initData before the first getList, which sends it as kcid.
     */
    private String zjkcid = "";

    public static void start(Context context, String zjkcid) {
        Intent intent = new Intent(context, ZjlxListActivity.class);
        intent.putExtra("zjkcid", zjkcid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("章节练习");
        zjkcid = getIntent().getStringExtra("zjkcid");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ZjlxAdapter(R.layout.item_zjlx);
        recyclerView.setAdapter(mAdapter);
        // Loads page 1 on open; setListener, which needs the mAdapter built here, hooks the
        // listeners afterwards.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is handled only when ViewUtils.isNotDoubleClick returns true.
                if (ViewUtils.isNotDoubleClick()) {
                    // The chapter is taken at tap time, as a refresh may change the list before
                    // the request returns.
                    final ZjlxBean item = mAdapter.getItem(position);
                    // Inside the listener this is the anonymous OnItemClickListener, so the
                    // request is tagged with it rather than with the activity; no parameters are
                    // sent.
                    OkGo.<String>post("http://quiz-host.example/index.php/api/Tiku/deltikpx")
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The response body is not read: any successful response opens
                                    // ZjlxActivity with the tapped row's id.
                                    ZjlxActivity.start(mContext, item.getId());
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // On failure ZjlxActivity is not opened and the user stays on
                                    // the list.
                                    ToastUtils.showToast("请稍后再试");
                                }
                            });
                }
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
        // Back to page 1 so onSuccess replaces the rows through setNewData.
        page = 1;
        mAdapter.clear();
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://quiz-host.example/index.php/api/tiku/zjlxlist")
                .tag(this)
                .params("page", page)
                .params("kcid", zjkcid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZjlxListBean bean = JsonUtil.parseJsonToBean(response.body(), ZjlxListBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            multiStatusView.showContent();
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        } else if (code.equals("10")) {
                            toLoginActivity();
                        } else {
                            // For example a refresh that returns another code shows the empty view
                            // plus the message, while on page 3 the rows stay and only the message
                            // shows.
                            if (page == 1) {
                                multiStatusView.showEmpty();
                            }
                            ToastUtils.showToast(bean.getMsg());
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
