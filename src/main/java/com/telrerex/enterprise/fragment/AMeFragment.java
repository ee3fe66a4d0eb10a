/*
 * Shows the stored name, email and photo, and opens the edit-info, suggestion, password, location
 * and settings screens when tapped. onCreateView binds the widgets, registers five rows with this
 * fragment as listener, and caches the host as AHomeActivity. onStart redraws the photo and calls
 * initView, which adds the photo's listener and re-reads the name and email from AUserAccountPre.
 * onClick dispatches on the view ID.
 */
package com.telrerex.enterprise.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.activity.my.AMeEditInfoActivity;
import com.telrerex.enterprise.activity.my.AMeLocationActivity;
import com.telrerex.enterprise.activity.my.AMeReSetPassWordActivity;
import com.telrerex.enterprise.activity.my.AMeSettingActivity;
import com.telrerex.enterprise.activity.my.AMeSuggestionActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.view.CircleImageView;

public class AMeFragment extends BaseFragment implements View.OnClickListener {

	Activity mRootActivity;

	@InjectView(R.id.ame_tv_usermail)
	TextView userMail;
	@InjectView(R.id.ame_continer_editinfo)
	LinearLayout continer_EditInfo;
	@InjectView(R.id.ame_continer_suggestion)
	RelativeLayout continer_Suggestion;
	@InjectView(R.id.ame_continer_location)
	RelativeLayout continer_Location;
	@InjectView(R.id.ame_continer_setting)
	RelativeLayout continer_Setting;
	@InjectView(R.id.ame_cir_userphoto)
	CircleImageView userPhoto;
	@InjectView(R.id.ame_tv_username)
	TextView userName;
	/**
	 * Cast of mRootActivity, used for showUserPhoto and forWord. The cast throws if another
	 * activity type hosts the fragment.
	 */
	AHomeActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.a_fragment_me, container, false);
		ButterKnife.inject(this, view);
		// Runs after ButterKnife.inject, which sets the five row fields it dereferences,
		// continer_Psw included.
		setOnClicked();
		mRootActivity = getActivity();
		activity = (AHomeActivity) mRootActivity;
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showUserPhoto(mRootActivity, userPhoto);
		// Runs on every start, so the name and email are re-read each time. Setting the photo's
		// listener again just replaces it with the same one.
		initView();

	}

	private void setOnClicked() {
		continer_Suggestion.setOnClickListener(this);
		continer_Psw.setOnClickListener(this);
		continer_Location.setOnClickListener(this);
		continer_Setting.setOnClickListener(this);
		continer_EditInfo.setOnClickListener(this);

	}

	public void myOnClicked(View v) {

	}

	// 代替注解
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ame_continer_suggestion:
			forWordActivity(AMeSuggestionActivity.class);
			break;
		case R.id.ame_continer_resettpassword:
			forWordActivity(AMeReSetPassWordActivity.class);
			break;
		case R.id.ame_continer_location:
			forWordActivity(AMeLocationActivity.class);
			break;
		case R.id.ame_continer_setting:
			forWordActivity(AMeSettingActivity.class);
			break;

		// The photo and the edit-info row both open AMeEditInfoActivity: the photo through the
		// host activity's forWord, and the row through this fragment's forWordActivity.
		case R.id.ame_cir_userphoto:
			activity.forWord(AMeEditInfoActivity.class);
			break;
		case R.id.ame_continer_editinfo:
			forWordActivity(AMeEditInfoActivity.class);
			break;
		default:
			break;

		}
	}

	@Override
	public void initView() {
		userPhoto.setOnClickListener(this);
		userName.setText(AUserAccountPre.getStringKey(getActivity(), "agency_name"));
		userMail.setText(AUserAccountPre.getStringKey(getActivity(), "email"));

	}

	@Override
	public void initData() {

	}

	@InjectView(R.id.ame_continer_resettpassword)
	RelativeLayout continer_Psw;

}
