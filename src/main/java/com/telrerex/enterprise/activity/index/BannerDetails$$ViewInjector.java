/*
 * Binds BannerDetails's WebView and title text from its layout by id: inject finds and casts each
 * required view into the target field, and reset clears both fields to null.
 */
package com.telrerex.enterprise.activity.index;

import android.view.View;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class BannerDetails$$ViewInjector<T extends com.telrerex.enterprise.activity.index.BannerDetails> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_news_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.a_news_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.top_center, "field 'center'");
    target.center = finder.castView(view, R.id.top_center, "field 'center'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.center = null;
  }
}
