/*
 * Lets the user change the account password. initView makes the activity the submit button's click
 * listener, and a click checks the three fields before sending the old, new and repeated password
 * to the server. The reply arrives in mCallBack, which shows the server's message. When the result
 * counts as success it also stores the new password locally. In every case it closes the waiting
 * dialog that was opened before the request.
 */
package com.telrerex.enterprise.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.http.RequestCallBack;

public class AMeReSetPassWordActivity extends ABaseActivity {
	@InjectView(R.id.a_resettingpsw_tv_old)
	EditText oldPsw;
	@InjectView(R.id.a_resettingpsw_tv_new)
	EditText newPsw;
	@InjectView(R.id.a_resettingpsw_tv_renew)
	EditText reNewPsw;
	@InjectView(R.id.a_resettingpsw_btn_submit)
	Button submit;
	@InjectView(R.id.top_center)
	TextView center;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_me_resetpassword);
		// Injection must come after setContentView, because the views are looked up in the layout
		// just set, and before any field such as center is used.
		ButterKnife.inject(this);
		center.setText(getString(R.string.a_resettingpsw_title));
		initView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a_resettingpsw_btn_submit:
			doSettingPsw();
			break;

		default:
			break;
		}
	}

	@Override
	public void initView() {
		submit.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	/**
	 * 重置新密码：
	 */
	private void doSettingPsw() {
		String _oldPsw = oldPsw.getText().toString().trim();
		String _newPsw = newPsw.getText().toString().trim();
		String _reNewPsw = reNewPsw.getText().toString().trim();
		// The checks run in order and stop at the first failure, so only one field shows an error
		// at a time; an entry of only spaces is empty after trim.
		if (_oldPsw.equals("")) {
			oldPsw.setError(getString(R.string.a_error_not_null));
		} else if (_newPsw.equals("")) {
			newPsw.setError(getString(R.string.a_error_not_null));
		} else if (_reNewPsw.equals("")) {
			reNewPsw.setError(getString(R.string.a_error_not_null));
		} else if (!_newPsw.equals(_reNewPsw)) {
			reNewPsw.setError(getString(R.string.a_error_regsiter_psw_different));
		} else {
			showWaitDialog();
			// The dialog opened just before is closed only by one of mCallBack's two methods.
			TelreRexApi.reSettingPsw(this, _oldPsw, _newPsw, _reNewPsw, mCallBack, 1);
		}
	}

	private RequestCallBack mCallBack = new RequestCallBack() {
		@Override
		public void onSuccess(int what, ResultItem result) {
			ToastErro(result);
			// The saved password is read again from the field when the reply arrives, not taken
			// from the value that was sent.
			if (isSuccess(result)) {
				// The home screen's refresh and the remembered login form read the password from here.
				AUserAccountPre.upDataString(AMeReSetPassWordActivity.this, "password_local", newPsw.getText().toString().trim());
			}
			hideWaitDialog();
		}

		@Override
		public void onError(int what, VolleyError error) {
			// On a network error nothing is shown; only the waiting dialog is closed so the screen
			// can be used again.
			hideWaitDialog();
		}
	};
}
