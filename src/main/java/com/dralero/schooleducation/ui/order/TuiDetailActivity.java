/*
 * Shows the refund details of an order, using the same detail endpoint as the plain order page.
 * The reply's `outstate` picks the status label and controls three things: the logistics entry
 * button `tv_lrwld`, the rejection reason row, and the selected state that gates that button's
 * click. The activity registers with EventBus in `initData` and unregisters in `onDestroy`. In
 * between, a `CommentEvent` with code 4 re-runs `getDetail` to refresh the page. A click on
 * `tv_lrwld` opens `TuiWlActivity` with the same order id.
 */
package com.dralero.schooleducation.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.bean.my.order.OrderBean;
import com.dralero.schooleducation.bean.my.order.OrderDetailBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TuiDetailActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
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
    @BindView(R.id.tv_tui_status)
    TextView tvTuiStatus;
    @BindView(R.id.tv_lrwld)
    TextView tvLrwld;
    @BindView(R.id.tv_tui_type)
    TextView tvTuiType;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.ninePhotoLayout)
    BGANinePhotoLayout ninePhotoLayout;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_tui_num)
    TextView tvTuiNum;
    @BindView(R.id.tv_tui_time)
    TextView tvTuiTime;
    @BindView(R.id.tv_tui_no)
    TextView tvTuiNo;
    @BindView(R.id.tv_tui_wlfs)
    TextView tvTuiWlfs;
    @BindView(R.id.tv_tui_wldh)
    TextView tvTuiWldh;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    @BindView(R.id.ll_tui_wl)
    LinearLayout llTuiWl;
    @BindView(R.id.ll_tui_jjyy)
    LinearLayout llTuiJjyy;
    @BindView(R.id.tv_tui_jjyy)
    TextView tvTuiJjyy;

    /**
     * Set once from the Intent, then reused by every `getDetail` refresh and passed on to
     * `TuiWlActivity`.
     */
    private String orderId;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, TuiDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // This must stay paired with the unregister in `onDestroy`. EventBus throws if the same
        // subscriber registers twice, and a missing unregister keeps the activity reachable after
        // it is destroyed.
        EventBus.getDefault().register(this);
        initStatusBar(topView, true);
        titleContent.setText("退款详情");
        orderId = getIntent().getStringExtra("orderId");
        // The loading view is shown only for the first load. Refreshes triggered by an event fetch
        // without it, though `onFinish` still calls `showContent`.
        multiStatusView.showLoading();
        getDetail();
    }

    /**
     * Posts the stored `orderId` and, on code "0", rewrites every refund view. This makes it safe
     * to call again to refresh.
     */
    private void getDetail(){
        OkGo.<String>post("https://school.example/index.php/api/mydd/ddshows")
                .tag(this)
                .params("ddid", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDetailBean orderDetailBean = JsonUtil.parseJsonToBean(response.body(), OrderDetailBean.class);
                        if (orderDetailBean.getCode().equals("0")) {
                            OrderBean bean = orderDetailBean.getData();
                            tvOrderNo.setText("订单编号：" + bean.getScddh());
                            tvOrderTime.setText("订单时间：" + bean.getDdtime());
                            int outstate = bean.getOutstate();
                            // These defaults come first and the switch may then override them. For
                            // example, `outstate` 1 with `tktype` "仅退款" first makes `tvLrwld`
                            // visible here, and case 1 then hides it.
                            tvLrwld.setVisibility(outstate == 1 || outstate == 2 ? View.VISIBLE : View.GONE);
                            // The rejection reason row appears only in state 4, the only case that
                            // fills `tvTuiJjyy`.
                            llTuiJjyy.setVisibility(outstate == 4 ? View.VISIBLE : View.GONE);
                            // States 0–2 append "  退款申请" to `tktype`, 3 appends "  退款中", 4 appends
                            // "  退款失败", and 5 appends "  退款成功". Other values leave the status text
                            // as the layout sets it.
                            switch (outstate) {
                                case 0:
                                    tvTuiStatus.setText(bean.getTktype() + "  退款申请");
                                    tvLrwld.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    if (bean.getTktype().equals("仅退款")) {
                                        tvLrwld.setVisibility(View.GONE);
                                    }
                                    tvTuiStatus.setText(bean.getTktype() + "  退款申请");
                                    // The selected flag is what `onViewClicked` checks. State 1
                                    // leaves the button unselected with a gray background, so a
                                    // tap does nothing; state 2 selects it with a red background,
                                    // so a tap opens `TuiWlActivity`.
                                    tvLrwld.setSelected(false);
                                    tvLrwld.setBackgroundResource(R.drawable.bg_gray_yj_s);
                                    break;
                                case 2:
                                    if (bean.getTktype().equals("仅退款")) {
                                        tvLrwld.setVisibility(View.GONE);
                                    }
                                    tvTuiStatus.setText(bean.getTktype() + "  退款申请");
                                    tvLrwld.setSelected(true);
                                    tvLrwld.setBackgroundResource(R.drawable.bg_red_yj_s);
                                    break;
                                case 3:
                                    tvTuiStatus.setText(bean.getTktype() + "  退款中");
                                    break;
                                case 4:
                                    tvTuiStatus.setText(bean.getTktype() + "  退款失败");
                                    tvTuiJjyy.setText(bean.getBtgyy());
                                    break;
                                case 5:
                                    tvTuiStatus.setText(bean.getTktype() + "  退款成功");
                                    break;
                                default:
                                    break;
                            }
                            Glide.with(mContext).load(bean.getSppic()).into(ivPic);
                            tvName.setText(bean.getSptitle());
                            tvWriter.setText(bean.getSpzz());
                            tvDesc.setText(bean.getSpjj());
                            tvPrice.setText(getString(R.string.price_rmb, bean.getJiner()));
                            tvBuyNum.setText("x" + bean.getSliang());
                            tvNum.setText("共" + bean.getSliang() + "件商品");
                            tvAllPrice.setText(getString(R.string.price_rmb, bean.getJiage()));
                            tvTuiType.setText(bean.getTktype());
                            tvReason.setText(bean.getTkyy());
                            tvIntro.setText(bean.getTksm());
                            // The refund amount is formatted from `jiage`, the same value as the
                            // order total line.
                            tvTuiMoney.setText(getString(R.string.price_rmb, bean.getJiage()));
                            tvTuiNum.setText(bean.getSliang());
                            tvTuiTime.setText(bean.getTktime());
                            tvTuiNo.setText(bean.getTkbh());
                            // Both refund logistics rows show only when `tkwl` is neither null nor
                            // "". Only then are the method and number texts written.
                            llTuiWl.setVisibility(TextUtils.isEmpty(bean.getTkwl()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(bean.getTkwl())) {
                                tvTuiWlfs.setText(bean.getTkwl());
                                tvTuiWldh.setText(bean.getTkdh());
                            }
                            // `setData` takes an `ArrayList`, so the photo list from `getTkpz` is
                            // cast before being handed to the nine-photo grid.
                            ninePhotoLayout.setData((ArrayList<String>) bean.getTkpz());
                        } else {
                            ToastUtils.showToast(orderDetailBean.getMsg());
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
    protected int getLayoutId() {
        return R.layout.activity_tui_detail;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Both ids share this handler. The `tv_lrwld` branch acts only when the view is selected,
     * which only state 2 sets in `getDetail`.
     */
    @OnClick({R.id.title_finish, R.id.tv_lrwld})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_finish) {
            finish();
        } else if (id == R.id.tv_lrwld) {
            if (view.isSelected()) {
                TuiWlActivity.start(mContext, orderId);
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event. Codes other than
     * 4 are ignored.
     */
    @Subscribe
    public void getEvent(CommentEvent event){
        if (event.getCode() == 4){
            getDetail();
        }
    }

    /**
     * Unregistering here ends event delivery for the instance registered in `initData`.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
