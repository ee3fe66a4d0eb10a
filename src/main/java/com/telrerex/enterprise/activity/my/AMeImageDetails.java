/*
 * Shows the stored head picture full screen in a zoomable PhotoView and closes the screen on a
 * tap. The image URL is read from the head_pic preference, which the edit-info screen updates
 * after a photo upload.
 */
package com.telrerex.enterprise.activity.my;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.comm.util.ImageUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class AMeImageDetails extends ABaseActivity {

	@InjectView(R.id.im_imageDetail)
	PhotoView image;
	
	 PhotoViewAttacher attacher ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_imagedetails);
		ButterKnife.inject(this);
		
		ImageUtil.LoadImage(this, AUserAccountPre.getStringKey(this, "head_pic"), image);
		// The attacher adds pinch zoom and tap detection to the view.
		attacher = new PhotoViewAttacher(image);
		attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

			@Override
			public void onViewTap(View view, float x, float y) {
				AMeImageDetails.this.finish();
			}
		});
	}

	/**
	 * The base class requires these three methods; this screen does all its work in onCreate.
	 */
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void initData() {
		
	}

}
