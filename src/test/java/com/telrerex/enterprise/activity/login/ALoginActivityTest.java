/*
 * Checks the login screen's validation, a wrong password, and a successful remembered login with
 * the account fields it saves, then the form restored on reopening. The second test points the app
 * in turn at a local server that answers with HTML and at a closed port. It checks that both
 * failures do nothing but close the wait dialog.
 */
package com.telrerex.enterprise.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** Log in; and the http layer's error paths as the login screen meets them. */
public class ALoginActivityTest extends AppTestBase {
	@Test
	public void logsInSavesTheAccountAndRemembersThePassword() throws Exception {
		ALoginActivity login = open(ALoginActivity.class);
		EditText name = login.findViewById(R.id.a_login_ed_userName);
		EditText psw = login.findViewById(R.id.a_login_ed_userPsw);
		CheckBox remember = login.findViewById(R.id.a_login_checkbox_rememberPsw);
		assertFalse(remember.isChecked());
		login.findViewById(R.id.a_login_btn_login).performClick();
		// An empty user name is refused on the field.
		assertEquals(login.getString(R.string.a_error_login_name), String.valueOf(name.getError()));

		name.setText(PHONE);
		psw.setText("wrong1");
		login.findViewById(R.id.a_login_btn_login).performClick();
		waitForToast("用户名或密码错误");
		// A wrong password shows the server's message as a toast and starts nothing.
		assertNull(shadowOf(login).getNextStartedActivity());

		psw.setText(PASSWORD);
		remember.performClick();
		login.findViewById(R.id.a_login_btn_login).performClick();
		waitForStart(login, AHomeActivity.class);
		// A successful login starts the home screen and finishes the login screen.
		assertTrue(login.isFinishing());
		assertTrue(AUserAccountPre.getBooleanKey(login, "isLogined"));
		assertEquals("1", AUserAccountPre.getStringKey(login, "id"));
		assertEquals(PHONE, AUserAccountPre.getStringKey(login, "u_name"));
		// The password is kept because remember was checked.
		assertEquals(PASSWORD, AUserAccountPre.getStringKey(login, "password_local"));
		assertEquals("示例科技有限公司", AUserAccountPre.getStringKey(login, "agency_name"));
		assertEquals("1", AUserAccountPre.getStringKey(login, "review"));

		// A fresh login screen fills both fields and the checkbox from the saved account.
		ALoginActivity again = open(ALoginActivity.class);
		assertEquals(PHONE, ((EditText) again.findViewById(R.id.a_login_ed_userName)).getText().toString());
		assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.a_login_ed_userPsw)).getText().toString());
		assertTrue(((CheckBox) again.findViewById(R.id.a_login_checkbox_rememberPsw)).isChecked());
	}

	/** A reply that is not JSON and a refused connection both end in onError: the wait dialog closes, nothing else happens. */
	@Test
	public void nonJsonReplyAndRefusedConnectionCloseTheWaitDialog() throws Exception {
		// Port 0 lets the system pick a free port, and the server answers every path with an HTML
		// page and status 200.
		HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		html.createContext("/", exchange -> {
			byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "text/html");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		html.start();
		// Binding a socket and then closing it yields a port nothing listens on, so connecting to
		// it is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int refusingPort = closed.getLocalPort();
		closed.close();
		try {
			for (String target : new String[] { "http://127.0.0.1:" + html.getAddress().getPort(),
					"http://127.0.0.1:" + refusingPort }) {
				// The property is set before each screen opens, so that pass's login request goes
				// to this target.
				System.setProperty("telrerex.server", target);
				ALoginActivity login = open(ALoginActivity.class);
				((EditText) login.findViewById(R.id.a_login_ed_userName)).setText(PHONE);
				((EditText) login.findViewById(R.id.a_login_ed_userPsw)).setText(PASSWORD);
				ShadowToast.reset();
				login.findViewById(R.id.a_login_btn_login).performClick();
				final Dialog wait = ShadowDialog.getLatestDialog();
				// The target names the failing pass in the assertion message.
				assertTrue(target, wait.isShowing());
				// Each failure must close the wait dialog and leave no started screen, no toast
				// and no logged-in flag.
				waitFor(() -> !wait.isShowing());
				assertNull(target, shadowOf(login).getNextStartedActivity());
				assertNull(target, ShadowToast.getLatestToast());
				assertFalse(target, AUserAccountPre.getBooleanKey(login, "isLogined"));
			}
		} finally {
			// Stopped in finally so a failed pass does not leave the server running.
			html.stop(0);
		}
	}
}
