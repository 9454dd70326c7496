/*
 * One course category of the course tab (argument "id"): its courses from kecheng/kclist, each
 * with its first chapters. A course title opens the course's video screen, a chapter tile opens
 * the course at that chapter.
 */
package com.dralero.schooleducation.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.kc.KcHomeAdapter;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.bean.kc.KcBean;
import com.dralero.schooleducation.bean.kc.KcHomeBean;
import com.dralero.schooleducation.bean.kc.KcHomeListBean;
import com.dralero.schooleducation.ui.kc.KcVideoDetailActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Acts as its own refresh and load-more listener. page is the page number sent with the next
 * request and cid the category id; getList reads both.
 */
public class TwoInnerFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    private KcHomeAdapter mAdapter;
    private String cid = "";
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_two_inner;
    }

    @Override
    protected void initData() {
        // cid comes from the fragment's arguments under the key "id" and is sent unchanged with
        // every page request.
        cid = mBundle.getString("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new KcHomeAdapter(R.layout.item_kc_home);
        // mAdapter is created here and used in setListener, so initData has to run before
        // setListener.
        recyclerView.setAdapter(mAdapter);
        multiStatusView.showLoading();
        // The first page is requested by calling onRefresh directly. The loading view stays until
        // the reply or a failure switches multiStatusView.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        mAdapter.setOnClickListener(new KcHomeAdapter.OnClickListener() {
            @Override
            public void onLeftClick(String id) {
                openChapter(id);
            }

            @Override
            public void onRightClick(String id) {
                openChapter(id);
            }

            @Override
            public void onTitleClick(String id) {
                // A course title opens the course by its own id with -1, while chapter tiles go
                // through openChapter with a chapter id and 0.
                KcVideoDetailActivity.start(mContext, id, -1);
            }
        });
    }

    /** Opens the chapter's course at that chapter (times 0, so the screen reads the chapter id). */
    private void openChapter(String id) {
        // Searches the loaded courses in order for a chapter with this id. For example, with
        // courses A [5, 6] and B [7], id 7 starts course B's id with chapter 7. An id found in no
        // course opens nothing.
        for (KcHomeBean home : mAdapter.getData()) {
            for (KcBean kc : home.getKcsplist()) {
                if (kc.getId().equals(id)) {
                    KcVideoDetailActivity.start(mContext, home.getKctitle().getId(), id, 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull to refresh restarts at page 1, so the reply replaces the list through setNewData.
        page = 1;
        mAdapter.clear();
        getList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is raised before the request, so page 2 follows page 1 and its rows are appended.
        page++;
        getList();
    }

    private void getList() {
        // The request is tagged with the fragment, which lets OkGo cancel it by that tag.
        OkGo.<String>post("http://school.example/index.php/api/kecheng/kclist").tag(this)
                .params("cid", cid)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcHomeListBean bean = JsonUtil.parseJsonToBean(response.body(), KcHomeListBean.class);
                        if (bean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        } else if (page == 1) {
                            multiStatusView.showEmpty();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        multiStatusView.showError();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are ended whichever action started the request.
                        // refreshLayout is null once the binding has been unbound, hence the
                        // check.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }
}
