/*
 * Contract for showing a WaitDialog by resource id, by text or by default, and for hiding it.
 */
package com.telrerex.enterprise.view.dialog;

public interface DialogControl {

	WaitDialog showWaitDialog(int resid);

	WaitDialog showWaitDialog(String text);

	WaitDialog showWaitDialog();

	void hideWaitDialog();

}
