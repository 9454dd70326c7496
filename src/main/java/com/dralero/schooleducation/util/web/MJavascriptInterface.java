/*
 * The "imagelistener" object that the explanation pages' JavaScript calls when an image is
 * tapped (see MyWebViewClient). The app has no image viewer of its own, so the tapped image is
 * handed to the system (an image viewer or the browser) to show it full size.
 */
package com.dralero.schooleducation.util.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class MJavascriptInterface {
    private final Context context;

    /** imageUrls are the page's images; the plain viewer shows only the tapped one. */
    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(img)));
    }
}
