/*
 * Exercises the company info editor: a blank name is caught, a save the server refuses closes its
 * wait dialog, a head picture is picked through the chooser dialog, and a full save uploads it and
 * updates the stored account. A fresh login then confirms that the server kept the new values, and
 * a direct call to the api's photo upload checks that path on its own. AUserAccountPre is the
 * state shared throughout: the test rewrites its id to force a refusal and reads its keys back to
 * see what the screen saved.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.http.ResultCallBackAsync;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Edit the company's name and description, pick a head picture from the gallery and upload it. */
public class AMeEditInfoActivityTest extends AppTestBase {
	@Test
	public void savesInfoAndUploadsPickedPicture() throws Exception {
		login(PHONE, PASSWORD);
		AMeEditInfoActivity edit = open(AMeEditInfoActivity.class);
		EditText name = (EditText) edit.findViewById(R.id.a_editinfo_et_name);
		EditText describ = (EditText) edit.findViewById(R.id.a_editinfo_et_describ);
		TextView mail = (TextView) edit.findViewById(R.id.a_editinfo_tv_mail);
		// The fields start out filled from the logged-in account's stored values.
		assertEquals("示例科技有限公司", name.getText().toString());
		assertEquals("hr@shili-tech.example", mail.getText().toString());
		String oldHead = AUserAccountPre.getStringKey(edit, "head_pic");

		// A name of a single space counts as empty, so submit sets an error on the field instead
		// of saving.
		name.setText(" ");
		edit.findViewById(R.id.a_editinfo_submit).performClick();
		assertNotNull(name.getError());

		// a save the server refuses closes the wait dialog
		name.setText("示例科技有限公司");
		// With id set to 0 the server refuses the save; id is put back to 1 afterwards so later
		// requests act on the real account.
		AUserAccountPre.upDataString(edit, "id", "0");
		edit.findViewById(R.id.a_editinfo_submit).performClick();
		// The dialog is captured before the refusal arrives, so its closing can be checked
		// afterwards.
		Dialog wait = ShadowDialog.getLatestDialog();
		waitForToast("账号不存在，请重新登录");
		assertFalse(wait.isShowing());
		AUserAccountPre.upDataString(edit, "id", "1");

		// The gallery holds a small PNG.
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DISPLAY_NAME, "pick.png");
		row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// The DATA column of the inserted row gives a file path, and a 40 by 40 PNG is written
		// there, so the Uri handed back as the pick result resolves to a readable image.
		Uri picked = edit.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		File png;
		try (Cursor c = edit.getContentResolver().query(picked, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			c.moveToFirst();
			png = new File(c.getString(0));
			// The parent directory is created first so ImageIO can write the file at that path.
			png.getParentFile().mkdirs();
			assertTrue(ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png));
		}
		// Tapping the head picture opens the chooser dialog; its album entry starts an
		// ACTION_PICK, and returning the picked Uri as the result closes the chooser.
		edit.findViewById(R.id.a_editinfo_cir_image).performClick();
		Dialog chooser = ShadowDialog.getLatestDialog();
		chooser.findViewById(R.id.a_choosephoto_album).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertFalse(chooser.isShowing());

		name.setText("新示例科技");
		describ.setText("做软件和硬件。");
		edit.findViewById(R.id.a_editinfo_submit).performClick();
		// Both the changed head_pic and the new name must be stored before the checks below run,
		// since the save completes asynchronously.
		waitFor(() -> !oldHead.equals(AUserAccountPre.getStringKey(edit, "head_pic"))
				&& "新示例科技".equals(AUserAccountPre.getStringKey(edit, "agency_name")));
		assertEquals("做软件和硬件。", AUserAccountPre.getStringKey(edit, "agency_introduce"));
		String head = AUserAccountPre.getStringKey(edit, "head_pic");
		// A URL under the test server's upload folder shows that the stored value came from the
		// upload's reply, not from the old head picture.
		assertTrue(head, head.startsWith(server.url() + "/upload/head/"));

		// The server's account, as the next login stores it.
		AUserAccountPre.clear(edit);
		login(PHONE, PASSWORD);
		assertEquals("新示例科技", AUserAccountPre.getStringKey(edit, "agency_name"));
		assertEquals("做软件和硬件。", AUserAccountPre.getStringKey(edit, "agency_introduce"));
		assertEquals(head, AUserAccountPre.getStringKey(edit, "head_pic"));

		// the api's photo upload sends the picture file it is given
		final String[] uploaded = new String[1];
		TelreRexApi.upLoadPhoto(edit, png.getPath(), new ResultCallBackAsync() {
			@Override
			public void onSuccess(int what, ResultItem result) {
				uploaded[0] = result.getString("data");
			}

			@Override
			public void onError(int what, String error) {
				uploaded[0] = error;
			}
		}, 1);
		waitFor(() -> uploaded[0] != null);
		assertTrue(uploaded[0], uploaded[0].startsWith(server.url() + "/upload/head/"));
	}
}
