/*
 * Collects a refund request for one order and posts it to mydd/sqtk. The order id comes from the
 * "orderId" extra read in initData, and the type, reason and note come from the views. Photos come
 * from the album through CameraUtils: onActivityResult hands each picked path to upload, and each
 * successful upload adds the server's file name to names and the local path to paths. commit
 * checks the type and reason, joins names into tkpz, and on code "0" posts CommentEvent(4) on
 * EventBus and closes.
 */
package com.dralero.schooleducation.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.camera.CameraUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款: the refund type (仅退款 / 退货退款), reason, note and voucher photos of one order. Each
 * photo picked from the album is uploaded at once; the request sends their names.
 */
public class CommitTuiActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.ninePhotoLayout)
    BGANinePhotoLayout ninePhotoLayout;

    private String orderId;
    /**
     * Starts empty, so commit refuses to send until a type label has been tapped; after a tap it
     * holds that label's displayed text, not an index.
     */
    private String tkType = "";
    /**
     * Local paths shown in ninePhotoLayout; they grow in step with names, so entry i of each list
     * is the same photo.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    /**
     * File names returned by the upload API, in pick order; commit sends these, not the local
     * paths.
     */
    private final ArrayList<String> names = new ArrayList<>();

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, CommitTuiActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_tui;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("申请退款");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.title_finish, R.id.tv_type1, R.id.tv_type2, R.id.iv_add, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_type1:
            case R.id.tv_type2:
                // The label text itself becomes the tktype value, so changing the texts in the
                // layout changes what the server receives.
                tkType = ((TextView) view).getText().toString();
                // Selects the tapped label and clears the other, so exactly one is selected after
                // any tap.
                tvType1.setSelected(view == tvType1);
                tvType2.setSelected(view == tvType2);
                break;
            case R.id.iv_add:
                // Storage and camera permissions are asked for together; the album opens only when
                // they are granted, and a refusal does nothing.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                CameraUtils.getInstance().openAlbum(this);
                            }
                        });
                break;
            case R.id.btn_sure:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to CameraUtils, which reports through this listener; only an album pick
        // leads to an upload, and photo and crop results are ignored here.
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
            }

            @Override
            public void selectPictureFinish(String path) {
                upload(path);
            }

            @Override
            public void cropPictureFinish(String path) {
            }
        });
    }

    /**
     * Uploads one picked image; the loading dialog is shown in onStart and hidden in onFinish,
     * which runs whether the request succeeds or fails.
     */
    private void upload(String path) {
        OkGo.<String>post("http://school-api.example/index.php/api/login/upload")
                .tag(this)
                .params("file", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        if (bean.getCode().equals("0")) {
                            // The name and the path are added only here, together and only on code
                            // "0", so a failed upload leaves both lists and the grid unchanged.
                            names.add((String) bean.getData());
                            paths.add(path);
                            // Passes the whole path list, so the grid redraws with every photo
                            // uploaded so far.
                            ninePhotoLayout.setData(paths);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * The type is checked before the reason, so with both missing only the type prompt shows; the
     * note is optional and may be sent empty.
     */
    private void commit() {
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(tkType)) {
            ToastUtils.showToast("请选择退款类型");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast("请填写退款原因");
            return;
        }
        // tkpz joins the names with commas, e.g. ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg"; with no
        // photos it is an empty string.
        OkGo.<String>post("https://school.example/index.php/api/mydd/sqtk")
                .tag(this)
                .params("uid", SharePrefUtils.getUserId())
                .params("ddid", orderId)
                .params("tktype", tkType)
                .params("tkyy", reason)
                .params("tksm", etIntro.getText().toString().trim())
                .params("tkpz", TextUtils.join(",", names))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        // The server message is toasted whatever the code; "10" then opens the
                        // login screen.
                        ToastUtils.showToast(bean.getMsg());
                        if (bean.getCode().equals("0")) {
                            // TuiWlActivity posts the same CommentEvent(4) after its own submit,
                            // so both reach the same subscribers.
                            EventBus.getDefault().post(new CommentEvent(4));
                            finish();
                        } else if (bean.getCode().equals("10")) {
                            toLoginActivity();
                        }
                    }
                });
    }
}
