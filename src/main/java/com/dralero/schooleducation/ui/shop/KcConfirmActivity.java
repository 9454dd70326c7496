/*
 * Shows an order confirmation screen for one item whose id, name, price and picture arrive as
 * intent extras from start, lets the user pick one of three payment options, and carries out the
 * chosen payment. The chosen option lives in type (0 for tvAli, 1 for tvWx, 2 for tvXx) and
 * decides what btn_buy does: a zero price with type 0 or 1 posts a free order, while any other
 * case goes to pay(). pay() either asks the server for a payment order and hands it to PayUtils,
 * or opens the album so a picture can be uploaded from onActivityResult. Results come back through
 * the PayResultListener callbacks, for which the activity registers with PayListenerUtils in
 * setListener and unregisters in onDestroy; the upload path calls those callbacks directly.
 */
package com.dralero.schooleducation.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.PayInfoBean;
import com.dralero.schooleducation.bean.WxBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.pay.PayListenerUtils;
import com.dralero.schooleducation.pay.PayResultListener;
import com.dralero.schooleducation.pay.PayUtils;
import com.dralero.schooleducation.ui.order.KcOrderActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.camera.CameraUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品订单确认
 */

public class KcConfirmActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_ptzh)
    TextView tvPtzh;
    @BindView(R.id.btn_buy)
    TextView tvBuy;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    /**
     * Current user id, read once in initData and sent with the free-order, payment and upload
     * requests.
     */
    private String uid;
    /**
     * Selected payment option, 0, 1 or 2 as set in onViewClicked; it starts at 0 to match the
     * option initData marks as selected.
     */
    private int type = 0;
    private String bid, name, price, pic;

    /**
     * The keys put here must match those read back in initData, and price must be text that
     * Double.parseDouble accepts, because initData and onViewClicked both parse it.
     */
    public static void start(Context context, String bid, String name, String price, String pic) {
        Intent intent = new Intent(context, KcConfirmActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("name", name);
        intent.putExtra("price", price);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_confirm;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("确认订单");
        // Selects the first option and hides tvPtzh, which agrees with the starting type of 0.
        setPaySelect(true, false, false, View.GONE);
        uid = SharePrefUtils.getUserId();
        Intent intent = getIntent();
        bid = intent.getStringExtra("bid");
        name = intent.getStringExtra("name");
        price = intent.getStringExtra("price");
        pic = intent.getStringExtra("pic");
        tvName.setText(name);
        ViewUtils.loadImage(mContext, pic, ivPic);
        // A price such as "0" or "0.00" parses to 0.0 and is shown as free in both views; "19.9"
        // is formatted through price_rmb instead.
        if (Double.parseDouble(price) == 0) {
            tvPrice.setText("免费");
            tvAllPrice.setText("免费");
        } else {
            tvPrice.setText(getString(R.string.price_rmb, price));
            tvAllPrice.setText(getString(R.string.price_rmb, price));
        }
        // Fetches the text for tvPtzh in the background; it stays hidden until the third option is
        // chosen.
        getPayInfo(bid);
    }

    @Override
    protected void setListener() {
        // Registers for the outcomes that payFree, postAliPay and postWxPay report to the
        // PayListenerUtils instance.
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
                tvBuy.setText("立即支付");
                break;
            case R.id.tv_wx:
                type = 1;
                setPaySelect(false, true, false, View.GONE);
                tvBuy.setText("立即支付");
                break;
            // The third option shows tvPtzh and relabels the button, because paying this way means
            // uploading a picture of the payment rather than calling a payment service.
            case R.id.tv_xx:
                type = 2;
                setPaySelect(false, false, true, View.VISIBLE);
                tvBuy.setText("上传支付凭证");
                break;
            case R.id.btn_buy:
                // Free items skip payment unless the third option is chosen: price 0 with type 0
                // or 1 goes to payFree, while price 0 with type 2, or any non-zero price, goes to
                // pay().
                if (Double.parseDouble(price) == 0) {
                    if (type == 2) {
                        pay();
                    } else {
                        payFree();
                    }
                } else {
                    pay();
                }
                break;
        }
    }

    //支付
    private void pay() {
        // The alert opens before the branch and is closed by onPaySuccess, onPayError or
        // onPayCancel.
        AlertUtils.payAlert(this);
        if (type == 2) {
            // The album opens only after both permissions are granted; if either is refused, no
            // picture is chosen.
            new RxPermissions((Activity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (aBoolean) {
                                // The picked image comes back through onActivityResult, which
                                // uploads it.
                                CameraUtils.getInstance().openAlbum((Activity) mContext);
                            }
                        }
                    });
        } else if (type == 0) {
            postAliPay();
        } else if (type == 1) {
            postWxPay();
        }
    }

    //支付0元
    private void payFree() {
        showLoadingDialog();
        // Sends the current type as zftype, which is 0 or 1 here, since onViewClicked routes only
        // those two types to this method.
        PostRequest post = OkGo.post("https://school-app.example/index.php/api/mydd/pay_zero_order").tag(this)
                .params("uid", uid)
                .params("zftype", type)
                .params("type", 1)
                .params("id", bid);

        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                // Code "0" is reported as success; any other code is reported as an error.
                if (baseBean.getCode().equals("0")) {
                    PayListenerUtils.getInstance(mContext).addSuccess();
                } else {
                    PayListenerUtils.getInstance(mContext).addError();
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading dialog after the request ends, whether it succeeded or failed.
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    //支付宝支付
    private void postAliPay() {
        PostRequest post = OkGo.post("https://school-app.example/index.php/api/zfb/pay_app")
                .tag(this)
                .params("uid", uid)
                .params("id", bid)
                .params("type", "1");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                // Only code "0" starts the payment, with the response data used as a string;
                // network errors go to addError.
                if (baseBean.getCode().equals("0")) {
                    PayUtils.getInstance(mContext);
                    PayUtils.pay((Activity) mContext, 2, (String) baseBean.getData(), null);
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
        PostRequest post = OkGo.post("https://school-app.example/index.php/api/wxzf/wx_pay")
                .tag(this)
                .params("uid", uid)
                .params("id", bid)
                .params("type", "1");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is parsed as WxBean, and its data object, not a string, is passed to
                // PayUtils.pay along with an empty string.
                WxBean baseBean = JsonUtil.parseJsonToBean(response.body(), WxBean.class);
                if (baseBean.getCode().equals("0")) {
                    PayUtils.getInstance(mContext);
                    PayUtils.pay((Activity) mContext, 1, "", baseBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                PayListenerUtils.getInstance(mContext).addError();
            }
        });
    }

    private void getPayInfo(String bid) {
        // Sends no uid; it only asks for the text that tvPtzh shows for the third option.
        PostRequest post = OkGo.post("https://school-app.example/index.php/api/xxzf/zfmsg")
                .tag(this)
                .params("type", 1)
                .params("id", bid);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PayInfoBean bean = JsonUtil.parseJsonToBean(response.body(), PayInfoBean.class);
                if (bean.getCode().equals("0")) {
                    PayInfoBean.DataBean beanData = bean.getData();
                    // Trims the returned text before showing it.
                    tvPtzh.setText(beanData.getXxzh().trim());
                }
            }
        });
    }

    //设置界面上的选择图标
    private void setPaySelect(boolean ali, boolean wx, boolean xx, int visbile) {
        // Sets all three option views and tvPtzh together, so each click updates the highlighted
        // option and the extra text in one step.
        tvAli.setSelected(ali);
        tvWx.setSelected(wx);
        tvXx.setSelected(xx);
        tvPtzh.setVisibility(visbile);
    }

    @Override
    public void onPaySuccess() {
        AlertUtils.dismissAlert();
        ToastUtils.showToast("成功");
        // Posts CommentEvent(5) for subscribers elsewhere, then opens KcOrderActivity and closes
        // this screen.
        EventBus.getDefault().post(new CommentEvent(5));
        toActivity(KcOrderActivity.class);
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

    //上传支付凭证
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to CameraUtils, which chooses the listener method; only
        // selectPictureFinish does any work.
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {

            }

            @Override
            public void selectPictureFinish(String path) {
                KLog.e(path);
                // Uploads the picked file as pic with uid and the item id, then shows the server's
                // message; code "0" calls onPaySuccess directly, and any other code or a network
                // error calls onPayError.
                OkGo.<String>post("https://school-app.example/index.php/api/xxzf/tyxxzf").params("type", 1).params("pic", new File(path))
                        .params("uid", uid).params("id", bid)
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                // The dialog shown here is hidden in onFinish after either success
                                // or error.
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean baseBean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                ToastUtils.showToast(baseBean.getMsg());
                                if (baseBean.getCode().equals("0")) {
                                    onPaySuccess();
                                } else {
                                    onPayError();
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                onPayError();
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
        // Undoes the registration from setListener before the activity is torn down.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
    }
}
