/*
 * Runs a resume screen with two tabs that swap two AGuanliResumeFragmentItem instances in the
 * center container. onCreate reads job_id and type from the intent, binds the views and wires the
 * tab clicks, then builds both fragments from those values plus an isleft flag. A tab click
 * recolors the tab labels and underlines and puts that tab's fragment in the center. The fragment
 * currently shown is saved under "mainContent", so a recreated activity shows it again.
 */
package com.telrerex.enterprise.activity.guanli;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.fragment.guanli.AGuanliResumeFragmentItem;

public class AManageResumeActivity extends ABaseActivity {

	private String TAG = "AManageResumeActivity";
	@InjectView(R.id.a_resume_view_left)
	View left_view;
	@InjectView(R.id.a_resume_tv_left)
	TextView left_text;
	@InjectView(R.id.top_center)
	TextView center;
	@InjectView(R.id.a_resume_tv_right)
	TextView right_text;

	@InjectView(R.id.a_resume_continer_right)
	RelativeLayout right_continer;
	@InjectView(R.id.a_resume_continer_left)
	RelativeLayout left_continer;
	@InjectView(R.id.a_resume_view_right)
	View right_view;
	@InjectView(R.id.a_resume_continer_center)
	FrameLayout center_continer;
	/**
	 * fragment is the one currently placed in the center container and is what onSaveInstanceState
	 * stores; tag names it "left" or "right" when this class picks it.
	 */
	private FragmentManager fragmentManager;
	private Fragment fragment;
	private AGuanliResumeFragmentItem leftFragment, rightFragment;
	private String tag;

	private String job_id, job_type;// 管理职位ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_resumemanage);
		ButterKnife.inject(this);
		// Missing extras are swallowed here, which leaves job_id and job_type null, and the
		// fragments then get null values in their bundles.
		try {
			Bundle bundle = getIntent().getExtras();
			job_id = bundle.getString("job_id");
			job_type = bundle.getString("type");
			Log.v(TAG, job_id + "," + job_type);
		} catch (Exception e) {
		}
		// initFragmnet runs last because it needs job_id and job_type and sets fragmentManager,
		// which onSaveInstanceState and change use.
		initView();
		initFragmnet(savedInstanceState);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.v("TelreRex", "==>AGuanliFragment onSaveInstanceState");
		// fragmentManager is set only in initFragmnet, so it is null if state is saved before that
		// method has run.
		if (null != fragmentManager) {
			fragmentManager.putFragment(outState, "mainContent", fragment);
		} else {
			Log.v("TelreRex", "Fragment fragmentManager is  null");
		}
	}

	/**
	 * Only the two tab containers register this listener: the left one passes true and the right
	 * one false.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a_resume_continer_left:
			changeView(true);// left is true
			break;
		case R.id.a_resume_continer_right:
			changeView(false);
			break;
		}
	}

	@Override
	public void initView() {
		setCenterTitle(center, "简历管理");
		left_continer.setOnClickListener(this);
		right_continer.setOnClickListener(this);
	}

	@Override
	public void initData() {
	}

	/**
	 * Both fragments are built anew each time the activity is created, because the fields start
	 * null. A fragment restored from savedInstanceState takes priority, and the left fragment is
	 * shown first only when none is found.
	 */
	private void initFragmnet(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		if (leftFragment == null) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("isleft", true);
			bundle.putString("job_id", job_id);
			bundle.putString("type", job_type);
			Log.v(TAG, "isLeft?:" + bundle.getBoolean("isleft") + "joibid:"
					+ bundle.getString("job_id") + "jobtype"
					+ bundle.getString("type"));
			leftFragment = AGuanliResumeFragmentItem.getInstance(bundle);
		}

		if (rightFragment == null) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("isleft", false);
			bundle.putString("job_id", job_id);
			bundle.putString("type", job_type);
			Log.v(TAG, "isLeft?:" + bundle.getBoolean("isleft") + "joibid:"
					+ bundle.getString("job_id") + "jobtype"
					+ bundle.getString("type"));
			rightFragment = AGuanliResumeFragmentItem.getInstance(bundle);
		}

		if (savedInstanceState != null) {
			fragment = fragmentManager.getFragment(savedInstanceState,
					"mainContent");
			Log.v("TelreRex", "=》savedInstanceState use。");
		}
		if (fragment == null) {
			fragment = leftFragment;// 赋予默认值
			tag = "left";
		}
		Log.v(TAG, "initFragmnet");
		// No replace goes on the back stack, so Back leaves the screen instead of emptying it or
		// replaying tab changes.
		// commitAllowingStateLoss avoids the exception after state is saved but may lose this
		// change.
		fragmentManager.beginTransaction()
				.replace(R.id.a_resume_continer_center, fragment, tag)
				.commitAllowingStateLoss();
	}

	/**
	 * The active label and the active underline both use base_style_color_blue, while the inactive
	 * label uses aui_guanli_text_normal and the inactive underline aui_guanli_line_normal. For
	 * false, the left pair turns normal, the right pair turns blue and rightFragment replaces the
	 * center. fragment is updated before the swap, so a later state save keeps the chosen tab.
	 */
	private void changeView(boolean isLetfContiner) {
		int color_active = this.getResources().getColor(
				R.color.base_style_color_blue);
		int color_normal = this.getResources().getColor(
				R.color.aui_guanli_line_normal);
		int text_normal = this.getResources().getColor(
				R.color.aui_guanli_text_normal);
		int text_actve = color_active;
		if (isLetfContiner) {
			left_text.setTextColor(text_actve);
			left_view.setBackgroundColor(color_active);
			right_text.setTextColor(text_normal);
			right_view.setBackgroundColor(color_normal);
			fragment = leftFragment;
			tag = "left";
			Log.v(TAG, "changeView leftFragment");
			change(fragment, tag);
		} else {
			left_text.setTextColor(text_normal);
			left_view.setBackgroundColor(color_normal);
			right_text.setTextColor(text_actve);
			right_view.setBackgroundColor(color_active);
			Log.v(TAG, "changeView rightFragment");
			fragment = rightFragment;
			tag = "right";
			change(fragment, tag);
		}
	}

	/**
	 * Reselecting the tab already shown still replaces it.
	 */
	public void change(Fragment fragment, String tag) {
		// Depends on fragmentManager from initFragmnet, so it can be used only after onCreate has
		// run.
		fragmentManager.beginTransaction()
				.replace(R.id.a_resume_continer_center, fragment, tag)
				.commitAllowingStateLoss();
	}

}
