/*
 * "关于我们" (home category 8, settings): the about page, HTML from index/about.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.util.WebViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

/**
 * initData shows the loading state, sets up the web view and posts one request. Its callbacks then
 * switch multiStatusView to content or to the error view.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("关于我们");
        // The web view is configured before the request starts, so the HTML from the response goes
        // into a view that is already set up.
        WebViewUtils.init(webView);
        multiStatusView.showLoading();
        OkGo.<String>post("http://school.example/index.php/api/index/about").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        // On code "0", data is cast to String and loaded as HTML; any other code
                        // shows the error view, so the loading state ends either way.
                        if (bean.getCode().equals("0")) {
                            WebViewUtils.setH5Data(webView, (String) bean.getData());
                            multiStatusView.showContent();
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

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
