/*
 * Drives the home screen after logging in with the test account. It checks the company name, then
 * the certification label, button and dialog for several stored review and status pairs, and that
 * each home tile starts its screen. Both tests use shown, which clicks the certification button
 * and packs the three results into one string, so each case is a single comparison.
 */
package com.telrerex.enterprise.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.activity.index.ANewestActivity;
import com.telrerex.enterprise.activity.index.AReleaseFullTimeActivity;
import com.telrerex.enterprise.activity.index.AReleasePartTimeActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home tab's company name, certification label and dialogs, and its tiles. */
public class AHomeFragmentTest extends AppTestBase {
	private static String text(AHomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	/** The label's visibility and text, the button's text and the dialog its click shows. */
	private static String shown(AHomeActivity home) {
		// The click comes first so that the latest alert dialog is the one this state opens. A
		// hidden label is written as "-", so "-|已认证|该账号已认证" means no label, button text 已认证 and
		// that message.
		home.findViewById(R.id.ahome_btn_autherized).performClick();
		View label = home.findViewById(R.id.ahome_tv_unAuth);
		return (label.getVisibility() == View.VISIBLE ? text(home, R.id.ahome_tv_unAuth) : "-") + "|"
				+ text(home, R.id.ahome_btn_autherized) + "|"
				+ shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void showsCompanyAndCertificationAndOpensTheTiles() throws Exception {
		login(PHONE, PASSWORD);
		AHomeActivity home = open(AHomeActivity.class);
		assertEquals("示例科技有限公司", text(home, R.id.ahome_tv_username));
		assertEquals("-|已认证|该账号已认证", shown(home));

		// Tiles and screens pair by index: entry i of one is the view clicked and entry i of the
		// other is the activity it must start, so each image and its row lead to the same screen.
		int[] tiles = { R.id.ahome_image_fulltime, R.id.ahome_linear_1, R.id.ahome_image_parttime,
				R.id.ahome_linear_2, R.id.ahome_image_newest, R.id.ahome_linear_3 };
		Class<?>[] screens = { AReleaseFullTimeActivity.class, AReleaseFullTimeActivity.class,
				AReleasePartTimeActivity.class, AReleasePartTimeActivity.class, ANewestActivity.class,
				ANewestActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			waitForStart(home, screens[i]);
		}
	}

	@Test
	public void labelAndDialogFollowReviewThenStatus() throws Exception {
		login(PHONE, PASSWORD);
		// Emptying review first means the wait below passes only once the refresh on start has
		// stored the server's "1".
		AUserAccountPre.upDataString(RuntimeEnvironment.getApplication(), "review", "");
		ActivityController<AHomeActivity> controller = Robolectric.buildActivity(AHomeActivity.class, new Intent())
				.setup();
		AHomeActivity home = controller.get();
		// the refresh on start stores the server's review; later replies stay queued (nothing idles)
		waitFor(() -> "1".equals(AUserAccountPre.getStringKey(home, "review")));
		String[][] cases = { { "2", "1", "未审核|申请认证|请前往往示例网官网认证" },
				{ "3", "1", "未通过|申请认证|请前往往示例网官网认证" },
				{ "1", "-1", "未审核|申请认证|账号被禁用,请前往示例网官网修改" } };
		for (String[] c : cases) {
			AUserAccountPre.upDataString(home, "review", c[0]);
			AUserAccountPre.upDataString(home, "status", c[1]);
			// The preferences are written before the restart, so the start that follows reads this
			// case's review and status.
			controller.stop().restart().start();
			// The message c[0]/c[1] names the case that failed.
			assertEquals(c[0] + "/" + c[1], c[2], shown(home));
		}
	}
}
