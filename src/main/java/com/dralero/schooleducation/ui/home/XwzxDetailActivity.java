/*
 * One news item (home news row, index picture, news list): title, time and HTML body from
 * index/newshow.
 */
package com.dralero.schooleducation.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.home.ZxBean;
import com.dralero.schooleducation.bean.home.ZxDetailBean;
import com.dralero.schooleducation.util.WebViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class XwzxDetailActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Only the news id travels in the intent; title, time and body are fetched in initData.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, XwzxDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // This reuses the banner detail layout, so it binds the same view ids as
        // BannerDetailActivity.
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void initData() {
        // The header and WebView are set up before the request, so the screen has its title while
        // the reply is pending.
        initStatusBar(topView, true);
        titleContent.setText("新闻详情");
        WebViewUtils.init(webView);
        // The request is tagged with the activity, which lets OkGo cancel it by that tag.
        OkGo.<String>post("http://school.example/index.php/api/index/newshow").tag(this)
                .params("id", getIntent().getStringExtra("id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZxDetailBean.class);
                        // Only code "0" fills the page. Any other code, or a failed request, for
                        // which no onError is overridden here, leaves title, time and body blank.
                        if (bean.getCode().equals("0")) {
                            ZxBean data = bean.getData();
                            tvTitle.setText(data.getTitle());
                            tvTime.setText(data.getAddtime());
                            // The HTML body is the news item's own msg field, not the msg of the
                            // reply.
                            WebViewUtils.setH5Data(webView, data.getMsg());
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
}
