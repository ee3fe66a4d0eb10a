/*
 * Activity that lets an account post a new full-time job or edit an existing one. onCreate reads
 * an optional "data" extra; when present it becomes the edited job id and switches the screen into
 * edit mode, which picks the title and whether initData fetches the job's details (request 300) or
 * only the form options (request 208). Both replies go through mCallBack to handleUIInfo, which
 * builds the picker dialogs and, when editing, fills the form. Picker, date, job-type and benefit
 * selections write back into the views and into category_first, job_category, addressLib_id and
 * mFuliList. Submit checks the fields in a fixed order and sends status 200 through editJob (301)
 * or relearFullJob (1).
 */
package com.telrerex.enterprise.activity.index;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.activity.dialog.ADialogActivity;
import com.telrerex.enterprise.activity.my.AMeLocationAdd;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.app.C;
import com.telrerex.enterprise.comm.java.Custom;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.entity.JobTypeEntry;
import com.telrerex.enterprise.entity.LocationEntry;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.view.dialog.DialogHelper;
import com.telrerex.enterprise.view.dialog.SimpleDatePickDialogFractory;
import com.telrerex.enterprise.view.dialog.SimpleDialogExpandList;
import com.telrerex.enterprise.view.dialog.SimpleDialogListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class AReleaseFullTimeActivity extends ABaseActivity {

	@InjectView(R.id.a_releasefull_et_job_count)
	EditText jobCount;
	@InjectView(R.id.a_releasefull_et_title)
	EditText jobName;
	@InjectView(R.id.a_releasefull_tv_jobtype)
	TextView jobType;
	@InjectView(R.id.a_releasefull_et_contract_mail)
	EditText jobContractMail;
	@InjectView(R.id.a_releasefull_et_job_describle)
	EditText jobDescribe;
	@InjectView(R.id.a_releasefull_tv_job_fuli)
	TextView jobFuli;

	@InjectView(R.id.a_releasefull_tv_job_location)
	TextView jobLocation;
	@InjectView(R.id.a_releasefull_et_contract_phone)
	EditText jobcontract;
	@InjectView(R.id.a_releasefull_tv_contract_incharge)
	EditText jobphone;

	@InjectView(R.id.a_releasefull_et_job_yaoqiu)
	EditText jobrequire;
	@InjectView(R.id.a_releasefull_tv_jobYaoqiu)
	TextView jobeducation;
	@InjectView(R.id.a_releasefull_tv_jobYear)
	TextView jobYear;

	@InjectView(R.id.a_releasefull_tv_xiajia_time)
	TextView jobXiajai;

	@InjectView(R.id.top_center)
	TextView title;

	@InjectView(R.id.a_releasefull_tv_job_salary)
	TextView jobSalary;

	@InjectView(R.id.a_releasefull_submit)
	Button submit;

	private Dialog mJob_Type_dialog;

	/**
	 * Built only in handleUIInfo, so it stays null until a load succeeds; onClick checks for that.
	 */
	private SimpleDialogExpandList dialogExpandList;
	private SimpleDialogListView mJob_Type_dialoglistview;
	private Dialog mAges_dialo;
	private SimpleDialogListView mAges_dialoglistview;
	private Dialog mSalary_dialo;
	private SimpleDialogListView mSalary_dialoglistview;
	private Dialog mEducation_dialo;
	private SimpleDialogListView mEducation_dialoglistview;
	private Dialog mAddresslib_dialo;
	private SimpleDialogListView mAddresslib_dialoglistview;

	/**
	 * Flat map of the job being edited, read from the reply data; only assigned in edit mode.
	 */
	private HashMap<String, String> editJobInfo;
	/**
	 * Each entry holds "key" and "value"; on submit every entry becomes one request parameter
	 * named by its "key". Filled from the edit reply or from the ADialogActivity result.
	 */
	private ArrayList<HashMap<String, String>> mFuliList;

	boolean isEdit;

	private ArrayList<String> mJob_Type;
	private ArrayList<String> mAges;
	private ArrayList<String> mSalary;
	private ArrayList<String> mEducation;
	private ArrayList<LocationEntry> mAddressLibList;

	String choseJObNmae;
	String choseJObId;

	/**
	 * Null when the activity was started for a new posting.
	 */
	String jobEditedId;

	private int year;
	private int month;
	private int day;
	/**
	 * Account id from preferences, sent as "cid" when editing and "uid" when releasing; an empty
	 * value stops the loading requests from being sent.
	 */
	String mId;
	private ArrayList<JobTypeEntry> mJobTYoeList;

	String TAG = "AReleaseFullTimeActivity";

	/**
	 * First-level category id, taken from the job-type dialog or the edit reply.
	 */
	private String category_first;
	/**
	 * Second-level category name, or null when only a first-level entry was picked; submit leaves
	 * it out when null.
	 */
	private String job_category;
	private DatePickerDialog datePickerDialog;
	/**
	 * Id of the chosen address, sent as "address_id" on submit.
	 */
	private String addressLib_id;
	/**
	 * Position of the last address picked in the address list dialog.
	 */
	int which;
	/**
	 * Set when a reply has no addresses; onStart then re-requests the release options so an
	 * address added meanwhile can appear.
	 */
	boolean isNoLoaction = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_releasefulltime);
		ButterKnife.inject(this);
		try {
			// getExtras() returns null when no extras were passed; the resulting exception is
			// swallowed and isEdit keeps its default false.
			jobEditedId = getIntent().getExtras().getString("data");
			if (jobEditedId != null) {
				isEdit = true;
			} else {
				isEdit = false;
			}
		} catch (Exception e) {
		}

		// isEdit must be decided before these run: initView uses it for the title and initData for
		// which request to send.
		initView();
		initData();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.v(TAG, "onStart addressLib_id" + addressLib_id);
		// Because the flag starts false, the onStart that follows onCreate sends nothing extra;
		// only after a reply without addresses does each later start reload.
		if (isNoLoaction) {
			parpareReleaseUIInfo();
		}
	}

	private RequestCallBack mCallBack = new RequestCallBack() {

		@Override
		public void onSuccess(int what, ResultItem result) {
			// Any unsuccessful result shows an error toast whatever the request code.
			if (isSuccess(result)) {

				switch (what) {

				// Codes used here: 300 loads an edited job, 208 loads release options, 1 submits a
				// new job, 301 submits an edit.
				case 300:
					handleUIInfo(result);

					break;
				case 1:
					ToastErro(result);
					break;
				case 301:
					ToastErro(result);
					break;
				case 208:
					handleUIInfo(result);
					break;
				default:
					break;
				}

			} else {
				ToastErro(result);
			}
			// Pairs with the showWaitDialog call made before every request.
			hideWaitDialog();
		}

		@Override
		public void onError(int what, VolleyError error) {
			// Network errors only close the wait dialog; nothing is shown to the user.
			hideWaitDialog();

		}
	};

	@Override
	public void initView() {

		/* 设置标题 */
		if (isEdit) {
			setCenterTitle(title, getResources().getString(R.string.a_ui_home_jobinfo));
		} else {
			setCenterTitle(title, getString(R.string.a_ui_home_quanzhi));

		}

		// All of these route to onClick, which switches on the view id.
		jobType.setOnClickListener(this);
		jobYear.setOnClickListener(this);
		jobeducation.setOnClickListener(this);
		jobrequire.setOnClickListener(this);
		jobLocation.setOnClickListener(this);
		jobSalary.setOnClickListener(this);
		jobFuli.setOnClickListener(this);
		submit.setOnClickListener(this);
		jobXiajai.setOnClickListener(this);

		// Built once with the tag "jobstart_time", which onCallBackData matches to fill jobXiajai.
		datePickerDialog = SimpleDatePickDialogFractory.getDataPickDialog(AReleaseFullTimeActivity.this,
				mOnDataSetChangedListener, "jobstart_time");

	}

	@Override
	public void initData() {
		mId = AUserAccountPre.getStringKey(this, "id");
		if (isEdit) {
			parpareEditUIInfo();

		} else {
			parpareReleaseUIInfo();

		}

	}

	/* 初始化日期的传送数据 */
	private void initDataTiemPickerDialog() {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);// 获取日历实例
		Date mydate = new Date(); // 获取当前日期Date对象
		calendar.setTime(mydate);// 为Calendar对象设置时间为当前日期
		year = calendar.get(Calendar.YEAR); // 获取年份
		// Calendar months are 0-based, so January's 0 is stored as 1.
		month = calendar.get(Calendar.MONTH) + 1;// 获取月份
		day = calendar.get(Calendar.DAY_OF_MONTH); // 获取日
	}

	private void parpareEditUIInfo() {
		// With no account id no request is made, so the picker dialogs are never built and their
		// clicks do nothing.
		if (!mId.equals("")) {
			HashMap<String, String> parms = new HashMap<String, String>();
			// Both loading requests send status "100"; submits send "200".
			parms.put("status", "100");
			parms.put("cid", mId);
			parms.put("id", jobEditedId);
			parms.put("type", "full_job");
			showWaitDialog();
			// The reply arrives with code 300 and is handled by handleUIInfo.
			TelreRexApi.editJob(this, parms, mCallBack, 300);
		}

	}

	private void parpareReleaseUIInfo() {
		if (!mId.equals("")) {
			HashMap<String, String> parms = new HashMap<String, String>();
			parms.put("status", "100");
			parms.put("uid", mId);
			showWaitDialog();
			// The reply arrives with code 208 and is handled by handleUIInfo.
			TelreRexApi.relearFullJob(this, parms, mCallBack, 208);
		}

	}

	private void handleUIInfo(ResultItem result) {
		// When the reply has no "data" item nothing is built or changed.
		ResultItem data = result.getItem("data");
		if (data != null) {

			mJobTYoeList = Custom.parseJobType(data, "job_type");
			mAges = Custom.parse(data, "ages", "name");
			mSalary = Custom.parse(data, "salary", "name");
			mEducation = Custom.parse(data, "education", "name");

			mAddressLibList = Custom.parseLocation(data, "addresslib");

			// Each list dialog gets a tag that comes back in onDataBack to tell the pickers apart.
			mAges_dialoglistview = new SimpleDialogListView(this, mAges, "ages",
					mOnItemClickedCallBack);

			mSalary_dialoglistview = new SimpleDialogListView(this, mSalary, "salary",
					mOnItemClickedCallBack);

			mEducation_dialoglistview = new SimpleDialogListView(this, mEducation, "education",
					mOnItemClickedCallBack);
			// onDataBack indexes mAddressLibList with the picked position, so this display list
			// must keep the same order.
			mAddresslib_dialoglistview = new SimpleDialogListView(this, Custom.transLocationEntrytoList(mAddressLibList),
					"addresslib", mOnItemClickedCallBack);

			// Logging only; the loop changes no state.
			for (JobTypeEntry entry : mJobTYoeList) {
				Log.v("TelreRex", "name:" + entry.name + "lower:\n");

				if (entry.lower != null) {
					Log.v("TelreRex", entry.lower.size() + " lower :" + entry.lower.get(0).name);
				}
			}

			// Selections in this dialog arrive through expandListCallBack.
			dialogExpandList = new SimpleDialogExpandList(this, mJobTYoeList);
			dialogExpandList.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogExpandList.setExpandListCallBack(expandListCallBack);

			if (isEdit) {
				editJobInfo = Custom.backWorkInfo(data);
				if (editJobInfo != null) {
					StringBuffer buffer = new StringBuffer();

					// The two arrays are used in parallel: index i of fuli_key is the key stored
					// in mFuliList, index i of fuli_value the label shown. Both need at least six
					// entries.
					String[] Fuli_key = getResources().getStringArray(R.array.fuli_key);
					String[] Fuli_value = getResources().getStringArray(R.array.fuli_value);
					mFuliList = new ArrayList<HashMap<String, String>>();

					// Each of the six flags adds an entry when present and not "0". Example: wxyj
					// "1", bcz "0", the rest absent gives one entry and the text label 0 followed
					// by a space.
					if (editJobInfo.get("wxyj") != null && !editJobInfo.get("wxyj").equals("0")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("key", Fuli_key[0]);
						map.put("value", Fuli_key[0]);
						mFuliList.add(map);
						buffer.append(Fuli_value[0] + " ");
						Log.v(TAG, buffer.toString());
					}

					if (editJobInfo.get("bcz") != null && !editJobInfo.get("bcz").equals("0")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("key", Fuli_key[1]);
						map.put("value", Fuli_key[1]);
						mFuliList.add(map);
						buffer.append(Fuli_value[1] + " ");
						Log.v(TAG, buffer.toString());
					}

					if (editJobInfo.get("nzj") != null && !editJobInfo.get("nzj").equals("0")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("key", Fuli_key[2]);
						map.put("value", Fuli_key[2]);
						mFuliList.add(map);
						buffer.append(Fuli_value[2] + " ");
						Log.v(TAG, buffer.toString());
					}

					if (editJobInfo.get("sx") != null && !editJobInfo.get("sx").equals("0")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("key", Fuli_key[3]);
						map.put("value", Fuli_key[3]);
						mFuliList.add(map);
						buffer.append(Fuli_value[3] + " ");
						Log.v(TAG, buffer.toString());
					}

					if (editJobInfo.get("jbbz") != null && !editJobInfo.get("jbbz").equals("0")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("key", Fuli_key[4]);
						map.put("value", Fuli_key[4]);
						mFuliList.add(map);
						buffer.append(Fuli_value[4] + " ");
						Log.v(TAG, buffer.toString());
					}

					if (editJobInfo.get("jtbz") != null && !editJobInfo.get("jtbz").equals("0")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("key", Fuli_key[5]);
						map.put("value", Fuli_key[5]);
						mFuliList.add(map);
						buffer.append(Fuli_value[5] + " ");
						Log.v(TAG, buffer.toString());
					}
					initUI(editJobInfo, buffer.toString());
				}

			}
			// Cleared before the check so a later reply that does list addresses stops the reloads
			// in onStart.
			isNoLoaction = false;
			if (mAddressLibList == null || mAddressLibList.size() == 0) {
				/* 如果发现了没有地址,则提示去新增地址界面 */
				isNoLoaction = true;
				// Confirm opens AMeLocationAdd; cancel only dismisses, leaving the flag set so
				// each later onStart reloads.
				Dialog dialog = DialogHelper.getSimpleDialog(AReleaseFullTimeActivity.this, "请注意",
						"检测到你还没有创建工作地址，\n是否先创建工作地址。", "确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								forWord(AMeLocationAdd.class);

							}
						}, "取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				dialog.show();

			}
		}

	}

	private void initUI(HashMap<String, String> uiInfo, String strFuli) {
		// An exception here stops at the failing line, leaving the fields after it, including the
		// three ids read at the end, unchanged.
		try {
			jobName.setText(uiInfo.get("name"));
			jobType.setText(uiInfo.get("job_category"));
			jobYear.setText(uiInfo.get("ages"));
			jobeducation.setText(uiInfo.get("education"));
			jobSalary.setText(uiInfo.get("salary"));
			jobXiajai.setText(uiInfo.get("end_time"));
			jobCount.setText(uiInfo.get("amount"));
			jobLocation.setText(uiInfo.get("address"));
			jobrequire.setText(uiInfo.get("requires"));
			jobDescribe.setText(uiInfo.get("job_describle"));
			jobFuli.setText(strFuli);
			jobContractMail.setText(uiInfo.get("email"));
			jobcontract.setText(uiInfo.get("contact_name"));
			jobphone.setText(uiInfo.get("telephone"));
			// These three values are what submit sends, so an edit that changes nothing resubmits
			// the loaded category and address.
			job_category = uiInfo.get("job_category");
			addressLib_id = uiInfo.get("address_id");
			category_first = uiInfo.get("category_first");
		} catch (Exception e) {

		}

	}

	/**
	 * 双列listview弹窗回调
	 */
	private SimpleDialogExpandList.ExpandListCallBack expandListCallBack = new SimpleDialogExpandList.ExpandListCallBack() {

		// category_first is always the parent's id. job_category and the label come from the child
		// when one was picked; a parent alone clears job_category.
		@Override
		public void backData(boolean isChlidren, Boolean isChildrenFirst, JobTypeEntry parent, JobTypeEntry children) {
			/**无论是children还是 parent都记下一级分类的id*/
			if (isChlidren) {
				// Both branches do the same thing, so isChildrenFirst does not affect the outcome.
				if (isChildrenFirst) {
					jobType.setText(children.name);
					job_category = children.name;
				} else {
					jobType.setText(children.name);
					job_category = children.name;
				}
				category_first = parent.id;
				Log.v(TAG, "是children一级id:" + parent.id + ",一级name：");
			} else {
				/**如果是parent,直接显示自己的行业名称*/
				jobType.setText(parent.name);
				/**一级分类的id*/
				category_first = parent.id;
				job_category = null;
				Log.v(TAG, "是parent " + "一级id:" + parent.id + ",一级name：");
			}
		}
	};

	private SimpleDialogListView.OnItemClickedCallBack mOnItemClickedCallBack = new SimpleDialogListView.OnItemClickedCallBack() {

		@Override
		public void onDataBack(String pTag, int position) {
			// The tag is the one given when each dialog was built; position indexes the list that
			// dialog was built from.
			switch (pTag) {
			case "job_type":
				jobType.setText(mJob_Type.get(which));
				break;
			case "ages":
				jobYear.setText(mAges.get(position));
				break;
			case "salary":
				jobSalary.setText(mSalary.get(position));
				break;
			case "education":
				jobeducation.setText(mEducation.get(position));
				break;
			case "addresslib":
				// The stored id is what submit sends; the label shown is only the address text.
				setWhich(position);
				addressLib_id = mAddressLibList.get(position).id;
				jobLocation.setText(mAddressLibList.get(position).address);
				break;
			}
		}
	};

	/**
	 * 滚动轮日期选项，点击时间回调
	 */
	private SimpleDatePickDialogFractory.OnDataSetChangedListener mOnDataSetChangedListener = new SimpleDatePickDialogFractory.OnDataSetChangedListener() {

		@Override
		public void onCallBackData(String tag, DatePicker view, int year, int month, int dayOfMonth) {
			String _time = null;
			/*
			 * year：年 month：月份（从0开始，0-11） dayOfMonth：日
			 */
			_time = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(dayOfMonth);
			Log.v("TelreRex", "SimpleDatePickDialogFractory CallBack " + tag + " " + year + (month + 1) + dayOfMonth + " "
					+ month);
			// Only the tag given in initView is handled; any other tag is ignored.
			switch (tag) {
			case "jobstart_time":
				jobXiajai.setText(_time);
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result with request code C.RESULTCODE_START and result code C.RESULTCODE_BACK
		// carries the fuli list back from ADialogActivity.
		if (data != null & requestCode == C.RESULTCODE_START & resultCode == C.RESULTCODE_BACK) {
			try {
				// If the extras are missing the exception is swallowed and mFuliList keeps its old
				// value; if "data" is absent it becomes null and the label is left unchanged.
				mFuliList = (ArrayList<HashMap<String, String>>) data.getExtras().getSerializable("data");
			} catch (Exception e) {

			}

			if (mFuliList != null) {
				String[] Fuli_key = getResources().getStringArray(R.array.fuli_key);
				String[] Fuli_value = getResources().getStringArray(R.array.fuli_value);

				StringBuffer buffer = new StringBuffer();
				// Keys are matched against the first six fuli_key entries; an unmatched key adds
				// no text but stays in the list and is still sent on submit.
				for (HashMap<String, String> map : mFuliList) {

					Log.v("TelreRex", "key:" + map.get("key") + " value:" + map.get("value") + "\n");
					if (map.get("key").equals(Fuli_key[0])) {
						buffer.append(Fuli_value[0] + " ");
					} else if (map.get("key").equals(Fuli_key[1])) {
						buffer.append(Fuli_value[1] + " ");
					} else if (map.get("key").equals(Fuli_key[2])) {
						buffer.append(Fuli_value[2] + " ");
					} else if (map.get("key").equals(Fuli_key[3])) {
						buffer.append(Fuli_value[3] + " ");
					} else if (map.get("key").equals(Fuli_key[4])) {
						buffer.append(Fuli_value[4] + " ");
					} else if (map.get("key").equals(Fuli_key[5])) {
						buffer.append(Fuli_value[5] + " ");

					}
					Log.v("TelreRex", "String :" + buffer.toString());
				}
				// The whole label is replaced, so an empty list yields an empty string.
				jobFuli.setText(buffer.toString());
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a_releasefull_tv_jobtype:
			// Each list dialog exists only after a successful load, hence the null checks.
			if (dialogExpandList != null) {
				dialogExpandList.show();
			}
			break;
		case R.id.a_releasefull_tv_jobYear:
			if (mAges_dialoglistview != null) {
				mAges_dialoglistview.show();
			}
			break;
		case R.id.a_releasefull_tv_jobYaoqiu:
			if (mEducation_dialoglistview != null) {
				mEducation_dialoglistview.show();
			}
			break;
		case R.id.a_releasefull_tv_job_salary:
			if (mSalary_dialoglistview != null) {
				mSalary_dialoglistview.show();
			}
			break;
		case R.id.a_releasefull_tv_xiajia_time:
			// Created in initView, so it is never null here.
			datePickerDialog.show();
			break;
		case R.id.a_releasefull_tv_job_location:
			if (mAddresslib_dialoglistview != null) {
				mAddresslib_dialoglistview.show();
			} else {
				Log.v("TelreRex", "msg  mAddresslib_dialoglistview  null");
			}
			break;
		case R.id.a_releasefull_tv_job_fuli:
			Bundle bundle = new Bundle();
			// Passing the current list lets the benefit screen start from the existing choices;
			// the result returns through onActivityResult.
			bundle.putInt("t", 100);
			if (mFuliList != null && mFuliList.size() != 0) {

				bundle.putSerializable("list", mFuliList);
				Log.v("TelreRex", "----------------放入了mfuliList");
			} else {
				Log.v("TelreRex", "----------------传递mfuli：kong");

			}
			forWordAndBack(ADialogActivity.class, bundle);
			break;
		case R.id.a_releasefull_submit:
			sendFullTimeJobInfo();
			break;
		}

	}

	/**
	 * Fields are checked in a fixed order; the first failing one gets an error mark or a toast,
	 * and nothing is sent.
	 */
	private void sendFullTimeJobInfo() {
		String error = getString(R.string.a_error_not_null);

		String _jobName = jobName.getText().toString().trim();
		// The EditText overload of getText trims, so a name of only spaces counts as empty.
		if (_jobName.equals("")) {
			jobName.setError(error);
		} else {
			// A picker still showing the literal text tested here counts as not chosen. Only this
			// branch returns early; the rest rely on the nested else chain.
			String _jobType = jobType.getText().toString();
			if (_jobType.equals("请选择")) {
				Toast("工作类型" + error);
				return;
			}

			String _jobAges = jobYear.getText().toString();
			if (_jobAges.equals("请选择")) {
				Toast("工作年限" + error);
			} else {
				// The TextView overload does not trim, so only the picker's exact text is
				// compared.
				String _jobeducation = getText(jobeducation);
				if (_jobeducation.equals("请选择")) {
					Toast("学历要求" + error);
				} else {
					String _jobsalary = getText(jobSalary);
					if (_jobsalary.equals("请选择")) {
						Toast("工作薪水" + error);
					} else {
						String _jobxiajia = getText(jobXiajai);
						// jobXiajai is a TextView, so whitespace is not trimmed before this empty
						// check.
						if (isEmpty(_jobxiajia)) {
							jobXiajai.setError(error);
						} else {
							String _jobcount = getText(jobCount);
							if (isEmpty(_jobcount)) {
								jobCount.setError(error);
							} else {
								String _joblocation = getText(jobLocation);
								if (_joblocation.equals("请选择")) {
									Toast("工作地址" + error);
								} else {
									String _jobyaoqiu = getText(jobrequire);
									if (isEmpty(_jobyaoqiu)) {
										jobrequire.setError(error);
									} else {
										String _jobDescrib = getText(jobDescribe);
										if (_jobDescrib.equals("")) {
											jobDescribe.setError(error);
										} else {
											String _jobmail = getText(jobContractMail);
											if (isEmpty(_jobmail)) {
												jobContractMail.setError(error);
											} else {
												String _jobphone = getText(jobphone);
												if (isEmpty(_jobphone)) {
													jobphone.setError(error);
												} else {
													String _jobcontract = getText(jobcontract);
													if (isEmpty(_jobcontract)) {
														jobcontract.setError(error);
													} else {
														HashMap<String, String> parms = new HashMap<String, String>();
														// "200" marks a submit, as opposed to the "100" used
														// when loading.
														parms.put("status", "200");
														parms.put("name", _jobName);
														parms.put("amount", _jobcount);
														// Put even when no job type was picked through the
														// dialog; job_category is added only when non-null,
														// so a first-level-only choice omits it.
														parms.put("category_first", category_first);
														if (job_category != null) {
															parms.put("job_category", job_category);
														} else {
															Log.v(TAG, "job_category is null");
														}
														parms.put("ages", _jobAges);
														parms.put("salary", _jobsalary);
														parms.put("education", _jobeducation);
														parms.put("address_id", addressLib_id);
														parms.put("requires", _jobyaoqiu);
														parms.put("job_describle", _jobDescrib);
														parms.put("email", _jobmail);
														parms.put("telephone", _jobphone);
														parms.put("contact_name", _jobcontract);
														parms.put("end_time", _jobxiajia);

														if (mFuliList != null && mFuliList.size() != 0) {
															for (HashMap<String, String> map : mFuliList) {
																// Each benefit is sent as its own parameter named by
																// its "key" entry.
																parms.put(map.get("key"), map.get("value"));
																Log.v(TAG, map.get("key") + map.get("value"));
															}
														} else {
															Log.v(TAG, "mFuliList null");
														}

														// Edit mode identifies the job by cid, id and type;
														// a new release only needs uid.
														if (isEdit) {
															parms.put("cid", mId);
															parms.put("id", jobEditedId);
															parms.put("type", "full_job");
															showWaitDialog();

															// The reply returns with code 301 and is only
															// reported through ToastErro.
															TelreRexApi.editJob(this, parms, mCallBack, 301);
														} else {
															parms.put("uid", mId);
															showWaitDialog();

															// The reply returns with code 1 and is only reported
															// through ToastErro.
															TelreRexApi.relearFullJob(this, parms, mCallBack, 1);
														}

													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

	}

	public int getWhich() {
		return which;
	}

	public void setWhich(int which) {
		this.which = which;
	}

	@Override
	public String getText(EditText editText) {
		return editText.getText().toString().trim();
	}

	@Override
	public String getText(TextView textView) {
		return textView.getText().toString();
	}

	@Override
	public boolean isEmpty(String str) {
		// Only the exact empty string counts; callers trim first where they want spaces ignored.
		return str.equals("");
	}

	// 将日期显示到界面
	private void updateDate() {
		// Reads the fields set by initDataTiemPickerDialog, so that must run first; month there is
		// already 1-based and nothing is padded.
		jobXiajai.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
	}

}
