/*
 * 购买会员 (from MyVipActivity): the VIP price and the way to pay (Alipay, WeChat or an offline
 * transfer whose voucher is uploaded), paid like a course in KcConfirmActivity with the VIP
 * product (type 2, id "vip").
 */
package com.dralero.schooleducation.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.PayInfoBean;
import com.dralero.schooleducation.bean.WxBean;
import com.dralero.schooleducation.pay.PayListenerUtils;
import com.dralero.schooleducation.pay.PayResultListener;
import com.dralero.schooleducation.pay.PayUtils;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.camera.CameraUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertUtils;

import java.io.File;

/**
 * Registers with PayListenerUtils in setListener and unregisters in onDestroy, so payment results
 * reach onPaySuccess, onPayError and onPayCancel only while this screen exists.
 */
public class BuyVipActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_ptzh)
    TextView tvPtzh;
    @BindView(R.id.btn_buy)
    TextView btnBuy;

    /**
     * Read from SharePrefUtils in initData. It is sent as uid with both online payment requests
     * and with the voucher upload.
     */
    private String uid = "";
    /**
     * Sent as id together with type 2 in the price query, the online payment request and the
     * voucher upload.
     */
    private static final String VIP_ID = "vip";
    /**
     * The chosen way to pay: 0 is Alipay (the default), 1 is WeChat and 2 is offline transfer. The
     * tv_ali, tv_wx and tv_xx taps set it, and btn_buy and postPay read it.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("购买会员");
        // Starts with Alipay selected and the account text hidden, matching type's default of 0.
        setPaySelect(true, false, false, View.GONE);
        uid = SharePrefUtils.getUserId();
        // Loads the price and the offline account. On a code other than "0", or on a failed
        // request, both labels keep their layout text.
        OkGo.<String>post("https://school-api.example/index.php/api/xxzf/zfmsg").tag(this)
                .params("type", 2)
                .params("id", VIP_ID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PayInfoBean bean = JsonUtil.parseJsonToBean(response.body(), PayInfoBean.class);
                        if (bean.getCode().equals("0")) {
                            PayInfoBean.DataBean data = bean.getData();
                            // The price goes through the price_rmb format string, and the account
                            // text is trimmed before display.
                            tvMoney.setText(getString(R.string.price_rmb, data.getJiage()));
                            tvPtzh.setText(data.getXxzh().trim());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @OnClick({R.id.title_finish, R.id.tv_ali, R.id.tv_wx, R.id.tv_xx, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_ali:
                type = 0;
                setPaySelect(true, false, false, View.GONE);
                btnBuy.setText("立即支付");
                break;
            case R.id.tv_wx:
                type = 1;
                setPaySelect(false, true, false, View.GONE);
                btnBuy.setText("立即支付");
                break;
            case R.id.tv_xx:
                type = 2;
                // Only the offline choice shows the account text and relabels the button for
                // uploading a voucher.
                setPaySelect(false, false, true, View.VISIBLE);
                btnBuy.setText("上传支付凭证");
                break;
            case R.id.btn_buy:
                if (type == 2) {
                    // RxPermissions emits true only when both permissions are granted. The album
                    // then opens, and its result comes back in onActivityResult; a denial does
                    // nothing visible.
                    new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    CameraUtils.getInstance().openAlbum(this);
                                }
                            });
                } else {
                    // The pay alert goes up before the request. Type 0 picks the zfb/pay_app path
                    // and type 1 picks wxzf/wx_pay.
                    AlertUtils.payAlert(this);
                    postPay(type == 0 ? "zfb/pay_app" : "wxzf/wx_pay");
                }
                break;
        }
    }

    /** Asks the backend for the Alipay order (type 0) or the WeChat prepay fields and starts paying. */
    private void postPay(String path) {
        OkGo.<String>post("https://school-api.example/index.php/api/" + path).tag(this)
                .params("uid", uid)
                .params("id", VIP_ID)
                .params("type", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        // Any code other than "0" closes the alert and shows msg, and code "10"
                        // also sends the user to the login screen.
                        if (!bean.getCode().equals("0")) {
                            AlertUtils.dismissAlert();
                            ToastUtils.showToast(bean.getMsg());
                            if (bean.getCode().equals("10")) {
                                toLoginActivity();
                            }
                        } else if (type == 0) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay((Activity) mContext, 2, (String) bean.getData(), null);
                        } else {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay((Activity) mContext, 1, "", JsonUtil.parseJsonToBean(response.body(), WxBean.class).getData());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request is reported through PayListenerUtils.addError rather
                        // than closing the alert here.
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                });
    }

    /**
     * Callers pass exactly one true, so one option shows as selected; visible controls only the
     * offline account text.
     */
    private void setPaySelect(boolean ali, boolean wx, boolean xx, int visible) {
        tvAli.setSelected(ali);
        tvWx.setSelected(wx);
        tvXx.setSelected(xx);
        tvPtzh.setVisibility(visible);
    }

    @Override
    public void onPaySuccess() {
        // Every result closes the pay alert, but only success also closes this screen.
        AlertUtils.dismissAlert();
        ToastUtils.showToast("支付成功");
        finish();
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

    // The offline voucher picked from the album; once accepted the VIP waits for review.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraUtils handles the album result and calls back with the picked file path. Only
        // selectPictureFinish acts, because the photo and crop callbacks are empty.
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
            }

            @Override
            public void selectPictureFinish(String path) {
                // Uploads the picked image as the multipart field pic, with type 2, the vip id and
                // uid; the loading dialog spans onStart to onFinish.
                OkGo.<String>post("https://school-api.example/index.php/api/xxzf/tyxxzf").tag(BuyVipActivity.this)
                        .params("type", 2)
                        .params("id", VIP_ID)
                        .params("pic", new File(path))
                        .params("uid", uid)
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                // The server's msg is shown for both outcomes, and only code "0"
                                // closes the screen.
                                ToastUtils.showToast(bean.getMsg());
                                if (bean.getCode().equals("0")) {
                                    finish();
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }
                        });
            }

            @Override
            public void cropPictureFinish(String path) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops PayListenerUtils from keeping and calling
        // this finished activity.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
    }
}
