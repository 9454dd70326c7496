/*
 * Hosts the main tabs: a view pager whose pages are switched by the children of a radio group.
 * initData sends independent requests that build the tabs, store the trial duration, show a
 * notice, and may prompt for real-name confirmation; their responses can arrive in any order. The
 * pager gets its pages only after the tab-setup request succeeds. After that, each radio child
 * switches pages through changeFragment, which corrects for a hidden shop tab. Back must be
 * pressed twice within two seconds to leave.
 */
package com.dralero.schooleducation.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.MyApplication;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.FragmentAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.bean.RealNameInfoBean;
import com.dralero.schooleducation.bean.TryTimeBean;
import com.dralero.schooleducation.bean.home.ZxBean;
import com.dralero.schooleducation.bean.home.ZxDetailBean;
import com.dralero.schooleducation.ui.new1.RealNameConfirmActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.dialog.DialogUtils;
import com.dralero.schooleducation.util.dialog.dialogfragment.BaseDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.CommonDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.ViewHolder;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.MyDialog;
import com.dralero.schooleducation.widget.viewpager.NoScrollViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Null until the tab-setup response arrives. Its order sets the page indices: one, two, three,
     * four only when the shop is shown, then five.
     */
    private List<BaseFragment> mFragmentList;
    /**
     * Starts at -1, so the first back press is always more than 2000 ms later and only shows the
     * hint.
     */
    private long time = -1;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initData() {
        // The pager has no adapter until initHid's response arrives, so no tabs are shown while
        // that request is pending.
        initHid();
        initPermissions();
        showGg();
        getVideoTime();
        // When both the code and the status are "0", a dialog offers a button that opens the
        // real-name confirmation screen and closes the dialog.
        OkGo.<String>post("http://school-edu.example/index.php/api/myindex/real_name_info")
                .tag(this)
                .params("uid", SharePrefUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RealNameInfoBean bean = JsonUtil.parseJsonToBean(response.body(), RealNameInfoBean.class);
                        if (bean.getCode().equals("0")) {
                            if (bean.getData().getStatus().equals("0")) {
                                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_real_error, true, new CommonDialog.ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                                        holder.setOnClickListener(R.id.btn_sure, view -> {
                                            RealNameConfirmActivity.startCloseDialog(MainActivity.this);
                                            dialog.dismiss();
                                        });
                                    }
                                });
                            }
                        }
                    }
                });


    }

    private void initHid() {
        OkGo.<String>post("http://school-edu.example/index.php/api/login/hid_shop")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Missing or non-integer fields throw here; the catch only logs, so
                            // the tabs stay unset for that response.
                            JSONObject jsonobj = new JSONObject(response.body());
                            int code = jsonobj.getInt("code");
                            String msg = jsonobj.getString("msg");
                            int data = jsonobj.getInt("data");
                            if (code == 0) {
                                // Highlighting uses the selected state rather than RadioGroup
                                // checking, the same as changeFragment.
                                radioGroup.getChildAt(0).setSelected(true);
                                mFragmentList = new ArrayList<>();
                                mFragmentList.add(new OneFragment());
                                mFragmentList.add(new TwoFragment());
                                mFragmentList.add(new ThreeFragment());
                                // data == 1 hides the shop tab
                                if (data != 1) {
                                    mFragmentList.add(new FourFragment());
                                } else {
                                    // Hiding child 3 leaves four pages for five radio children, so
                                    // the last child's index is one past its page index;
                                    // changeFragment corrects for that.
                                    radioGroup.getChildAt(3).setVisibility(View.GONE);
                                }

                                mFragmentList.add(new FiveFragment());
                                viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList));
                                // A limit equal to the page count keeps every page alive once
                                // created, so switching tabs doesn't rebuild fragments.
                                viewPager.setOffscreenPageLimit(mFragmentList.size());
                                // Each child, including a hidden one, passes its own child index,
                                // not a page index.
                                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                    final int finalI = i;
                                    radioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            changeFragment(finalI);
                                        }
                                    });
                                }


                            }
                        } catch (Exception e) {
                            Log.e("TAG", "异常    " + e.getMessage());
                        }
                    }
                });
    }

    private void getVideoTime() {
        OkGo.<String>post("http://school-edu.example/index.php/api/kecheng/kcsk_setting")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TryTimeBean bean = JsonUtil.parseJsonToBean(response.body(), TryTimeBean.class);
                        // For example, a setting of "5" is stored as 300. A value that isn't an
                        // integer makes parseInt throw inside the callback.
                        if (bean.getCode().equals("0")) {
                            // minutes to seconds
                            SharePrefUtils.saveTryTime(Integer.parseInt(bean.getData().getSksj()) * 60);
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    /**
     * On code "0", shows the notice with its title, description and id; onDestroy dismisses it.
     */
    private void showGg() {
        OkGo.<String>post("http://school-edu.example/index.php/api/index/ismsgto")
                .tag(this)
                .params("uid", SharePrefUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZxDetailBean.class);
                        if (bean.getCode().equals("0")) {
                            ZxBean data = bean.getData();
                            MyDialog.showGg(mContext, data.getTitle(), data.getMiaoshu(), bean.getData().getId());
                        }
                    }
                });
    }

    /**
     * Asks for external storage write access; the result is ignored.
     */
    private void initPermissions() {
        new RxPermissions((Activity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                });
    }

    /** position is the radio child; with the shop (child 3) hidden, "my" is page 3. */
    public void changeFragment(int position) {
        // With the shop hidden, children 0 to 2 keep their index and child 4 maps to page 3. With
        // the shop visible, every child maps to the page with the same index.
        viewPager.setCurrentItem(position > 3 && radioGroup.getChildAt(3).getVisibility() == View.GONE ? position - 1 : position);
        // The highlight follows the child index, so the tapped child is marked even when its page
        // index differs.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * 点击返回键
     */
    @Override
    public void onBackPressed() {
        // For example, presses 1500 ms apart exit the app, while presses 2500 ms apart show the
        // hint again and restart the window.
        if ((System.currentTimeMillis() - time) > 2000) {
            ToastUtils.showToast("再次点击退出应用");
            time = System.currentTimeMillis();
        } else {
            // The application's exit routine runs first, then the default back handling.
            MyApplication.getInstance().exitApp();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the notice dialog opened by showGg so it doesn't outlive this activity.
        MyDialog.dismissGgDialog();
    }
}
