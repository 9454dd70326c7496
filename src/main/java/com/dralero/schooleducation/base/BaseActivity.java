/*
 * Gives every activity the same startup order: density and status bar setup, the subclass layout,
 * view binding, and registration with the application's activity list. The subclass hooks initData
 * and setListener then run, in that order. It also offers one reusable loading dialog, a status
 * bar placeholder sizer, navigation, and a logout path that clears stored credentials. On destroy
 * it unbinds views, cancels network requests tagged with the activity and unregisters it.
 */
package com.dralero.schooleducation.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.socks.library.KLog;
import com.dralero.schooleducation.MyApplication;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.util.ScreenUtils;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.util.statusbar.StatusBarUtil;
import com.dralero.schooleducation.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private LoadingDialog loadingDialog;
    protected String TAG = this.getClass().getSimpleName();
    private Unbinder mUnbinder;
    private boolean isShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density is adjusted before any layout is inflated, so the subclass layout is measured
        // with it.
        ScreenUtils.setCustomDensity(this, getApplication());
        // Android requires window features to be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setTranslucentStatus(this, true);
        StatusBarUtil.setStatusBarTextColor(this, true);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        MyApplication.getInstance().addActivity(this);
        // mContext is already set here, so initData and setListener can use it.
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    public View createEmptyView() {
        return View.inflate(mContext, R.layout.empty_view, null);
    }


    /**
     * Sizes a placeholder view to the status bar height on API 19 and above, and hides it on older
     * versions. With hasTint, versions below 23 get a translucent dark fill, since light status
     * bar icons start at API 23.
     */
    public void initStatusBar(View mStatusBar, boolean hasTint) {
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.height = statusHeight;
            mStatusBar.setVisibility(View.VISIBLE);
            mStatusBar.setLayoutParams(layoutParams);
            if (hasTint) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mStatusBar.setBackgroundColor(Color.parseColor("#40000000"));
                }
            }
        } else {
            layoutParams.height = 0;
            mStatusBar.setVisibility(View.GONE);
        }
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Clears the saved user id and token, closes every tracked activity, then opens the login
     * screen.
     */
    public void toLoginActivity() {
        KLog.e(TAG);
        SharePrefUtils.saveUserId("");
        SharePrefUtils.saveToken("");
        MyApplication.getInstance().removeAllActivity();
        toActivity(LoginActivity.class);
    }

    public void showLoadingDialog() {
        // Repeated calls show the dialog only once until hideLoadingDialog resets the flag.
        if (isShowing) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CenterDialogWithoutStyle);
            loadingDialog.setText("请稍后");
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        loadingDialog.showDialog();
        isShowing = true;
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // The reference is dropped after dismissing, so the next show builds a fresh dialog.
        loadingDialog = null;
        isShowing = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        // Only requests tagged with this activity instance are cancelled.
        OkGo.getInstance().cancelTag(this);
        //移除Activity管理
        MyApplication.getInstance().removeActivity(this);
    }
}
