/*
 * Edits a company's name, description, mail and photo, then sends them to the server. onCreate
 * inflates the layout, injects the views, fills them from the user's stored preferences and
 * creates the photo map. Choosing from the gallery or the camera stores the image's path and
 * bitmap in userPhotoInfo. Submitting checks the text fields and sends them, then uploads a
 * compressed copy of the photo if one was chosen. Both replies reach one callback, where
 * PICTURE_CHOSER and PICTURE_TAKE tell them apart, and isLoadingImage decides which reply closes
 * the wait dialog.
 */
package com.telrerex.enterprise.activity.my;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.RequestParams;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.comm.util.FileUtils;
import com.telrerex.enterprise.comm.util.ImageUtil;
import com.telrerex.enterprise.http.HttpManager;
import com.telrerex.enterprise.http.ResultCallBackAsync;
import com.telrerex.enterprise.view.CircleImageView;
import com.telrerex.enterprise.view.dialog.ChoosePhotoDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class AMeEditInfoActivity extends ABaseActivity {
	String TAG = "AMeEditInfoActivity";
	@InjectView(R.id.a_editinfo_tv_mail)
	TextView companyMail;
	@InjectView(R.id.a_editinfo_et_describ)
	EditText companyDescrib;
	@InjectView(R.id.a_editinfo_et_name)
	EditText companyName;
	@InjectView(R.id.a_editinfo_cir_image)
	CircleImageView companyImage;
	@InjectView(R.id.a_editinfo_submit)
	Button submit;
	@InjectView(R.id.top_center)
	TextView center;

	/**
	 * Trimmed values from the last submit. The success callback writes these to preferences, so
	 * they must be set before the request is sent.
	 */
	private String mName, mDescrib, mMail;

	private String imageFilePass_amblum;
	private String imageFilePass_camera;
	/**
	 * Each code is used twice: as the request code for the gallery or camera activity, and as the
	 * tag of the text upload (PICTURE_CHOSER) or the photo upload (PICTURE_TAKE).
	 */
	private final int PICTURE_CHOSER = 100;
	private final int PICTURE_TAKE = 101;
	/**
	 * True while a photo upload is pending after the text upload, so the text reply leaves the
	 * wait dialog open.
	 */
	private boolean isLoadingImage;

	ChoosePhotoDialog mChoosePhotoDialog;
	/**
	 * Holds "url" (the file path) and "bitmap" for the chosen photo. doUpLoad reads only "url",
	 * and the map stays empty until a photo is picked. It is created in initData, which runs
	 * before any activity result can arrive.
	 */
	private HashMap<String, Object> userPhotoInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_me_editinfomation);
		ButterKnife.inject(this);
		initView();
		initData();
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only accepted results are handled; on a cancel the choose-photo dialog stays open.
		if (resultCode == RESULT_OK) {
			Log.v(TAG, "resultCode ok");
			mChoosePhotoDialog.dismiss();
			switch (requestCode) {
			case PICTURE_CHOSER:// 相册
				try {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					// Asks the media store for the DATA column of the picked Uri, to get a file
					// path that ImageUtil can decode from disk.
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					if (cursor == null) {
						Log.v(TAG, "cursor  null");
					}

					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					imageFilePass_amblum = cursor.getString(columnIndex);
					cursor.close();
					Log.v("TelreRex", "filePathColumn:=>" + imageFilePass_amblum);

					Bitmap selectedBitmap = ImageUtil
							.decodeCodeBitmap(imageFilePass_amblum);
					companyImage.setImageBitmap(selectedBitmap);
					userPhotoInfo.put("url", imageFilePass_amblum);
					userPhotoInfo.put("bitmap", selectedBitmap);

				} catch (Exception e) {
					// Any exception while resolving or decoding the gallery image ends here with a
					// toast.
					Toast("图片地址异常");
				}
				break;
			// The camera wrote its image to the path that OpenCamera set before launching it.
			case PICTURE_TAKE:

				Log.v("TelreRex", " carmae" + imageFilePass_camera);
				Bitmap bitmap = ImageUtil.decodeCodeBitmap(imageFilePass_camera);
				companyImage.setImageBitmap(bitmap);
				userPhotoInfo.put("url", imageFilePass_camera);
				userPhotoInfo.put("bitmap", bitmap);
				break;
			// 1000 is the code onClick passes when it opens the mail screen; on return the mail is
			// reloaded from preferences.
			case 1000:
				Log.v(TAG, "hhhhhh");
				companyMail.setText(AUserAccountPre.getStringKey(this, "email"));
				break;
			}
		}

	};

	@Override
	public void initView() {
		// Each of the three clickable views routes to onClick in this class.
		setCenterTitle(center, getString(R.string.a_ui_editinfo));

		companyMail.setOnClickListener(this);
		submit.setOnClickListener(this);
		companyImage.setOnClickListener(this);

		// A choice in the dialog arrives in mChoosePhotoCallBack.onDataCallBack.
		mChoosePhotoDialog = new ChoosePhotoDialog(
				AMeEditInfoActivity.this, mChoosePhotoCallBack);
		updataUIInfo();

	}

	/**
	 * Fills the fields from the preference keys email, agency_name and agency_introduce, and shows
	 * the stored user photo.
	 */
	private void updataUIInfo() {
		companyMail.setText(AUserAccountPre.getStringKey(this, "email"));
		companyName.setText(AUserAccountPre.getStringKey(this, "agency_name"));
		companyDescrib.setText(AUserAccountPre.getStringKey(this,
				"agency_introduce"));
		showUserPhoto(this, companyImage);
	}

	@Override
	public void initData() {
		userPhotoInfo = new HashMap<String, Object>();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a_editinfo_submit:

			doUpLoad();

			break;
		case R.id.a_editinfo_tv_mail:

			// The 1000 here must match the case in onActivityResult.
			forWordAndBack(AMeReMailActivity.class, 1000);
			break;
		case R.id.a_editinfo_cir_image:
			mChoosePhotoDialog.show();
			break;
		}
	}

	// 上传基本信息
	private void doUpLoad() {
		// Fields are checked in order (name, description, mail), stopping at the first empty one.
		// For example, a name of "  " trims to "", so only the name field shows the error and
		// nothing is sent.
		String error = getString(R.string.a_error_not_null);
		mName = companyName.getText().toString().trim();
		mDescrib = companyDescrib.getText().toString().trim();
		mMail = companyMail.getText().toString().trim();

		if (isEmpty(mName)) {
			companyName.setError(error);

		} else if (isEmpty(mDescrib)) {
			companyDescrib.setError(error);
		} else if (isEmpty(mMail)) {
			Toast("邮箱不能为空");
		} else {
			showWaitDialog();
			// Reset before every submit, and set to true only once a photo upload starts.
			isLoadingImage = false;
			TelreRexApi.upLoadInof(this, "200", mName, mMail, mDescrib,
					mResultCallBackAsync, PICTURE_CHOSER);
			// url is null when no photo was picked, and then only the text fields are sent.
			String url = (String) userPhotoInfo.get("url");
			if (url != null) {
				Log.v(TAG, "上传文件.....开始");
				RequestParams params = new RequestParams();
				params.put("type", "company");
				params.put("uid", AUserAccountPre.getStringKey(this, "id"));
				// The compressed copy, not the picked original, is the file that gets uploaded.
				String commpress = ImageUtil.compressImage(url);
				Log.v(TAG, "压缩路径:" + commpress);
				File file = new File(commpress);
				try {
					// In the loopj library, putting a File throws FileNotFoundException when the
					// file does not exist.
					params.put("file", file);
					showWaitDialog();
					isLoadingImage = true;
					HttpManager
							.requestOnceWithURLString(
									this,
									"http://www.jobsite.example/app.php/user/up_head",
									params, mResultCallBackAsync, PICTURE_TAKE);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast("图片地址异常");
				}
			}
		}
	}

	/**
	 * Handles both uploads; what carries the tag given to the request.
	 */
	private ResultCallBackAsync mResultCallBackAsync = new ResultCallBackAsync() {
		@Override
		public void onSuccess(int what, ResultItem result) {

			if (isSuccess(result)) {
				switch (what) {
				case PICTURE_CHOSER:
					Log.v(TAG, result.toString());
					// Stored preferences change only after the server accepts the text upload.
					AUserAccountPre.upDataString(AMeEditInfoActivity.this,
							"email", mMail);
					AUserAccountPre.upDataString(AMeEditInfoActivity.this,
							"agency_name", mName);
					AUserAccountPre.upDataString(AMeEditInfoActivity.this,
							"agency_introduce", mDescrib);
					Toast("修改信息成功");
					// With a photo upload still pending, the photo reply hides the dialog instead.
					if (!isLoadingImage) {
						hideWaitDialog();
					}
					break;
				case PICTURE_TAKE:
					// The server returns the new head picture's URL in "data". It is stored as
					// head_pic, which AMeImageDetails loads.
					String headUrl = result.getString("data");
					Log.v(TAG, "callbak：" + headUrl);
					AUserAccountPre.upDataString(AMeEditInfoActivity.this,
							"head_pic", headUrl);
					Log.v(TAG,
							"sher："
									+ AUserAccountPre.getStringKey(
											AMeEditInfoActivity.this, "head_pic"));
					Toast("修改头像成功");
					FileUtils.deleteUserImage(AMeEditInfoActivity.this);
					hideWaitDialog();
					break;
				}
			} else {
				// A refused reply for either request shows the error and closes the dialog.
				ToastErro(result);
				hideWaitDialog();
			}
		}

		@Override
		public void onError(int what, String e) {
			// An error from either request closes the dialog and leaves preferences unchanged, as
			// a refused reply does.
			hideWaitDialog();
		}

	};

	/**
	 * Picks from external images; the result returns as PICTURE_CHOSER.
	 */
	private void OpenGalley() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, PICTURE_CHOSER);
	}

	/**
	 * Builds a new file path under the external storage folder TelreRex and passes it as
	 * EXTRA_OUTPUT, so the camera writes the full image there. onActivityResult then decodes the
	 * file from imageFilePass_camera.
	 */
	private void OpenCamera() {

		String fileDir = Environment.getExternalStorageDirectory()
				+ "/TelreRex/";
		try {

			File filedir = new File(fileDir);
			if (!filedir.exists()) {
				// mkdir creates only the last folder level.
				filedir.mkdir();
			}
			// For example, a time of 1234567890123 ms gives ".../TelreRex/1234567890123.jpg".
			imageFilePass_camera = fileDir + System.currentTimeMillis() + ".jpg";
			Log.v("TelreRex", imageFilePass_camera);

			File imageFile = new File(imageFilePass_camera);
			if (imageFile.exists()) {
				imageFile.createNewFile();
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

			startActivityForResult(intent, PICTURE_TAKE);

		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Position 0 opens the gallery and 1 the camera; other positions do nothing.
	 */
	ChoosePhotoDialog.ChoosePhotoCallBack mChoosePhotoCallBack = new ChoosePhotoDialog.ChoosePhotoCallBack() {

		@Override
		public void onDataCallBack(int position) {
			switch (position) {
			case 0:
				OpenGalley();
				break;
			case 1:
				OpenCamera();

				break;
			default:
				break;
			}
		}
	};

}
