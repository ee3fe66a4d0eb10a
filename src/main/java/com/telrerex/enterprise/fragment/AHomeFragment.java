/*
 * Shows the account name, photo and review state read from AUserAccountPre, and opens one of three
 * screens when a row or its image is tapped. onCreateView inflates the layout, binds the widgets,
 * caches the host activity cast to AHomeActivity, and hooks up the three images. onActivityCreated
 * then hooks up the three rows and the auth button and builds the three dialogs. onStart refreshes
 * the texts and redraws the photo every time the fragment starts. onClick is the single listener
 * for all seven views; the auth button's choice of dialog depends on the same review and status
 * keys that initData reads.
 */
package com.telrerex.enterprise.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.activity.index.ANewestActivity;
import com.telrerex.enterprise.activity.index.AReleaseFullTimeActivity;
import com.telrerex.enterprise.activity.index.AReleasePartTimeActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.view.CircleImageView;
import com.telrerex.enterprise.view.dialog.DialogHelper;

public class AHomeFragment extends BaseFragment implements
		View.OnClickListener {

	private static final String TAG = "AHomeFragment";

	/* 根Activity */
	private Activity mRootActivity;

	@InjectView(R.id.ahome_image_parttime)
	ImageView imagePartTime;
	@InjectView(R.id.ahome_linear_1)
	LinearLayout layout1;

	@InjectView(R.id.ahome_cir_userImage)
	CircleImageView userPhoto;
	@InjectView(R.id.ahome_btn_autherized)
	Button btnAuth;
	@InjectView(R.id.ahome_tv_unAuth)
	TextView unAuth;
	@InjectView(R.id.ahome_tv_username)
	TextView userName;
	/**
	 * Created in initView and shown by showIsAuthed: dialog1 for review "1", dialog2 for review
	 * "2" or "3", and dialog3 when status is "-1".
	 */
	Dialog dialog1, dialog2, dialog3;

	@InjectView(R.id.ahome_image_fulltime)
	ImageView imageFullTime;
	@InjectView(R.id.ahome_linear_2)
	LinearLayout layout2;

	@InjectView(R.id.ahome_linear_3)
	LinearLayout layout3;
	@InjectView(R.id.ahome_image_newest)
	ImageView imageNewest;
	/**
	 * Same object as mRootActivity, cast once so that its helpers testEmptyStr and showUserPhoto
	 * can be called. The cast throws if any other activity type hosts the fragment.
	 */
	private AHomeActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.a_fragment_home, container, false);
		// Must run before setOnclickListener, because the image fields stay null until the views
		// are bound.
		ButterKnife.inject(this, view);
		mRootActivity = getActivity();
		activity = (AHomeActivity) mRootActivity;
		setOnclickListener();
		return view;

	}

	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void onStart() {
		super.onStart();
		initData();
		// Runs on every start, so the texts and photo pick up any preference change made while the
		// fragment was stopped.
		activity.showUserPhoto(mRootActivity, userPhoto);

	}

	public void onResume() {
		super.onResume();
	}

	// set onclick
	private void setOnclickListener() {
		imageFullTime.setOnClickListener(this);
		imagePartTime.setOnClickListener(this);
		imageNewest.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each image ID shares a case with its row's layout ID, so tapping either the icon or the
		// row opens the same activity. The auth button only shows a dialog.
		switch (v.getId()) {
		case R.id.ahome_btn_autherized:
			showIsAuthed();
			break;
		case R.id.ahome_linear_1:
		case R.id.ahome_image_fulltime:
			forWordActivity(AReleaseFullTimeActivity.class);
			break;
		case R.id.ahome_linear_2:
		case R.id.ahome_image_parttime:
			forWordActivity(AReleasePartTimeActivity.class);
			break;
		case R.id.ahome_linear_3:
		case R.id.ahome_image_newest:
			forWordActivity(ANewestActivity.class);
			break;
		}
	}

	/**
	 * Status is checked before review, so a stored status of "-1" shows dialog3 whatever the
	 * review is. Otherwise review "1" shows dialog1, "2" or "3" shows dialog2, and any other value
	 * shows nothing. The dialogs always exist by then, because initView creates them in the same
	 * call that registers btnAuth's listener.
	 */
	private void showIsAuthed() {
		// 账号被禁用时 status 为 "-1"
		String authId = "-1";
		String _review = AUserAccountPre.getStringKey(mRootActivity, "review");
		String _status = AUserAccountPre.getStringKey(mRootActivity, "status");
		activity.testEmptyStr(_status);
		activity.testEmptyStr(_review);
		if (_status.equals(authId)) {
			dialog3.show();
		} else {
			switch (_review) {
			case "1":
				dialog1.show(); // 已认证
				break;
			case "2":
				dialog2.show();
				break;
			case "3":
				dialog2.show();
				break;

			}
		}

	}

	// InitView
	@Override
	public void initView() {
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		btnAuth.setOnClickListener(this);

		// Both button callbacks dismiss the dialog through its field, so either button only closes
		// it. The field is read at click time, after the assignment has completed.
		dialog1 = DialogHelper.getSimpleDialog(mRootActivity, "请注意", "该账号已认证",
				"确实", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog1.dismiss();
					}
				}, "取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog1.dismiss();
					}
				});
		dialog2 = DialogHelper.getSimpleDialog(mRootActivity, "请注意", "请前往往示例网官网认证", "确实", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog2.dismiss();
					}
				}, "取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog2.dismiss();
					}
				});
		dialog3 = DialogHelper.getSimpleDialog(mRootActivity, "请注意", "账号被禁用,请前往示例网官网修改", "确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog3.dismiss();
					}
				}, "取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog3.dismiss();
					}
				});
	}

	// InitData
	@Override
	public void initData() {
		// The review switch sets the label's visibility and both texts first, and the status
		// switch then overrides them. For example, review "1" with status "-1" ends with the label
		// visible showing 未审核 and the button showing 申请认证. Unknown review values fall to default,
		// which matches case "2".
		String _userName = AUserAccountPre.getStringKey(mRootActivity, "agency_name");
		activity.testEmptyStr(_userName);
		userName.setText(_userName);
		String _review = AUserAccountPre.getStringKey(mRootActivity, "review");
		String _status = AUserAccountPre.getStringKey(mRootActivity, "status");
		Log.v(TAG, "_review:" + _review + ",_status:" + _status);
		activity.testEmptyStr(_review);
		switch (_review) {
		case "1":
			// Only review "1" hides the label and gives the button the 已认证 text.
			unAuth.setVisibility(View.GONE);
			unAuth.setText("未审核");
			btnAuth.setText("已认证");
			break;
		case "2":
			unAuth.setVisibility(View.VISIBLE);
			unAuth.setText("未审核");
			btnAuth.setText("申请认证");
			break;
		case "3":
			unAuth.setVisibility(View.VISIBLE);
			unAuth.setText("未通过");
			btnAuth.setText("申请认证");
			break;
		default:
			unAuth.setVisibility(View.VISIBLE);
			unAuth.setText("未审核");
			btnAuth.setText("申请认证");
		}
		// Only "-1" has a case here; any other status leaves the review switch's result as it is.
		switch (_status) {
		case "-1":
			unAuth.setVisibility(View.VISIBLE);
			unAuth.setText("未审核");
			btnAuth.setText("申请认证");
			break;

		}

	}

}
