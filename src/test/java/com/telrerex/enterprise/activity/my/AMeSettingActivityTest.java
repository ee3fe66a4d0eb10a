/*
 * Walks the settings screen. The about row opens a page whose web view loads the about URL, and
 * the update row shows a dialog saying the app is up to date. The log out button clears the stored
 * account, starts login and finishes settings.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.login.ALoginActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings open the about page and the update dialog; log out clears the account and opens login. */
public class AMeSettingActivityTest extends AppTestBase {
	@Test
	public void aboutPageUpdateDialogAndLogOut() throws Exception {
		login(PHONE, PASSWORD);
		AMeSettingActivity setting = open(AMeSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AMeSettingActivity.class));

		setting.findViewById(R.id.ame_setting_continer_aboutme).performClick();
		AMeAboutMe about = open(AMeAboutMe.class, waitForStart(setting, AMeAboutMe.class));
		WebView page = (WebView) about.findViewById(R.id.a_news_webview);
		// Robolectric's web view records the last URL it was asked to load, without fetching it.
		assertEquals("https://www.jobsite.example/app.php/user/about_me", shadowOf(page).getLastLoadedUrl());

		setting.findViewById(R.id.ame_setting_continer_update).performClick();
		AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(update.isShowing());
		assertEquals("已是最新版", shadowOf(update).getMessage().toString());
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button dismisses the dialog.
		waitFor(() -> !update.isShowing());

		// The login flag is checked before log out, so that the false read afterwards shows log
		// out cleared it.
		assertTrue(AUserAccountPre.getBooleanKey(setting, "isLogined"));
		setting.findViewById(R.id.ame_setting_submit).performClick();
		waitForStart(setting, ALoginActivity.class);
		assertTrue(setting.isFinishing());
		// After log out the stored id reads back as an empty string and the login flag as false.
		assertEquals("", AUserAccountPre.getStringKey(setting, "id"));
		assertFalse(AUserAccountPre.getBooleanKey(setting, "isLogined"));
	}
}
