/*
 * Shows a dialog-style activity of six check boxes that the caller can preselect and then gets
 * back as a list. onCreate reads an optional list of key/value maps from the "list" extra and
 * binds the views, and initView checks each box whose key matches the fuli_key resource array.
 * onCheckedChanged mirrors every check change into one of six boolean flags. The submit click
 * turns the set flags into maps, returns them under "data" and finishes the activity.
 */
package com.telrerex.enterprise.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.app.C;
import com.telrerex.enterprise.interf.BaseViewInterface;

import java.util.ArrayList;
import java.util.HashMap;

/***
 *
 * 设置您的福利
 *
 * ***/
public class ADialogActivity extends Activity implements View.OnClickListener,
		BaseViewInterface, CompoundButton.OnCheckedChangeListener {

	@InjectView(R.id.dialog_check_6jtbz)
	CheckBox c_6_jtbz;
	@InjectView(R.id.dialog_check_2bcz)
	CheckBox c_2_bcz;
	@InjectView(R.id.dialog_check_3nzj)
	CheckBox c_3_nzj;
	@InjectView(R.id.dialog_check_5jbbz)
	CheckBox c_5_jbbz;
	@InjectView(R.id.dialog_sunbit)
	Button submit;
	@InjectView(R.id.dialog_check_1wxyj)
	CheckBox c_1_wxyj;
	@InjectView(R.id.dialog_check_4sx)
	CheckBox c_4_sx;

	/**
	 * Rebuilt from scratch on every submit, so it holds only the latest selection.
	 */
	private ArrayList<HashMap<String, String>> mList;
	/**
	 * The selection handed in by the caller; it stays null when the extra is absent or cannot be
	 * read, which initView treats as nothing preselected.
	 */
	private ArrayList<HashMap<String, String>> getedList;

	public boolean isIs1check() {
		return is1check;
	}

	public void setIs1check(boolean is1check) {
		this.is1check = is1check;
	}

	public boolean isIs2check() {
		return is2check;
	}

	public void setIs2check(boolean is2check) {
		this.is2check = is2check;
	}

	public boolean isIs3check() {
		return is3check;
	}

	public void setIs3check(boolean is3check) {
		this.is3check = is3check;
	}

	public boolean isIs4check() {
		return is4check;
	}

	public void setIs4check(boolean is4check) {
		this.is4check = is4check;
	}

	public boolean isIs5check() {
		return is5check;
	}

	public void setIs5check(boolean is5check) {
		this.is5check = is5check;
	}

	public boolean isIs6check() {
		return is6check;
	}

	public void setIs6check(boolean is6check) {
		this.is6check = is6check;
	}

	/**
	 * Flag n follows check box n (1 c_1_wxyj to 6 c_6_jtbz); all start false and change only
	 * through onCheckedChanged or the public setters.
	 */
	private boolean is1check;
	private boolean is2check;
	private boolean is3check;
	private boolean is4check;
	private boolean is5check;
	private boolean is6check;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.a_activity_dialog);
		// Any exception here, including a failed cast, is swallowed and leaves getedList null.
		try {
			getedList = (ArrayList<HashMap<String, String>>) getIntent()
					.getExtras().getSerializable("list");
		} catch (Exception e) {

		}
		Log.v("TelreRex", "+==>" + getIntent().getExtras().getInt("t"));
		// Injection must come before initView, which dereferences the bound fields.
		ButterKnife.inject(this);
		initView();
	}

	/**
	 * Only the submit button registers this listener, so the view is not checked. Flags are read
	 * in the fixed order 1 to 6, and each set flag adds a map with its key and the value "1". For
	 * example, with flags 1 and 4 set, data is [{key=wxyj, value=1}, {key=sx, value=1}], and with
	 * no flag set an empty list is still returned.
	 */
	@Override
	public void onClick(View v) {
		Log.v("TelreRex", "1" + isIs1check() + " 2" + isIs2check());
		mList = new ArrayList<HashMap<String, String>>();
		if (isIs1check()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("key", "wxyj");
			map.put("value", "1");
			mList.add(map);
		}
		if (isIs2check()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("key", "bcz");
			map.put("value", "1");
			mList.add(map);
		}

		if (isIs3check()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("key", "nzj");
			map.put("value", "1");
			mList.add(map);
		}
		if (isIs4check()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("key", "sx");
			map.put("value", "1");
			mList.add(map);
		}

		if (isIs5check()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("key", "jbbz");
			map.put("value", "1");
			mList.add(map);
		}
		if (isIs6check()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("key", "jtbz");
			map.put("value", "1");
			mList.add(map);
		}
		Log.v("TelreRex", "map:" + mList.size());
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", mList);
		intent.putExtras(bundle);
		// The result code is C.RESULTCODE_BACK, not RESULT_OK, so the caller has to test for it.
		setResult(C.RESULTCODE_BACK, intent);
		finish();
	}

	@Override
	public void initView() {
		// Listeners are attached before the boxes are preselected below, so each setChecked(true)
		// fires onCheckedChanged and sets the matching flag. Without this order, a preselected box
		// would be left out of the submitted list unless the user toggled it.
		c_1_wxyj.setOnCheckedChangeListener(this);
		c_2_bcz.setOnCheckedChangeListener(this);
		c_3_nzj.setOnCheckedChangeListener(this);
		c_4_sx.setOnCheckedChangeListener(this);
		c_5_jbbz.setOnCheckedChangeListener(this);
		c_6_jtbz.setOnCheckedChangeListener(this);

		submit.setOnClickListener(this);
		if (getedList != null && getedList.size() != 0) {
			// Indexes 0 to 5 of both arrays are read, in order, until the first match, and the
			// position of the match picks the box. With keys equal to Fuli_key[1] and Fuli_key[4],
			// c_2_bcz and c_5_jbbz get checked and is2check and is5check become true; a key that
			// matches none is skipped.
			String[] Fuli_key = getResources().getStringArray(R.array.fuli_key);
			String[] Fuli_value = getResources().getStringArray(
					R.array.fuli_value);
			// Collects the matching fuli_value entries, each followed by a space, only for the log
			// line below.
			StringBuffer buffer = new StringBuffer();
			for (HashMap<String, String> map : getedList) {
				Log.v("TelreRex", "ADialogActivitykey:" + map.get("key") + " value"
						+ ":" + map.get("value") + "\n");

				if (map.get("key").equals(Fuli_key[0])) {
					buffer.append(Fuli_value[0] + " ");
					c_1_wxyj.setChecked(true);
				} else if (map.get("key").equals(Fuli_key[1])) {
					buffer.append(Fuli_value[1] + " ");
					c_2_bcz.setChecked(true);
				} else if (map.get("key").equals(Fuli_key[2])) {
					buffer.append(Fuli_value[2] + " ");
					c_3_nzj.setChecked(true);
				} else if (map.get("key").equals(Fuli_key[3])) {
					buffer.append(Fuli_value[3] + " ");
					c_4_sx.setChecked(true);
				} else if (map.get("key").equals(Fuli_key[4])) {
					buffer.append(Fuli_value[4] + " ");
					c_5_jbbz.setChecked(true);
				} else if (map.get("key").equals(Fuli_key[5])) {
					buffer.append(Fuli_value[5] + " ");
					c_6_jtbz.setChecked(true);
				}
				Log.v("TelreRex", "String :" + buffer.toString());
			}
		} else {
			Log.v("TelreRex", "===========================list空");
		}
	}

	@Override
	public void initData() {

	}

	/**
	 * Maps a box's id to its flag; ids of other views fall through the switch and change nothing.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {
		case R.id.dialog_check_1wxyj:
			setIs1check(isChecked);
			break;
		case R.id.dialog_check_2bcz:
			setIs2check(isChecked);
			break;
		case R.id.dialog_check_3nzj:
			setIs3check(isChecked);
			break;
		case R.id.dialog_check_4sx:
			setIs4check(isChecked);
			break;
		case R.id.dialog_check_5jbbz:
			setIs5check(isChecked);
			break;
		case R.id.dialog_check_6jtbz:
			setIs6check(isChecked);
			break;
		}

	}

}
