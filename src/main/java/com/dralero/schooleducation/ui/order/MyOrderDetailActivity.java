/*
 * Shows the details of one order. `start` puts the order id into an Intent extra, and `initData`
 * reads it back, sets the fixed visibility of the address and logistics views, shows the loading
 * state and posts the id to the order detail endpoint. The string callback parses the reply into
 * `OrderDetailBean` and, when the code is "0", fills every view from the `OrderBean`; otherwise it
 * toasts the server message. The `@BindView` fields must already be bound when `initData` runs,
 * because it touches them at once.
 */
package com.dralero.schooleducation.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dralero.schooleducation.bean.my.order.OrderBean;
import com.dralero.schooleducation.bean.my.order.OrderDetailBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class MyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;

    @BindView(R.id.ll_r)
    ImageView llR;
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
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_wl_comapany)
    TextView tvWlComapany;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_wl_no)
    TextView tvWlNo;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    /**
     * Holds the id sent to the server as "ddid". It is overwritten in `initData` by the Intent
     * extra, which is null if the activity was started without that extra.
     */
    private String orderId = "";

    /**
     * The extra key "orderId" must match the key read in `initData`; starting the activity any
     * other way leaves `orderId` null.
     */
    public static void start(Context context,String orderId){
        Intent intent = new Intent(context,MyOrderDetailActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("订单详情");
        // Order detail shows the filled address card instead of the address chooser. `llR` uses
        // INVISIBLE rather than GONE, so it keeps its space in the row. The logistics rows made
        // visible here are recomputed from `kddh` once the reply arrives, and the pay time row
        // stays hidden throughout.
        tvChooseAddress.setVisibility(View.GONE);
        rlAddress.setVisibility(View.VISIBLE);
        llR.setVisibility(View.INVISIBLE);
        tvWlComapany.setVisibility(View.VISIBLE);
        tvWlNo.setVisibility(View.VISIBLE);
        tvPayTime.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderId");
        // Loading stays on screen until `onFinish` swaps it for the content.
        multiStatusView.showLoading();
        // Tagging the request with the activity gives OkGo the handle it uses to cancel requests
        // by tag.
        OkGo.<String>post("https://school.example/index.php/api/mydd/ddshows")
                .tag(this)
                .params("ddid", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDetailBean orderDetailBean = JsonUtil.parseJsonToBean(response.body(),OrderDetailBean.class);
                        // Only the code "0" counts as success here; any other code falls to the
                        // toast branch and leaves the views with their layout text.
                        if (orderDetailBean.getCode().equals("0")){
                            OrderBean bean = orderDetailBean.getData();
                            tvAddressName.setText("收货人："+bean.getShr());
                            tvAddressTel.setText(bean.getShdh());
                            tvAddressLocation.setText("收货地址："+bean.getShdz());
                            Glide.with(mContext).load(bean.getSppic()).into(ivPic);
                            tvName.setText(bean.getSptitle());
                            tvWriter.setText(bean.getSpzz());
                            tvDesc.setText(bean.getSpjj());
                            // Both prices go through the `price_rmb` format string. The unit line
                            // uses `jiner` and the total line uses `jiage`.
                            tvPrice.setText(getString(R.string.price_rmb,bean.getJiner()));
                            // The count is concatenated as-is, so `sliang` "3" gives "x3" here and
                            // "共3件商品" on the next line.
                            tvBuyNum.setText("x" + bean.getSliang());
                            tvNum.setText("共" + bean.getSliang()+"件商品");
                            tvAllPrice.setText(getString(R.string.price_rmb,bean.getJiage()));
                            tvOrderNo.setText("订单编号："+bean.getScddh());
                            tvOrderTime.setText("订单时间："+bean.getDdtime());
                            //	0支付宝  1微信  2线下支付
                            String zftype = bean.getZftype();
                            // Only case "2" also loads the `pingz` image into `ivPz`. A value
                            // outside 0–2 leaves `tvOrderType` with whatever text the layout gives
                            // it.
                            switch (zftype) {
                                case "0":
                                    tvOrderType.setText("支付方式：支付宝");
                                    break;
                                case "1":
                                    tvOrderType.setText("支付方式：微信");
                                    break;
                                case "2":
                                    tvOrderType.setText("支付方式：线下支付");
                                    Glide.with(mContext).load(bean.getPingz()).into(ivPz);
                                    break;
                                default:
                                    break;
                            }
                            // The proof row is shown for exactly the same value that loaded its
                            // image above, so "0" or "1" hides it.
                            llPz.setVisibility(zftype.equals("2")?View.VISIBLE:View.GONE);
                            // `TextUtils.isEmpty` treats both null and "" as empty. For example,
                            // `kddh` "" hides both logistics rows and skips setting their text,
                            // while any non-empty `kddh` shows both rows, labelled with `kdmc` and
                            // `kddh`.
                            tvWlComapany.setVisibility(TextUtils.isEmpty(bean.getKddh())?View.GONE:View.VISIBLE);
                            tvWlNo.setVisibility(TextUtils.isEmpty(bean.getKddh())?View.GONE:View.VISIBLE);
                            if (!TextUtils.isEmpty(bean.getKddh())){
                                tvWlComapany.setText("物流公司："+bean.getKdmc());
                                tvWlNo.setText("物流单号："+bean.getKddh());
                            }

                        }else {
                            ToastUtils.showToast(orderDetailBean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls `onFinish` after either success or error, so the loading view
                        // is replaced on both paths, including the toast branch.
                        multiStatusView.showContent();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sj_order_detail;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Only `title_finish` is wired to this handler, so the id check always matches here.
     */
    @OnClick(R.id.title_finish)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_finish) {
            finish();
        }
    }
}
