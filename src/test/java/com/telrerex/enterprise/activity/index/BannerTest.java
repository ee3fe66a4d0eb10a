/*
 * Opens the banner screen against the test server and checks that it makes one pager page and one
 * dot per banner. It moves the chosen dot as the pager auto-scrolls, wraps settled edge pages back
 * onto pages of the same banner, and stops its scroll thread on destroy. A banner's link is then
 * opened in the details screen's web view.
 */
package com.telrerex.enterprise.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/** One page per banner with its dots, auto-scroll, and a banner's link page. */
public class BannerTest extends AppTestBase {
	@Test
	public void showsBannersScrollsAndOpensALink() throws Exception {
		ActivityController<BActivity> screen = Robolectric
				.buildActivity(BActivity.class, new Intent(RuntimeEnvironment.getApplication(), BActivity.class)).setup();
		BActivity banners = screen.get();
		final ViewPager pager = (ViewPager) banners.findViewById(R.id.banner_continer_pager5);
		final LinearLayout dots = (LinearLayout) banners.findViewById(R.id.banner_continer_dot5);
		waitFor(() -> pager.getAdapter() != null);
		// Three banners from the server give three dots, with the first one chosen.
		assertEquals(3, dots.getChildCount());
		assertEquals(R.drawable.ic_dot_choose, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(server.url() + "/upload/banner/banner_1.png", banner(pager, 0).get("img"));
		assertEquals(server.url() + "/upload/banner/banner_2.png", banner(pager, 1).get("img"));

		// Auto-scroll advances to page 1 on its own.
		waitFor(() -> pager.getCurrentItem() == 1);
		assertEquals(R.drawable.ic_dot_choose, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.ic_dot_un, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		// a finger on the pager stops the auto-scroll thread's ticks
		pager.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		// settled on either end, the pager jumps to a page of the same banner
		pager.setCurrentItem(0, false);
		// Page 0 is an edge, so settling there moves to a later page that is still a multiple of
		// 3, which is the same banner.
		settle(pager);
		assertTrue(pager.getCurrentItem() > 0);
		assertEquals(0, pager.getCurrentItem() % 3);
		pager.setCurrentItem(999, false);
		settle(pager);
		assertTrue(pager.getCurrentItem() < 999);
		// 999 % 3 is 0, so the jump from this edge lands on a lower page of banner 0 as well.
		assertEquals(999 % 3, pager.getCurrentItem() % 3);

		String link = banner(pager, 1).get("link");
		assertEquals(server.url() + "/app.php/companyPage/show_notice?id=3", link);
		Intent intent = new Intent(banners, BannerDetails.class).putExtra("link", link);
		WebView web = (WebView) open(BannerDetails.class, intent).findViewById(R.id.a_news_webview);
		assertEquals(link, shadowOf(web).getLastLoadedUrl());

		// closing the screen ends its auto-scroll thread
		screen.pause().stop().destroy();
		// No thread may still be running code in an inner class of the banner screen.
		waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(frame -> frame.getClassName().startsWith(BActivity.class.getName() + "$")));
	}

	/** Scrolling has come to rest: the pager tells the screen's listener so. */
	private static void settle(ViewPager pager) throws Exception {
		// The pager's own listener field is read by reflection and told the idle state directly,
		// as a finished scroll would tell it.
		Field listener = ViewPager.class.getDeclaredField("mOnPageChangeListener");
		listener.setAccessible(true);
		((ViewPager.OnPageChangeListener) listener.get(pager)).onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> banner(ViewPager pager, int page) {
		// Pages are fragments whose arguments hold the banner's map, with keys img and link, under
		// the key url.
		Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
		return (Map<String, String>) f.getArguments().getSerializable("url");
	}
}
