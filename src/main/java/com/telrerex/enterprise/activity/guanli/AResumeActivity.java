/*
 * Shows one job seeker's resume. onCreate takes the job id, type and user id from the launching
 * intent, binds the views and starts a resumeInfo request, with a wait dialog shown until the
 * reply arrives. A successful reply is turned into a key-value map, and setResumeInfo copies it
 * into the text fields and photo. The click handler shares that map: it reads the phone number
 * from it and asks for confirmation before placing the call.
 */
package com.telrerex.enterprise.activity.guanli;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.Custom;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.util.ImageUtil;
import com.telrerex.enterprise.comm.util.UIHelper;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.view.CircleImageView;
import com.telrerex.enterprise.view.dialog.DialogHelper;

import java.util.HashMap;

/**
 * 简历
 */
public class AResumeActivity extends ABaseActivity {
	@InjectView(R.id.top_center)
	public TextView center;
	@InjectView(R.id.a_resume_userPhoto)
	CircleImageView rePhoto;
	@InjectView(R.id.a_resume_name)
	TextView reName;
	@InjectView(R.id.a_resume_phone)
	TextView a_resume_phone;
	@InjectView(R.id.a_resume_sex)
	TextView reSex;
	@InjectView(R.id.a_resume_ages)
	TextView reAges;
	@InjectView(R.id.a_resume_height)
	TextView reHeight;
	@InjectView(R.id.a_resume_city)
	TextView reCity;
	@InjectView(R.id.a_resume_yixiang)
	TextView reintension;
	@InjectView(R.id.a_resume_education)
	TextView reEducation;
	@InjectView(R.id.a_resume_shcool)
	TextView reschool;
	@InjectView(R.id.a_resume_describe)// 自我描述
	TextView reintroduce;
	@InjectView(R.id.a_resume_jiangli)
	TextView reaward;
	@InjectView(R.id.a_resume_teChang)
	TextView reextra;
	@InjectView(R.id.a_resume_zhiwu)
	TextView reschool_career;
	private final static String TAG = "AResumeActivity";

	/**
	 * Read from the launching intent's extras in onCreate and passed unchanged to
	 * TelreRexApi.resumeInfo. Each stays null if the extras are missing.
	 */
	private String job_id, job_type, job_uid;

	/**
	 * Resume fields keyed by server names such as full_name and u_name. Null until a successful
	 * reply with request code 100 arrives.
	 */
	HashMap<String, String> map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_resume);
		// Binding must follow setContentView, because the views are looked up in the layout just
		// set.
		ButterKnife.inject(this);
		// A missing extras bundle makes getString throw on null. The catch swallows it, and the
		// request below still goes out with null ids.
		try {
			Bundle bundle = getIntent().getExtras();
			job_id = bundle.getString("job_id");
			job_type = bundle.getString("type");
			job_uid = bundle.getString("uid");
			Log.v(TAG, "job_id" + job_id + ",job_type:" + job_type + ",job_uid:" + job_uid);
		} catch (Exception e) {
		}
		initView();
		getpeopleInfo();
	}

	private RequestCallBack mCallBack = new RequestCallBack() {
		@Override
		public void onSuccess(int what, ResultItem result) {
			if (isSuccess(result)) {
				switch (what) {
				// 100 is the request code passed in getpeopleInfo, so only the resume reply fills
				// the map.
				case 100:
					map = Custom.backResumeInfo(result);
					setResumeInfo();
					break;
				default:
					break;
				}

			} else {
				// 失败
				ToastErro(result);
			}
			hideWaitDialog();
		}

		@Override
		public void onError(int what, VolleyError error) {
			// Network errors only close the wait dialog. No message is shown, and the resume
			// fields are left unset.
			hideWaitDialog();
		}

	};

	protected void setResumeInfo() {
		if (map != null) {
			// An exception inside the try stops the fill, so fields after the one that failed are
			// left as they were.
			try {
				String headUrl = map.get("head_pic");
				// If the head picture URL fails the check, the bundled default drawable is shown
				// instead of a loaded remote image.
				if (!UIHelper.isLegalHeadUrl(headUrl)) {
					rePhoto.setImageResource(R.drawable.mac);
				} else {
					Log.v("TelreRex", "size===>" + headUrl.length());
					ImageUtil.LoadImage(this, headUrl, rePhoto);
				}

				a_resume_phone.setText(map.get("u_name"));
				// The click listener is attached only here, after map is known to be non-null, so
				// onClick can read map without a null check.
				a_resume_phone.setOnClickListener(this);
				// A missing key makes map.get return null, and string concatenation then shows the
				// label followed by the word null.
				reName.setText("姓名：      " + map.get("full_name"));
				Log.v(TAG, "姓名：" + map.get("full_name"));
				reSex.setText("性别：      " + map.get("sex"));
				reAges.setText("生日：       " + map.get("birthday"));
				reHeight.setText("身高：      " + map.get("height"));
				reCity.setText("城市：      " + map.get("address"));
				reEducation.setText("学历：      " + map.get("education"));
				reintension.setText(map.get("job_intension"));
				reschool.setText(map.get("school"));
				reextra.setText(map.get("extra"));
				reaward.setText(map.get("award"));
				reschool_career.setText(map.get("school_career"));
				reintroduce.setText(map.get("introduce"));

			} catch (Exception e) {

			}
		}

	}

	private void getpeopleInfo() {

		showWaitDialog();

		TelreRexApi.resumeInfo(this, job_id, job_type, job_uid, mCallBack, 100);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a_resume_phone:
			final String phone = map.get("u_name");
			// A null or empty number shows a format toast instead of the confirmation dialog.
			if (phone != null && !phone.isEmpty() && phone.length() != 0) {
				// 拨打电话
				Dialog dialog = DialogHelper.getSimpleDialog(AResumeActivity.this, "", "确定拨打求职者电话吗？", "确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// 拨打电话
								UIHelper.callPhone(AResumeActivity.this, phone);
							}
						}, "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// 取消
								dialog.dismiss();
							}
						});
				dialog.show();
			} else {
				Toast("电话格式不对");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void initView() {
		setTitleCenterVisable(center, View.INVISIBLE);
	}

	@Override
	public void initData() {

	}
}
