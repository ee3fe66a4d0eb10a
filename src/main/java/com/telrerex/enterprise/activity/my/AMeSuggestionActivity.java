/*
 * Sends free-text feedback to the server. The submit button is the only view that initView gives
 * the activity as its click listener. onClick treats each click as a submission: empty text after
 * trimming gets a field error, and otherwise a waiting dialog opens and the text is sent. mCall
 * reports thanks or failure by toast and closes the dialog.
 */
package com.telrerex.enterprise.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.http.RequestCallBack;

public class AMeSuggestionActivity extends ABaseActivity {

	@InjectView(R.id.a_suggestion_btn_submit)
	Button submit;
	@InjectView(R.id.a_suggestion_et_suggestion)
	EditText suggest;
	@InjectView(R.id.top_center)
	TextView center;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_me_suggestion);
		ButterKnife.inject(this);
		center.setText(R.string.a_suggestion_title);
		initView();
	}

	/**
	 * The view id is not checked, so any view registered with this listener would also submit.
	 */
	@Override
	public void onClick(View v) {
		String suggestion = suggest.getText().toString().trim();
		if (suggestion.equals("")) {
			suggest.setError(getString(R.string.a_error_not_null));
		} else {
			showWaitDialog();
			TelreRexApi.sendSuggestion(this, suggestion, mCall, 1);
		}
	}

	@Override
	public void initView() {
		submit.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	RequestCallBack mCall = new RequestCallBack() {
		@Override
		public void onSuccess(int what, ResultItem result) {
			// Success requires the status field to equal the string "1"; any other value gives the
			// failure toast.
			if (result.getString("status").equals("1")) {
				Toast("谢谢反馈");
			} else {
				Toast("反馈不成功");
			}
			// The dialog is closed after the toast in both branches.
			hideWaitDialog();
		}

		@Override
		public void onError(int what, VolleyError error) {
			// Network errors show the failure toast too.
			Toast("反馈不成功");
			hideWaitDialog();
		}
	};

}
