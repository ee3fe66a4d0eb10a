/*
 * Builds a title-less dialog with a spinner and a text label side by side; setMessage changes the
 * label.
 */
package com.telrerex.enterprise.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message.
 */
public class WaitDialog extends Dialog {
	private TextView mMessage;

	public WaitDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Taps outside do not close it; the back key is not blocked here.
		setCanceledOnTouchOutside(false);
		// 16 dp in pixels; e.g. density 2.0 gives 32 px of padding.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		mMessage = new TextView(context);
		mMessage.setPadding(padding, 0, 0, 0);
		layout.addView(mMessage);
		setContentView(layout);
	}

	public void setMessage(String message) {
		mMessage.setText(message);
	}
}
