/*
 * WebViewClient for the explanation pages: once a page has loaded, it makes every image call
 * window.imagelistener.openImage(src) when tapped (the MJavascriptInterface the screen adds).
 */
package com.dralero.schooleducation.util.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    private static final String WIRE_IMAGES = "(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imagelistener.openImage(this.src);};}})()";

    public MyWebViewClient(Context context) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(WIRE_IMAGES, null);
    }
}
