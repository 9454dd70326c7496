/*
 * Collects a name, an ID number and three images (a photo, the ID front and the ID back) and posts
 * them for verification. Each image is uploaded on its own first, and the server value it returns
 * is what gets submitted. Unless the screen is opened with the "closeDialog" extra, it first loads
 * saved details and fills the form. It then either locks the form as verified or shows an error
 * dialog that clears it. picType links an image tap to the upload that follows the camera or album
 * result, and isSuccessed blocks every editing action once the user is verified.
 */
package com.dralero.schooleducation.ui.new1;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.RealNameInfoBean;
import com.dralero.schooleducation.util.IDCardUtils;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.camera.CameraUtils;
import com.dralero.schooleducation.util.dialog.DialogUtils;
import com.dralero.schooleducation.util.dialog.dialogfragment.BaseDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.CommonDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.ViewHolder;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertViewFactory;
import com.dralero.schooleducation.widget.alertview.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.io.File;

public class RealNameConfirmActivity extends BaseActivity {
    /**
     * Bound views. The three ImageViews serve both as tap targets for picking the matching image
     * and as its preview.
     */
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.iv_l)
    ImageView ivL;
    @BindView(R.id.iv_r)
    ImageView ivR;
    /**
     * Which image slot the next successful upload fills: 0 is the photo (ivPic), 1 the ID front
     * (ivL), 2 the ID back (ivR). It is set on tap and read in commitPic().
     */
    private int picType = 0;
    /**
     * Becomes true when the saved details report a status other than "0". From then on, submit and
     * every image tap only show a toast.
     */
    private boolean isSuccessed = false;
    /**
     * Server-side values for the three images, filled from the info request or from upload
     * responses, never from local paths. An empty string means the image was not provided, and
     * that blocks submission.
     */
    private String photo = "", id_face = "", id_back = "";
    /**
     * True only when the screen is opened by startCloseDialog(). It skips the info request, so the
     * form starts empty and isSuccessed stays false.
     */
    private boolean closeDialog = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_confirm;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("实名认证");
        closeDialog = getIntent().getBooleanExtra("closeDialog", false);
        if (!closeDialog) {
            // The request is asynchronous. Until it answers, the form is editable and isSuccessed
            // is false, so a submit can already be attempted.
            OkGo.<String>post("http://school-api.example/index.php/api/myindex/real_name_info")
                    .tag(this)
                    .params("uid", SharePrefUtils.getUserId())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            RealNameInfoBean bean = JsonUtil.parseJsonToBean(response.body(), RealNameInfoBean.class);
                            // Only code "0" touches the form; any other code leaves it unchanged
                            // and shows no message.
                            if (bean.getCode().equals("0")) {
                                etName.setText(bean.getData().getName());
                                etNo.setText(bean.getData().getId_code());
                                // Keeping the server values lets a later submit pass the image
                                // checks without re-uploading.
                                photo = bean.getData().getPhoto();
                                id_back = bean.getData().getId_back();
                                id_face = bean.getData().getId_face();
                                // The previews use the *_url fields, while the submit sends the
                                // plain values stored above.
                                ViewUtils.loadImage(mContext, bean.getData().getPhoto_url(), ivPic);
                                ViewUtils.loadImage(mContext, bean.getData().getId_face_url(), ivL);
                                ViewUtils.loadImage(mContext, bean.getData().getId_back_url(), ivR);
                                // Status "0" means the saved details were rejected: an error
                                // dialog appears and the form stays editable. Any other status,
                                // for example "1", marks the user as verified and locks the
                                // screen.
                                if (bean.getData().getStatus().equals("0")) {
                                    DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_real_error, false, new CommonDialog.ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                            // This btn_sure is the dialog's own button, not the
                                            // activity's submit button.
                                            holder.setOnClickListener(R.id.btn_sure, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Resetting the images to placeholders and emptying
                                                    // the three values forces new uploads before the
                                                    // next submit. The checks in onViewClicked() test
                                                    // exactly these values.
                                                    dialog.dismiss();
                                                    etName.setText(null);
                                                    etNo.setText(null);
                                                    ivPic.setImageResource(R.mipmap.take_pic);
                                                    ivL.setImageResource(R.mipmap.sfz_z);
                                                    ivR.setImageResource(R.mipmap.sfz_f);
                                                    photo = "";
                                                    id_face = "";
                                                    id_back = "";
                                                }
                                            });
                                        }
                                    });
                                    // Cleared explicitly so that the button text and the editing
                                    // gate both follow the status.
                                    isSuccessed = false;
                                    btn_sure.setText("确定");
                                } else {
                                    btn_sure.setText("实名认证成功");
                                    isSuccessed = true;
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Opens the screen with the info request enabled.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RealNameConfirmActivity.class));
    }

    /**
     * Opens the screen without loading saved details; see closeDialog.
     */
    public static void startCloseDialog(Context context) {
        Intent it = new Intent(context, RealNameConfirmActivity.class);
        it.putExtra("closeDialog", true);
        context.startActivity(it);
    }

    @OnClick({R.id.title_finish, R.id.btn_sure, R.id.iv_pic, R.id.iv_l, R.id.iv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_sure:
                // Checks run in order: name, ID number, photo, ID front, ID back. Only the first
                // failure is reported. For example, with a name but no ID number, the ID-number
                // toast appears even if no image has been uploaded.
                if (isSuccessed) {
                    ToastUtils.showToast("您已实名认证过");
                } else {
                    if (TextUtils.isEmpty(etName.getText())) {
                        ToastUtils.showToast("请输入真实姓名");
                    } else if (TextUtils.isEmpty(etNo.getText())) {
                        ToastUtils.showToast("请输入身份证号");
                    } else if (TextUtils.isEmpty(photo)) {
                        ToastUtils.showToast("请上传1寸照片");
                    } else if (TextUtils.isEmpty(id_face)) {
                        ToastUtils.showToast("请上传身份证正面");
                    } else if (TextUtils.isEmpty(id_back)) {
                        ToastUtils.showToast("请上传身份证反面");
                    } else {
                        // The trimmed number must pass IDCardUtils before any request is sent;
                        // otherwise only a toast is shown.
                        if (IDCardUtils.validate_effective(etNo.getText().toString().trim())) {
                            // The loading dialog opened here is closed in onFinish(), which OkGo
                            // calls after either success or error, so it does not stay up after a
                            // failed request.
                            showLoadingDialog();
                            OkGo.<String>post("https://school-api.example/index.php/api/myindex/real_name_auth")
                                    .tag(this)
                                    .params("uid", SharePrefUtils.getUserId())
                                    .params("id_code", etNo.getText().toString())
                                    .params("name", etName.getText().toString())
                                    .params("id_face", id_face)
                                    .params("id_back", id_back)
                                    .params("photo", photo)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            hideLoadingDialog();
                                        }

                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                            // Code "0" shows a success dialog whose button closes
                                            // the screen. Any other code shows the same
                                            // form-clearing error dialog used for rejected saved
                                            // details.
                                            if (bean.getCode().equals("0")) {
                                                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_real_success, false, new CommonDialog.ViewConvertListener() {
                                                    @Override
                                                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                                        holder.setOnClickListener(R.id.btn_sure, new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                finish();
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                    }
                                                });
                                            } else {
                                                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_real_error, false, new CommonDialog.ViewConvertListener() {
                                                    @Override
                                                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                                        holder.setOnClickListener(R.id.btn_sure, new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
                                                                etName.setText(null);
                                                                etNo.setText(null);
                                                                ivPic.setImageResource(R.mipmap.take_pic);
                                                                ivL.setImageResource(R.mipmap.sfz_z);
                                                                ivR.setImageResource(R.mipmap.sfz_f);
                                                                photo = "";
                                                                id_face = "";
                                                                id_back = "";
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        }
                                    });
                        } else {
                            ToastUtils.showToast("请输入有效的身份证号");
                        }

                    }
                }
                break;
            case R.id.iv_pic:
                if (isSuccessed) {
                    ToastUtils.showToast("您已实名认证过");
                } else {
                    // picType must be set before choosePic(), because commitPic() reads it only
                    // when the upload succeeds. The keyboard is closed before the chooser opens.
                    picType = 0;
                    ViewUtils.closeKeyboard(mContext);
                    choosePic();
                }
                break;
            case R.id.iv_l:
                if (isSuccessed) {
                    ToastUtils.showToast("您已实名认证过");
                } else {
                    // The same steps as for the photo, with slot 1 for the ID front.
                    picType = 1;
                    ViewUtils.closeKeyboard(mContext);
                    choosePic();
                }
                break;
            case R.id.iv_r:
                if (isSuccessed) {
                    ToastUtils.showToast("您已实名认证过");
                } else {
                    // The same steps again, with slot 2 for the ID back.
                    picType = 2;
                    ViewUtils.closeKeyboard(mContext);
                    choosePic();
                }
                break;
        }
    }

    /**
     * Shows a chooser, then requests storage and camera permissions together. RxPermissions emits
     * true only if both are granted. On denial nothing happens and no toast is shown. Position 1
     * opens the camera, position 0 opens the album, and any other position is ignored.
     */
    private void choosePic() {
        AlertViewFactory.getInstance().getPhotoTypeAlertView(this, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, final int position) {
                new RxPermissions((Activity) mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (position == 1) {
                                        CameraUtils.getInstance().takeCamera((Activity) mContext);
                                    } else if (position == 0) {
                                        CameraUtils.getInstance().openAlbum((Activity) mContext);
                                    }
                                }
                            }
                        });
            }
        }).show();
    }

    /**
     * CameraUtils decides whether the result belongs to it. A taken photo and a picked picture
     * both go straight to commitPic(), while a crop result is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imgPath) {
                commitPic(imgPath);
            }

            @Override
            public void selectPictureFinish(String path) {
                commitPic(path);
            }

            @Override
            public void cropPictureFinish(String path) {
                KLog.e(path);
            }
        });
    }

    /**
     * Uploads the chosen file as the multipart field "file". On code "0" the returned data goes
     * into the slot named by picType and the local file is shown as the preview. Any other code
     * leaves both the slot and the preview unchanged. The loading dialog spans onStart() to
     * onFinish().
     */
    private void commitPic(String path) {
        OkGo.<String>post("https://school-api.example/index.php/api/login/upload")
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
                            // picType only takes the values 0, 1 or 2 in the shown code, so one of
                            // these cases always matches.
                            switch (picType) {

                                case 0:
                                    // The response data is cast to String; that string is what the
                                    // submit later sends as photo.
                                    photo = (String) bean.getData();
                                    // The preview is loaded from the local file rather than from a
                                    // server address.
                                    ViewUtils.loadLocalImage(mContext, new File(path), ivPic);
                                    break;
                                case 1:
                                    id_face = (String) bean.getData();
                                    ViewUtils.loadLocalImage(mContext, new File(path), ivL);
                                    break;
                                case 2:
                                    id_back = (String) bean.getData();
                                    ViewUtils.loadLocalImage(mContext, new File(path), ivR);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }
}
