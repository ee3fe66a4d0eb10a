/*
 * Splash screen that fades the start layout in and, after 2 seconds, opens either the login screen
 * or the home screen, finishing itself either way. onCreate inflates the layout, starts the fade
 * and calls isLogined2, which decides the target and posts a delayed message to handler. The
 * handler then calls goHome or goLogin. onDestroy removes any pending messages, so a splash closed
 * early launches nothing.
 */
package com.telrerex.enterprise.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.login.ALoginActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

/**
 * 启动界面
 */
public class Start extends ABaseActivity {
	AlphaAnimation animation;
	View view;
	/**
	 * Message codes posted by isLogined2 and dispatched by handler.
	 */
	private final int goHome = 100;
	private final int goLogin = 101;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case goHome:
				goHome();
				break;
			
			case goLogin:
				goLogin();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view = View.inflate(this, R.layout.a_start, null);
		setContentView(view);
		// 渐变展示启动屏
		animation = new AlphaAnimation(0.3f, 1.0f);
		// The 2000 ms fade matches the 2000 ms message delay, so the jump comes as the fade ends,
		// but the navigation does not depend on the animation.
		animation.setDuration(2000);
		view.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
		isLogined2();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash early cancels the pending jump to home or login.
		handler.removeCallbacksAndMessages(null);
	}

	private void goHome() {
		forWord(AHomeActivity.class, true);
	}

	private void goLogin() {
		forWord(ALoginActivity.class, true);
	}
	/**
	 * Goes home only when "isLogined" is true and "isSaved" equals "1"; otherwise it goes to
	 * login. For example, isLogined true with isSaved "0" leads to the login screen.
	 */
	private void isLogined2(){
		Log.v("TelreRex"," isLogined:"+AUserAccountPre.getBooleanKey(this, "isLogined"));		
		if (!AUserAccountPre.getBooleanKey(this, "isLogined")
				|| !AUserAccountPre.getStringKey(this, "isSaved")
						.equals("1")) {
			handler.sendEmptyMessageDelayed(goLogin, 2000);
		} else {
			handler.sendEmptyMessageDelayed(goHome, 2000);

		}
	}
	/**
	 * 判断当前用户是否已经用户登陆
	 */
	private void isLogined() {
		Log.v("TelreRex"," isLogined:"+AUserAccountPre.getBooleanKey(this, "isLogined"));
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(2000);
					if (!AUserAccountPre.getBooleanKey(Start.this, "isLogined")
							|| !AUserAccountPre.getStringKey(Start.this, "isSaved")
									.equals("1")) {
						forWord(ALoginActivity.class, true);
					} else {
						forWord(AHomeActivity.class, true);

					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

}
