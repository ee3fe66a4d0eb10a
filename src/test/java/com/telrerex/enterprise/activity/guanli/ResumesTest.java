/*
 * Drives the resume management screens against the test server. A helper logs in, posts one
 * full-time job and has the given seekers apply, and stores the job id in a field that the intent
 * helper and the assertions read. The first test hires one applicant from the left list and
 * deletes the other, then checks that the server's apply list for the job is empty. It then
 * switches to the hired list on the right and opens a resume from it. The second test opens a
 * resume directly, checks its fields, and checks that dialing waits for the dialog's confirmation.
 */
package com.telrerex.enterprise.activity.guanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** A job's applicants and hired lists, and a resume with its phone. */
public class ResumesTest extends AppTestBase {
	/**
	 * Id of the job the last postJobAndApply call posted, and null until then, so each test calls
	 * that helper before building any intent.
	 */
	private String job;

	@Test
	public void listsApplicantsHiresDeletesAndOpensAResume() throws Exception {
		postJobAndApply("101", "102");
		final AManageResumeActivity manage = open(AManageResumeActivity.class, jobIntent(AManageResumeActivity.class));
		final Fragment left = manage.getSupportFragmentManager().findFragmentByTag("left");
		waitFor(() -> names(left, R.id.a_item_resume_name).equals(Arrays.asList("张伟", "李娜")));
		assertEquals("华南理工大学", text(row(left, 0), R.id.a_item_resume_school));
		SwipeLayout first = (SwipeLayout) row(left, 0).findViewById(R.id.a_resumeguanli_swip);
		first.open();
		// This is the hire button on the opened row; the waits below show it moves that applicant
		// off this list.
		row(left, 0).findViewById(R.id.a_item_resumeguanli_luyong).performClick();
		assertEquals(SwipeLayout.Status.Close, first.getOpenStatus()); // the tapped row closes
		waitFor(() -> names(left, R.id.a_item_resume_name).equals(Arrays.asList("李娜")));
		row(left, 0).findViewById(R.id.a_item_resumeguanli_delete).performClick();
		waitFor(() -> names(left, R.id.a_item_resume_name).isEmpty());
		// view_apply returns an empty data array for the job, so neither the hired nor the deleted
		// applicant remains in it.
		assertEquals(0, post("companyMange/view_apply", "cid", "1", "job_id", job, "type", "full_job").getJSONArray("data").length());

		manage.findViewById(R.id.a_resume_continer_right).performClick();
		// The right fragment may not be added or have a view yet, so the null check must come
		// before its rows are read.
		waitFor(() -> right(manage) != null && names(right(manage), R.id.a_item_resume_name).equals(Arrays.asList("张伟")));
		Fragment right = right(manage);
		// Hired rows hide the hire button.
		assertEquals(View.GONE, row(right, 0).findViewById(R.id.a_item_resumeguanli_luyong).getVisibility());
		// The click passes position 1 for the first row; the extras checked below show it opened
		// seeker 101, the one who was hired.
		list(right).getRefreshableView().performItemClick(row(right, 0), 1, 1);
		Intent resume = waitForStart(manage, AResumeActivity.class);
		assertEquals(Arrays.asList(job, "full_job", "101"), Arrays.asList(resume.getStringExtra("job_id"),
				resume.getStringExtra("type"), resume.getStringExtra("uid")));

		manage.onBackPressed(); // back leaves the screen, whichever tab it shows
		assertTrue(manage.isFinishing());
	}

	@Test
	public void showsTheResumeAndDialsItsPhoneOnceConfirmed() throws Exception {
		postJobAndApply("101");
		// The uid extra names the seeker who applied in the line above.
		final AResumeActivity resume = open(AResumeActivity.class, jobIntent(AResumeActivity.class).putExtra("uid", "101"));
		final TextView name = (TextView) resume.findViewById(R.id.a_resume_name);
		waitFor(() -> name.getText().toString().endsWith("张伟"));
		assertEquals("性别：      男", text(resume.getWindow().getDecorView(), R.id.a_resume_sex));
		assertEquals("华南理工大学", text(resume.getWindow().getDecorView(), R.id.a_resume_shcool));
		assertEquals("熟悉Java和数据库，做过两个校园项目。", text(resume.getWindow().getDecorView(), R.id.a_resume_describe));
		TextView phone = (TextView) resume.findViewById(R.id.a_resume_phone);
		assertEquals("13700000001", phone.getText().toString());

		phone.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// Tapping the phone only asks; nothing is started until the positive button is pressed.
		assertEquals(null, shadowOf(resume).getNextStartedActivity());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the queued main-thread work so the call intent has been started before it is read.
		shadowOf(resume.getMainLooper()).idle();
		Intent call = shadowOf(resume).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:13700000001"), call.getData());
	}

	/** Logs in, posts a full-time job and lets the seekers apply to it. */
	private void postJobAndApply(String... seekers) throws Exception {
		login(PHONE, PASSWORD);
		String lib = addAddress("春熙路1号", "30.65", "104.08");
		job = post("companyPage/release_fulljob", "uid", "1", "status", "200", "name", "Java工程师", "amount",
				"2", "category_first", "1", "ages", "不限", "salary", "面议", "education", "本科", "address_id", lib, "requires",
				"认真", "job_describle", "日常工作", "email", "hr@shili-tech.example", "telephone", "020-12345678",
				"contact_name", "陈经理", "end_time", "2030-12-31").getJSONObject("data").getString("id");
		for (String seeker : seekers) {
			post("JoberPage/apply", "uid", seeker, "job_id", job, "type", "full_job");
		}
	}

	/** The intent the recruiting list's applicants button sends. */
	private Intent jobIntent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("job_id", job).putExtra("type", "full_job");
	}

	/**
	 * Returns the hired-list fragment only once it exists and has created its view, and null
	 * otherwise, so callers can poll it without a null dereference.
	 */
	private static Fragment right(AManageResumeActivity manage) {
		Fragment right = manage.getSupportFragmentManager().findFragmentByTag("right");
		return right == null || right.getView() == null ? null : right;
	}
}
