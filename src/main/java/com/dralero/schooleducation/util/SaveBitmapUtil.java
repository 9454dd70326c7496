/*
 * Saves a bitmap as a PNG in the app's external Pictures folder, tells the media scanner about it
 * and tells the user where it went.
 */
package com.dralero.schooleducation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapUtil {

    /** Writes bitmap to Pictures/name_time.png; a toast reports the file or the failure. */
    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("SaveBitmapUtil", "cannot save " + file, e);
            ToastUtils.showToast("保存失败");
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        ToastUtils.showToast("图片已保存至" + file.getAbsolutePath());
    }
}
