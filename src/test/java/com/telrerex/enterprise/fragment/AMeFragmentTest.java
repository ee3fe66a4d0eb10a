/*
 * Opens the home screen after login, switches to the me tab and waits until the fragment tagged
 * mMeFragment is visible. It then checks the account's name and mail and clicks each row,
 * expecting the matching activity to start.
 */
package com.telrerex.enterprise.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.activity.my.AMeEditInfoActivity;
import com.telrerex.enterprise.activity.my.AMeLocationActivity;
import com.telrerex.enterprise.activity.my.AMeReSetPassWordActivity;
import com.telrerex.enterprise.activity.my.AMeSettingActivity;
import com.telrerex.enterprise.activity.my.AMeSuggestionActivity;

import org.junit.Test;

/** The me tab shows the account and each row opens its screen. */
public class AMeFragmentTest extends AppTestBase {
	@Test
	public void showsNameAndMailAndOpensEachRow() throws Exception {
		login(PHONE, PASSWORD);
		AHomeActivity home = open(AHomeActivity.class);
		home.findViewById(R.id.continer_bottom_me).performClick();
		// The checks below read views of that fragment, so they run only once it reports visible.
		waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("mMeFragment").isVisible());
		assertEquals("示例科技有限公司", ((TextView) home.findViewById(R.id.ame_tv_username)).getText().toString());
		assertEquals("hr@shili-tech.example", ((TextView) home.findViewById(R.id.ame_tv_usermail)).getText().toString());

		// Rows and screens pair by index; the photo and the edit-info row both lead to
		// AMeEditInfoActivity.
		int[] rows = { R.id.ame_continer_editinfo, R.id.ame_cir_userphoto, R.id.ame_continer_location,
				R.id.ame_continer_resettpassword, R.id.ame_continer_suggestion, R.id.ame_continer_setting };
		Class<?>[] screens = { AMeEditInfoActivity.class, AMeEditInfoActivity.class, AMeLocationActivity.class,
				AMeReSetPassWordActivity.class, AMeSuggestionActivity.class, AMeSettingActivity.class };
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			waitForStart(home, screens[i]);
		}
	}
}
