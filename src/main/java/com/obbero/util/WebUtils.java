/*
 * Configures a ProgressWebView for typical mobile pages, keeps link navigation inside it, and
 * loads the first url.
 */
package com.obbero.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obbero.customview.ProgressWebView;

public class WebUtils {

    /**
     * 设置 WebView 并加载 url，页面内跳转留在本页
     */
    public static void setWebView(ProgressWebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage; the next two settings size the page to the
        // screen width.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
