/*
 * Settings screen offering an about page, an update dialog and logout. Clicks are handled in
 * MyOnClicked; the overridden onClick is empty. initView builds the update dialog once, during
 * onCreate. Logout wipes the stored account data and the cached user image before moving to the
 * login screen.
 */
package com.telrerex.enterprise.activity.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.activity.login.ALoginActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.comm.util.FileUtils;
import com.telrerex.enterprise.view.dialog.DialogHelper;

public class AMeSettingActivity extends ABaseActivity {
	@InjectView(R.id.ame_setting_continer_tipmessage)
	RelativeLayout voiceSetting;
	@InjectView(R.id.top_center)
	TextView top_center;
	Dialog upDatedialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_me_setting);
		ButterKnife.inject(this);
		initView();
	}

	/**
	 * Ids other than the three cases are ignored, since the switch has no default.
	 */
	public void MyOnClicked(View v) {
		switch (v.getId()) {
		case R.id.ame_setting_continer_aboutme:
			forWord(AMeAboutMe.class);
			break;
		case R.id.ame_setting_continer_update:
			// upDatedialog is built in initView, which onCreate calls, so it is already set when a
			// click arrives.
			upDatedialog.show();
			break;
		case R.id.ame_setting_submit:
			doLogOut();
			break;
		}
	}

	/**
	 * 退出账号
	 */
	private void doLogOut() {
		// The preferences are cleared before the log line, so the log records the isLogined value
		// after clearing.
		AUserAccountPre.clear(this);
		Log.v("TelreRex", "isloged:" + AUserAccountPre.getStringKey(this, "isLogined"));
		FileUtils.deleteUserImage(this);
		forWord(ALoginActivity.class, true);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {
		// The tip-message container is hidden every time the screen is created.
		voiceSetting.setVisibility(View.GONE);
		setCenterTitle(top_center, getString(R.string.a_ui_setting));
		// The message is fixed text saying the app is already the latest version, so no version
		// check takes place here; the one listener only dismisses the dialog.
		upDatedialog = DialogHelper.getSimpleDialog(this, "应用更新", "已是最新版", "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				upDatedialog.dismiss();
			}
		}, null, null);
	}

	@Override
	public void initData() {

	}

}
