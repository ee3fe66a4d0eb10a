/*
 * Checks the feedback screen: whitespace-only text sets an error on the field and sends no
 * feedback request, while real text is posted once, as the thanks toast and a single matching
 * server log line show.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Empty feedback is refused; sent feedback reaches the server. */
public class AMeSuggestionActivityTest extends AppTestBase {
	@Test
	public void refusesEmptyAndSendsFeedback() throws Exception {
		login(PHONE, PASSWORD);
		AMeSuggestionActivity screen = open(AMeSuggestionActivity.class, new Intent(RuntimeEnvironment.getApplication(), AMeSuggestionActivity.class));
		EditText text = (EditText) screen.findViewById(R.id.a_suggestion_et_suggestion);
		// Three spaces count as empty text.
		text.setText("   ");
		screen.findViewById(R.id.a_suggestion_btn_submit).performClick();
		assertNotNull(text.getError());
		assertFalse(server.log().stream().anyMatch(l -> l.contains("user/feedback")));

		text.setText("希望增加按城市筛选简历");
		screen.findViewById(R.id.a_suggestion_btn_submit).performClick();
		waitForToast("谢谢反馈");
		// The exact log line includes the server's reply; a count of exactly 1 shows the blank
		// submit sent nothing and the real one was sent once.
		assertEquals(1, server.log().stream().filter(l -> l.equals("POST /app.php/user/feedback -> 1 感谢你的反馈")).count());
	}
}
