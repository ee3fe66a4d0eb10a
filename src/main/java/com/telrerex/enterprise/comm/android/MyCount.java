/*
 * Drives a send-code button from an Android CountDownTimer. While ticking, the TextView cannot be
 * clicked, shows the active background and counts down the remaining seconds. On finish, or when
 * sendAgain is called, it can be clicked again and shows the normal background and the resend
 * text. Callers must call start() for ticks to happen.
 */
package com.telrerex.enterprise.comm.android;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.telrerex.enterprise.R;

public class MyCount extends CountDownTimer {
	private TextView sendAuthCode;
	private Context mContext;

	public MyCount(long millisInFuture, long countDownInterval, Context context,
			TextView sendAuthCode) {
		super(millisInFuture, countDownInterval);
		this.sendAuthCode = sendAuthCode;
		this.mContext = context;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		isClickableSendAuthCode(sendAuthCode, false, millisUntilFinished);
	}

	@Override
	public void onFinish() {
		isClickableSendAuthCode(sendAuthCode, true, 0);
	}

	/**
	 * isSend picks the state: true restores the clickable resend look, false shows the countdown.
	 */
	public void isClickableSendAuthCode(TextView sendAuthCode, boolean isSend,
			long millisUntilFinished) {

		if (isSend) {
			sendAuthCode.setClickable(isSend);
			sendAuthCode.setBackground(mContext.getResources().getDrawable(
					R.drawable.send_authcode_normal));
			sendAuthCode.setText(mContext.getResources().getString(
					R.string.a_regsiter_resendauthcode));
		} else {
			sendAuthCode.setClickable(isSend);
			sendAuthCode.setBackground(mContext.getResources().getDrawable(
					R.drawable.send_authcode_active));
			// Integer division truncates: 59999 ms left shows "59秒后重发".
			sendAuthCode.setText(millisUntilFinished / 1000 + "秒后重发");
		}

	}

	/**
	 * Restores the clickable state right away, the same way onFinish does.
	 */
	public void sendAgain() {
		isClickableSendAuthCode(sendAuthCode, true, 0);
	}

}
