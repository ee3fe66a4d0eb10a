/*
 * A DatePickerDialog with no changes; monthOfYear is zero-based, as DatePickerDialog expects.
 */
package com.telrerex.enterprise.view.widget;

import android.app.DatePickerDialog;
import android.content.Context;

public class MyDatePickerDialog extends DatePickerDialog {

	public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
	}
}
