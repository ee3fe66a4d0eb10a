/*
 * Builds a plain list dialog from a string array and reports the tapped index together with the
 * caller's tag, so one callback can serve several such dialogs.
 */
package com.telrerex.enterprise.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class SimpleDialogFractory {
	public interface SimpleDialogCallBack {
		public void onItemClicked(String tag,int position);
	}
	public static Dialog getSimpleDialog(final String pTag,Context pContext,String[] pData,final SimpleDialogCallBack pCallBack) {
		return new AlertDialog.Builder(pContext).setItems(pData, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index into pData; a list dialog built with setItems dismisses
				// itself after the click.
				pCallBack.onItemClicked(pTag, which);
			}
		}).create();
	}
}
