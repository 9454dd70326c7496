/*
 * Shows one shop item fetched by id. start puts the id into the Intent, and initData reads it back
 * and calls getDetail. getDetail posts the id and fills the image, name, tvWriter, price and a
 * WebView body from the response. The loaded SjBean is kept so the buy button can pass its fields
 * on to SjConfirmActivity. Until a request succeeds with code "0", the button does nothing.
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

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.sc.SjBean;
import com.dralero.schooleducation.bean.sc.SjDetailBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.WebViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class SjDetailActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_writer)
    TextView tvWriter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    private SjBean sjBean;
    /**
     * Set from the Intent in initData; the detail request and the buy button both send it.
     */
    private String detail_id = "";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SjDetailActivity.class);
        intent.putExtra("detail_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sj_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("商品详情");
        WebViewUtils.init(webView);
        detail_id = getIntent().getStringExtra("detail_id");
        getDetail();
    }

    private void getDetail() {
        multiStatusView.showLoading();
        // The request is tagged with this activity so it can be cancelled by that tag. On any
        // successful HTTP response the loading view is replaced by content, before the code is
        // checked.
        OkGo.<String>post("http://shop-api.example/index.php/api/shangcheng/sjshow")
                .tag(this)
                .params("id", detail_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        multiStatusView.showContent();
                        SjDetailBean sjDetailBean = JsonUtil.parseJsonToBean(response.body(), SjDetailBean.class);
                        String code = sjDetailBean.getCode();
                        // Code "0" fills the screen, and code "10" toasts the server message and
                        // sends the user to login. Any other code leaves the content view shown
                        // without data filled in.
                        if (code.equals("0")) {
                            sjBean = sjDetailBean.getData();
                            Glide.with(mContext).load(sjBean.getPics()).into(ivPic);
                            tvName.setText(sjBean.getSptitle());
                            tvWriter.setText(sjBean.getZuoze());
                            // A price that parses to zero, such as "0" or "0.00", shows the free
                            // label. Otherwise the raw price string goes into the price_rmb format
                            // resource.
                            if (Double.parseDouble(sjBean.getJiage()) == 0) {
                                tvPrice.setText("免费");
                            } else {
                                tvPrice.setText(mContext.getString(R.string.price_rmb, sjBean.getJiage()));
                            }
                            WebViewUtils.setH5Data(webView, sjBean.getText());
                        } else if (code.equals("10")) {
                            ToastUtils.showToast(sjDetailBean.getMsg());
                            toLoginActivity();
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

    }

    @OnClick({R.id.title_finish, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_buy:
                // sjBean stays null until a detail load succeeds, so a tap before then, or after a
                // failed load, is ignored.
                if (sjBean == null) {
                    return;
                }
                SjConfirmActivity.start(mContext, detail_id, sjBean.getSptitle(), sjBean.getPics(), sjBean.getZuoze(), sjBean.getMiaoshu());
                break;
        }
    }
}
