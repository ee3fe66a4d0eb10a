package com.telrerex.enterprise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.app.C;
import com.telrerex.enterprise.app.MyApplication;
import com.telrerex.enterprise.comm.android.SystemBarTintManager;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.comm.util.ImageUtil;
import com.telrerex.enterprise.comm.util.UIHelper;
import com.telrerex.enterprise.interf.BaseViewInterface;
import com.telrerex.enterprise.view.CircleImageView;
import com.telrerex.enterprise.view.dialog.DialogControl;
import com.telrerex.enterprise.view.dialog.WaitDialog;

/**
 * Base for every screen. It registers each instance with MyApplication on create and removes it on
 * destroy, tints the status bar on API 19–20, and owns the shared wait dialog and the double-back
 * exit state.
 */
public abstract class ABaseActivity extends FragmentActivity implements View.OnClickListener, BaseViewInterface, DialogControl {
	private SystemBarTintManager tintManager;
	private static final String Tag="ABaseActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering lets MyApplication finish all open screens at once. It is paired with
		// finishActivity in onDestroy.
		MyApplication.getInstance().addActivity(this);
		// The wait dialog methods do nothing until this is set. It is set here and never cleared
		// in this class.
		isVisible=true;
		//设置沉浸模式
		initWindow();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getInstance().finishActivity(this);
	}
	
	private void initWindow(){
        // 4.4版本(不含5.0及以上)为沉浸状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT&&Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        	// Translucent bars on 4.4 let content draw under them, and the tint manager then
        	// paints the status bar area in the base style color. Lollipop and later are left
        	// untouched.
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.base_style_color));
            tintManager.setStatusBarTintResource(R.color.base_style_color);//通知栏所需颜色
            tintManager.setTintColor(getResources().getColor(R.color.base_style_color));
        }
    }
	/**
	 * Back to the last activity
	 *
	 * @param view
	 */
	public void back(View view) {
		finish();
	}

	/**
	 * Go to the target activity, the target activity must be register in manifest
	 *
	 * @param pActivity
	 */
	public void forWord(Class<?> pActivity) {
		startActivity(new Intent(this, pActivity));
	}
	/**
	 * Go to the target activity, the target activity must be register in manifest
	 *
	 * @param pActivity
	 * @param code
	 */
	public void forWordAndBack(Class<?> pActivity,int code) {
		Intent intent=new Intent(this, pActivity);
		startActivityForResult(intent, code);
	}
	/**
	 * Go to the target activity, the target activity must be register in manifest
	 *
	 * @param pActivity
	 * @param pBundle
	 */
	public void forWordAndBack(Class<?> pActivity,Bundle pBundle) {
		Intent intent=new Intent(this, pActivity);
		intent.putExtras(pBundle);
		// Uses the fixed request code C.RESULTCODE_START, as the one-argument overload does.
		startActivityForResult(intent, C.RESULTCODE_START);
	}
	/**
	 * Go to the target activity, the target activity must be register in manifest
	 *
	 * @param pActivity
	 */
	public void forWordAndBack(Class<?> pActivity) {
		Intent intent=new Intent(this, pActivity);
		startActivityForResult(intent, C.RESULTCODE_START);
	}
	/**
	 * 清除之前任务栈 退出并打开新的Activity
	 * @param pActivity
	 */
	public void forWordPreExit(Class<?> pActivity) {
		Intent intent = new Intent();
        intent.setClass(this,pActivity);
        // CLEAR_TOP removes only the activities above an existing instance of the target; if there
        // is none, a new one is started. The current screen is finished either way.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
		finish();
	}
	/**
	 * Go to the target activity, the target activity must be register in manifest
	 *
	 * @param pActivity
	 * @param isFinish
	 *            finish now activity
	 */
	public void forWord(Class<?> pActivity, boolean isFinish) {
		startActivity(new Intent(this, pActivity));
		
		if (isFinish) {
			finish();
		}
	}

	/**
	 * Go to the target activity, also carry some data
	 *
	 * @param pActivity
	 * @param isFinish
	 *            finish now activity
	 */
	public void forWord(Class<?> pActivity, boolean isFinish, Bundle pBundle) {
		startActivity(new Intent(this, pActivity).putExtras(pBundle));
		if (isFinish) {
			finish();
		}
	}

	/**
	 * Set the center title
	 *
	 * @param pView
	 * @param pTitle
	 */
	public void setCenterTitle(TextView pView, String pTitle) {
		pView.setText(pTitle);
	}

	/**
	 * Set the center title visibility
	 *
	 * @param pView
	 * @param visibility
	 */
	public void setTitleCenterVisable(TextView pView, int visibility) {
		pView.setVisibility(visibility);
	}

	/**
	 * @param msg
	 *            弹出提示
	 */
	public void Toast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * @param result
	 *            请求结果，失败时弹出提示
	 */
	public boolean ToastErro(ResultItem result) {
		// A status of "1" counts as success; any other value shows the server's msg text.
		String status=result.getString("status");
		String _msg = result.getString("msg");
		if (status.equals("1")) {
			Toast("成功");
			return true;
		} else {
			Toast(_msg);
			return false;
		}
		
	}
	/**
	 * Uses the same success test as ToastErro but shows nothing. Any exception while reading the
	 * status counts as failure.
	 */
	public boolean isSuccess(ResultItem result) {
		try {
			String status=result.getString("status");
			if (status.equals("1")) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
		}
		return false;
		
	}
	//显示用户的图像
	public void showUserPhoto(Context context,CircleImageView circleImageView){
		String end_url=AUserAccountPre.getStringKey(context, "head_pic");
		Log.v(Tag, "加载 头像： 地址："+end_url);
		// Falls back to the bundled default image when the stored head_pic URL fails UIHelper's
		// check.
		if (UIHelper.isLegalHeadUrl(end_url)) {
			ImageUtil.LoadImage2(context, end_url, circleImageView);
		} else {
			circleImageView.setImageResource(R.drawable.mac);
		}
	}

	public String getText(EditText editText) {
		// The EditText value is trimmed; the TextView overload returns the text unchanged.
		return editText.getText().toString().trim();
	}

	public String getText(TextView textView) {
		return textView.getText().toString();
	}

	public boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);

	}

	public boolean isEquqls(String str) {
		return (str.equals("请选择"));

	}

	public boolean isEquqls(String str, String eqStr) {
		return (str.equals(eqStr));

	}

	public boolean testEmptyStr(String str) {
		return (str == null);
	}
	//判断是否用户审核通过
	public boolean isAuthed() {
		boolean canUse = false;
		String status = AUserAccountPre.getStringKey(this,"status");
		String review = AUserAccountPre.getStringKey(this,"review");
		if (status.equals("1")) {// 状态成功
			switch (review) {
			case "1"://认证成功
				canUse = true;
				break;
			case "2":
				canUse = false;
				break;
			case "3":
				canUse = false;
				break;

			default:
				canUse = false;
				break;
			}
		}
		Log.v("TelreRex","可用吗？"+canUse+",review:"+review);
		if (status.equals("-1")) {
			Toast("当前账号被禁用，请前往趣聘网的网页端恢复");
			canUse = false;
		} else if(canUse==false){
			Toast("请前往趣聘网的网页端认证");
		}
		return canUse;
	}
	private WaitDialog mWaitDialog;
	private boolean isVisible;
	@Override
	public WaitDialog showWaitDialog() {
		return showWaitDialog(R.string.Loading_ch);
	}

	@Override
	public WaitDialog showWaitDialog(int resid) {
		return showWaitDialog(getString(resid));
	}

	@Override
	public WaitDialog showWaitDialog(String text) {
		if (isVisible) {
			 if (mWaitDialog == null) {
				 mWaitDialog = new WaitDialog(this);
			 }
			 if(mWaitDialog != null) {
				 mWaitDialog.setMessage(text);
				 mWaitDialog.show();
			 }
			 return mWaitDialog;
		}
		return null;
	}

	@Override
	public void hideWaitDialog() {
		if (isVisible) {
			if (mWaitDialog != null) {
				mWaitDialog.dismiss();
				// Dropped after dismiss so the next show builds a new dialog.
				mWaitDialog = null;
			}
		}
	}
	public boolean isExit=false;
	public void exitMyApp() {
		// The first back press arms isExit and shows a hint. A second press within 2000 ms calls
		// AppExit, and the delayed message resets isExit once that time has passed.
		if (isExit == false) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
					.show();
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			MyApplication.getInstance().AppExit();
		}
	}
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any message sent to this handler disarms the exit, whatever its what value.
			isExit = false;
		}
	};
}
