/*
 * Checks the work address list against the test server. Addresses added with addAddress appear
 * once the screen opens, a pull refresh picks up one added later, and a swiped row's delete button
 * removes it. drag feeds a stepped touch stream; pull uses it and then ends the spinner animation
 * by reflection. The last pulls use a refused account and a stopped server to check that the
 * spinner still stops.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The work address list, pull to refresh, swipe a row and delete it. */
public class AMeLocationActivityTest extends AppTestBase {
	@Test
	public void listsRefreshesAndDeletesAddresses() throws Exception {
		login(PHONE, PASSWORD);
		addAddress("春熙路1号", "30.657", "104.081");
		addAddress("红星路2号", "30.657", "104.081");
		AMeLocationActivity screen = open(AMeLocationActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.a_location_listview);
		// The first load arrives asynchronously; the rows follow the order in which the addresses
		// were added.
		waitFor(() -> rows(list).equals(Arrays.asList("春熙路1号", "红星路2号")));

		addAddress("东大街3号", "30.657", "104.081");
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen.findViewById(R.id.a_location_refreshLayout);
		// The third address shows only after a refresh is pulled.
		pull(refresh);
		assertEquals(Arrays.asList("春熙路1号", "红星路2号", "东大街3号"), rows(list));

		View row = list.getChildAt(0);
		// Dragging 300 px to the left opens the row's SwipeLayout, exposing its delete button.
		drag(row, -300, 0);
		assertEquals(SwipeLayout.Status.Open, ((SwipeLayout) row.findViewById(R.id.a_location_swip)).getOpenStatus());
		row.findViewById(R.id.ite_location_delete).performClick();
		waitFor(() -> rows(list).equals(Arrays.asList("红星路2号", "东大街3号")));
		pull(refresh);
		assertEquals(Arrays.asList("红星路2号", "东大街3号"), rows(list));

		// a refused list and an unreachable server stop the spinner too
		AUserAccountPre.upDataString(screen, "id", "0");
		pull(refresh);
		server.stop();
		pull(refresh);
	}

	private static List<String> rows(ListView list) {
		// Only the children currently laid out are read, one name TextView each.
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			shown.add(((TextView) list.getChildAt(i).findViewById(R.id.ite_location_name)).getText().toString());
		}
		return shown;
	}

	/**
	 * Pulls the list down. The layout hands over to its listener when its spinner's animation ends
	 * on a drawn frame; Robolectric draws none, so that end is delivered here.
	 */
	private void pull(SwipeRefreshLayout refresh) throws Exception {
		// The 600 px downward drag must start a refresh, as the next assertion checks.
		drag(refresh, 0, 600);
		assertTrue(refresh.isRefreshing());
		// onAnimationEnd is not public on View, hence the reflection; it is called on every child
		// except the ListView.
		Method end = View.class.getDeclaredMethod("onAnimationEnd");
		end.setAccessible(true);
		for (int i = 0; i < refresh.getChildCount(); i++) {
			if (!(refresh.getChildAt(i) instanceof ListView)) {
				end.invoke(refresh.getChildAt(i));
			}
		}
		waitFor(() -> !refresh.isRefreshing());
	}

	/** A finger drag across the view, in steps. */
	private static void drag(View view, float dx, float dy) {
		long down = SystemClock.uptimeMillis();
		// x is the view's horizontal centre and y sits 10 px below its top.
		float x = view.getWidth() / 2f, y = 10;
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten MOVE events 10 ms apart, each covering a tenth of the distance: for dy 600 that is
		// 60 px per step, reaching 610 at the last.
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// A second of looper time lets the animations and posted callbacks that follow the drag
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
