/*
 * Stand-in for OkGo 3.x (the request library): a callback that saves the response body to
 * destFileDir/destFileName (creating the folder) and whose body is that file. While writing it
 * reports LOADING progress about every 100 ms, then FINISH, through downloadProgress on the main
 * looper. A failed download leaves no partial file.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(Call call, okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        long lastReport = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                if (System.currentTimeMillis() - lastReport >= 100) {
                    lastReport = System.currentTimeMillis();
                    report(call, Progress.LOADING);
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        report(call, Progress.FINISH);
        return file;
    }

    private void report(Call call, int status) {
        Progress progress = new Progress();
        progress.status = status;
        OkGo.getInstance().deliver(call, false, () -> downloadProgress(progress));
    }
}
