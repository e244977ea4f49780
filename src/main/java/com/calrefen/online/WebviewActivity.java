/*
 * Shows web content in a WebView, choosing what to load from the webview_type extra: fixed rule
 * pages, a linked article, or HTML carried in the intent. The page title follows the chosen
 * content, the action button reloads the URL, and Back walks the WebView history before leaving
 * the screen.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.client.model.pojo.Tiding;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.util.Logger2;

public class WebviewActivity extends BaseActivity {

	private WebView webView;
	private String webUrl;
	private String content;

	private boolean firstLoad = true;
	// 1: 活动内容, 2: 注册协议, 3: 资讯链接, 4: 优惠券规则
	private int webviewType = 2;

	/**
	 * Installed on the WebView in initWebView.
	 */
	private WebViewClient webViewClient = new WebViewNavigationClient(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);
		setTitleWithBack("乐墨用户注册协议", R.drawable.icon_back);
		// initWebView must run first, because loadContent loads into webView.
		initWebView();
		loadContent();
	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(false);
		// JavaScript is enabled for every page this screen opens, including URLs taken from the
		// intent.
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(webViewClient);
	}

	/**
	 * Uses type 2 when the extra is missing. Type 1 with an ActivityBean renders its HTML directly
	 * and returns early; every other path runs webUrl through buildImageUrl before loading it.
	 */
	private void loadContent() {
		showLoadingMessage(null);
		Intent intent = getIntent();
		webviewType = intent.getIntExtra("webview_type", 2);
		if (webviewType == 2) {
			setTitleText("乐墨用户注册协议");
			webUrl = SystemInfo.COM_RULE_URL;
		} else if (webviewType == 1) {
			ActivityBean bean = (ActivityBean) intent.getSerializableExtra("content");
			if (bean != null) {
				setTitleText(bean.getName());
				content = bean.getContent();
				Logger2.debug("initData content = " + content);
				// about:blank is the base URL, so relative links in the HTML have no real host to
				// resolve against.
				webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
				return;
			}
		} else if (webviewType == 3) {
			Tiding tiding = (Tiding) intent.getSerializableExtra("content");
			if (tiding != null) {
				setTitleText(tiding.getName());
				webUrl = tiding.getUrl();
			}
		} else if (webviewType == 4) {
			setTitleText("优惠券规则");
			webUrl = SystemInfo.COUPON_RULE_URL;
		}
		webUrl = buildImageUrl(webUrl);
		Logger2.debug("initData mWebUrl = " + webUrl);
		webView.loadUrl(webUrl);
	}

	@Override
	public void handleActionClick(int id) {
		// Action id 2 shows the loading message and reloads the current webUrl; every other id
		// closes the screen.
		if (id == 2) {
			showLoadingMessage(null);
			webView.loadUrl(webUrl);
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView has history, Back goes to the previous page and consumes the key;
		// otherwise normal back handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
