/*
 * Walks the forgotten-password flow. The code is sent for the phone, read back from the test
 * server's log and accepted. The new-password screen then refuses a mismatched repeat and, once
 * both entries match, returns to login, where the new password works.
 */
package com.telrerex.enterprise.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Forgot password, from the login screen back to a login with the new password. */
public class AForgetPswActivityTest extends AppTestBase {
	@Test
	public void checksTheCodeThenSetsTheNewPasswordTwice() throws Exception {
		ALoginActivity login = open(ALoginActivity.class);
		login.findViewById(R.id.a_login_tv_forgetPsw).performClick();
		AForgetPswActivity forget = open(AForgetPswActivity.class, waitForStart(login, AForgetPswActivity.class));
		((EditText) forget.findViewById(R.id.a_forgetpsw_phone)).setText(PHONE);
		TextView send = forget.findViewById(R.id.a_forgetpsw_sendauthcode);
		send.performClick();
		// After the send, the button label counts down and shows 119秒后重发 once the countdown has
		// begun, and the button stays unclickable meanwhile.
		waitFor(() -> loggedCode(PHONE) != null && send.getText().toString().equals("119秒后重发"));
		assertFalse(send.isClickable());

		((EditText) forget.findViewById(R.id.a_forgetpsw_inputauthcode)).setText(loggedCode(PHONE));
		forget.findViewById(R.id.a_forgetpsw_next).performClick();
		Intent next = waitForStart(forget, ASettingPswActivity.class);
		assertEquals(PHONE, next.getStringExtra("phone"));

		ASettingPswActivity set = open(ASettingPswActivity.class, next);
		EditText again = set.findViewById(R.id.a_forgetpsw_renewpsw);
		((EditText) set.findViewById(R.id.a_forgetpsw_newpsw)).setText("new789");
		again.setText("new788");
		// Clears earlier dialogs so the null check below covers only this click.
		ShadowDialog.reset();
		set.findViewById(R.id.a_forgetpsw_confirm).performClick();
		assertEquals(set.getString(R.string.a_error_regsiter_psw_different), String.valueOf(again.getError()));
		// A mismatch is refused on the screen itself, with an error on the repeat field and no
		// dialog.
		assertNull(ShadowDialog.getLatestDialog());

		again.setText("new789");
		set.findViewById(R.id.a_forgetpsw_confirm).performClick();
		waitForStart(set, ALoginActivity.class);
		// Logging in with the new password proves the server stored it.
		login(PHONE, "new789");
	}
}
