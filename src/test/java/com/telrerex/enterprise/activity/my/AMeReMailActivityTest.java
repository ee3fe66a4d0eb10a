/*
 * Opens the mail change screen from the edit info screen's mail field, sends a code, and submits a
 * new email together with the code logged for the account's phone. The screen finishes with
 * RESULT_OK after a delay, while the stored email changes straight away. Feeding that result back
 * to the edit screen refreshes its mail label, and a fresh login shows that the server kept the
 * new email.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;

import java.time.Duration;

/** Change the email with the SMS code, opened from the edit info screen. */
public class AMeReMailActivityTest extends AppTestBase {
	@Test
	public void changesMailWithLoggedCode() throws Exception {
		login(PHONE, PASSWORD);
		AMeEditInfoActivity edit = open(AMeEditInfoActivity.class);
		edit.findViewById(R.id.a_editinfo_tv_mail).performClick();
		Intent asked = waitForStart(edit, AMeReMailActivity.class);
		AMeReMailActivity remail = open(AMeReMailActivity.class, asked);
		TextView send = (TextView) remail.findViewById(R.id.a_remail_tv_sendCode);
		send.performClick();
		// The label switches to the countdown once the code has been sent.
		waitFor(() -> send.getText().toString().endsWith("秒后重发"));
		((EditText) remail.findViewById(R.id.a_remail_et_mail)).setText("jobs@shili-tech.example");
		((EditText) remail.findViewById(R.id.a_remail_et_Code)).setText(loggedCode(PHONE));
		remail.findViewById(R.id.a_remail_sumit).performClick();
		waitForToast("即将返回");
		assertFalse(remail.isFinishing()); // the screen stays responsive while the toast shows
		// Two seconds of looper time let the delayed close run.
		shadowOf(remail.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(remail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(remail).getResultCode());
		assertEquals("jobs@shili-tech.example", AUserAccountPre.getStringKey(edit, "email"));
		// The result carries a null intent, so the label's new text cannot come from result data;
		// it matches the email already stored.
		shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, null);
		assertEquals("jobs@shili-tech.example",
				((TextView) edit.findViewById(R.id.a_editinfo_tv_mail)).getText().toString());

		// The server's account, as the next login stores it.
		AUserAccountPre.clear(edit);
		login(PHONE, PASSWORD);
		assertEquals("jobs@shili-tech.example", AUserAccountPre.getStringKey(edit, "email"));
	}
}
