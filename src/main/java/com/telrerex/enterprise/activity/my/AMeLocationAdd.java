/*
 * Screen that adds or edits a postal location. The user picks a province, then a city, then a
 * district from region lists fetched one level at a time, types a street address and opens a
 * location screen that returns coordinates. Every request goes through TelreRexApi with a code:
 * 300, 302 and 304 for the three region levels and 306 for the submit. mCall routes each reply by
 * that code to a handler that parses the list and shows a picker dialog. The picker's callback
 * records the choice and the parent id the next level needs. A LocationEntry passed in as the
 * "data" extra pre-fills the fields and adds its id to the submit.
 */
package com.telrerex.enterprise.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.app.C;
import com.telrerex.enterprise.comm.java.Custom;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.entity.LocationEntry;
import com.telrerex.enterprise.entity.RegionEntry;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.view.dialog.DialogHelper;
import com.telrerex.enterprise.view.dialog.SimpleDialogFractory;

import java.util.ArrayList;
import java.util.HashMap;

public class AMeLocationAdd extends ABaseActivity {

	@InjectView(R.id.a_locationadd_tv_provience)
	TextView provience;
	@InjectView(R.id.a_locationadd_tv_city)
	TextView city;
	@InjectView(R.id.a_locationadd_tv_village)
	TextView village;
	@InjectView(R.id.a_locationadd_btn_sub)
	Button submit;
	@InjectView(R.id.a_locationadd_tv_getlocation_continer)
	RelativeLayout getLocationContiner;
	@InjectView(R.id.a_locationadd_et_location)
	EditText address;
	@InjectView(R.id.top_center)
	TextView center;

	private String mPrivance;
	private String mCity;
	private String mVillage;
	private String TAG = "AMeLocationAdd";
	private Dialog mVillageDialog;
	private Dialog mCityDialog;
	private Dialog mProvinceDailog;
	/**
	 * Id of the chosen province, sent as the parent id for the city request (302). It stays null
	 * until a province is picked, and onClick refuses the city list while it is empty.
	 */
	private String mIdSecond;
	/**
	 * Id of the chosen city, sent as the parent id for the district request (304). Picking a new
	 * province resets it to null.
	 */
	private String mIdThird;
	 private Dialog msendDialog;
	 /**
	  * Set only in onActivityResult. doSendLocation treats 0 for both values as no fix.
	  */
	 double sendlatitud;
	 double sendlongitude;
	 String sendAdress;
	/**
	 * True when getExtra found an entry to edit; doSendLocation then adds that entry's id to the
	 * request.
	 */
	private boolean isTrans;
	private LocationEntry mLocationEntry;

	private int positionVillage;
	private int positionCity;
	private int positionProvience;
	/**
	 * Codes 300, 302 and 304 open the picker for that level. The reply to the submit (306) is
	 * passed to ToastErro, just as a failed reply is. hideWaitDialog runs after either branch and
	 * closes the dialog that dogetRegin or sendLocation opened.
	 */
	private RequestCallBack mCall = new RequestCallBack() {

		@Override
		public void onSuccess(int what, ResultItem result) {
			if (isSuccess(result)) {
				switch (what) {
				case 300:// 省份
					handFirstResult(result);
					break;
				case 302:
					handleTwiceResult(result);
					break;
				case 304:
					handleThirdResult(result);
					break;
				case 306:
					ToastErro(result);
					break;
				}

			} else {

				ToastErro(result);
			}
			hideWaitDialog();

		}

		// A network error only closes the wait dialog; no message is shown.
		@Override
		public void onError(int what, VolleyError error) {
			hideWaitDialog();
		}

	};

	// SimpleDialog CallBack Call
	private SimpleDialogFractory.SimpleDialogCallBack mSimpleDialogCallBack = new SimpleDialogFractory.SimpleDialogCallBack() {

		// Tags "1", "2" and "3" match the level that built the dialog, and which indexes the list
		// last loaded for that level. Picking a province stores its id as the parent for the city
		// request, and picking a city stores its id for the district request; each pick clears
		// the levels below it, which belonged to the earlier choice.
		@Override
		public void onItemClicked(String pTag, int which) {
			switch (pTag) {
			case "1":
				positionProvience = which;
				mIdSecond = listProv.get(which).id;
				provience.setText(listProv.get(which).name);
				mIdThird = null;
				city.setText("请选择");
				village.setText("请选择");
				break;
			case "2":
				positionCity = which;
				mIdThird = listCity.get(which).id;
				city.setText(listCity.get(which).name);
				village.setText("请选择");
				break;
			case "3":
				positionVillage=which;	
                village.setText(listVill.get(which).name);
				break;

			}
		}
	};

	/**
	 * Each list is replaced by the latest reply for its level. The picker callback indexes into it
	 * with the clicked position.
	 */
	ArrayList<RegionEntry> listProv;
	ArrayList<RegionEntry> listCity;
	ArrayList<RegionEntry> listVill;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_me_location_add);
		// Injection must come before initView, which sets listeners on the injected views, and
		// before getExtra, which writes into them.
		ButterKnife.inject(this);
		center.setText(getString(R.string.a_ui_location_new));// 标题
		initView();
		getExtra();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v(TAG,"2_address========>");
		
		// Only request code C.RESULTCODE_START is read. A null result leaves earlier coordinates as
		// they were.
		if(data!=null){
		switch (requestCode) {
		case C.RESULTCODE_START:

				// Bundle.getDouble returns 0.0 for a missing key, so a result without coordinates
				// leaves both at 0, and the submit then reports that no location was captured.
				Bundle bundle = data.getExtras();
				sendAdress = bundle.getString("address");
				sendlatitud = bundle.getDouble("latitude");
				sendlongitude = bundle.getDouble("longitude");
				Log.v(TAG,"activity——result_address"+sendAdress+sendlatitud+","+sendlongitude);

			break;

		default:
			break;
		}}

	}

	@Override
	public void initView() {
		provience.setOnClickListener(this);
		city.setOnClickListener(this);
		village.setOnClickListener(this);
		getLocationContiner.setOnClickListener(this);
		submit.setOnClickListener(this);

	}

	@Override
	public void initData() {
		// 此次不初始化
	}

	/**
	 * The city list needs a chosen province id and the district list needs a chosen city id;
	 * otherwise a toast asks for the missing level.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a_locationadd_tv_provience:
			// The top level is requested with a null parent id.
			dogetRegin(this, null, 300);
			break;
		case R.id.a_locationadd_tv_city:
			if (!isEmpty(mIdSecond)) {
				dogetRegin(this, mIdSecond, 302);
			} else {
				Toast("请选择省份");
			}
			break;
		case R.id.a_locationadd_tv_village:
			if (!isEmpty(mIdThird)) {
				dogetRegin(this, mIdThird, 304);
			} else {
				Toast("请选择市政");
			}
			break;
		case R.id.a_locationadd_tv_getlocation_continer:// 点定位
			Log.d("TelreRex","准备获取坐标信息");
			dogetLocationInfo();

			break;
		case R.id.a_locationadd_btn_sub:
			doSendLocation();
			
			break;
		}

	}

	/**
	 * Any exception, such as an intent without extras, is swallowed and leaves mLocationEntry
	 * null, which puts the screen in add mode. Pre-filling sets only the texts, not mIdSecond or
	 * mIdThird, so opening the city or district list still requires picking a province first.
	 */
	private void getExtra() {
		// 传入的不为空 则则赋值
		try {
			mLocationEntry = (LocationEntry) getIntent().getExtras().getSerializable("data");
		} catch (Exception e) {
		}

		if (mLocationEntry != null) {
			isTrans = true;
			provience.setText(mLocationEntry.province);
			city.setText(mLocationEntry.city);
			village.setText(mLocationEntry.area);
			address.setText(mLocationEntry.address);
		}else{
			isTrans=false;
		}
	}

	// 第三级
	private void handleThirdResult(ResultItem result) {
		// Parses the "data" array of the reply and shows it in a dialog tagged "3", so the picker
		// callback reads the pick from listVill.
		listVill = Custom.parseRegion(result, "data");
		mVillageDialog = SimpleDialogFractory.getSimpleDialog("3", this,
				Custom.transFrom(listVill), mSimpleDialogCallBack);
		mVillageDialog.show();
	}

	// 第二级
	private void handleTwiceResult(ResultItem result) {
		listCity = Custom.parseRegion(result, "data");

		mCityDialog = SimpleDialogFractory.getSimpleDialog("2", this, Custom.transFrom(listCity),
				mSimpleDialogCallBack);
		mCityDialog.show();// 显示对话框

	}

	// 处理第一次请求
	private void handFirstResult(ResultItem result) {
		// Same as the other levels, tagged "1", which makes the callback take the pick from
		// listProv.
		listProv = Custom.parseRegion(result, "data");
		mProvinceDailog = SimpleDialogFractory.getSimpleDialog("1", this, Custom.transFrom(listProv),
				mSimpleDialogCallBack);
		mProvinceDailog.show();// 显示对话框

	}

	// 统一的拿三级联动方法
	private void dogetRegin(Context context, String parentId, int regionCode) {
		// The wait dialog is closed by mCall on success or on error.
		showWaitDialog();
		TelreRexApi.getRegion(context, parentId, mCall, regionCode);
	}

	// 点击获取地址回调
	private void dogetLocationInfo() {
		
		mPrivance = provience.getText().toString();

		if (!mPrivance.equals("") && !isEquqls(mPrivance)) {
			mCity = city.getText().toString();
			if (!mCity.equals("") && !isEquqls(mCity)) {
				String mVillage = village.getText().toString();
				if (!mVillage.equals("") && !isEquqls(mVillage)) {
					String mAddress = address.getText().toString().trim();
					if (!isEmpty(mAddress) && !isEquqls(mAddress)) {

						Bundle _bunBundle = new Bundle();
						_bunBundle.putString("1", mPrivance);
						_bunBundle.putString("2", mCity);
						_bunBundle.putString("3", mVillage);
						_bunBundle.putString("4", mAddress);
						
						forWordAndBack(AMeLocationInfo.class,_bunBundle);

					} else {
						Toast("请填写详细地址");
					}

				} else {
					Toast("请选择 城区");
				}

			} else {
				Toast("请选择 市政");
			}

		} else {
			Toast("请选择 省份");
		}
	}

	// 提交完整地址信息
	private void doSendLocation() {

		// The same province, city and district checks as dogetLocationInfo. The street address is
		// compared with the "详细地址" text through the two-argument isEquqls.
		String msg_NULL = getString(R.string.a_error_not_null);// 不能为空
		String mPrivance = provience.getText().toString();
		if (!mPrivance.equals("") && !isEquqls(mPrivance)) {
			String mCity = city.getText().toString();
			if (!mCity.equals("") && !isEquqls(mCity)) {
				String mVillage = village.getText().toString();
				if (!mVillage.equals("") && !isEquqls(mVillage)) {
					String mAddress = address.getText().toString();
					if (!mAddress.equals("") && !isEquqls(mAddress, "详细地址")) {
						String village = this.village.getText().toString();
						HashMap<String, String> params = new HashMap<String, String>();
						Log.v("TelreRex","isTrans:"+isTrans+"mLocationEntry:"+mLocationEntry);
						if (isTrans) {//修改传参
							if(mLocationEntry!=null)
							{
							params.put("id", mLocationEntry.id);
							Log.v("TelreRex","mLocationEntry.id:"+mLocationEntry.id);}
						}
						
						// cid is the "id" stored in the saved user account.
						params.put("cid", AUserAccountPre.getStringKey(this, "id"));
						params.put("province", mPrivance);
						params.put("city", mCity);
						params.put("area", village);
						
						// Only both coordinates at zero count as missing. A latitude of 0 with a
						// longitude of 116 passes. The non-short-circuit & gives the same result
						// as && here.
						if(sendlatitud==0&sendlongitude==0){
							Toast("没有抓取到定位");
						}else{
						/*
						 * 先确定经纬度和地址对应
						 * 并且弹出框显示
						 * */
						params.put("lat", String.valueOf(sendlatitud));
						params.put("lng", String.valueOf(sendlongitude));
						
						
						 // The text is built as province + "省" + city + "市" + district + street,
						 // so P, C, D and S give "P省C市DS". This combined string, not the bare
						 // street, is what the server receives as address.
						 String _sendAddress = mPrivance+"省"+mCity+"市"+village+mAddress; 
						 String _toastaddress = "你即将添加："+"\n"+_sendAddress+"\n"+"作为你的地址。";
						       
						  params.put("address", _sendAddress);
					       
					       // Confirm closes the dialog and sends the captured params; cancel only
					       // closes it and sends nothing.
					       msendDialog = DialogHelper.getSimpleDialog(this, "请注意",_toastaddress,"确认",new DialogInterface.OnClickListener(){

								@Override
								public void onClick(DialogInterface dialog, int which) {
									msendDialog.dismiss();
									
									sendLocation(params);
								}},"取消",new DialogInterface.OnClickListener(){

								@Override
								public void onClick(DialogInterface dialog, int which) {
									msendDialog.dismiss();
								}});
					       
					        msendDialog.show();
						}
					} else {
						Toast("请定位");
					}
				} else {
					Toast("请选择 城区");
				}
			} else {
				Toast("请选择 市政");
			}
		} else {
			Toast("请选择 省份");
		}
	}

	/**
	 * Code 306 routes the reply back to mCall, which shows its message and closes the wait dialog.
	 */
	protected void sendLocation(HashMap<String, String> params) {
		showWaitDialog();
		TelreRexApi.libAdd(this, params, mCall, 306);

	}

}
