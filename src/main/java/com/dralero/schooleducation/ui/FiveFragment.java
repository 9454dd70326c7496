/*
 * Builds the profile tab. initData sets the title bar, asks the server whether the address and
 * order entries should be shown, registers on the EventBus and reads the stored user id. Each
 * onResume and each CommentEvent with code 3 refetches the profile. The refetch shows the avatar
 * and nickname and writes the VIP, real-name, fast-forward and face-check flags into
 * SharePrefUtils. Every bound click goes through one switch: most open other screens, one checks
 * the storage permission first, and one fetches the service phone number. The EventBus
 * registration in initData is paired with unregister in onDestroy.
 */
package com.dralero.schooleducation.ui;

import android.Manifest;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.LoginBean;
import com.dralero.schooleducation.bean.UserInfoBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.ui.my.GklsActivity;
import com.dralero.schooleducation.ui.my.MsgActivity;
import com.dralero.schooleducation.ui.my.MyBanActivity;
import com.dralero.schooleducation.ui.my.MyHcActivity;
import com.dralero.schooleducation.ui.my.PersonInfoActivity;
import com.dralero.schooleducation.ui.my.SettingActivity;
import com.dralero.schooleducation.ui.my.address.AddressListActivity;
import com.dralero.schooleducation.ui.new1.RealNameConfirmActivity;
import com.dralero.schooleducation.ui.order.KcOrderActivity;
import com.dralero.schooleducation.ui.order.MyOrderActivity;
import com.dralero.schooleducation.ui.tk.ct.CtjxActivity;
import com.dralero.schooleducation.ui.tk.ct.CtlxListActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertViewFactory;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class FiveFragment extends BaseFragment {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_kchy)
    TextView tvVip;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    private int data_hid;
    /**
     * uid starts empty and is filled from SharePrefUtils in initData, and getUserInfo sends
     * whatever value it holds at call time.
     */
    private String uid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fm_five;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("个人中心");
        titleFinish.setImageResource(R.mipmap.my_setting);
        titleIvR.setImageResource(R.drawable.selector_msg_my);
        // The request is sent before the user id is read, because it needs no parameters.
        initHid();
        // Registering here must stay balanced by the unregister in onDestroy, because EventBus
        // keeps a reference to the fragment until then.
        EventBus.getDefault().register(this);
        uid = SharePrefUtils.getUserId();
    }

    private void initHid() {
        // Until this returns, tvLocation and tvMyOrder keep the visibility set in the layout, and
        // they keep it if code is not 0 or parsing fails.
        OkGo.<String>post("http://api.edu-app.example/index.php/api/login/hid_shop").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // getInt throws when a key is missing or not numeric, and the catch only logs,
                    // leaving visibility as it was. Example: code 0 with data 1 hides both
                    // entries, while data 0 or 2 shows both.
                    int data = object.getInt("data");
                    if (code == 0) {
                        // data=1，隐藏  else 显示
                        if (data != 1) {
                            tvLocation.setVisibility(View.VISIBLE);
                            tvMyOrder.setVisibility(View.VISIBLE);
                        } else {
                            tvLocation.setVisibility(View.GONE);
                            tvMyOrder.setVisibility(View.GONE);
                        }

                    }

                } catch (Exception e) {
                    Log.e("TAG", "异常    " + e.getMessage());
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume shows profile changes made on screens opened from this tab
        // once the user returns.
        getUserInfo();
    }

    private void getUserInfo() {
        OkGo.<String>post("http://api.edu-app.example/index.php/api/myindex/mymsg").tag(this).params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginBean bean = JsonUtil.parseJsonToBean(response.body(), LoginBean.class);
                        // Only code "0" updates the views and stored flags, and code "10" sends
                        // the user to login; other codes change nothing.
                        if (bean.getCode().equals("0")) {
                            UserInfoBean userInfoBean = bean.getData();
                            ViewUtils.loadCircleImage(mContext, userInfoBean.getPic(), ivTx);
                            tvNick.setText(userInfoBean.getUsername());
                            // The flags come in mixed types: isvip is compared as an int, while
                            // is_auth, fast_forward and verify are compared as strings.
                            SharePrefUtils.saveIsVip(userInfoBean.getIsvip() == 1);
                            SharePrefUtils.saveIsAuth(userInfoBean.getIs_auth().equals("1"));
                            SharePrefUtils.saveCanFast(userInfoBean.getFast_forward().equals("1"));
                            // The stored flag is inverted from the field: verify "0" saves true
                            // (face confirmation needed), and any other value saves false.
                            SharePrefUtils.saveIsNeedFaceConfirm(userInfoBean.getVerify().equals("0"));


                        } else if (bean.getCode().equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        }

                    }
                });
    }

    /**
     * Thirteen view ids share this handler, which switches on the clicked view's id. R.id.tv_vip
     * here is a different view from tvVip, which is bound to R.id.tv_kchy.
     */
    @OnClick({R.id.title_finish, R.id.title_iv_r, R.id.tv_wdkc, R.id.iv_tx, R.id.tv_vip, R.id.tv_wdhc, R.id.tv_wdct, R.id
            .tv_ctjx, R.id.tv_kcdd, R.id.tv_location, R.id.tv_my_order, R.id.tv_gkls, R.id.tv_lxkf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                SettingActivity.start(mContext);
                break;
            case R.id.title_iv_r:
                MsgActivity.start(mContext);
                break;

            case R.id.tv_my_order:
                toActivity(MyOrderActivity.class);
                break;
            case R.id.iv_tx:
                //头像....
                toActivity(PersonInfoActivity.class);
                break;
            case R.id.tv_vip:
                //实名认证
                RealNameConfirmActivity.start(mContext);
                break;
            case R.id.tv_wdkc:
                //我的课程
                toActivity(MyBanActivity.class);
                break;
            case R.id.tv_wdhc:
                // 申请存储权限
                new RxPermissions((Activity) mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    toActivity(MyHcActivity.class);
                                } else {
                                    ToastUtils.showToast(getResources().getString(R.string.permission_never_ask));
                                }
                            }
                        });

                break;
            case R.id.tv_wdct:
                //我的错题
                CtlxListActivity.start(mContext, "我的错题");
                break;
            case R.id.tv_ctjx:
                //错题解析
                toActivity(CtjxActivity.class);
                break;
            case R.id.tv_kcdd:
                //课程订单
                toActivity(KcOrderActivity.class);
                break;

            case R.id.tv_location:
                //配送地址
                AddressListActivity.start(mContext, 0);
                break;
            case R.id.tv_gkls:
                //高考历史
                toActivity(GklsActivity.class);
                break;
            case R.id.tv_lxkf:
                //联系客服
                if (ViewUtils.isNotDoubleClick()) {
                    showLoadingDialog();
                    // Here this is the fragment, so the request is tagged with the fragment, as
                    // the other requests are.
                    OkGo.<String>post("http://api.edu-app.example/index.php/api/login/service_phone").tag(this).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                            if (bean.getCode().equals("0")) {
                                // On code "0", data is read as the number string passed to the
                                // call dialog.
                                AlertViewFactory.getInstance().getCallAlert(mContext, (String) bean.getData()).show();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoadingDialog();
                        }
                    });
                }
                break;
        }
    }

    @Subscribe
    public void getEvent(CommentEvent event) {
        if (event.getCode() == 3) {
            getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment stays registered until here, so it keeps receiving CommentEvents for its
        // whole lifetime, including while paused.
        EventBus.getDefault().unregister(this);
    }
}
