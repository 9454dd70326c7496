/*
 * Paged list for the signed-in user whose rows open KcVideoDetailActivity for their kcid. initData
 * shows the loading state and runs the first refresh. Refresh resets to page 1 and clears the
 * adapter, load-more increments the page, and getList posts uid and page. The callback shows
 * content and replaces or appends on "0", sends "10" to login, and otherwise shows the empty state
 * on page 1 or toasts. On a network error it steps the page back or shows the error state, and
 * onFinish always stops both indicators.
 */
package com.dralero.schooleducation.ui.my;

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
import com.dralero.schooleducation.adapter.my.MyBanAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.kc.KcSkListBean;
import com.dralero.schooleducation.ui.kc.KcVideoDetailActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBanActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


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
    private MyBanAdapter mAdapter;
    private List<String> list = new ArrayList<>();
    private String uid = "";
    /**
     * Page to request, starting at 1, read by the callbacks to pick replace or append and to
     * decide how to roll back on error.
     */
    private int page = 1;

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("我的视频");
        uid = SharePrefUtils.getUserId();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyBanAdapter(R.layout.item_ban);
        recyclerView.setAdapter(mAdapter);
        // The loading state shows only on the first load. Later refreshes leave the status view as
        // it is until a reply changes it.
        multiStatusView.showLoading();
        onRefresh(refreshLayout);
    }


    @Override
    protected void setListener() {
        // mAdapter is created in initData, so setListener needs initData to have run first.
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KcVideoDetailActivity.start(mContext,mAdapter.getItem(position).getKcid(),-1);
            }
        });

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_multi;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request. If the request fails, onError steps it back, so
        // the next load-more asks for the same page again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mAdapter.clear();
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://school-api.example/index.php/api/myindex/myban").tag(this)
                .params("uid", uid)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcSkListBean bean = JsonUtil.parseJsonToBean(response.body(), KcSkListBean.class);
                        if (bean.getCode().equals("0")) {
                            // A successful reply always switches from a loading, empty or error
                            // state back to the content.
                            multiStatusView.showContent();
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        } else if (bean.getCode().equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        } else {
                            // A non-zero, non-"10" code on page 1 means there is nothing to list,
                            // so the empty state is shown. On later pages the list stays as it is
                            // and only the message appears.
                            if (page == 1) {
                                multiStatusView.showEmpty();
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rollback example: a failure while loading page 3 sets page to 2, so the
                        // next load-more retries page 3. A failure on page 1 has nothing to roll
                        // back and shows the error state.
                        if (page > 1) {
                            page--;
                        } else {
                            multiStatusView.showError();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // unbind sets refreshLayout to null, so a reply arriving after the views
                        // are released must not touch it.
                        if(refreshLayout!=null) {
                            // Both are stopped because the callback does not track which gesture
                            // started the request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }

}
