/*
 * Screen for changing the account email. It sends a verification code for the saved user name
 * (request 999) and then submits the new email together with that code (request 1).
 * mResultCallBackAsync routes both replies by code. A successful code send starts a MyCount on the
 * send-code view, and a failed one calls sendAgain on it. On a successful change, the email is
 * saved to the local account and the screen returns RESULT_OK after a delay.
 */
package com.telrerex.enterprise.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.android.MyCount;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.http.ResultCallBackAsync;

public class AMeReMailActivity extends ABaseActivity {
	@InjectView(R.id.a_remail_et_mail)
	EditText reMail;
	@InjectView(R.id.top_center)
	TextView center;
	@InjectView(R.id.a_remail_tv_sendCode)
	TextView sendAuthCode;
	@InjectView(R.id.a_remail_sumit)
	Button submit;

	String u_name;
	@InjectView(R.id.a_remail_tv_yourPhone)
	TextView yourPhone;
	@InjectView(R.id.a_remail_et_Code)
	EditText AuthCode;

	String newemail;
	String yourphone;
	private MyCount mCount;
	
	/**
	 * Every reply closes the wait dialog, whatever its code or outcome.
	 */
	private ResultCallBackAsync mResultCallBackAsync = new ResultCallBackAsync() {

		@Override
		public void onSuccess(int what, ResultItem result) {// 结果返回
			if (isSuccess(result)) {
				switch (what) {
				case 1:
					Log.v("TelreRex","修改成功 处理");
					 // The new email is stored locally only when ToastErro returns true; then
					 // RESULT_OK is set and the screen finishes two seconds later, without holding
					 // up the main thread, so the toast shows meanwhile.
					 if(ToastErro(result)){
						 AUserAccountPre.upDataString(AMeReMailActivity.this,"email", newemail);
						 Log.v("TelreRex","修改后："+AUserAccountPre.getStringKey(AMeReMailActivity.this, "email"));
							Toast("即将返回");
							
                      mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							setResult(RESULT_OK);
							finish();
						}
					  }, 2000);
						  }
					
				break;

				case 999:
					Toast("验证码发送成功 请注意查收");
					mCount.start();
					break;
				

				}
			} else {// 执行失败
				// Only a failed code send resets the counter. A failed email change just closes
				// the dialog, with no message.
				if (what == 999) {
            	     mCount.sendAgain();
            	    }
			}
			hideWaitDialog();
		}
		@Override
		public void onError(int what, String error) {
			if (what == 999) {
       	     mCount.sendAgain();
       	    }
			hideWaitDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_me_remail);
		// 视图注入
		ButterKnife.inject(this);
		initView();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a_remail_tv_sendCode:
			doSendAuthCode();
			break;
		case R.id.a_remail_sumit:
			doReMail();
			break;
		}
	}

	/**
	 * Sends the code for the saved u_name, even when initView found it empty.
	 */
	private void doSendAuthCode() {
		Log.v("TelreRex",u_name);
		showWaitDialog();
		TelreRexApi.SendAuthCodeGetBackMail(this, u_name, mResultCallBackAsync, 999);//发送验证码

	}

	/**
	 * The code is checked before the email, so when both are empty only the code field shows the
	 * error. newemail is kept in a field because onSuccess saves it after the server accepts the
	 * change.
	 */
	private void doReMail() {
		String empty_error = getString(R.string.a_error_not_null);
		String authCode = AuthCode.getText().toString().trim();

		if (isEmpty(authCode)) {
			AuthCode.setError(empty_error);
		} else {
			 newemail = reMail.getText().toString().trim();
			if (isEmpty(newemail)) {
				reMail.setError(empty_error);
			} else {
				showWaitDialog();
				TelreRexApi.AuthCodeGetBackMail(this, u_name,newemail,authCode,
						mResultCallBackAsync, 1);//修改邮箱

			}
		}

	}


	@Override
	public void initView() {
		// An empty saved u_name only shows a re-login toast; the screen stays open and usable.
		u_name =AUserAccountPre.getStringKey(this, "u_name");
		Log.v("TelreRex","u_name:"+u_name);
		if(isEmpty(u_name)){
			Toast(getString(R.string.a_error_reLogin));//重新登陆
		}
		setCenterTitle(center, getString(R.string.a_ui_editmail));// 标题
		sendAuthCode.setOnClickListener(this);
		submit.setOnClickListener(this);// 点击

		yourPhone.setText("你的手机"+u_name);
		

	}

	@Override
	public void initData() {
		// The counter is built once, after initView, with 119000 and 1000 and the send-code view
		// it updates. onDestroy relies on it existing.
		mCount=	new MyCount(119000,1000,this,sendAuthCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A countdown still running would keep updating this closed screen's button.
		mCount.cancel();
	}

}
