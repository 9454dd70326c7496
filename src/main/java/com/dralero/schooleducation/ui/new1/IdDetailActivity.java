/*
 * Displays a web page in a WebView and lets the user save what it currently shows as an image.
 * start() passes the address as the "url" extra, and initData() reads it and loads it. The
 * download button asks for storage permission, then getBitmap() captures the WebView and
 * SaveBitmapUtil stores the result. The back icon closes the screen.
 */
package com.dralero.schooleducation.ui.new1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.util.SaveBitmapUtil;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.WebViewUtils;

import io.reactivex.functions.Consumer;

public class IdDetailActivity extends BaseActivity {
    /**
     * The views below are assigned by IdDetailActivity_ViewBinding from the layout, and its
     * unbind() sets them back to null.
     */
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_down)
    TextView btnDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("证书");
        WebViewUtils.init(webView);
        // start() writes this extra. It is read twice: once for the log line and once for the
        // load.
        KLog.e(getIntent().getStringExtra("url"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setListener() {

    }

    public static void start(Context context, String url) {
        Intent it = new Intent(context, IdDetailActivity.class);
        it.putExtra("url", url);
        context.startActivity(it);
    }

    /**
     * Both bound views share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.title_finish, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_down:
                if (ViewUtils.isNotDoubleClick()) {
                    // The result arrives later in accept() and is true only when the permission is
                    // granted. The capture therefore happens after the permission dialog, not at
                    // the moment of the click.
                    new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        SaveBitmapUtil.saveBmp2Gallery(mContext, getBitmap(), "证书");
                                    } else {
                                        // On denial nothing is saved; only the denial message is
                                        // shown.
                                        ToastUtils.showToast(getResources().getString(R.string.permission_denied));
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Renders the WebView into its drawing cache and builds a Bitmap from that cache. The image
     * therefore covers the view's on-screen bounds, not the whole scrollable page.
     */
    public Bitmap getBitmap() {
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        return Bitmap.createBitmap(webView.getDrawingCache(true));
    }

}
