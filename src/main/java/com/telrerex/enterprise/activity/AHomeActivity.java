/*
 * Main screen of the app, with a bottom bar of three tabs (home, guanli, me) that switch between
 * three fragments held in the same R.id.content container. onCreate inflates the layout, injects
 * the tab views and runs initTab, which creates or restores the fragments, wires the tab clicks
 * and shows the home tab. Each onStart may redirect to the login screen and then sends a login
 * request with the stored phone and password. On success, the returned review and status are
 * written to the account preferences, where isAuthed in ABaseActivity reads them. The back key
 * goes through exitMyApp's press-twice-to-exit logic.
 */
package com.telrerex.enterprise.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.login.ALoginActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.app.MyApplication;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.fragment.AGuanliFragment;
import com.telrerex.enterprise.fragment.AHomeFragment;
import com.telrerex.enterprise.fragment.AMeFragment;
import com.telrerex.enterprise.http.RequestCallBack;

import java.util.HashMap;

public class AHomeActivity extends ABaseActivity implements
		android.view.View.OnClickListener {
	String TAG = "AHomeActivity";
	private AHomeFragment mHomeFragment;
	private AGuanliFragment mGuanliFragment;
	private AMeFragment mMeFragment;
	/**
	 * Fragment saved under "mainContent" in onSaveInstanceState; on a fresh start it is set to the
	 * home fragment, and only switchFragment2 changes it afterwards.
	 */
	Fragment mFragment;
	private FragmentManager mFragmentManager;
	@InjectView(R.id.iv_bottom_me)
	ImageView imMe;
	@InjectView(R.id.continer_bottom_me)
	RelativeLayout continerMe;
	@InjectView(R.id.continer_bottom_home)
	RelativeLayout continerHome;
	@InjectView(R.id.tv_bottom_guanli)
	TextView tvGuanli;
	@InjectView(R.id.iv_bottom_home)
	ImageView imHome;
	@InjectView(R.id.continer_bottom_guanli)
	RelativeLayout continerGuanli;
	@InjectView(R.id.tv_bottom_home)
	TextView tvHome;
	@InjectView(R.id.iv_bottom_guanli)
	ImageView imGuanli;
	@InjectView(R.id.tv_bottom_me)
	TextView tvMe;

	/**
	 * Order matters: setContentView must come before ButterKnife.inject so the views exist, and
	 * inject must come before initTab because setTableListener and switchUI use the injected
	 * fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_main);
		ButterKnife.inject(this);
		MyApplication.getInstance().addActivity(this);
		initTab(savedInstanceState);
	}

	public AGuanliFragment getmGuanliFragment() {
		return mGuanliFragment;
	}

	/**
	 * Redirects to login (finishing this screen) only when the user is not marked as logged in but
	 * "isSaved" is "1". updataUserInfo still runs after a redirect, so the login request is sent
	 * on every start.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Log.v(TAG,"ahome:"+AUserAccountPre.getBooleanKey(this, "isLogined"));
		if (!AUserAccountPre.getBooleanKey(this, "isLogined")
				&& AUserAccountPre.getStringKey(this, "isSaved").equals("1")) {
			forWord(ALoginActivity.class, true);
			Log.v(TAG,"ahome:"+AUserAccountPre.getBooleanKey(this, "isLogined"));
		}
		updataUserInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getInstance().finishActivity(this);
	}

	/**
	 * Acts only when the response status is "1"; errors are ignored, so the stored review and
	 * status keep their previous values.
	 */
	private RequestCallBack callBack = new RequestCallBack() {

		@Override
		public void onSuccess(int what, ResultItem result) {
			if (isSuccess(result)) {
				// 登录成功后
				handupdata(result);
			}
		}

		@Override
		public void onError(int what, VolleyError error) {
		}
	};

	/**
	 * Reads review and status from the nested "data" item and stores them as strings; isAuthed
	 * later treats status "1" with review "1" as usable and status "-1" as disabled.
	 */
	protected void handupdata(ResultItem result) {
		if (result != null) {
			// 保存最新的审核状态和账号状态
			ResultItem item = result.getItem("data");
			String review = item.getString("review");
			String status = item.getString("status");
			Log.v(TAG, "更新数据：review:" + review + ",status:" + status);

			AUserAccountPre.upDataString(this, "review", review);
			AUserAccountPre.upDataString(this, "status", status);
		}

	}

	/**
	 * Re-sends the stored login ("u_name" as phone, "password_local" as password, type "company",
	 * phonetype "and") with 100 as the request code passed through as what. The response only
	 * refreshes the account state in handupdata.
	 */
	private void updataUserInfo() {
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("phone", AUserAccountPre.getStringKey(this, "u_name"));
		parms.put("type", "company");
		parms.put("password",
				AUserAccountPre.getStringKey(this, "password_local"));
		parms.put("phonetype", "and");
		TelreRexApi.Login(this, parms, callBack, 100);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Stores the current content fragment under "mainContent" so initFragment can read it back
	 * when the screen is rebuilt.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mFragmentManager.putFragment(outState, "mainContent", mFragment);
	}

	/**
	 * For the back key, super.onKeyDown is never called, so the default back handling does not
	 * run. The first press shows a toast and arms isExit for 2 seconds; a second press within that
	 * time exits the whole app.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitMyApp();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The guanli tab calls mListener without a null check, so setOnLeftFirstRefreshListener must
	 * have been called before that tab is tapped. ISFIRST makes the listener receive true only on
	 * the first tap and false on every later tap.
	 */
	@Override
	public void onClick(View pView) {
		switch (pView.getId()) {
		case R.id.continer_bottom_home:
			switchUI(1);
			break;
		case R.id.continer_bottom_guanli:
			switchUI(2);
			// 禁止重复刷新 招聘管理界面
			mListener.onFirstRefresh(ISFIRST);
			ISFIRST = false;
			break;
		case R.id.continer_bottom_me:
			switchUI(4);
			break;
		}
	}

	/**
	 * The fragments must exist before switchUI(1) runs, because switchFragment hides all three of
	 * them.
	 */
	private void initTab(Bundle savedInstanceState) {
		initFragment(savedInstanceState);
		setTableListener();
		switchUI(1);
	}

	/**
	 * On a fresh start, all three fragments are added to R.id.content under fixed tags in separate
	 * transactions; switchFragment then hides every fragment except home. A restore instead looks
	 * the fragments up by those tags and shows home again.
	 */
	private void initFragment(Bundle bundle) {
		mFragmentManager = getSupportFragmentManager();
		if (bundle != null) {
			mFragment = mFragmentManager.getFragment(bundle, "mainContent");
			// A screen rebuilt from saved state gets its three fragments back under their tags:
			// they are reused, not added a second time.
			mHomeFragment = (AHomeFragment) mFragmentManager.findFragmentByTag("mHomeFragment");
			mGuanliFragment = (AGuanliFragment) mFragmentManager.findFragmentByTag("mGuanliFragment");
			mMeFragment = (AMeFragment) mFragmentManager.findFragmentByTag("mMeFragment");
			switchFragment(mHomeFragment);
			return;
		}
		mHomeFragment = new AHomeFragment();
		if (mGuanliFragment == null) {
			Log.v(TAG, "mGuanliFragment == null 重新建立");
			mGuanliFragment = new AGuanliFragment();
		}
		mMeFragment = new AMeFragment();
		if (mFragment == null) {
			mFragment = mHomeFragment;
			tag = "a";
		}
		mFragmentManager.beginTransaction()
				.add(R.id.content, mHomeFragment, "mHomeFragment").commit();
		mFragmentManager.beginTransaction()
				.add(R.id.content, mGuanliFragment, "mGuanliFragment").commit();
		mFragmentManager.beginTransaction()
				.add(R.id.content, mMeFragment, "mMeFragment").commit();
		switchFragment(mHomeFragment);
	}

	private String tag;

	private void setTableListener() {
		continerHome.setOnClickListener(this);// 首页
		continerGuanli.setOnClickListener(this);// 管理
		continerMe.setOnClickListener(this);// 我的
	}

	/**
	 * Resets all three icons and labels to the default look, then highlights the chosen tab and
	 * shows its fragment. The valid ids are 1 (home), 2 (guanli) and 4 (me); any other value
	 * leaves every tab in the default look and changes no fragment.
	 */
	private void switchUI(int pId) {
		Resources _Resources = getResources();
		int _TextDefault = _Resources.getColor(R.color.text_default);
		int _TextActive = _Resources.getColor(R.color.text_active);
		// 设置默认背景图片
		imHome.setImageResource(R.drawable.icon_home2x);
		imGuanli.setImageResource(R.drawable.icon_guanli2x);
		imMe.setImageResource(R.drawable.icon_mine2x);
		// 设置默认字体背景
		tvHome.setTextColor(_TextDefault);
		tvGuanli.setTextColor(_TextDefault);
		tvMe.setTextColor(_TextDefault);
		switch (pId) {
		case 1:
			imHome.setImageResource(R.drawable.icon_home_active2x);
			tvHome.setTextColor(_TextActive);
			switchFragment(mHomeFragment);
			break;
		case 2:
			imGuanli.setImageResource(R.drawable.icon_guanli_active2x);
			tvGuanli.setTextColor(_TextActive);
			switchFragment(mGuanliFragment);
			break;
		case 4:
			imMe.setImageResource(R.drawable.icon_mine_active2x);
			tvMe.setTextColor(_TextActive);
			switchFragment(mMeFragment);
			break;
		}
	}

	/**
	 * 切换内容界面
	 * 
	 * @param pFr
	 */
	private void switchFragment(Fragment pFr) {
		// The first transaction hides all three fragments and the second shows the target. pFr
		// must be one of the three fragments already added to the container.
		mFragmentManager.beginTransaction().hide(mHomeFragment)
				.hide(mGuanliFragment).hide(mMeFragment).commit();
		mFragmentManager.beginTransaction().show(pFr).commit();
	}

	/**
	 * 切换内容界面
	 * 
	 * @param pFr
	 * @param pTag
	 */

	private void switchFragment2(Fragment pFr, String pTag) {
		// Unlike switchFragment, this replaces the container's content and adds the change to the
		// back stack, so the back key would return to the earlier fragment. It also records the
		// fragment and tag in mFragment and tag.
		tag = pTag;
		mFragment = pFr;
		mFragmentManager.beginTransaction().addToBackStack(null)
				.replace(R.id.content, mFragment, tag).commit();
	}

	/**
	 * Receives the first-entry flag when the guanli tab is tapped; it is set from outside through
	 * setOnLeftFirstRefreshListener.
	 */
	private onLeftFirstRefreshListener mListener;
	/**
	 * Stays true until the guanli tab is tapped for the first time.
	 */
	public boolean ISFIRST = true;

	public interface onLeftFirstRefreshListener {
		/**
		 * @param isFirst
		 *            是否首次进入管理界面
		 */
		void onFirstRefresh(boolean isFirst);
	}

	public void setOnLeftFirstRefreshListener(onLeftFirstRefreshListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
}
