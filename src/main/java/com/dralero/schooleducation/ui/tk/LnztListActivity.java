/*
 * Shows a paged, pull-to-refresh list fetched from the server into LnztAdapter. initData sets up
 * the title and RecyclerView and calls onRefresh directly, so the first page loads without a pull
 * gesture. onRefresh and onLoadmore only adjust page and call getList, which posts the page number
 * and then replaces or appends adapter data, or switches the status view. The field page is the
 * shared state: getList captures it at send time and compares it again when the reply arrives.
 */
package com.dralero.schooleducation.ui.tk;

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
import com.dralero.schooleducation.adapter.tk.LnztAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.tk.LnztListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class LnztListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    private LnztAdapter mAdapter;
    /**
     * Page of the latest request. It starts at 1, is reset to 1 by onRefresh, raised by onLoadmore
     * and lowered again when a later page fails.
     */
    private int page = 1;

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("历年真题");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LnztAdapter(R.layout.item_lnzt);
        recyclerView.setAdapter(mAdapter);
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_multi;
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The load-more indicator closes after 800 ms whatever the request does. page is raised
        // before getList reads it, so with page at 2 the next request asks for page 3.
        refreshLayout.finishLoadmore(800);
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator likewise closes after a fixed 800 ms, not when the reply arrives.
        refreshLayout.finishRefresh(800);
        // page is reset and the adapter cleared before getList, so the request asks for page 1 and
        // its reply replaces rows instead of appending to them.
        page = 1;
        mAdapter.clear();
        getList();
    }


    private void getList() {
        // The page this request asks for; a reply for a page that a refresh has since reset is
        // dropped.
        final int sentPage = page;
        OkGo.<String>post("http://app-host.example/index.php/api/Tiku/lnztlist").tag(this).params("page", sentPage).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (sentPage != page) {
                    return;
                }
                LnztListBean bean = JsonUtil.parseJsonToBean(response.body(), LnztListBean.class);
                // Code "0" is success, "10" shows the server message and sends the user to the
                // login screen, and every other code counts as a failure.
                if (bean.getCode().equals("0")) {
                    multiStatusView.showContent();
                    // Page 1 replaces the adapter data and later pages append.
                    if (sentPage == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                } else if (bean.getCode().equals("10")) {
                    ToastUtils.showToast(bean.getMsg());
                    toLoginActivity();
                } else {
                    // The empty view is shown only for the first page; a failed later page just
                    // shows a toast, keeps the rows already loaded and is asked for again next time.
                    if (sentPage == 1) {
                        multiStatusView.showEmpty();
                    } else {
                        // Example: if page 3 fails, page drops back to 2, so the next load more
                        // raises it to 3 and asks for it again.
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
                // A network error on the first page shows the error view; a later page keeps the
                // rows already loaded and is asked for again next time.
                if (sentPage == 1) {
                    multiStatusView.showError();
                } else {
                    page--;
                }
            }
        });
    }
}
