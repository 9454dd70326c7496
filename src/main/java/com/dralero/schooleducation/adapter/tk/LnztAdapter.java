/*
 * Binds downloadable file entries to list rows showing title, upload time and size, and turns one
 * button per row into either a download trigger or an opener for the saved file. Each row's local
 * file name is built from the entry title and the last URL segment. That one name is used to check
 * whether the file exists, to open it, to save it and to tag the request and the row's button.
 * While a download runs, OkGo callbacks rewrite the button label and background as long as the
 * button still shows that file, and a loading flag kept on the bean blocks a second request for
 * the same entry.
 */
package com.dralero.schooleducation.adapter.tk;

import android.content.ActivityNotFoundException;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.dralero.schooleducation.MyApplication;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.tk.LnztBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.downfile.FileDownLoadUtils;
import com.dralero.schooleducation.util.downfile.OpenFileUtil;

import java.io.File;

public class LnztAdapter extends BaseQuickAdapter<LnztBean, BaseViewHolder> {
    public LnztAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empties the backing list in place and redraws, so the adapter keeps the same list instance.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final LnztBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, "上传时间：" + item.getTime());
        helper.setText(R.id.tv_size, "大小：" + item.getSize());

        final TextView tvDown = helper.getView(R.id.tv_down);
        final String fileUrl = item.getFile();
        // Keeps the text after the last slash, so a/b/report.pdf gives report.pdf; with no slash,
        // lastIndexOf gives -1 and the whole string is kept.
        String name = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);

        // The title prefix keeps entries that share a file name apart, e.g. Unit1 with report.pdf
        // gives Unit1_report.pdf.
        final String fileName = item.getTitle() + "_" + name;
        // The row's view may be recycled for another entry while a download runs; the tag tells
        // the download's callbacks whether the view still shows their file.
        tvDown.setTag(fileName);
        // The label is picked at bind time from whether the file exists, so recycled rows show the
        // right state.
        if (FileDownLoadUtils.isDownLoad(Environment.DIRECTORY_DOWNLOADS, fileName)) {
            tvDown.setText("查看");
            tvDown.setBackgroundResource(R.drawable.bg_blue_yj_s);
        } else {
            tvDown.setText("下载");
            tvDown.setBackgroundResource(R.drawable.bg_red_yj_s);
        }
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on click, since a download may have completed after the row was
                // bound.
                if (FileDownLoadUtils.isDownLoad(Environment.DIRECTORY_DOWNLOADS, fileName)) {
                    try {
                        // Opening goes through an external app; when none can handle the file, a
                        // toast says so and the error is logged.
                        mContext.startActivity(OpenFileUtil.openFile(fileName));
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showToast("未安装办公软件");
                        KLog.e(e.toString());
                    }
                } else {
                    // The flag lives on the bean, not the view, so a second tap or a rebound row
                    // cannot start another request for the same entry.
                    if (!item.isLoading()) {
                        item.setLoading(true);
                        GetRequest getRequest = OkGo.get(fileUrl);
                        getRequest.tag(fileName);
                        // Saves into the Downloads folder under the app's external files
                        // directory, using the composed file name.
                        getRequest.execute(new FileCallback(MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName) {
                            @Override
                            public void onSuccess(Response<File> response) {
                                if (!fileName.equals(tvDown.getTag())) {
                                    return;
                                }
                                tvDown.setText("查看");
                                tvDown.setBackgroundResource(R.drawable.bg_blue_yj_s);
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                if (!fileName.equals(tvDown.getTag())) {
                                    return;
                                }
                                tvDown.setText("下载中");
                                // Maps each OkGo progress status to a label; only NONE and FINISH
                                // also swap the background, to red or to blue.
                                switch (progress.status) {
                                    case Progress.NONE:
                                        tvDown.setText("下载");
                                        tvDown.setBackgroundResource(R.drawable.bg_red_yj_s);
                                        break;
                                    case Progress.WAITING:
                                        tvDown.setText("等待");
                                        break;
                                    case Progress.ERROR:
                                        tvDown.setText("出错");
                                        break;
                                    case Progress.LOADING:
                                        tvDown.setText("下载中");
                                        break;
                                    case Progress.FINISH:
                                        tvDown.setText("查看");
                                        tvDown.setBackgroundResource(R.drawable.bg_blue_yj_s);
                                        break;
                                    case Progress.PAUSE:
                                        tvDown.setText("继续");
                                        break;
                                }
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                // Clearing the flag lets the next tap retry.
                                item.setLoading(false);
                                if (fileName.equals(tvDown.getTag())) {
                                    tvDown.setText("出错");
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                item.setLoading(false);
                            }
                        });
                    } else {
                        // While the flag is set, a tap only toasts the current label, such as the
                        // waiting or downloading text.
                        ToastUtils.showToast(tvDown.getText().toString());
                    }
                }
            }
        });

    }
}
