package com.telrerex.enterprise.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens, as ABaseActivity registers them, so AppExit can finish them all.
 */
public class MyApplication extends Application {
	private static MyApplication instance;
	private List<Activity> mActivities = new ArrayList<Activity>();

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	public void finishActivity(Activity activity) {
		mActivities.remove(activity);
		// A screen being recreated for a configuration change is left alone.
		if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
			activity.finish();
		}
	}

	/**
	 * Finishes every open screen; the process is left running.
	 */
	public void AppExit() {
		for (Activity activity : new ArrayList<Activity>(mActivities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		mActivities.clear();
	}
}
