/*
 * Builds the intent that opens a downloaded file (in the app's external Download folder) in
 * another app: a FileProvider Uri, the MIME type from the file's extension, read permission.
 */
package com.dralero.schooleducation.util.downfile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.dralero.schooleducation.MyApplication;

import java.io.File;
import java.util.Locale;

public class OpenFileUtil {
    public static final String AUTHORITY = "com.dralero.schooleducation.fileprovider";

    public static Intent openFile(String name) {
        Context context = MyApplication.getContext();
        File file = new File(FileDownLoadUtils.dir(Environment.DIRECTORY_DOWNLOADS), name);
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime != null ? mime : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
