package com.telrerex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.activity.login.ALoginActivity;
import com.telrerex.enterprise.http.VolleyFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jobsite.stub.JobSiteServer;

/** Starts the stand-in server for each test and points the app at it; drives screens until replies arrive. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/** The certified company in stubs/server/seed.json. */
	protected static final String PHONE = "13800000001";
	protected static final String PASSWORD = "abc123";

	protected JobSiteServer server;

	@Before
	public void startServer() throws Exception {
		// The app's one Volley queue would outlive this test's main looper and hold undelivered
		// image batches: each test gets its own, as each app start does.
		Field volley = VolleyFactory.class.getDeclaredField("instance");
		volley.setAccessible(true);
		volley.set(null, null);
		server = JobSiteServer.start(0);
		System.setProperty("telrerex.server", server.url());
	}

	@After
	public void stopServer() {
		System.clearProperty("telrerex.server");
		server.stop();
	}

	/** Runs the main looper until the condition holds (replies come from other threads). */
	protected void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	protected <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent());
	}

	/** Waits for the screen to start another one and returns that intent. */
	protected Intent waitForStart(final Activity from, Class<?> to) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(to.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	protected void waitForToast(final String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Logs in through the login screen, as a user does. */
	protected void login(String phone, String password) throws Exception {
		ALoginActivity login = open(ALoginActivity.class);
		((EditText) login.findViewById(R.id.a_login_ed_userName)).setText(phone);
		((EditText) login.findViewById(R.id.a_login_ed_userPsw)).setText(password);
		login.findViewById(R.id.a_login_btn_login).performClick();
		waitForStart(login, AHomeActivity.class);
	}

	/** The SMS code the stand-in server logged for this phone. */
	protected String loggedCode(String phone) {
		String code = null;
		Matcher m = Pattern.compile(phone + "\\D+(\\d{6})").matcher(String.join("\n", server.log()));
		while (m.find()) {
			code = m.group(1);
		}
		return code;
	}

	/** Server-state setup and checks, straight to the stand-in: posts the form (key, value, ...), returns the reply. */
	protected JSONObject post(String path, String... keyValues) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < keyValues.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app.php/" + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
			return new JSONObject(in.useDelimiter("\\A").next());
		}
	}

	/** As post, and checks that the server accepted it (status "1"). */
	protected JSONObject postOk(String path, String... keyValues) throws Exception {
		JSONObject reply = post(path, keyValues);
		assertEquals(reply.toString(), "1", reply.opt("status"));
		return reply;
	}

	/** Adds a work address of the seed company in 四川 成都 锦江区, as the add-address screen does; returns its id. */
	protected String addAddress(String address, String lat, String lng) throws Exception {
		return postOk("user/add_lib", "cid", "1", "province", "四川", "city", "成都", "area", "锦江区", "address", address,
				"lat", lat, "lng", lng).getJSONObject("data").getString("id");
	}

	protected static PullToRefreshListView list(Fragment f) {
		return (PullToRefreshListView) f.getView().findViewById(R.id.a_guanli_listview);
	}

	/** The text of the view with this id in each row shown. */
	protected static List<String> names(Fragment f, int id) {
		ListView rows = list(f).getRefreshableView();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			TextView name = (TextView) rows.getChildAt(i).findViewById(id);
			if (name != null) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}

	protected static View row(Fragment f, int i) {
		ListView rows = list(f).getRefreshableView();
		return rows.getChildAt(rows.getHeaderViewsCount() + i - rows.getFirstVisiblePosition());
	}

	protected static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}
}
