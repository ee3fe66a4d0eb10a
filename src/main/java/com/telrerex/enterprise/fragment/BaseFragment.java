/*
 * Shared base for the fragments, with helpers that start activities, set titles, and turn a
 * ResultItem's "status" field into a success flag and a toast. Subclasses implement
 * BaseViewInterface's initView and initData, and each acts as its own click listener.
 */
package com.telrerex.enterprise.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.interf.BaseViewInterface;

public abstract class BaseFragment extends Fragment implements BaseViewInterface,
		View.OnClickListener {

	/**
	 * Same effect as forWord(Class), built with setClass instead of the Intent constructor.
	 */
	public void forWordActivity(Class<?> pActivity) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), pActivity);
		startActivity(intent);
	}

	public void setTitle(TextView pView, String pTitle) {
		pView.setText(pTitle);
	}

	/**
	 * Sets the text and then makes pContiner INVISIBLE, which still keeps its space in the layout,
	 * unlike GONE.
	 */
	public void setTitle(RelativeLayout pContiner, TextView pView,
			String pTitle) {
		pView.setText(pTitle);
		pContiner.setVisibility(RelativeLayout.INVISIBLE);
	}

	/**
	 * Only a status string of exactly "1" counts as success.
	 */
	public boolean isSuccess(ResultItem result) {
		return result.getString("status").equals("1") == true;
	}

	public void forWord(Class<?> pActivity, Bundle bundle) {
		Intent intent = new Intent(getActivity(), pActivity);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	public void forWord(Class<?> pActivity) {
		Intent intent = new Intent(getActivity(), pActivity);
		startActivity(intent);

	}

	/**
	 * On status "1" it shows a fixed success toast and returns true. Otherwise it shows the
	 * result's "msg" text and returns false.
	 */
	public boolean ToastErro(ResultItem result) {
		boolean flag = false;
		String status = result.getString("status");
		String _msg = result.getString("msg");
		if (status.equals("1")) {
			Toast("成功");
			flag = true;
		} else {
			Toast(_msg);
		}

		return flag;
	}

	public void Toast(String pMsg) {
		Toast.makeText(getActivity(), pMsg, Toast.LENGTH_SHORT).show();
	}

}
