/*
 * Shows the user's avatar, name and phone and lets each be changed. initData registers with
 * EventBus and fetches the profile. Tapping the avatar row asks for camera or album, crops the
 * picture to a square and uploads it, and a successful upload posts CommentEvent(3). getEvent
 * answers that event by fetching the profile again, so the new avatar appears; the activity stays
 * registered until onDestroy. Name and phone changes are handed to ModifyUsernameActivity and
 * ModifyPhoneActivity.
 */
package com.dralero.schooleducation.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.LoginBean;
import com.dralero.schooleducation.bean.UserInfoBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.camera.CameraUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertViewFactory;
import com.dralero.schooleducation.widget.alertview.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private String uid = "";

    /**
     * Starts this screen from any Context with no extras, since the user id is read from
     * SharePrefUtils.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("个人资料");
        uid = SharePrefUtils.getUserId();
        // Registration pairs with unregister in onDestroy; getEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
        getUserInfo();
    }

    /**
     * Code 0 fills avatar, name and phone, code 10 shows the message and opens login, and any
     * other code changes nothing.
     */
    private void getUserInfo() {
        OkGo.<String>post("http://school-api.example/index.php/api/myindex/mymsg")
                .tag(this)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginBean bean = JsonUtil.parseJsonToBean(response.body(), LoginBean.class);
                        if (bean.getCode().equals("0")) {
                            UserInfoBean infoBean = bean.getData();
                            ViewUtils.loadRoundCircleImage(mContext, infoBean.getPic(), ivTx);
                            tvUser.setText(infoBean.getUsername());
                            tvPhone.setText(infoBean.getPhone());
                        } else if (bean.getCode().equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.ll_tx, R.id.ll_user, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.ll_tx:
                AlertViewFactory.getInstance().getPhotoTypeAlertView(this, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Both permissions are requested whichever source is picked, and the
                        // choice runs only when RxPermissions reports both granted.
                        new RxPermissions((Activity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        ).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Position 1 opens the camera and position 0 the album; any
                                    // other position does nothing.
                                    if (position == 1) {
                                        CameraUtils.getInstance().takeCamera((Activity) mContext);
                                    } else {
                                        if (position == 0) {
                                            CameraUtils.getInstance().openAlbum((Activity) mContext);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }).show();
                break;
            case R.id.ll_user:
                // The name on screen, trimmed, is passed so the edit screen can start from it.
                ModifyUsernameActivity.start(mContext, tvUser.getText().toString().trim());
                break;
            case R.id.ll_phone:
                ModifyPhoneActivity.start(mContext);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results both go through a square crop, and only the cropped file is
        // uploaded.
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String url) {
                CameraUtils.getInstance().setCropType(CameraUtils.CropType.Square).cropPicture((Activity) mContext, url);
            }

            @Override
            public void selectPictureFinish(String url) {
                CameraUtils.getInstance().setCropType(CameraUtils.CropType.Square).cropPicture((Activity) mContext, url);
            }

            @Override
            public void cropPictureFinish(String url) {
                KLog.e(url);
                // Sends the cropped file as data with type 1 for uid; the server message is shown
                // whatever the code.
                OkGo.<String>post("http://school-api.example/index.php/api/myindex/upgrzl")
                        .tag(this)
                        .params("uid", uid)
                        .params("type", 1)
                        .params("data", new File(url))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                ToastUtils.showToast(bean.getMsg());
                                if (bean.getCode().equals("0")) {
                                    // Posting on the default bus reaches every registered
                                    // CommentEvent subscriber, including this activity's getEvent,
                                    // which reloads the profile and with it the avatar.
                                    EventBus.getDefault().post(new CommentEvent(3));
                                }
                            }
                        });
            }
        });
    }

    @Subscribe
    public void getEvent(CommentEvent event) {
        // Only code 3 is handled; any other code is ignored here.
        switch (event.getCode()) {
            case 3:
                getUserInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
