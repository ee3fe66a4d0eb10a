/*
 * Builds a plain AlertDialog listing the given strings. Tapping one passes the caller's tag and
 * the tapped index to SimpleDialogCallBack, so one callback can tell which dialog the tap came
 * from.
 */
package com.telrerex.enterprise.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class SimpleDialog {
	
	public static Dialog getSimpleDialog(final String pTag,Context pContext,String[] pData,final SimpleDialogCallBack pCallBack ){
		
		return new AlertDialog.Builder(pContext).setItems(pData,new  DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index of the tapped string in pData.
				pCallBack.onItemClicked(pTag, which);
				
			}
		}).create();
	}
	
	
	public static interface SimpleDialogCallBack{
		
		public void onItemClicked(String tag,int which);
	}
	

}
