package com.telrerex.enterprise.view.dialog;

/**
 * Contract for screens that show and hide a shared WaitDialog. The overloads differ only in the
 * message source: resource id, text or none.
 */
public interface DialogControl {

	public abstract WaitDialog showWaitDialog(int resid);

	public abstract WaitDialog showWaitDialog(String text);

	public abstract WaitDialog showWaitDialog();

	public abstract void hideWaitDialog();

}
