/*
 * WebView set-up shared by the screens: JavaScript and DOM storage on, pages fitted to the width,
 * links opened inside the view. Also the same set-up for the X5 WebView, and loading an HTML
 * fragment from the server with its images fitted to the screen width.
 */
package com.dralero.schooleducation.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtils {
    private static final String HEAD = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>img{max-width:100% !important;height:auto !important;}</style></head><body>";
    private static final String TAIL = "</body></html>";

    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public static void initX5(com.tencent.smtt.sdk.WebView webView) {
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient());
    }

    /** Shows an HTML fragment (a body's content) with its images no wider than the view. */
    public static void setH5Data(WebView webView, String html) {
        String page = HEAD + (html == null ? "" : html) + TAIL;
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
