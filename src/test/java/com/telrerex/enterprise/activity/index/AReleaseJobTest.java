/*
 * Fills the full-time and part-time job forms through their dialogs and pickers, submits them, and
 * checks what the server stored. The stored job is reached through a helper that finds it by name
 * in the work list and then loads its full record. A third test posts both job kinds straight to
 * the server, opens them by id, and checks that the forms fill from the server and that edits keep
 * the untouched fields. Two more tests submit an empty form again and again, filling one field
 * after each refusal, to pin down the order and kind of each check. Shared helpers type into
 * views, pick list rows, set dates, and join texts or JSON fields with a bar into one string for
 * comparison.
 */
package com.telrerex.enterprise.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.dialog.ADialogActivity;
import com.telrerex.enterprise.activity.my.AMeLocationAdd;
import com.telrerex.enterprise.view.dialog.SimpleDialogExpandList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Post a full-time and a part-time job, edit a posted one; the forms' checks. */
public class AReleaseJobTest extends AppTestBase {
	/**
	 * This is the address the tests add; its district is what job() expects in each work list
	 * row's area field.
	 */
	private static final String ADDRESS = "成都市锦江区红星路1号";

	/** The posted job as the server keeps it (the list row, then its full fields). */
	private JSONObject job(String name, String type) throws Exception {
		// Takes the first row whose name matches, asserts its area, and reloads the job by id and
		// type to get its work_info object.
		JSONArray rows = postOk("companyMange/work_list", "uid", "1").getJSONArray("data");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.getString("name").equals(name)) {
				assertEquals("锦江区", row.opt("area"));
				return postOk("companyMange/viewOredit_work", "cid", "1", "id", row.getString("id"), "type", type, "status",
						"100").getJSONObject("data").getJSONObject("work_info");
			}
		}
		// Reached only when no row has the name, so a failed submit shows up here rather than as a
		// null.
		throw new AssertionError(name + " not in the work list");
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int... ids) {
		StringBuilder all = new StringBuilder();
		for (int id : ids) {
			// Joins the view texts in argument order with a bar between them and none before the
			// first, so two views showing A and B give A|B.
			all.append(all.length() == 0 ? "" : "|").append(((TextView) a.findViewById(id)).getText());
		}
		return all.toString();
	}

	private static String fields(JSONObject job, String... keys) {
		StringBuilder all = new StringBuilder();
		for (String key : keys) {
			// opt returns null for a missing key, which the builder appends as the text null, so
			// an absent field still takes its place in the joined string.
			all.append(all.length() == 0 ? "" : "|").append(job.opt(key));
		}
		return all.toString();
	}

	/** Taps the field, then the row at position in the list dialog it opens. */
	private static void pick(Activity a, int id, int position) {
		a.findViewById(id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's list is the first child of its content view.
		ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// Runs pending main-thread work so the list has laid out its rows before getChildAt reads
		// one.
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(position), position, position);
		// Choosing a row must also dismiss the dialog.
		assertFalse(dialog.isShowing());
	}

	private static void date(Activity a, int id, int year, int month, int day) {
		a.findViewById(id).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months count from zero, so 2030, 0, 15 shows in the field as 2030-1-15,
		// as postsAFullTimeJob asserts.
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the date-set callback run so the field holds the new date when the call returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void postsAFullTimeJob() throws Exception {
		login(PHONE, PASSWORD);
		String lib = addAddress(ADDRESS, "30.65", "104.08");
		AReleaseFullTimeActivity form = open(AReleaseFullTimeActivity.class);
		assertEquals("发布全职", text(form, R.id.top_center));
		// Repeats the tap until the latest dialog is the expandable category list.
		waitFor(() -> {
			form.findViewById(R.id.a_releasefull_tv_jobtype).performClick();
			return ShadowDialog.getLatestDialog() instanceof SimpleDialogExpandList;
		});
		ExpandableListView types = (ExpandableListView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.expandableListView_dialog);
		shadowOf(Looper.getMainLooper()).idle();
		types.performItemClick(types.getChildAt(0), 0, 0); // 计算机/互联网 opens: 不限, Java开发, Android开发
		shadowOf(Looper.getMainLooper()).idle();
		// With group 0 expanded, flat position 0 is the group and positions 1 and 2 are its first
		// two children, so flat position 2 picks the second child.
		types.performItemClick(types.getChildAt(2), 2, 1);
		assertEquals("Java开发", text(form, R.id.a_releasefull_tv_jobtype));
		form.findViewById(R.id.a_releasefull_tv_jobtype).performClick(); // re-picked: 行政/文员 has no sub-types
		// Once group 0 is expanded, group 2 no longer sits at flat position 2, so its flat
		// position is looked up, and getChildAt takes it relative to the first visible row.
		int office = types.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2));
		types.performItemClick(types.getChildAt(office - types.getFirstVisiblePosition()), office, 2);
		assertEquals("行政/文员", text(form, R.id.a_releasefull_tv_jobtype));
		pick(form, R.id.a_releasefull_tv_jobYear, 2);
		pick(form, R.id.a_releasefull_tv_jobYaoqiu, 3);
		pick(form, R.id.a_releasefull_tv_job_salary, 3);
		pick(form, R.id.a_releasefull_tv_job_location, 0);
		assertEquals(ADDRESS, text(form, R.id.a_releasefull_tv_job_location));
		date(form, R.id.a_releasefull_tv_xiajia_time, 2030, 0, 15);
		assertEquals("2030-1-15", text(form, R.id.a_releasefull_tv_xiajia_time));

		form.findViewById(R.id.a_releasefull_tv_job_fuli).performClick();
		Intent request = waitForStart(form, ADialogActivity.class);
		// The benefits screen is built from the very intent the form started, and its result is
		// handed back to the form by hand below.
		ADialogActivity benefits = Robolectric.buildActivity(ADialogActivity.class, request).setup().get();
		benefits.findViewById(R.id.dialog_check_1wxyj).performClick();
		benefits.findViewById(R.id.dialog_check_5jbbz).performClick();
		benefits.findViewById(R.id.dialog_sunbit).performClick();
		assertTrue(benefits.isFinishing());
		shadowOf(form).receiveResult(request, shadowOf(benefits).getResultCode(), shadowOf(benefits).getResultIntent());
		// Each checked benefit is appended with a trailing space.
		assertEquals("五险一金 加班补助 ", text(form, R.id.a_releasefull_tv_job_fuli));

		type(form, R.id.a_releasefull_et_job_count, "3");
		type(form, R.id.a_releasefull_et_job_yaoqiu, "熟悉Android");
		type(form, R.id.a_releasefull_et_job_describle, "开发企业端应用");
		type(form, R.id.a_releasefull_et_contract_mail, "hr@shili-tech.example");
		// This view carries the telephone and the next one the contact name, as the saved
		// telephone and contact_name fields at the end confirm.
		type(form, R.id.a_releasefull_tv_contract_incharge, "020-12345678");
		type(form, R.id.a_releasefull_et_contract_phone, "陈经理");
		form.findViewById(R.id.a_releasefull_submit).performClick();
		// With every other field filled, the empty title is the one refusal left, and it shows as
		// an error on the view.
		assertEquals("不能为空", ((TextView) form.findViewById(R.id.a_releasefull_et_title)).getError());
		type(form, R.id.a_releasefull_et_title, "安卓工程师");
		form.findViewById(R.id.a_releasefull_submit).performClick();
		waitForToast("成功");

		JSONObject job = job("安卓工程师", "full_job");
		// Worked through, the re-picked group at index 2 is saved as category_first 3, salary row
		// 3 as 5000-8000, and the two checked benefits as wxyj and jbbz 1 with bcz 0.
		assertEquals("行政/文员|3|1-3年|本科|5000-8000|2030-1-15|3|" + lib + "|1|0|1|陈经理|020-12345678",
				fields(job, "job_category", "category_first", "ages", "education", "salary", "end_time", "amount",
						"address_id", "wxyj", "bcz", "jbbz", "contact_name", "telephone"));
	}

	@Test
	public void postsAPartTimeJobAfterTheNoAddressPrompt() throws Exception {
		login(PHONE, PASSWORD);
		ActivityController<AReleasePartTimeActivity> controller = Robolectric
				.buildActivity(AReleasePartTimeActivity.class, new Intent()).setup();
		AReleasePartTimeActivity form = controller.get();
		assertEquals("发布兼职", text(form, R.id.top_center));
		// With no address saved, the form opens a prompt, and its positive button starts the
		// address screen.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForStart(form, AMeLocationAdd.class);
		// The address is added through the server rather than through that screen.
		String lib = addAddress(ADDRESS, "30.65", "104.08");
		// Walking the lifecycle as on a return from another screen makes the form reload its
		// lists, which shows as the loading dialog waited on next.
		controller.pause().stop().restart().start().resume(); // back from adding the address: the lists reload
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
		pick(form, R.id.a_releasepart_tv_joblocation, 0);
		assertEquals(ADDRESS, text(form, R.id.a_releasepart_tv_joblocation));

		type(form, R.id.a_releasepart_tv_jobnmae, "周末家教");
		pick(form, R.id.a_releasepart_tv_jobtype, 1);
		// Months count from zero here too, so 6 and 7 are saved as 2030-7-1 and 2030-8-31.
		date(form, R.id.a_releasepart_tv_jobstart_time, 2030, 6, 1);
		date(form, R.id.a_releasepart_tv_jobxiajia_time, 2030, 7, 31);
		type(form, R.id.a_releasepart_et_jobcount, "2");
		type(form, R.id.a_releasepart_et_jobsalary, "150");
		// Row 1 of the unit list is saved as 元/天 in the ways field.
		pick(form, R.id.a_releasepart_et_jobDanwei, 1);
		type(form, R.id.a_releasepart_et_jobrequires, "数学好");
		type(form, R.id.a_releasepart_et_jobdescrible, "初中数学辅导");
		type(form, R.id.a_releasepart_et_jobcontact_name, "陈经理");
		type(form, R.id.a_releasepart_et_jobcontact_mail, "hr@shili-tech.example");
		type(form, R.id.a_releasepart_et_jobcontact_phone, "020-12345678");
		form.findViewById(R.id.a_releasepart_submit).performClick();
		waitForToast("成功");

		JSONObject job = job("周末家教", "part_job");
		assertEquals("家教|2030-7-1|2030-8-31|2|150|元/天|" + lib + "|数学好|陈经理", fields(job, "job_category",
				"jobstart_time", "end_time", "amount", "salary", "ways", "address_id", "requires", "contact_name"));
	}

	@Test
	public void editsPostedJobsFilledFromTheServer() throws Exception {
		login(PHONE, PASSWORD);
		String lib = addAddress(ADDRESS, "30.65", "104.08");
		String lib2 = addAddress("成都市锦江区春熙路2号", "30.66", "104.09");
		// These fields are shared by both job kinds; concat appends each kind's own fields after
		// them.
		String[] common = { "uid", "1", "status", "200", "amount", "2", "requires", "认真",
				"job_describle", "描述", "email", "hr@shili-tech.example", "telephone", "020-12345678", "contact_name",
				"陈经理", "end_time", "2030-8-31" };
		String full = postOk("companyPage/release_fulljob", concat(common, "name", "Java工程师", "category_first", "1",
				"job_category", "Java开发", "address_id", lib, "ages", "3-5年", "salary", "8000以上", "education", "本科", "wxyj", "1"))
				.getJSONObject("data").getString("id");
		String part = postOk("companyPage/release_partjob", concat(common, "name", "周末家教", "job_category", "家教",
				"salary", "150", "address_id", lib2, "jobstart_time", "2030-7-1", "ways", "元/天")).getJSONObject("data").getString("id");

		// Only the job id travels in the data extra, and the form loads the rest from the server.
		Intent intent = new Intent().putExtra("data", full); // as the manage lists send it
		AReleaseFullTimeActivity fullForm = open(AReleaseFullTimeActivity.class, intent);
		// With a data extra, the title bar reads 职位信息 instead of 发布全职.
		assertEquals("职位信息", text(fullForm, R.id.top_center));
		waitFor(() -> "Java工程师".equals(text(fullForm, R.id.a_releasefull_et_title)));
		// wxyj 1 shows as the same benefit text the checkbox screen produces, trailing space
		// included.
		assertEquals("Java开发|3-5年|本科|8000以上|2030-8-31|" + ADDRESS + "|五险一金 |陈经理",
				text(fullForm, R.id.a_releasefull_tv_jobtype, R.id.a_releasefull_tv_jobYear,
						R.id.a_releasefull_tv_jobYaoqiu, R.id.a_releasefull_tv_job_salary,
						R.id.a_releasefull_tv_xiajia_time, R.id.a_releasefull_tv_job_location,
						R.id.a_releasefull_tv_job_fuli, R.id.a_releasefull_et_contract_phone));
		type(fullForm, R.id.a_releasefull_et_title, "高级Java工程师");
		pick(fullForm, R.id.a_releasefull_tv_job_salary, 3);
		fullForm.findViewById(R.id.a_releasefull_submit).performClick();
		waitForToast("成功");
		JSONObject job = job("高级Java工程师", "full_job");
		// Only the title and salary changed; category, category_first, benefit and address come
		// back as posted.
		assertEquals("5000-8000|Java开发|1|1|" + lib,
				fields(job, "salary", "job_category", "category_first", "wxyj", "address_id"));

		// Clears the earlier success toast so the next wait can only see the part-time form's
		// toast.
		ShadowToast.reset();
		AReleasePartTimeActivity partForm = open(AReleasePartTimeActivity.class, new Intent().putExtra("data", part));
		waitFor(() -> "周末家教".equals(text(partForm, R.id.a_releasepart_tv_jobnmae)));
		assertEquals("家教|2030-7-1|2030-8-31|150|元/天|成都市锦江区春熙路2号",
				text(partForm, R.id.a_releasepart_tv_jobtype, R.id.a_releasepart_tv_jobstart_time,
						R.id.a_releasepart_tv_jobxiajia_time, R.id.a_releasepart_et_jobsalary,
						R.id.a_releasepart_et_jobDanwei, R.id.a_releasepart_tv_joblocation));
		type(partForm, R.id.a_releasepart_tv_jobnmae, "周日家教");
		partForm.findViewById(R.id.a_releasepart_submit).performClick();
		waitForToast("成功");
		job = job("周日家教", "part_job");
		// The untouched part-time fields keep their posted values, address lib2 included.
		assertEquals("家教|2030-7-1|元/天|" + lib2, fields(job, "job_category", "jobstart_time", "ways", "address_id"));
	}

	private static String[] concat(String[] a, String... b) {
		// The result holds a's elements, then b's; copyOf pads with nulls, which arraycopy then
		// overwrites.
		String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	/** Submits, expects the refusal (a toast, or the error on the view), fills the field, and so on. */
	private static void refusals(Activity form, int submit, Object... steps) {
		// Steps come in threes: a view id, then the expected toast text or null for an error on
		// the view, then the text typed into that view afterwards. The failure message numbers the
		// triple as i/3, the first being step 0.
		for (int i = 0; i < steps.length; i += 3) {
			int id = (Integer) steps[i];
			// Resets the toast so one left from the previous submit cannot match the expected text
			// or fail the null check.
			ShadowToast.reset();
			form.findViewById(submit).performClick();
			if (steps[i + 1] != null) {
				assertEquals(steps[i + 1], ShadowToast.getTextOfLatestToast());
			} else {
				assertNull(ShadowToast.getTextOfLatestToast());
				assertEquals("step " + i / 3, "不能为空", ((TextView) form.findViewById(id)).getError());
			}
			// Filling the field clears this refusal, so the next submit stops at the next check.
			// The triples must therefore follow the form's own check order, and the last fill is
			// never submitted.
			type(form, id, (String) steps[i + 2]);
		}
	}

	@Test
	public void fullTimeFormRefusesEachMissingField() throws Exception {
		AReleaseFullTimeActivity form = open(AReleaseFullTimeActivity.class);
		// The title is filled first because the empty-title refusal is covered in
		// postsAFullTimeJob.
		type(form, R.id.a_releasefull_et_title, "职位"); // an empty title: postsAFullTimeJob
		refusals(form, R.id.a_releasefull_submit, R.id.a_releasefull_tv_jobtype, "工作类型不能为空", "销售",
				R.id.a_releasefull_tv_jobYear, "工作年限不能为空", "不限",
				R.id.a_releasefull_tv_jobYaoqiu, "学历要求不能为空", "不限",
				R.id.a_releasefull_tv_job_salary, "工作薪水不能为空", "面议",
				R.id.a_releasefull_tv_xiajia_time, null, "2030-1-1",
				R.id.a_releasefull_et_job_count, null, "1",
				R.id.a_releasefull_tv_job_location, "工作地址不能为空", ADDRESS,
				R.id.a_releasefull_et_job_yaoqiu, null, "要求",
				R.id.a_releasefull_et_job_describle, null, "描述",
				R.id.a_releasefull_et_contract_mail, null, "a@b.example",
				R.id.a_releasefull_tv_contract_incharge, null, "123",
				R.id.a_releasefull_et_contract_phone, null, "联系人");
	}

	@Test
	public void partTimeFormRefusesEachMissingField() throws Exception {
		AReleasePartTimeActivity form = open(AReleasePartTimeActivity.class);
		// Here the name field is the first check, and it refuses with an error on the view, not a
		// toast.
		refusals(form, R.id.a_releasepart_submit, R.id.a_releasepart_tv_jobnmae, null, "职位",
				R.id.a_releasepart_tv_jobtype, "工作类型不能为空", "家教",
				R.id.a_releasepart_tv_jobstart_time, "工作开始时间不能为空", "2030-1-1",
				R.id.a_releasepart_tv_jobxiajia_time, "工作下架时间不能为空", "2030-2-1",
				R.id.a_releasepart_et_jobcount, null, "1",
				R.id.a_releasepart_et_jobsalary, null, "100",
				R.id.a_releasepart_tv_joblocation, "工作地址不能为空", ADDRESS,
				R.id.a_releasepart_et_jobrequires, null, "要求",
				R.id.a_releasepart_et_jobdescrible, null, "描述",
				R.id.a_releasepart_et_jobcontact_name, null, "联系人",
				R.id.a_releasepart_et_jobcontact_mail, null, "a@b.example",
				R.id.a_releasepart_et_jobcontact_phone, null, "123");
	}
}
