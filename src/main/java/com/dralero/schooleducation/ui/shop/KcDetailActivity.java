/*
 * Loads one item's details from the server by the id passed to start and fills in its picture,
 * title, price and HTML body. It then lets the user move on to KcConfirmActivity. The parsed data
 * is kept in beanData, which the buy button depends on: until a successful response arrives,
 * tapping it does nothing.
 */
package com.dralero.schooleducation.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dralero.schooleducation.util.WebViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

/**
 * 商品详情
 */

public class KcDetailActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    /**
     * Item id from the intent. It is sent as id here and passed on as bid to KcConfirmActivity.
     */
    private String detail_id = "";
    private KcOrderBean beanData;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, KcDetailActivity.class);
        intent.putExtra("detail_id", id);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        // Sets up the WebView before setH5Data later loads the HTML body into it.
        WebViewUtils.init(webView);
        detail_id = getIntent().getStringExtra("detail_id");
        // Shows the loading state until onFinish switches to content, whatever the outcome.
        multiStatusView.showLoading();
        OkGo.<String>post("http://school-app.example/index.php/api/Shangcheng/bshows")
                .tag(this)
                .params("id", detail_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcOrderDetailBean bean = JsonUtil.parseJsonToBean(response.body(), KcOrderDetailBean.class);
                        String code = bean.getCode();
                        // Code "0" fills the views and stores beanData, and code "10" shows the
                        // message and opens login. Any other code leaves the views unfilled and
                        // beanData null.
                        if (code.equals("0")) {
                            beanData = bean.getData();
                            ViewUtils.loadImage(mContext, beanData.getFmpic(), banner);
                            titleContent.setText(beanData.getTitle());
                            tvPrice.setText(mContext.getString(R.string.price_rmb, beanData.getJiage()));
                            tvName.setText(beanData.getTitle());
                            WebViewUtils.setH5Data(webView, beanData.getContent());
                        } else if (code.equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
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

    }

    @OnClick({R.id.title_finish, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_buy:
                // Ignores taps until a successful load has set beanData.
                if (beanData == null) {
                    return;
                }
                // jiage becomes the price extra, which KcConfirmActivity parses as a number.
                KcConfirmActivity.start(mContext, detail_id, beanData.getTitle(), beanData.getJiage(), beanData.getFmpic());
                break;
        }
    }
}
