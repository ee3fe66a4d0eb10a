/*
 * A title-less dialog whose content is a ListView of the given strings. The constructor wires a
 * click listener that passes the caller's tag and the tapped position to the callback, then
 * dismisses the dialog.
 */
package com.telrerex.enterprise.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A dialog listing items; a tap reports the tag and position, then closes it.
 */
public class SimpleDialogListView extends Dialog {

	public interface OnItemClickedCallBack {
		void onDataBack(String tag, int position);
	}

	public SimpleDialogListView(Context context, ArrayList<String> items, final String tag,
			final OnItemClickedCallBack callBack) {
		super(context);
		// Must come before setContentView, which the constructor calls last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				callBack.onDataBack(tag, position);
				dismiss();
			}
		});
		setContentView(listView);
	}
}
