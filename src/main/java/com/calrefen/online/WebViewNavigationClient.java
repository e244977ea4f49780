/*
 * WebView client for WebviewActivity that keeps navigation inside the view and hands mailto, geo
 * and tel links to other apps. It also dismisses the activity's loading indicator when a page
 * finishes loading or fails.
 */
package com.calrefen.online;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewNavigationClient extends WebViewClient {
    final WebviewActivity activity;
    WebViewNavigationClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If no app can handle one of these schemes, the link falls back to loading in the
        // WebView.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                view.loadUrl(url);
            }
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView that this method has handled the URL itself, since
        // loadUrl was already called.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.dismissLoading();
    }
}
