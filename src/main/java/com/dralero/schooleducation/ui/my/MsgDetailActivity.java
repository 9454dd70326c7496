/*
 * Shows the content of one message. initData prepares the WebView, reads the "detail_id" extra
 * written by start, and posts that id with the stored user id. On code "0" the msg field of the
 * reply data is handed to WebViewUtils.setH5Data for display. Any other code leaves the WebView as
 * initialised, and the back button finishes the screen.
 */
package com.dralero.schooleducation.ui.my;

import android.content.Context;
import android.content.Intent;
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
import com.dralero.schooleducation.bean.home.ZxDetailBean;
import com.dralero.schooleducation.util.WebViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

public class MsgDetailActivity extends BaseActivity {


    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    private String detail_id = "";
    private String uid = "";

    /**
     * The id is stored under "detail_id", the key initData reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("detail_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("消息详情");
        // The WebView is set up before the request is sent, so it is ready when the reply arrives.
        WebViewUtils.init(webView);
        uid = SharePrefUtils.getUserId();
        detail_id = getIntent().getStringExtra("detail_id");
        // Tagging the request with this activity lets it be cancelled by that tag.
        OkGo.<String>post("http://school-api.example/index.php/api/index/msgshow").tag(this)
                .params("uid", uid)
                .params("id", detail_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZxDetailBean.class);
                        if (bean.getCode().equals("0")) {
                            WebViewUtils.setH5Data(webView, bean.getData().getMsg());
                        }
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

    @Override
    protected int getLayoutId() {
        // This layout must provide the topView, title_content, webView and multiStatusView ids,
        // because the binding requires all of them.
        return R.layout.activity_about_us;
    }
}
