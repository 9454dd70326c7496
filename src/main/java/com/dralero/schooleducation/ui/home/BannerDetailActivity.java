/*
 * A banner's detail page, opened by a type-1 banner on the home and shop tabs: its title, time
 * and HTML text, all handed over in the start intent.
 */
package com.dralero.schooleducation.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.util.WebViewUtils;

public class BannerDetailActivity extends BaseActivity {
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
     * Everything the page shows travels in the intent, so no request is made. The keys used here
     * must match those read in initData.
     */
    public static void start(Context context, String title, String detail, String time) {
        Intent intent = new Intent(context, BannerDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("detail", detail);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("详情");
        // A missing extra comes back as null, and setText(null) leaves the TextView empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTime.setText(getIntent().getStringExtra("time"));
        // WebViewUtils.init runs before setH5Data, the same order XwzxDetailActivity keeps before
        // its body arrives.
        WebViewUtils.init(webView);
        WebViewUtils.setH5Data(webView, getIntent().getStringExtra("detail"));
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
