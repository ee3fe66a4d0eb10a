/*
 * Checks the password change screen. A new password that differs from its repeat is caught locally
 * with no edit_pwd request, and a wrong old password is refused by the server. A correct one
 * stores the new password locally; a home screen start then logs in again with it, and an explicit
 * login with the new password must succeed.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;

/** Change the password; a mismatch and a wrong old password are refused. */
public class AMeReSetPassWordActivityTest extends AppTestBase {
	@Test
	public void refusesMismatchAndWrongOldThenChanges() throws Exception {
		login(PHONE, PASSWORD);
		AMeReSetPassWordActivity reset = open(AMeReSetPassWordActivity.class);
		EditText old = (EditText) reset.findViewById(R.id.a_resettingpsw_tv_old);
		EditText again = (EditText) reset.findViewById(R.id.a_resettingpsw_tv_renew);
		old.setText(PASSWORD);
		((EditText) reset.findViewById(R.id.a_resettingpsw_tv_new)).setText("new456");
		again.setText("new457");
		reset.findViewById(R.id.a_resettingpsw_btn_submit).performClick();
		assertEquals("两次输入的密码不一致", String.valueOf(again.getError()));
		// The log is joined into one string so that a single check covers every request path.
		assertFalse(String.join("\n", server.log()).contains("edit_pwd"));

		again.setText("new456");
		old.setText("wrong1");
		reset.findViewById(R.id.a_resettingpsw_btn_submit).performClick();
		waitForToast("原密码错误");
		old.setText(PASSWORD);
		reset.findViewById(R.id.a_resettingpsw_btn_submit).performClick();
		waitForToast("成功");
		assertEquals("new456", AUserAccountPre.getStringKey(reset, "password_local"));
		// review is set to 2 so that the home screen's refresh putting it back to 1 shows that its
		// re-login, made with the new stored password, succeeded.
		AUserAccountPre.upDataString(reset, "review", "2");
		AHomeActivity home = open(AHomeActivity.class); // the next start's refresh logs in with it
		waitFor(() -> "1".equals(AUserAccountPre.getStringKey(home, "review")));
		login(PHONE, "new456");
	}
}
