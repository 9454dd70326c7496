/*
 * The mock exams (isOnline false) or the online exams (true), page by page from mnks/mnkslist;
 * a tap starts the exam in MnksActivity with its length in minutes.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.content.Context;
import android.content.Intent;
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
import com.dralero.schooleducation.adapter.tk.MnksAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.tk.ZjlxBean;
import com.dralero.schooleducation.bean.tk.ZjlxListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class MnksListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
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
    /**
     * Created in initData and used by setListener, which needs it to exist.
     */
    private MnksAdapter mAdapter;
    /**
     * The page to request next, counting from 1; onRefresh resets it and onLoadmore raises it.
     */
    private int page = 1;
    /**
     * Read from the "isOnline" extra, false when the extra is absent; it picks the title, the type
     * sent to the server and the flag passed on to MnksActivity.
     */
    private boolean isOnline;

    /**
     * Pass true for the online exams and false for the mock exams.
     */
    public static void start(Context context, boolean isOnline) {
        Intent intent = new Intent(context, MnksListActivity.class);
        intent.putExtra("isOnline", isOnline);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_multi;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        isOnline = getIntent().getBooleanExtra("isOnline", false);
        titleContent.setText(isOnline ? "在线考试" : "模拟考试");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MnksAdapter(R.layout.item_zjlx);
        recyclerView.setAdapter(mAdapter);
        // Loads the first page at once by calling onRefresh directly.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Hands MnksActivity the tapped exam's id and time, together with isOnline.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ZjlxBean item = mAdapter.getItem(position);
            MnksActivity.start(mContext, item.getId(), item.getTime(), isOnline);
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Ends the animation after a fixed 800 ms, whether or not the request has answered by
        // then.
        refreshLayout.finishLoadmore(800);
        // page rises before the request is sent, e.g. from 1 to 2 on the first pull.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Uses the same fixed 800 ms delay; page resets to 1 and the list is emptied before the
        // request.
        refreshLayout.finishRefresh(800);
        page = 1;
        mAdapter.clear();
        getList();
    }

    private void getList() {
        // Sends page and type; type is "2" for online exams and "1" for mock exams.
        OkGo.<String>post("http://school.example/index.php/api/mnks/mnkslist")
                .tag(this)
                .params("page", page)
                .params("type", isOnline ? "2" : "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZjlxListBean bean = JsonUtil.parseJsonToBean(response.body(), ZjlxListBean.class);
                        // On code "0", page 1 replaces the list and later pages append to it.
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
                        } else {
                            // Any other code shows the empty view on page 1; on every page the
                            // message is toasted as well.
                            if (page == 1) {
                                multiStatusView.showEmpty();
                            }
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows the error view, whichever page was loading.
                        multiStatusView.showError();
                    }
                });
    }
}
