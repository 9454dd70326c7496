/*
 * Shows an in-app support chat page. initData styles the title bar and prepares the WebView, then
 * asks the server for the chat page address and loads it. A response code of "0" carries the
 * address in its data field. Code "10" shows the server message and sends the user to login, and
 * any other code leaves the WebView empty. The back icon in the title bar closes the activity.
 */
package com.dralero.schooleducation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.WebViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class ChatActivity extends BaseActivity {


    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topView)
    View topView;

    @Override
    protected int getLayoutId() {
        // The layout must contain topView, title_content, webView and title_finish, because the
        // binding class looks up each one as a required view.
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        titleFinish.setImageResource(R.mipmap.left_finish);
        initStatusBar(topView, false);
        titleContent.setText("在线客服");
        WebViewUtils.initX5(webView);
        webView.setWebChromeClient(new WebChromeClient());

        // The tag files this request under the activity, so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.edu-app.example/index.php/api/index/online").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        // Example: a body with code "0" and a string in data loads that string as
                        // the page, while code "10" is treated as a lapsed login.
                        if (bean.getCode().equals("0")) {
                            String link = (String) bean.getData();
                            webView.loadUrl(link);
                        } else if (bean.getCode().equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        }

                    }
                });
    }


    @Override
    protected void setListener() {

    }


    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        // Closing the activity is the only action, and the binding routes the back icon's click
        // here.
        finish();
    }
}
