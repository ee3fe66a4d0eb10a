/*
 * Drives registration from start to finish under Robolectric. The login screen's register link
 * opens the register screen, and sending the SMS code starts a countdown on the button. The code
 * and a password lead on to the info screen, whose submit returns to login. A final login with the
 * new phone and password checks the stored account: it must carry the uid handed between the
 * screens, plus the company name and email entered on the info screen.
 */
package com.telrerex.enterprise.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;

import java.time.Duration;

/** Register a company from the login screen, then log in as it. */
public class ARegsiterActivityTest extends AppTestBase {
	@Test
	public void registersWithTheSmsCodeThenTheNewCompanyLogsIn() throws Exception {
		String phone = "13900000009";
		ALoginActivity login = open(ALoginActivity.class);
		login.findViewById(R.id.a_login_tv_register).performClick();
		// waitForStart returns the intent the login screen started, so the register screen is
		// opened with exactly what the click produced.
		ARegsiterActivity reg = open(ARegsiterActivity.class, waitForStart(login, ARegsiterActivity.class));
		((EditText) reg.findViewById(R.id.a_regsiter_et_phoneNum)).setText(phone);
		TextView send = reg.findViewById(R.id.a_regsiter_tv_sendauthcode);
		send.performClick();
		// The wait needs both a code on record for the phone and the first countdown label; while
		// counting, the button is not clickable.
		waitFor(() -> loggedCode(phone) != null && send.getText().toString().equals("还有 119秒"));
		assertFalse(send.isClickable());
		// idleFor moves the main looper's clock forward: 5 s takes the label from 119 to 114, and
		// the 115 s that follow make 120 s in all, after which the button shows the resend text
		// and is clickable again.
		shadowOf(reg.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("还有 114秒", send.getText().toString());
		shadowOf(reg.getMainLooper()).idleFor(Duration.ofSeconds(115));
		assertEquals(reg.getString(R.string.a_regsiter_resendauthcode), send.getText().toString());
		assertTrue(send.isClickable());

		((EditText) reg.findViewById(R.id.a_regsiter_et_authcode)).setText(loggedCode(phone));
		((EditText) reg.findViewById(R.id.a_regsiter_et_Psw)).setText("hua@2024");
		reg.findViewById(R.id.a_regsiter_btn_next).performClick();
		// The uid extra handed to the info screen is compared later with the id that login stores.
		Intent next = waitForStart(reg, ARegsiterSettingInfo.class);
		assertNotNull(next.getStringExtra("uid"));
		ARegsiterSettingInfo info = open(ARegsiterSettingInfo.class, next);
		((EditText) info.findViewById(R.id.a_regsiter_company)).setText("新注册公司");
		((EditText) info.findViewById(R.id.a_regsiter_mail)).setText("new@corp.example");
		info.findViewById(R.id.a_regsiter_btn_submit).performClick();
		waitForStart(info, ALoginActivity.class);
		assertTrue(info.isFinishing());

		// Logging in as the new account is what fills AUserAccountPre with the fields checked
		// below.
		login(phone, "hua@2024");
		assertEquals(next.getStringExtra("uid"), AUserAccountPre.getStringKey(info, "id"));
		assertEquals("新注册公司", AUserAccountPre.getStringKey(info, "agency_name"));
		assertEquals("new@corp.example", AUserAccountPre.getStringKey(info, "email"));
	}
}
