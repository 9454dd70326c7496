/*
 * Shows one course order fetched from the server. start passes the order id as an intent extra,
 * and initData reads it, shows the loading state and posts it to the detail endpoint. On a reply
 * with code "0" it fills in the cover, title and price, then picks one of two layouts by order
 * state. State 0 shows the waiting block with the voucher image, and any other state shows the
 * success block with the order number, times and payment method. Network errors and other codes
 * switch the status view to its error screen, and the title back button closes the screen.
 */
package com.dralero.schooleducation.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.kc.KcOrderBean;
import com.dralero.schooleducation.bean.kc.KcOrderDetailBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class KcOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    /**
     * Order id read from the launching intent and sent as the "ddid" request parameter.
     */
    private String ddid = "";

    /**
     * Callers must use this launcher, or the same "ddid" extra key, because initData reads only
     * that key.
     */
    public static void start(Context context, String ddid) {
        Intent intent = new Intent(context, KcOrderDetailActivity.class);
        intent.putExtra("ddid", ddid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_order_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("订单详情");
        ddid = getIntent().getStringExtra("ddid");
        // The loading layout stays up until the callback decides between content and error.
        multiStatusView.showLoading();
        // The request is tagged with the activity so pending calls can be cancelled by that tag,
        // and the callback runs later and writes into the bound views.
        OkGo.<String>post("http://school.example/index.php/api/myindex/kcddshow")
                .tag(this)
                .params("ddid", ddid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcOrderDetailBean kcOrderDetailBean = JsonUtil.parseJsonToBean(response.body(), KcOrderDetailBean.class);
                        // Only a code of exactly "0" leads to the content being shown and filled;
                        // any other code shows the server message and the error view.
                        if (kcOrderDetailBean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            KcOrderBean kcOrderBean = kcOrderDetailBean.getData();
                            ViewUtils.loadImage(mContext, kcOrderBean.getFmpic(), ivPic);
                            tvName.setText(kcOrderBean.getTitle());
                            // The price text is formatted through the price_rmb string resource,
                            // which takes the raw jiage value as its argument.
                            tvPrice.setText(mContext.getString(R.string.price_rmb, kcOrderBean.getJiage()));
                            // State is compared as a number, so "0" and "00" both count as
                            // waiting, while "1" or any other number selects the success layout.
                            if (Integer.parseInt(kcOrderBean.getState()) == 0) {
                                llWait.setVisibility(View.VISIBLE);
                                tvWaitPay.setVisibility(View.VISIBLE);
                                llSuccess.setVisibility(View.GONE);
                                // The voucher image is loaded only in the waiting layout, the only
                                // layout where ivPz is shown.
                                Glide.with(mContext).load(kcOrderBean.getPingz()).into(ivPz);
                            } else {
                                llWait.setVisibility(View.GONE);
                                llSuccess.setVisibility(View.VISIBLE);
                                tvWaitPay.setVisibility(View.GONE);
                                tvVip.setText("恭喜您购买" + kcOrderBean.getTitle() + "课程成为会员");
                                tvOrderNo.setText("订单编号：" + kcOrderBean.getKcddh());
                                tvOrderTime.setText("订单时间：" + kcOrderBean.getZftime());
                                tvPayTime.setText("支付时间：" + kcOrderBean.getZftime());
                                // This label is kept when zftype matches none of the cases. For
                                // example, "1" gives the WeChat Pay label, while "5" leaves this
                                // one.
                                String type = "线上支付";
                                switch (kcOrderBean.getZftype()) {
                                    case "0":
                                        type = "支付宝";
                                        break;
                                    case "1":
                                        type = "微信支付";
                                        break;
                                    case "2":
                                        type = "线下支付";
                                        break;
                                    default:
                                        break;
                                }
                                tvOrderType.setText("支付方式：" + type);
                            }
                        } else {
                            ToastUtils.showToast(kcOrderDetailBean.getMsg());
                            multiStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Calls the base handler first, then swaps the status view to its error
                        // layout.
                        super.onError(response);
                        multiStatusView.showError();
                    }
                });

    }


    @Override
    protected void setListener() {

    }

    /**
     * Bound to the title back button by the generated view binding, which debounces the click.
     */
    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
