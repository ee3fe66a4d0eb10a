/*
 * Shows the about-us page in a WebView, reusing the news-details layout. onCreate finds the title
 * and web view, then initView sets the title, turns on zoom, starts the page at 90 percent scale
 * and loads the about-me path appended to the base URL.
 */
package com.telrerex.enterprise.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.app.C;

/**
 * 关于我们
 */
public class AMeAboutMe extends ABaseActivity {
	TextView center;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_newsdetails);
		center = (TextView) findViewById(R.id.top_center);
		webView = (WebView) findViewById(R.id.a_news_webview);
		initView();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initView() {
		setCenterTitle(center, "关于我们");
		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		webView.setInitialScale(90);
		// Pinch zoom stays on through the built-in controls; only the on-screen zoom buttons are
		// hidden.
		settings.setDisplayZoomControls(false);
		webView.loadUrl(C.TelrerexUrl.BASE_URL + C.TelrerexUrl.aboutme);
	}

	@Override
	public void initData() {
	}
}
