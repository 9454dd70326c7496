/*
 * Shows the signed-in user's orders as a paged list filtered by the selected tab, and lets each
 * row's buttons delete, confirm, open another screen for, or pay for that order. Loading always
 * goes through getList: onRefresh resets to page 1 and clears the list, onLoadmore advances the
 * page, and the tab index is sent as the "type" filter. Paying fetches the amount, shows a
 * PayPopWindow, then either starts an Alipay or WeChat request whose outcome comes back through
 * the PayResultListener callbacks, or picks an album image that onActivityResult uploads. Every
 * button press stores its order in orderId, which the later payment and upload requests read.
 */
package com.dralero.schooleducation.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.my.MyOrderAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.PayInfoBean;
import com.dralero.schooleducation.bean.WxBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.bean.my.order.OrderBean;
import com.dralero.schooleducation.bean.my.order.OrderListBean;
import com.dralero.schooleducation.pay.PayListenerUtils;
import com.dralero.schooleducation.pay.PayPopWindow;
import com.dralero.schooleducation.pay.PayResultListener;
import com.dralero.schooleducation.pay.PayUtils;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.camera.CameraUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own refresh, load-more and payment-result listener; setListener registers it with
 * the refresh layout and with PayListenerUtils, and onDestroy removes the payment registration.
 */
public class MyOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, PayResultListener {
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    private MyOrderAdapter mAdapter;
    /**
     * Index of the selected tab, sent as the list filter; it starts at 0 to match the first tab
     * and changes only in onTabSelected.
     */
    private int type = 0;
    /**
     * One-based page of the list: onRefresh sets it to 1, onLoadmore increments it, and a failed
     * later-page load decrements it again.
     */
    private int page = 1;
    private String uid = "";
    private PayPopWindow payPopWindow;
    private int payType = 0;
    /**
     * Separate inflated copy of the layout, used only as the view passed to PayPopWindow.show.
     */
    private View mRootView;
    /**
     * Order of the last button pressed; the asynchronous pay, upload and confirmation requests
     * read it after the click, so a newer click replaces it.
     */
    private String orderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        mRootView = View.inflate(mContext, getLayoutId(), null);
        // Registration lets getEvent receive CommentEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initStatusBar(topView, true);
        titleContent.setText("我的订单");
        // Read once here; every request in this class sends this value as the user id.
        uid = SharePrefUtils.getUserId();
        mAdapter = new MyOrderAdapter(R.layout.item_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The loading view stays up until the first getList response switches it to content, empty
        // or error.
        multiStatusView.showLoading();
        // Loads page 1 of tab 0 directly, since no refresh gesture has happened yet.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        PayListenerUtils.getInstance(this).addListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Reselecting the current tab does not reach here, and this check also keeps a
                // same-index selection from clearing and reloading the list.
                if (position != type) {
                    type = position;
                    onRefresh(refreshLayout);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A zero getOutstate opens the order detail screen; any other value opens
                // TuiDetailActivity with the same id.
                if (mAdapter.getItem(position).getOutstate() == 0) {
                    MyOrderDetailActivity.start(mContext, mAdapter.getItem(position).getId());
                } else {
                    TuiDetailActivity.start(mContext, mAdapter.getItem(position).getId());
                }
            }
        });
        mAdapter.setOnLeftRightClickListener(new MyOrderAdapter.OnLeftRightClickListener() {
            @Override
            public void onLeftClick(int position) {
                OrderBean item = mAdapter.getItem(position);
                orderId = item.getId();
                // States 0 and 10 delete the order through postDel, states 1 and 2 open
                // CommitTuiActivity, and any other state does nothing.
                switch (item.getState()) {
                    case 0:
                    case 10:
                        postDel(position, orderId);
                        break;
                    case 1:
                    case 2:
                        CommitTuiActivity.start(mContext, orderId);
                        break;
                }
            }

            @Override
            public void onRightClick(int position) {
                OrderBean item = mAdapter.getItem(position);
                orderId = item.getId();
                // A non-zero getOutstate always opens TuiDetailActivity; only when it is 0 does
                // the state pick the action below.
                if (item.getOutstate() == 0) {
                    switch (item.getState()) {
                        case 0:
                            // State 0 asks the server for the amount and account of this order,
                            // then shows the payment window with them.
                            OkGo.<String>post("https://school-api.example/index.php/api/mydd/zfshow")
                                    .tag(this)
                                    .params("ddid", orderId)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            PayInfoBean bean = JsonUtil.parseJsonToBean(response.body(), PayInfoBean.class);
                                            if (bean.getCode().equals("0")) {
                                                PayInfoBean.DataBean data = bean.getData();
                                                showPayWindow(data.getJiage(), data.getXxzh());
                                            } else {
                                                ToastUtils.showToast(bean.getMsg());
                                            }
                                        }
                                    });
                            break;
                        case 1:
                            // Only shows a toast; no request is sent for state 1 or state 10.
                            ToastUtils.showToast("提醒成功");
                            break;
                        case 2:
                            // State 2 posts a confirmation for this order; on code "0" the row is
                            // removed locally instead of reloading the list.
                            OkGo.<String>post("https://school-api.example/index.php/api/mydd/yessh")
                                    .tag(this)
                                    .params("uid", uid)
                                    .params("ddid", orderId)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                            ToastUtils.showToast(bean.getMsg());
                                            if (bean.getCode().equals("0")) {
                                                // Uses the position captured when the button was
                                                // clicked, not one looked up when the response
                                                // arrives.
                                                mAdapter.remove(position);
                                            }
                                        }
                                    });
                            break;
                        case 3:
                            postDel(position, orderId);
                            break;
                        case 10:
                            ToastUtils.showToast("提醒成功");
                            break;
                    }
                } else {
                    TuiDetailActivity.start(mContext, orderId);
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void postDel(int position, String orderId) {
        // Sends the order and user ids; the server message is always toasted, and on code "0" the
        // row at the clicked position is removed without a reload.
        OkGo.<String>post("https://school-api.example/index.php/api/mydd/qxdd")
                .tag(this)
                .params("ddid", orderId)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        ToastUtils.showToast(bean.getMsg());
                        if (bean.getCode().equals("0")) {
                            mAdapter.remove(position);
                        }
                    }
                });
    }

    /**
     * Any window already open is dismissed first, so at most one payment window is referenced at a
     * time.
     */
    private void showPayWindow(final String price, String account) {
        payType = 0;
        if (payPopWindow != null) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        payPopWindow = new PayPopWindow(this, price, account);
        payPopWindow.show(mRootView);
        payPopWindow.setOnPayLiatener(new PayPopWindow.OnPayListener() {
            @Override
            public void payType(int id) {
                // Id 0 starts Alipay, id 1 starts WeChat Pay, and id 2 picks a picture from the
                // album for upload; other ids do nothing.
                switch (id) {
                    case 0:
                        // The progress alert goes up before the request; the onPay callbacks or a
                        // failed response dismiss it.
                        AlertUtils.payAlert((Activity) mContext);
                        postAliPay();
                        break;
                    case 1:
                        AlertUtils.payAlert((Activity) mContext);
                        postWxPay();
                        break;
                    case 2:
                        // Asks for storage and camera together; RxPermissions emits true only when
                        // every requested permission is granted, so the album opens only then, and
                        // its result arrives in onActivityResult.
                        new RxPermissions((Activity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    CameraUtils.getInstance().openAlbum((Activity) mContext);
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void postAliPay() {
        // On code "0" the response data is cast to a String and handed to PayUtils.pay with
        // channel 2; otherwise the alert is dismissed and the server message toasted, and a
        // network error is reported through PayListenerUtils.addError.
        OkGo.<String>post("https://school-api.example/index.php/api/zfb/pay_app")
                .tag(this)
                .params("uid", uid)//用户id
                .params("id", orderId)//订单id
                .params("type", "4")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        if (bean.getCode().equals("0")) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay((Activity) mContext, 2, (String) bean.getData(), null);
                        } else {
                            AlertUtils.dismissAlert();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                });
    }

    /**
     * 微信支付
     */
    private void postWxPay() {
        // Unlike the Alipay path, a non-"0" code is reported through PayListenerUtils.addError
        // rather than toasted, and the response data object, not a string, goes to PayUtils.pay
        // with channel 1.
        OkGo.<String>post("https://school-api.example/index.php/api/wxzf/wx_pay")
                .tag(this)
                .params("uid", uid)//用户id
                .params("id", orderId)//订单id
                .params("type", "4")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WxBean bean = JsonUtil.parseJsonToBean(response.body(), WxBean.class);
                        if (bean.getCode().equals("0")) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay((Activity) mContext, 1, "", bean.getData());
                        } else {
                            PayListenerUtils.getInstance(mContext).addError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, intent, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
            }

            @Override
            public void selectPictureFinish(String path) {
                KLog.e(path);
                // Uploads the chosen image as a file together with the stored orderId; on code "0"
                // it dismisses the alert and reloads from page 1.
                OkGo.<String>post("https://school-api.example/index.php/api/mydd/xxljzf")
                        .params("ddid", orderId)
                        .params("pic", new File(path))
                        .params("uid", uid)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                ToastUtils.showToast(bean.getMsg());
                                if (bean.getCode().equals("0")) {
                                    AlertUtils.dismissAlert();
                                    onRefresh(refreshLayout);
                                }
                            }
                        });
            }

            @Override
            public void cropPictureFinish(String path) {
            }
        });
    }

    @Override
    public void onPaySuccess() {
        AlertUtils.dismissAlert();
        ToastUtils.showToast("支付成功");
        onRefresh(refreshLayout);
    }

    @Override
    public void onPayError() {
        AlertUtils.dismissAlert();
        ToastUtils.showToast("支付失败");
    }

    @Override
    public void onPayCancel() {
        AlertUtils.dismissAlert();
        ToastUtils.showToast("取消支付");
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The spinner is closed after 800 ms whatever the response does.
        refreshLayout.finishLoadmore(800);
        // The page is advanced before the request; onError in getList rolls it back.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(800);
        page = 1;
        // Clearing first means the list stays empty until the page-1 response arrives.
        mAdapter.clear();
        getList();
    }

    private void getList() {
        // Snapshots of the page and tab at send time, compared on return to drop stale responses.
        final int sentPage = page;
        final int sentType = type;
        OkGo.<String>post("https://school-api.example/index.php/api/Mydd/ddlist")
                .tag(this)
                .params("uid", uid)
                .params("page", page)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // For example, if the user switches from tab 0 to tab 1 while page 1 of
                        // tab 0 is loading, sentType 0 differs from type 1 and the old response is
                        // ignored.
                        if (sentPage != page || sentType != type) {
                            return;
                        }
                        OrderListBean bean = JsonUtil.parseJsonToBean(response.body(), OrderListBean.class);
                        if (bean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            // Page 1 replaces the adapter data and later pages are appended.
                            if (sentPage == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                        } else {
                            // A non-"0" code on page 1 shows the empty view; on later pages it
                            // only toasts the server message.
                            if (sentPage == 1) {
                                multiStatusView.showEmpty();
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (sentPage != page || sentType != type) {
                            return;
                        }
                        // Page 1 shows the error view; a later page is rolled back, so after page
                        // 3 fails page becomes 2 and the next load-more asks for 3 again.
                        if (sentPage == 1) {
                            multiStatusView.showError();
                        } else {
                            page--;
                        }
                    }
                });
    }

    @Subscribe
    public void getEvent(CommentEvent event) {
        // Only events with code 4 trigger a reload; any other code is ignored.
        if (event.getCode() == 4) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    protected void onDestroy() {
        // The payment listener is removed before the base class tears down, and the EventBus
        // registration after it.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
