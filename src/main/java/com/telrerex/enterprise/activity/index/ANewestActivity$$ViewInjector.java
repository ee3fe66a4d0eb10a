/*
 * Binds the title text, back-button container, news list and its pull-to-refresh wrapper to the
 * fields of an ANewestActivity; reset clears all four. Each lookup is required, so a layout
 * missing any of the four ids fails binding with an error naming the field.
 */
package com.telrerex.enterprise.activity.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrerex.enterprise.R;

public class ANewestActivity$$ViewInjector<T extends com.telrerex.enterprise.activity.index.ANewestActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The top_center id is bound here as title, while the resume and news detail screens bind
		// the same id as center.
		view = (View) finder.findRequiredView(source, R.id.top_center, "field 'title'");
		target.title = (TextView) finder.castView(view, R.id.top_center, "field 'title'");
		view = (View) finder.findRequiredView(source, R.id.top_continer_back, "field 'backContiner'");
		target.backContiner = (RelativeLayout) finder.castView(view, R.id.top_continer_back, "field 'backContiner'");
		view = (View) finder.findRequiredView(source, R.id.a_news_listview, "field 'mlListView'");
		target.mlListView = (ListView) finder.castView(view, R.id.a_news_listview, "field 'mlListView'");
		view = (View) finder.findRequiredView(source, R.id.a_news_refreshLayout, "field 'mrefreshLayout'");
		target.mrefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.a_news_refreshLayout, "field 'mrefreshLayout'");
	}

	@Override
	public void reset(T target) {
		target.title = null;
		target.backContiner = null;
		target.mlListView = null;
		target.mrefreshLayout = null;
	}
}
