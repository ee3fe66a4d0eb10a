/*
 * Shows one notice in a web view. onCreate builds the page address from the id extra, and initView
 * either loads it with zoom enabled or shows an error toast when no address could be built.
 */
package com.telrerex.enterprise.activity.index;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;

/**
 * 新闻详情
 */
public class ANewsDetailsActivity extends ABaseActivity {
	@InjectView(R.id.top_center)
	TextView center;
	@InjectView(R.id.a_news_webview)
	WebView webView;
	String mUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_newsdetails);
		ButterKnife.inject(this);
		try {
			Bundle bundle = getIntent().getExtras();
			String id = bundle.getString("id");
			// A missing bundle throws before this line and leaves mUrl null. A missing id key
			// instead yields an address ending in null.
			mUrl = "http://www.portal.example/app.php/companyPage/show_notice?id=" + id;
			Log.v("TelreRex", "mUrl:" + mUrl);
		} catch (Exception e) {
		}
		initView();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initView() {
		setCenterTitle(center, getString(R.string.a_ui_newsdetails));
		if (mUrl != null) {
			WebSettings setting = webView.getSettings();
			setting.setSupportZoom(true); // 支持缩放
			setting.setBuiltInZoomControls(true);
			// Pages open at 90 percent scale, and pinch zoom works while the on-screen zoom
			// buttons stay hidden.
			webView.setInitialScale(90);
			setting.setDisplayZoomControls(false);
			webView.loadUrl(mUrl);
		} else {
			Toast("发生未知错误");
		}
	}

	@Override
	public void initData() {

	}

}
