/*
 * Exercises the manage tab's recruiting (left) and taken-down (right) lists against the server.
 * Jobs are posted through the API, the home screen is opened, and the child fragments are driven
 * by tapping row buttons. The first test takes a job down, puts it back with a picked end date,
 * deletes a job, and opens a job and its applicants. The second test deletes jobs on the server
 * first, so the taps are refused and the rows stay. The helpers share lib and home, so jobs must
 * run before job, and openManageTab before child or openRightTab.
 */
package com.telrerex.enterprise.fragment.guanli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.activity.guanli.AManageResumeActivity;
import com.telrerex.enterprise.activity.index.AReleasePartTimeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The manage tab's recruiting and taken-down lists. */
public class ManageJobsTest extends AppTestBase {
	/**
	 * The address id from addAddress. job sends it as address_id, so it is set only once jobs has
	 * run.
	 */
	private String lib;
	/**
	 * Replaced by each openManageTab; child, openRightTab and the clicks all use the latest one.
	 */
	private AHomeActivity home;

	@Test
	public void listsTakesDownPutsBackDeletesAndOpensJobs() throws Exception {
		List<String> ids = jobs("Java工程师", "周末促销员");
		openManageTab();
		waitFor(() -> names(child("left"), R.id.a_item_guanli_name).size() == 2);
		openRightTab();
		// Logging out and in opens a second home screen: its lists load on its own first visit too.
		openManageTab();
		final AGuanliFragmentItemLeft left = (AGuanliFragmentItemLeft) child("left");
		waitFor(() -> names(left, R.id.a_item_guanli_name).equals(Arrays.asList("Java工程师", "周末促销员")));
		// A freshly posted job has no applicants, so its action button reads 0个新申请.
		assertEquals("0个新申请", text(row(left, 0), R.id.a_item_guanli_action));

		job("full", "仓库管理员");
		// A job posted after the list has loaded shows only after a refresh, here as the third
		// row.
		left.onRefresh(list(left));
		waitFor(() -> names(left, R.id.a_item_guanli_name).size() == 3);
		// Taking down row 0 (Java工程师) leaves the other two in their order.
		row(left, 0).findViewById(R.id.a_item_guanli_xiajia).performClick();
		waitFor(() -> names(left, R.id.a_item_guanli_name).equals(Arrays.asList("周末促销员", "仓库管理员")));

		final AGuanliFragmentItemRight right = openRightTab();
		waitFor(() -> names(right, R.id.a_item_guanli_name).equals(Arrays.asList("Java工程师")));
		assertEquals("上架", text(row(right, 0), R.id.a_item_guanli_action));
		putBack(right, 0);
		waitFor(() -> names(right, R.id.a_item_guanli_name).isEmpty());
		// The server must hold the picked date. updateDate counts months from 0, so (2030, 0, 15)
		// is 15 January, stored as 2030-1-15.
		JSONObject info = post("companyMange/viewOredit_work", "cid", "1", "id", ids.get(0), "type",
				"full_job", "status", "100").getJSONObject("data").getJSONObject("work_info");
		assertEquals("2030-1-15", info.getString("end_time"));

		home.findViewById(R.id.a_guanli_continer_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		left.onRefresh(list(left));
		waitFor(() -> names(left, R.id.a_item_guanli_name).size() == 3);
		// Row 2 is 仓库管理员, the last job added; afterwards the server's list also counts two jobs.
		row(left, 2).findViewById(R.id.a_item_guanli_delete).performClick();
		waitFor(() -> names(left, R.id.a_item_guanli_name).equals(Arrays.asList("Java工程师", "周末促销员")));
		assertEquals(2, post("companyMange/work_list", "uid", "1").getJSONArray("data").length());

		// Position 2 and id 2 are passed for row 1 (周末促销员, a part-time job). The release screen it
		// opens must carry that job's id as data.
		list(left).getRefreshableView().performItemClick(row(left, 1), 2, 2);
		assertEquals(ids.get(1), waitForStart(home, AReleasePartTimeActivity.class).getStringExtra("data"));
		// Row 0's applicants button passes the job id and its type, full_job for Java工程师.
		row(left, 0).findViewById(R.id.a_item_guanli_action).performClick();
		Intent applicants = waitForStart(home, AManageResumeActivity.class);
		assertEquals(ids.get(0), applicants.getStringExtra("job_id"));
		assertEquals("full_job", applicants.getStringExtra("type"));
	}

	@Test
	public void refusedTakeDownAndPutBackKeepTheirRows() throws Exception {
		List<String> ids = jobs("Java工程师", "周末促销员", "仓库管理员");
		// The third job is taken down on the server first, so the left list starts with two rows.
		post("companyMange/off_shelves", "cid", "1", "id", ids.get(2), "type", "full_job");
		openManageTab();
		final AGuanliFragmentItemLeft left = (AGuanliFragmentItemLeft) child("left");
		waitFor(() -> names(left, R.id.a_item_guanli_name).size() == 2);
		// The part-time job is deleted on the server while its row is still shown, so the
		// take-down is refused with 职位不存在 and the row stays.
		post("companyMange/del_work", "cid", "1", "id", ids.get(1), "type", "part_job");
		row(left, 1).findViewById(R.id.a_item_guanli_xiajia).performClick();
		waitForToast("职位不存在");
		assertEquals(Arrays.asList("Java工程师", "周末促销员"), names(left, R.id.a_item_guanli_name));

		final AGuanliFragmentItemRight right = openRightTab();
		waitFor(() -> names(right, R.id.a_item_guanli_name).equals(Arrays.asList("仓库管理员")));
		post("companyMange/del_work", "cid", "1", "id", ids.get(2), "type", "full_job");
		// Clears earlier toasts so that the wait below matches only this put-back's refusal.
		ShadowToast.reset();
		putBack(right, 0);
		waitForToast("职位不存在");
		assertEquals(Arrays.asList("仓库管理员"), names(right, R.id.a_item_guanli_name));
	}

	/** Logs in, adds an address and posts the jobs named (full, part, full...); returns their ids. */
	private List<String> jobs(String... names) throws Exception {
		login(PHONE, PASSWORD);
		lib = addAddress("春熙路1号", "30.65", "104.08");
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < names.length; i++) {
			ids.add(job(i % 2 == 0 ? "full" : "part", names[i]));
		}
		return ids;
	}

	/** Home's manage tab, visited for the first time: the recruiting list loads after a second. */
	private void openManageTab() {
		home = open(AHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AHomeActivity.class));
		home.findViewById(R.id.continer_bottom_guanli).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private AGuanliFragmentItemRight openRightTab() {
		home.findViewById(R.id.a_guanli_continer_right).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return (AGuanliFragmentItemRight) child("right");
	}

	/** Taps the row's put-back button and picks 2030-01-15 as the end date. */
	private static void putBack(Fragment f, int i) {
		row(f, i).findViewById(R.id.a_item_guanli_action).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2030, 0, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private String job(String kind, String name) throws Exception {
		// kind picks the endpoint, release_fulljob or release_partjob; the reply's data.id is the
		// job id the tests use.
		return post("companyPage/release_" + kind + "job", "uid", "1", "status", "200", "name", name, "amount", "2",
				"category_first", "1", "job_category", "家教", "ages", "不限", "salary", "面议", "education", "本科", "address_id",
				lib, "requires", "认真", "job_describle", "日常工作", "email", "hr@shili-tech.example", "telephone", "020-12345678",
				"contact_name", "陈经理", "jobstart_time", "2030-01-01", "end_time", "2030-12-31")
				.getJSONObject("data").getString("id");
	}

	private Fragment child(String tag) {
		return home.getmGuanliFragment().getChildFragmentManager().findFragmentByTag(tag);
	}
}
