/*
 * Builds a MyDatePickerDialog preset to the current date and forwards the chosen date, together
 * with a caller-supplied tag, to a listener. The tag lets one listener tell several pickers apart.
 * Each call overwrites the static date fields and mTag, so they hold the values of the most recent
 * dialog built.
 */
package com.telrerex.enterprise.view.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;

import com.telrerex.enterprise.view.widget.MyDatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SimpleDatePickDialogFractory {
	public static interface OnDataSetChangedListener {
		void onCallBackData(String Tag,DatePicker view, int year,int monthOfYear,int dayOfMonth);
	}
	private static int myear;
	private static int mmonth;
	private static int mday;
	private static String mTag;
	
	public static String getmTag() {
		return mTag;
	}
	public static void setmTag(String mtag) {
		SimpleDatePickDialogFractory.mTag = mtag;
	}
	public static MyDatePickerDialog getDataPickDialog(Context context,final OnDataSetChangedListener callback,final String tag) {
		SimpleDatePickDialogFractory.setmTag(tag);
		// Calendar's month is the same zero-based form that DatePickerDialog takes and reports, so
		// monthOfYear reaches the callback zero-based as well.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date date = new Date();
		calendar.setTime(date);
		myear = calendar.get(Calendar.YEAR);
		mmonth = calendar.get(Calendar.MONTH);// 月份从0开始
		mday = calendar.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// The tag and the callback are captured per dialog.
				callback.onCallBackData(tag, view, year, monthOfYear, dayOfMonth);
				// Year, month and day are appended with no separator, so the logged digits can run
				// together.
				Log.v("TelreRex","SimpleDatePickDialogFractory "+year +monthOfYear+dayOfMonth);
			}
		};
		return new MyDatePickerDialog(context, listener, myear,
				mmonth, mday);
	}
}
