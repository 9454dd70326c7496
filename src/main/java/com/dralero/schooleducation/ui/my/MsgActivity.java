/*
 * Paged list of messages for the signed-in user. initData sets up the list and runs the first
 * refresh. Pull-to-refresh resets to page 1 and clears the adapter, load-more increments the page,
 * and both call getList, which posts page and uid to the server. On code "0", page 1 replaces the
 * adapter data and later pages append, while "10" sends the user to login. Tapping a row opens
 * MsgDetailActivity with that item's id.
 */
package com.dralero.schooleducation.ui.my;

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
import com.dralero.schooleducation.adapter.my.MsgAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.home.ZxListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

public class MsgActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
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
    private MsgAdapter mAdapter;
    /**
     * Page to request, starting at 1. The refresh and load-more paths share it, and the reply
     * callback reads it to choose between replacing and appending.
     */
    private int page=1;
    private String uid="";

    public static void start(Context context){
        context.startActivity(new Intent(context,MsgActivity.class));

    }
    @Override
    protected void initData() {
        initStatusBar(topView,true);
        titleContent.setText("消息");
        uid= SharePrefUtils.getUserId();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgAdapter(R.layout.item_msg);
        recyclerView.setAdapter(mAdapter);
        // Calling onRefresh directly reuses the reset path for the first load, without a user
        // pull.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        // mAdapter is created in initData, so this method needs initData to have run before it.
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id becomes the detail screen's "detail_id" extra.
                MsgDetailActivity.start(mContext,mAdapter.getItem(position).getId());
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
        // finishLoadmore(800) closes the indicator after a fixed 800 ms delay, whether or not the
        // reply has arrived by then.
        refreshLayout.finishLoadmore(800);
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(800);
        // page is reset before getList because the callback reads it to decide that this reply
        // replaces the list.
        page=1;
        mAdapter.clear();
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://school-api.example/index.php/api/index/msglist").tag(this)
                .params("page",page)
                .params("uid",uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxListBean bean = JsonUtil.parseJsonToBean(response.body(), ZxListBean.class);
                        if (bean.getCode().equals("0")) {
                            // The field is read when the reply arrives, so the check sees the page
                            // current at that moment, not necessarily the page the request was
                            // sent with.
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        }else if (bean.getCode().equals("10")){
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        }else {
                            // Any other code is silent on page 1. On later pages the server's
                            // message is toasted.
                            if (page != 1) {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }
                    }

                    // This override only delegates to the superclass.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
