/*
 * Runs the order confirmation screen for one item whose id and display fields arrive as intent
 * extras written by start. On startup it fetches the user's default address and the unit price in
 * parallel. Both callbacks, and the quantity buttons, post messages to a main-thread Handler that
 * redraws the address card (what 1) or the quantity and total (what 0). The buy button follows the
 * selected type. Types 0 and 1 create an order id on the server, fetch a payment payload and pass
 * it to PayUtils. Type 2 picks an image from the album and uploads it as a payment voucher, and
 * free items with type 0 or 1 go through a zero-price order call. Results come back through
 * PayListenerUtils to the PayResultListener callbacks, which are registered in setListener and
 * removed in onDestroy.
 */
package com.dralero.schooleducation.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.dralero.schooleducation.bean.my.AddressBean;
import com.dralero.schooleducation.bean.my.AddressDetailBean;
import com.dralero.schooleducation.pay.PayListenerUtils;
import com.dralero.schooleducation.pay.PayResultListener;
import com.dralero.schooleducation.pay.PayUtils;
import com.dralero.schooleducation.ui.my.address.AddressListActivity;
import com.dralero.schooleducation.ui.order.MyOrderDetailActivity;
import com.dralero.schooleducation.util.BigDecimalUtil;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.camera.CameraUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SjConfirmActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_tel)
    TextView tvAddressTel;
    @BindView(R.id.tv_address_location)
    TextView tvAddressLocation;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_writer)
    TextView tvWriter;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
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

    /**
     * Set only by the three payment option clicks: 0 and 1 lead to online payment, 2 to the
     * voucher upload. It is sent as "type" when creating an order and as "zftype" for a free
     * order.
     */
    private int type = 0;//支付类型
    /**
     * Read from the extras in initData; title, pic, zuoz and jianjie only fill the item views,
     * while sjid is sent as "id" to the server calls.
     */
    private String sjid = "", title, pic, zuoz, jianjie;
    /**
     * Taken from shared preferences in initData and sent as "uid" with each request.
     */
    private String uid = "";
    /**
     * Quantity sent as "sliang"; the minus button stops at 1, so it stays at 1 or more.
     */
    private int num = 1;
    /**
     * Stays 0 until getPayInfo succeeds. 0 is shown as free and sends the buy button to the
     * free-order branch.
     */
    private double onePrice = 0;
    /**
     * Null until the default address loads or one is chosen from the list; the buy button refuses
     * to continue while it is null.
     */
    private AddressBean addressBean;
    /**
     * Filled by createOrderId or payFree and reused by pay, so later taps pay the same order
     * instead of creating another. onPayError and onPaySuccess use it to open the order detail.
     */
    private String orderId;//订单号

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void start(Context mContext, String sjid, String title, String pic, String zuoz, String jianjie) {
        Intent intent = new Intent(mContext, SjConfirmActivity.class);
        intent.putExtra("sjid", sjid);
        intent.putExtra("title", title);
        intent.putExtra("pic", pic);
        intent.putExtra("zuoz", zuoz);
        intent.putExtra("jianjie", jianjie);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("确认订单");
        // Shows option 0 as selected to match the default type and hides the voucher account text.
        setPaySelect(true, false, false, View.GONE);
        uid = SharePrefUtils.getUserId();
        Intent intent = getIntent();
        sjid = intent.getStringExtra("sjid");
        title = intent.getStringExtra("title");
        pic = intent.getStringExtra("pic");
        zuoz = intent.getStringExtra("zuoz");
        jianjie = intent.getStringExtra("jianjie");
        Glide.with(mContext).load(pic).into(ivPic);
        tvName.setText(title);
        tvWriter.setText(zuoz);
        tvDesc.setText(jianjie);
        // The two requests are not ordered; each one posts its own Handler message when it
        // returns.
        getMrAddress();
        getPayInfo();
    }

    private void getPayInfo() {
        // Sends type 3 and the item id. On code "0", jiage is parsed as the unit price; for
        // example "12.5" gives onePrice 12.5, tvPrice shows it through price_rmb, and message 0
        // recomputes the total for the current num. Any other code leaves onePrice at 0.
        OkGo.<String>post("https://school-api.example/index.php/api/xxzf/zfmsg")
                .tag(this)
                .params("type", 3)
                .params("id", sjid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PayInfoBean bean = JsonUtil.parseJsonToBean(response.body(), PayInfoBean.class);
                        if (bean.getCode().equals("0")) {
                            PayInfoBean.DataBean data = bean.getData();
                            onePrice = Double.parseDouble(data.getJiage());
                            if (onePrice == 0) {
                                tvPrice.setText("免费");
                            } else {
                                tvPrice.setText(mContext.getString(R.string.price_rmb, "" + onePrice));
                            }
                            // This account text is visible only while option 2 is selected, as set
                            // by setPaySelect.
                            tvPtzh.setText(data.getXxzh());
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    private void getMrAddress() {
        // The loading view covers the page until onFinish, which shows the content whether the
        // request succeeded or failed.
        multiStatusView.showLoading();
        OkGo.<String>post("https://school-api.example/index.php/api/xxzf/mrshdz")
                .tag(this)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressDetailBean bean = JsonUtil.parseJsonToBean(response.body(), AddressDetailBean.class);
                        if (bean.getCode().equals("0")) {
                            addressBean = bean.getData();
                            handler.sendEmptyMessage(1);
                        } else {
                            // With no default address, the card is hidden and the "choose address"
                            // prompt is shown, which also opens the address list.
                            rlAddress.setVisibility(View.GONE);
                            tvChooseAddress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        multiStatusView.showContent();
                    }
                });
    }

    @Override
    protected void setListener() {
        // Registers for the results that payFree, the order and payment requests, and PayUtils
        // report through PayListenerUtils.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @OnClick({R.id.iv_add, R.id.iv_del})
    public void onViewClicked(View view) {
        // Each change posts message 0 so the count and total are redrawn together. For example,
        // with num 3 and a price of 12.5, tapping plus gives num 4 and a total of 50. Tapping
        // minus at num 1 returns with no change.
        switch (view.getId()) {
            case R.id.iv_del:
                if (num <= 1) return;
                num--;
                handler.sendEmptyMessage(0);
                break;
            case R.id.iv_add:
                num++;
                handler.sendEmptyMessage(0);
                break;
        }
    }

    @OnClick({R.id.rl_address, R.id.tv_choose_address, R.id.title_finish, R.id.tv_ali, R.id.tv_wx, R.id.tv_xx, R.id.btn_buy})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
            case R.id.tv_choose_address:
                // Code 1 is passed to the list screen; the chosen address comes back in
                // onActivityResult under ADDRESS_CHOOSE.
                Intent intent = new Intent(mContext, AddressListActivity.class);
                intent.putExtra("code", 1);
                startActivityForResult(intent, AddressListActivity.ADDRESS_CHOOSE);
                break;
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_ali:
                // Options 0 and 1 pay online, so the button reads "pay now"; option 2 switches it
                // to "upload payment voucher".
                type = 0;
                setPaySelect(true, false, false, View.GONE);
                tvBuy.setText("立即支付");
                break;
            case R.id.tv_wx:
                type = 1;
                setPaySelect(false, true, false, View.GONE);
                tvBuy.setText("立即支付");
                break;
            case R.id.tv_xx:
                type = 2;
                setPaySelect(false, false, true, View.VISIBLE);
                tvBuy.setText("上传支付凭证");
                break;
            case R.id.btn_buy:
                if (addressBean == null) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                // Routing: a priced item always goes to pay; a free item goes to pay only for
                // option 2, so the voucher upload is still used, and otherwise it is marked as
                // paid through payFree.
                if (onePrice == 0) {//免费
                    if (type == 2) {//线下打款
                        pay();
                    } else {//设为已支付
                        payFree();
                    }
                } else {//正常支付
                    pay();
                }
                break;
        }
    }

    private void pay() {
        switch (type) {
            case 0:
                // The payment dialog shows before any network call; createOrderId, postAliPay or
                // the result callbacks dismiss it.
                AlertUtils.payAlert(this);
                // Creates the order only on the first attempt. After a failure or cancel, the
                // stored orderId goes straight to the payment request.
                if (TextUtils.isEmpty(orderId)) {
                    createOrderId();
                } else {
                    postAliPay();
                }
                break;
            case 1:
                AlertUtils.payAlert(this);
                if (TextUtils.isEmpty(orderId)) {
                    createOrderId();
                } else {
                    postWxPay();
                }
                break;
            case 2:
                RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                // RxPermissions.request emits one boolean that is true only when every requested
                // permission is granted. When it is false, nothing happens and the album does not
                // open.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The picked image returns through onActivityResult, where
                                    // CameraUtils calls selectPictureFinish.
                                    CameraUtils.getInstance().openAlbum((Activity) mContext);
                                }
                            }
                        });
                break;
        }
    }

    private void payFree() {
        // The loading dialog covers the call and onFinish always hides it.
        showLoadingDialog();
        OkGo.<String>post("https://school-api.example/index.php/api/mydd/pay_zero_order")
                .tag(this)
                .params("uid", uid)
                .params("zftype", type)
                .params("type", 2)
                .params("id", sjid)
                .params("shid", addressBean.getId())
                .params("sliang", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        if (bean.getCode().equals("0")) {
                            // The returned data is the order id, stored before the success
                            // callback so that onPaySuccess can open that order.
                            orderId = (String) bean.getData();
                            PayListenerUtils.getInstance(mContext).addSuccess();
                        } else {
                            PayListenerUtils.getInstance(mContext).addError();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Created during construction on the main thread, so messages posted from the network
     * callbacks run on the UI thread. Message 1 is posted only after addressBean has been set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://计算金额
                    tvBuyNum.setText("" + num);
                    tvNum.setText("共" + num + "件商品");
                    if (onePrice == 0) {
                        tvAllPrice.setText("免费");
                    } else {
                        // The total is computed through BigDecimalUtil rather than plain double
                        // multiplication. For example, num 3 and onePrice 12.5 give 37.5 before
                        // formatting.
                        tvAllPrice.setText(BigDecimalUtil.formatDoubleScale(BigDecimalUtil.mul(num, onePrice)));
                    }
                    break;
                case 1://设置地址
                    rlAddress.setVisibility(View.VISIBLE);
                    tvChooseAddress.setVisibility(View.GONE);
                    tvAddressName.setText("收货人：" + addressBean.getShr());
                    tvAddressTel.setText(addressBean.getPhones());
                    tvAddressLocation.setText("收货地址：" + addressBean.getShdz());
                    break;
            }
        }
    };

    private void createOrderId() {
        // Sends the option, item id, address id and quantity. On code "0" it stores the order id
        // and goes on to the payment request for that same option.
        OkGo.<String>post("https://school-api.example/index.php/api/mydd/dfkddsc")
                .tag(this)
                .params("uid", uid)
                .params("type", type)
                .params("id", sjid)
                .params("shid", addressBean.getId())
                .params("sliang", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        if (bean.getCode().equals("0")) {
                            orderId = (String) bean.getData();
                            if (type == 0) {
                                postAliPay();
                            } else if (type == 1) {
                                postWxPay();
                            }
                        } else {
                            // On a refused order, the dialog is closed and the server message is
                            // shown; orderId stays empty, so the next tap tries to create the
                            // order again.
                            AlertUtils.dismissAlert();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure is reported as a payment error; with orderId still
                        // empty, onPayError stays on this page.
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                });
    }

    private void postAliPay() {
        // Requests the payment payload for the stored orderId with a fixed type "4". The string
        // data is handed to PayUtils.pay with channel 2.
        OkGo.<String>post("https://school-api.example/index.php/api/zfb/pay_app")
                .tag(this)
                .params("uid", uid)
                .params("id", orderId)
                .params("type", "4")
                .params("shid", addressBean.getId())
                .params("sliang", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        if (bean.getCode().equals("0")) {
                            // getInstance is called before the static pay call, and its return
                            // value is not used.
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

    private void postWxPay() {
        // Same request as postAliPay against a different endpoint. The parsed WxBean data goes to
        // PayUtils.pay as the fourth argument with channel 1, and the string argument is left
        // empty.
        OkGo.<String>post("https://school-api.example/index.php/api/wxzf/wx_pay")
                .tag(this)
                .params("uid", uid)
                .params("id", orderId)
                .params("type", "4")
                .params("shid", addressBean.getId())
                .params("sliang", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WxBean bean = JsonUtil.parseJsonToBean(response.body(), WxBean.class);
                        if (bean.getCode().equals("0")) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay((Activity) mContext, 1, "", bean.getData());
                        } else {
                            // Unlike postAliPay, a refused payload is reported as a payment error,
                            // so onPayError opens the already-created order.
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

    private void setPaySelect(boolean ali, boolean wx, boolean xx, int ptzh) {
        // The selected state marks the chosen option, and exactly one of the three flags is true
        // in every call.
        tvAli.setSelected(ali);
        tvWx.setSelected(wx);
        tvXx.setSelected(xx);
        tvPtzh.setVisibility(ptzh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address comes back only on ADDRESS_CHOOSE with RESULT_OK; message 1 then redraws the
        // card from the new bean.
        if (requestCode == AddressListActivity.ADDRESS_CHOOSE && resultCode == RESULT_OK) {//返回地址跳转
            if (data != null) {
                addressBean = data.getParcelableExtra("address");
                handler.sendEmptyMessage(1);
            }
        } else {
            // Every other request code goes to CameraUtils, and only selectPictureFinish acts on
            // the result.
            CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
                @Override
                public void takePhotoFinish(String path) {

                }

                @Override
                public void selectPictureFinish(String path) {
                    KLog.e(path);
                    // Uploads the picked image as a file parameter, along with type 3, the item
                    // id, the user, the address and the quantity. The loading dialog covers the
                    // call from onStart to onFinish.
                    OkGo.<String>post("https://school-api.example/index.php/api/xxzf/tyxxzf")
                            .params("type", 3)
                            .params("id", sjid)
                            .params("pic", new File(path))
                            .params("uid", uid)
                            .params("shid", addressBean.getId())
                            .params("sliang", num)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                    // The server message is shown for both outcomes. On code "0",
                                    // the returned data is the new order id, which is opened in
                                    // the order detail screen before this page closes.
                                    ToastUtils.showToast(bean.getMsg());
                                    if (bean.getCode().equals("0")) {
                                        MyOrderDetailActivity.start(mContext, (String) bean.getData());
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    PayListenerUtils.getInstance(mContext).addError();
                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    showLoadingDialog();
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
    }

    @Override
    public void onPaySuccess() {
        AlertUtils.dismissAlert();
        ToastUtils.showToast("支付成功");
        MyOrderDetailActivity.start(mContext, orderId);
        finish();
    }

    @Override
    public void onPayError() {
        AlertUtils.dismissAlert();
        ToastUtils.showToast("支付失败");
        // With no order id, because order creation failed before one existed, the user stays here
        // and can try again. Otherwise the unpaid order is opened in its detail screen.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        MyOrderDetailActivity.start(mContext, orderId);
        finish();
    }

    @Override
    public void onPayCancel() {
        // Only closes the dialog; orderId is kept, so the next tap reuses the same order.
        ToastUtils.showToast("取消支付");
        AlertUtils.dismissAlert();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sj_confirm;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, matching the addListener call in
        // setListener.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
    }
}
