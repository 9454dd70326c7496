/*
 * Downloads a file into the app's external files folder of a given type (e.g. Download) and tells
 * whether it is already there. A finished download posts CommentEvent(200, name) on EventBus.
 */
package com.dralero.schooleducation.util.downfile;

import com.dralero.schooleducation.MyApplication;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class FileDownLoadUtils {

    public static boolean isDownLoad(String dirType, String name) {
        return new File(dir(dirType), name).exists();
    }

    /** Saves url as dir(dirType)/name. mime is not needed here: opening reads the type from the name. */
    public static void download(String url, String dirType, String name, String mime) {
        ToastUtils.showToast("开始下载");
        OkGo.<File>get(url).execute(new FileCallback(dir(dirType).getAbsolutePath(), name) {
            @Override
            public void onSuccess(Response<File> response) {
                EventBus.getDefault().post(new CommentEvent(200, name));
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                ToastUtils.showToast("下载失败");
            }
        });
    }

    public static File dir(String dirType) {
        return MyApplication.getContext().getExternalFilesDir(dirType);
    }
}
