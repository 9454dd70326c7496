/*
 * Shows a titled web page. The title and address arrive as intent extras under the keys "tt" and
 * "url": start() writes them and initData() reads them. Tapping the close button finishes the
 * screen.
 */
package com.dralero.schooleducation.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.util.WebViewUtils;

public class XyActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView ttFinish;
    @BindView(R.id.title_content)
    TextView ttContent;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * These keys must match the literals initData reads back. They appear only as strings in both
     * places.
     */
    public static void start(Context context, String tt, String url) {
        Intent intent = new Intent(context, XyActivity.class);
        intent.putExtra("tt", tt);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        // Made visible in code, whatever visibility the layout gives it.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText(getIntent().getStringExtra("tt"));
        // Setup runs before loadUrl, so its settings apply to the first load.
        WebViewUtils.init(webview);
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Takes no View argument because only one ID is bound to it.
     */
    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xy;
    }

    @Override
    protected void setListener() {

    }
}
