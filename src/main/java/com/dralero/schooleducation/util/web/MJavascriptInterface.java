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
        Uri uri = Uri.parse(img);
        // Only web images: the page's script must not start other kinds of intents.
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
