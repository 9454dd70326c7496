/*
 * Shows the signed-in user's membership status and a list of membership items, and runs a payment
 * flow for one item. initData sets up the list and calls onRestart, which fetches the profile
 * (avatar, name, isVip) and the item list, so each return to this screen reloads both. getPayInfo
 * stores the returned id in kcbID and opens PayPopWindow. The option chosen there either posts
 * kcbID to the Alipay or WeChat order endpoint and hands the result to PayUtils, or opens the
 * album so onActivityResult can upload a receipt image for the same kcbID. Payment outcomes arrive
 * through the PayResultListener callbacks while the activity is registered with PayListenerUtils,
 * from setListener until onDestroy.
 */
package com.dralero.schooleducation.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.my.MyVipAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.LoginBean;
import com.dralero.schooleducation.bean.PayInfoBean;
import com.dralero.schooleducation.bean.UserInfoBean;
import com.dralero.schooleducation.bean.WxBean;
import com.dralero.schooleducation.bean.home.ZxListBean;
import com.dralero.schooleducation.pay.PayListenerUtils;
import com.dralero.schooleducation.pay.PayPopWindow;
import com.dralero.schooleducation.pay.PayResultListener;
import com.dralero.schooleducation.pay.PayUtils;
import com.dralero.schooleducation.ui.shop.KcDetailActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.camera.CameraUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Implements PayResultListener so PayListenerUtils can report payment success, failure and
 * cancellation to this screen.
 */
public class MyVipActivity extends BaseActivity implements PayResultListener {


    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * A second inflation of activity_my_vip, not the view on screen; it is only passed to
     * PayPopWindow.show as the anchor.
     */
    private View mRootView;
    private MyVipAdapter mAdapter;
    /**
     * Read from SharePrefUtils in initData and sent as the uid parameter of the requests here;
     * empty until then.
     */
    private String uid = "";
    private int payType;
    private PayPopWindow payPopWindow;
    /**
     * Set from the id in the getPayInfo response and sent as id by postAliPay, postWxPay and the
     * receipt upload, so those requests carry whatever getPayInfo last returned.
     */
    private String kcbID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void initData() {
        mRootView = View.inflate(mContext, getLayoutId(), null);
        initStatusBar(topView, true);
        titleContent.setText("我的会员");
        uid = SharePrefUtils.getUserId();
        mAdapter = new MyVipAdapter(R.layout.item_buy_vip);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The loading state stays until getVipList's response replaces it with the list or the
        // error view.
        multiStatusView.showLoading();
        // Calls onRestart directly so the first load takes the same path as a return to this
        // screen.
        onRestart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The two requests run independently and neither waits for the other; only the list
        // request drives the status view.
        getUserInfo();
        getVipList();
    }

    /**
     * Fetches the profile for uid and fills avatar, name and the membership label; a code other
     * than 0 is ignored, leaving the header as it was.
     */
    private void getUserInfo() {
        OkGo.<String>post("http://school-api.example/index.php/api/myindex/mymsg")
                .tag(this)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginBean bean = JsonUtil.parseJsonToBean(response.body(), LoginBean.class);
                        if (bean.getCode().equals("0")) {
                            UserInfoBean infoBean = bean.getData();
                            ViewUtils.loadCircleImage(mContext, infoBean.getPic(), ivTx);
                            tvName.setText(infoBean.getUsername());
                            // isVip is kept for onViewClicked; values 0, 1 and 2 each have a
                            // label, and any other value is stored but leaves the label text
                            // unchanged.
                            isVip = infoBean.getIsvip();
                            switch (isVip) {
                                case 0:
                                    tvVip.setText("您还不是会员");
                                    break;
                                case 1:
                                    tvVip.setText("VIP用户");
                                    break;
                                case 2:
                                    tvVip.setText("VIP(审核中)");
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Code 0 shows the list, code 10 shows the server message and sends the user to login, and any
     * other code or a network error shows the error view.
     */
    private void getVipList() {
        OkGo.<String>post("http://school-api.example/index.php/api/myindex/myviplist")
                .tag(this)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxListBean bean = JsonUtil.parseJsonToBean(response.body(), ZxListBean.class);
                        if (bean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            // setNewData replaces the whole list, so a reload after payment shows
                            // the server's current items instead of appending to the old ones.
                            mAdapter.setNewData(bean.getData());
                        } else if (bean.getCode().equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        } else {
                            multiStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        multiStatusView.showError();
                    }
                });
    }

    @Override
    protected void setListener() {
        // Registration here pairs with removeListener in onDestroy; between the two,
        // PayListenerUtils can call the three onPay methods below.
        PayListenerUtils.getInstance(this).addListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the id of the tapped item.
                KcDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Requests payment details for the given id with type 1; on code 0 it stores the returned id
     * in kcbID before opening the pay window, so the later payment and upload requests use that
     * id.
     */
    private void getPayInfo(String id) {
        OkGo.<String>post("https://school-api.example/index.php/api/xxzf/zfmsg")
                .tag(this)
                .params("type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PayInfoBean infoBean = JsonUtil.parseJsonToBean(response.body(), PayInfoBean.class);
                        if (infoBean.getCode().equals("0")) {
                            PayInfoBean.DataBean dataBean = infoBean.getData();
                            kcbID = dataBean.getId();
                            showPayWindow(dataBean.getJiage(), dataBean.getXxzh());
                        }
                    }
                });
    }

    /**
     * Defaults to 0 until getUserInfo succeeds, so a tap on the label before then opens the
     * purchase screen.
     */
    private int isVip = 0;

    @OnClick({R.id.title_finish, R.id.tv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_vip:
                // For example, isVip 1 or 2 only shows a toast and returns, while 0 or any other
                // value goes on to BuyVipActivity.
                if (isVip == 1) {
                    ToastUtils.showToast("您已经是会员了");
                    return;
                }
                if (isVip == 2) {
                    ToastUtils.showToast("正在审核");
                    return;
                }
                toActivity(BuyVipActivity.class);
                break;
        }
    }

    /**
     * price and orderNumber go only to PayPopWindow; the payment requests use kcbID and uid
     * instead.
     */
    private void showPayWindow(String price, String orderNumber) {
        payType = 0;
        // Any earlier popup is dismissed and dropped first, so at most one pay window from this
        // activity is open at a time.
        if (payPopWindow != null) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        payPopWindow = new PayPopWindow(this, price, orderNumber);
        payPopWindow.show(mRootView);
        payPopWindow.setOnPayLiatener(new PayPopWindow.OnPayListener() {
            @Override
            public void payType(int type) {
                // Types 0 and 1 open the progress alert before the order request, and the onPay
                // callbacks later dismiss it; type 2 opens no alert.
                switch (type) {
                    case 0:
                        // Alipay
                        AlertUtils.payAlert(MyVipActivity.this);
                        postAliPay();
                        break;
                    case 1:
                        // WeChat Pay
                        AlertUtils.payAlert(MyVipActivity.this);
                        postWxPay();
                        break;
                    case 2:
                        // pick an image from the album, uploaded in onActivityResult
                        new RxPermissions((Activity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        ).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // RxPermissions emits true only when both storage and camera were
                                // granted; if either is refused nothing happens and no message is
                                // shown.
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
     * Asks the server for an Alipay order for kcbID with type 1; on code 0 the data field, cast to
     * String, is passed to PayUtils with mode 2, and a network error is reported through
     * PayListenerUtils instead of being handled here.
     */
    private void postAliPay() {
        OkGo.<String>post("https://school-api.example/index.php/api/zfb/pay_app")
                .tag(this)
                .params("uid", uid)
                .params("id", kcbID)
                .params("type", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        if (bean.getCode().equals("0")) {
                            // getInstance(mContext) runs before the static pay call; its return
                            // value is not kept.
                            PayUtils.getInstance(mContext);
                            PayUtils.pay((Activity) mContext, 2, (String) bean.getData(), null);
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
     * Same flow as postAliPay but against the WeChat endpoint: the WxBean data object is passed to
     * PayUtils with mode 1 and an empty string in place of the order text.
     */
    private void postWxPay() {
        OkGo.<String>post("https://school-api.example/index.php/api/wxzf/wx_pay")
                .tag(this)
                .params("uid", uid)
                .params("id", kcbID)
                .params("type", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WxBean bean = JsonUtil.parseJsonToBean(response.body(), WxBean.class);
                        if (bean.getCode().equals("0")) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay((Activity) mContext, 1, "", bean.getData());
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
    public void onPaySuccess() {
        AlertUtils.dismissAlert();
        ToastUtils.showToast("支付成功");
        // Reloads the list after a successful payment; isVip and the header label are not
        // refetched here, only on the next onRestart.
        getVipList();
    }

    @Override
    public void onPayError() {
        // Failure, like cancellation below, only closes the alert and shows a toast; no data is
        // reloaded.
        AlertUtils.dismissAlert();
        ToastUtils.showToast("支付失败");
    }

    @Override
    public void onPayCancel() {
        AlertUtils.dismissAlert();
        ToastUtils.showToast("取消支付");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handed to CameraUtils, which calls back with a file path; only
        // selectPictureFinish does anything here, and the photo and crop callbacks are empty.
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String url) {

            }

            @Override
            public void selectPictureFinish(String url) {
                KLog.e(url);
                // Uploads the chosen image as pic with type 1, uid and kcbID; the server message
                // is shown for any code, and only code 0 closes the alert.
                OkGo.<String>post("https://school-api.example/index.php/api/xxzf/tyxxzf")
                        .params("type", 1)
                        .params("pic", new File(url))
                        .params("uid", uid)
                        .params("id", kcbID)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                ToastUtils.showToast(bean.getMsg());
                                if (bean.getCode().equals("0")) {
                                    AlertUtils.dismissAlert();
                                }
                            }
                        });
            }

            @Override
            public void cropPictureFinish(String url) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy so PayListenerUtils no longer calls back
        // into this activity once it is destroyed.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
    }
}
