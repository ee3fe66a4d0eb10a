/*
 * Checks the splash screen's routing timer. With no saved login it must start nothing before two
 * seconds, then open login and finish; with the login and save flags written, it must open home
 * and not be destroyed.
 */
package com.telrerex.enterprise.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.activity.login.ALoginActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The splash routes after two seconds. */
public class StartTest extends AppTestBase {
	@Test
	public void routesToLoginThenHomeOnceLoggedInAndSaved() throws Exception {
		// Frames follow the clock, so the splash's two-second fade-in does not run it ahead.
		ShadowChoreographer.setPaused(true);
		Start start = open(Start.class);
		// 1.5 s is before the two-second delay, so no screen may have started yet.
		shadowOf(start.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertNull(shadowOf(start).getNextStartedActivity());
		shadowOf(start.getMainLooper()).idleFor(Duration.ofMillis(500));
		waitForStart(start, ALoginActivity.class);
		assertTrue(start.isFinishing());

		// With these two flags written, the next splash must route to home instead of login.
		AUserAccountPre.upDataBoolean(start, "isLogined", true);
		AUserAccountPre.upDataString(start, "isSaved", "1");
		Start again = open(Start.class);
		shadowOf(again.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitForStart(again, AHomeActivity.class);
		assertFalse(again.isDestroyed());
	}
}
