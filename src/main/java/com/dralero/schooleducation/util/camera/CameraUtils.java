/*
 * Gets a picture for the screens: takes one with the camera app, picks one from the gallery, or
 * crops one with the system crop activity, and turns each result into a local file path handed
 * to OnResultListener. Camera photos and crops go to the app's external Pictures folder (shared
 * with the other app through the FileProvider); a picked image is copied into the cache.
 */
package com.dralero.schooleducation.util.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.downfile.OpenFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraUtils {
    private static final int REQUEST_CAMERA = 1101;
    private static final int REQUEST_ALBUM = 1102;
    private static final int REQUEST_CROP = 1103;
    private static CameraUtils instance;

    private File photoFile;
    private File cropFile;
    private CropType cropType;

    public enum CropType {
        Square
    }

    public interface OnResultListener {
        void takePhotoFinish(String path);

        void selectPictureFinish(String path);

        void cropPictureFinish(String path);
    }

    public static synchronized CameraUtils getInstance() {
        if (instance == null) {
            instance = new CameraUtils();
        }
        return instance;
    }

    public CameraUtils setCropType(CropType cropType) {
        this.cropType = cropType;
        return this;
    }

    /** Opens the camera app, which writes the photo into a new file of ours. */
    public void takeCamera(Activity activity) {
        photoFile = newPictureFile(activity, "IMG_");
        Uri uri = FileProvider.getUriForFile(activity, OpenFileUtil.AUTHORITY, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** Crops the picture at path (Square: 1:1) into a new file; the result comes as cropPictureFinish. */
    public void cropPicture(Activity activity, String path) {
        cropFile = newPictureFile(activity, "CROP_");
        Uri output = FileProvider.getUriForFile(activity, OpenFileUtil.AUTHORITY, cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider.getUriForFile(activity, OpenFileUtil.AUTHORITY, new File(path)), "image/*");
        intent.putExtra("crop", "true");
        if (cropType == CropType.Square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grants reach only the data and the clip data, so the output Uri goes in the clip too.
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有可以裁剪图片的应用");
        }
    }

    /** Passes a successful camera, album or crop result to the listener as a file path. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path;
        switch (requestCode) {
            case REQUEST_CAMERA:
                path = resultPath(activity, photoFile, data);
                if (path != null) {
                    listener.takePhotoFinish(path);
                }
                break;
            case REQUEST_ALBUM:
                path = resultPath(activity, null, data);
                if (path != null) {
                    listener.selectPictureFinish(path);
                }
                break;
            case REQUEST_CROP:
                path = resultPath(activity, cropFile, data);
                if (path != null) {
                    listener.cropPictureFinish(path);
                }
                break;
        }
    }

    private static File newPictureFile(Activity activity, String prefix) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The file the other app wrote (expected) when it has content, else the Uri it returned,
     * copied into the cache; null when there is neither.
     */
    private static String resultPath(Activity activity, File expected, Intent data) {
        if (expected != null && expected.length() > 0) {
            return expected.getAbsolutePath();
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        String type = activity.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File copy = new File(activity.getCacheDir(), "PICK_" + System.currentTimeMillis() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e("CameraUtils", "cannot read " + uri, e);
            ToastUtils.showToast("读取图片失败");
            return null;
        }
    }
}
