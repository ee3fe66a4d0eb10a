/*
 * Photo source picker: an untitled, slightly translucent dialog with album, camera and dismiss
 * entries, each of which reports a fixed index to the callback given at construction. ButterKnife
 * fills the view fields in onCreate, and from then on the dialog itself handles their clicks.
 */
package com.telrerex.enterprise.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;

public class ChoosePhotoDialog extends Dialog implements View.OnClickListener{
	public interface ChoosePhotoCallBack {
		void onDataCallBack(int index);
	}
	@InjectView(R.id.a_choosephoto_album) TextView album;
	@InjectView(R.id.a_choosephoto_camera) TextView camera;
	@InjectView(R.id.a_choosephoto_dimess) TextView dimess;
	@InjectView(R.id.a_choose_temp) View temp;
	ChoosePhotoCallBack mCallBack;
	public ChoosePhotoDialog(Context context, ChoosePhotoCallBack callback) {
		super(context, R.style.CustomDialog);
		mCallBack = callback;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature has to be requested before setContentView, because Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.9f; 
		getWindow().setAttributes(lp);
		setContentView(R.layout.a_dialog_chosephoto);
		// Injection must come after setContentView, since the views are looked up in the inflated
		// layout.
		ButterKnife.inject(this);
		album.setOnClickListener(this);
		camera.setOnClickListener(this);
		dimess.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.a_choosephoto_album:{
				// Indices 0 and 1 leave the dialog showing, so the callback decides whether to
				// close it; only the dismiss entry closes it here.
				mCallBack.onDataCallBack(0);
				break;
			}
			case R.id.a_choosephoto_camera:{
				mCallBack.onDataCallBack(1);
				break;
			}
			case R.id.a_choosephoto_dimess:{
				mCallBack.onDataCallBack(2);
				this.dismiss();
				break;
			}
		}
	}
}
