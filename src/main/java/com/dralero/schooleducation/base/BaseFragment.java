/*
 * Fragment counterpart of the base activity. Each time the view is created, it inflates the
 * subclass layout, binds views, keeps the arguments, and then runs initData and setListener. It
 * has the same loading dialog, status bar placeholder, navigation and logout helpers, using the
 * host context or activity where the activity version uses itself. The parent class's lazy loading
 * hook is left empty here.
 */
package com.dralero.schooleducation.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.socks.library.KLog;
import com.dralero.schooleducation.MyApplication;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.util.ScreenUtils;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.LoadingDialog;

public abstract class BaseFragment extends BaseLazyFragment {

    protected Context mContext;
    private Unbinder mUnbinder;
    private LoadingDialog loadingDialog;
    protected String TAG = this.getClass().getSimpleName();
    protected Bundle mBundle;
    private boolean isShowing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // Inflated without a parent, so the returned view is not attached until the framework adds
        // it.
        View mView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        mUnbinder = ButterKnife.bind(this,mView);
        // mBundle is null when the fragment was created without arguments.
        mBundle = getArguments();
        // Runs on every onCreateView, so a view rebuilt after returning from the back stack runs
        // both hooks again.
        initData();
        setListener();
        return mView;
    }

    @Override
    protected void lazyLoadData() {
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    public void toLoginActivity(){
        KLog.e(TAG);
        SharePrefUtils.saveUserId("");
        SharePrefUtils.saveToken("");
        MyApplication.getInstance().removeAllActivity();
        toActivity(LoginActivity.class);
    }

    public View createEmptyView() {
        return View.inflate(mContext, R.layout.empty_view, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only requests tagged with this fragment instance; requests tagged with the host
        // activity are not included.
        OkGo.getInstance().cancelTag(this);
        mUnbinder.unbind();
    }

    public void initStatusBar(View mStatusBar, boolean hasTint) {
        int statusHeight = ScreenUtils.getStatusBarHeight(getActivity());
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
        startActivity(new Intent(getContext(), cls));
    }

    public void showLoadingDialog() {
        // Repeated calls show the dialog once until hideLoadingDialog resets the flag.
        if (isShowing){
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.CenterDialogWithoutStyle);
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
        // Dropping the reference makes the next show create a new dialog with the fragment's
        // current context.
        loadingDialog = null;
        isShowing = false;
    }
}
