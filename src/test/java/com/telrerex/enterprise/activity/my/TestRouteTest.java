package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telrerex.enterprise.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The route screen finds the transit route from the current position to the fixed point, then stops locating. */
public class TestRouteTest extends AppTestBase {
	@Test
	public void findsTransitRouteFromHereThenStopsLocating() throws Exception {
		com.telrerex.enterprise.activity.my.Test route = open(com.telrerex.enterprise.activity.my.Test.class,
				new Intent(RuntimeEnvironment.getApplication(), com.telrerex.enterprise.activity.my.Test.class));
		waitFor(() -> !titles().isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The device stands at 红星路三段写字楼; the fixed point is 华盛路产业园. One search, then no more fixes.
		assertEquals(1, titles().size());
		assertEquals("getTitle红星路三段写字楼 - 华盛路产业园", titles().get(0));
		assertFalse(route.mLocClient.isStarted());
	}

	private List<String> titles() {
		return ShadowLog.getLogsForTag("Test").stream().map(l -> l.msg).filter(m -> m.startsWith("getTitle")).collect(Collectors.toList());
	}
}
