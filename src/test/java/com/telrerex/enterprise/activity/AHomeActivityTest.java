/*
 * Checks the home screen against the local server started by AppTestBase. After a real login,
 * stale account flags are written, and starting home must refresh them from the server. The test
 * then checks that turning the device and rebuilding from saved state keep exactly three tab
 * fragments, that the bottom buttons switch which tab is visible, and that back exits only when
 * pressed twice within a short window, finishing the other open screen too.
 */
package com.telrerex.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.login.ALoginActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The home tabs, the account refresh on start, and back twice to exit. */
public class AHomeActivityTest extends AppTestBase {
	@Test
	public void tabsSwitchFragmentsAccountIsRefreshedAndBackTwiceExits() throws Exception {
		login(PHONE, PASSWORD);
		ALoginActivity other = open(ALoginActivity.class);
		// Stale values are written through another screen, so the refresh on home start has
		// something to overwrite.
		AUserAccountPre.upDataString(other, "review", "2");
		AUserAccountPre.upDataString(other, "status", "0");
		ActivityController<AHomeActivity> controller = Robolectric.buildActivity(AHomeActivity.class, new Intent()).setup();
		AHomeActivity home = controller.get();
		// The account refresh is asynchronous, so the loop waits until review comes back as "1".
		waitFor(() -> "1".equals(AUserAccountPre.getStringKey(home, "review")));
		assertEquals("1", AUserAccountPre.getStringKey(home, "status"));

		assertEquals("mHomeFragment", shown(home));
		RuntimeEnvironment.setQualifiers("+land"); // the device is turned
		controller.configurationChange();
		// The configuration change must not add tabs: there are still three fragments.
		assertEquals(3, controller.get().getSupportFragmentManager().getFragments().size());
		assertEquals("mHomeFragment", shown(controller.get()));
		// Rebuilt from its saved state, a home screen reuses its three tabs instead of adding more.
		ActivityController<AHomeActivity> rebuilt = Robolectric.buildActivity(AHomeActivity.class, new Intent()).setup()
				.recreate();
		assertEquals(3, rebuilt.get().getSupportFragmentManager().getFragments().size());
		assertEquals("mHomeFragment", shown(rebuilt.get()));
		home.findViewById(R.id.continer_bottom_guanli).performClick();
		assertEquals("mGuanliFragment", shown(home));
		// ISFIRST must be false once the manage tab has been shown.
		assertFalse(home.ISFIRST);
		home.findViewById(R.id.continer_bottom_me).performClick();
		assertEquals("mMeFragment", shown(home));
		home.findViewById(R.id.continer_bottom_home).performClick();
		assertEquals("mHomeFragment", shown(home));

		back(home);
		// 2.1 s lets the first press expire, so the next back counts as a first press again and
		// must not finish.
		shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(2100));
		back(home);
		assertFalse(home.isFinishing());
		back(home);
		assertTrue(home.isFinishing());
		// The exit finishes every registered screen, the login screen opened earlier included.
		assertTrue(other.isFinishing());
	}

	private static void back(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Runs posted work, such as a toast or a finish, before the caller asserts.
		shadowOf(screen.getMainLooper()).idle();
	}

	/** The tag of the one tab fragment that is visible. */
	private static String shown(AHomeActivity home) {
		shadowOf(home.getMainLooper()).idle();
		String tag = null;
		for (String t : new String[] { "mHomeFragment", "mGuanliFragment", "mMeFragment" }) {
			Fragment f = home.getSupportFragmentManager().findFragmentByTag(t);
			// The inner assert fails if more than one tab is visible at once.
			if (f.isVisible()) {
				assertEquals(null, tag);
				tag = t;
			}
		}
		return tag;
	}
}
