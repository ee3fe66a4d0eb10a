/*
 * Binds the web view and title text of an ANewsDetailsActivity to its fields; reset nulls both.
 * Binding fails with an error naming the field if either id is missing from the layout.
 */
package com.telrerex.enterprise.activity.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class ANewsDetailsActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.index.ANewsDetailsActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.a_news_webview, "field 'webView'");
		target.webView = (WebView) finder.castView(view, R.id.a_news_webview, "field 'webView'");
		view = (View) finder.findRequiredView(source, R.id.top_center, "field 'center'");
		target.center = (TextView) finder.castView(view, R.id.top_center, "field 'center'");
	}

	@Override
	public void reset(T target) {
		target.webView = null;
		target.center = null;
	}
}
