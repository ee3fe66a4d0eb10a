/*
 * Opens the notices list against the test server, taps the second of its three notices, and checks
 * that the details screen's web view loads that notice's page. It then checks that a refresh stops
 * its spinner even when the server is down.
 */
package com.telrerex.enterprise.activity.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The notices list, and a tapped notice's page. */
public class NewestTest extends AppTestBase {
	@Test
	public void listsNoticesAndOpensTheTappedOne() throws Exception {
		ANewestActivity newest = open(ANewestActivity.class, new Intent(RuntimeEnvironment.getApplication(), ANewestActivity.class));
		final ListView list = (ListView) newest.findViewById(R.id.a_news_listview);
		waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
		TextView second = (TextView) list.getChildAt(1).findViewById(R.id.a_news_main);
		assertEquals("发布职位须知", second.getText().toString());

		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent page = waitForStart(newest, ANewsDetailsActivity.class);
		WebView web = (WebView) open(ANewsDetailsActivity.class, page).findViewById(R.id.a_news_webview);
		// The loaded URL carries the tapped notice's id, 2.
		assertEquals("http://www.portal.example/app.php/companyPage/show_notice?id=2", shadowOf(web).getLastLoadedUrl());

		// a refresh that cannot reach the server stops its spinner
		server.stop();
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) newest.findViewById(R.id.a_news_refreshLayout);
		refresh.setRefreshing(true);
		newest.onRefresh();
		waitFor(() -> !refresh.isRefreshing());
	}
}
