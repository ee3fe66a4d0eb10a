/*
 * Lets the user pick a location on a Baidu map and returns it to the calling activity as result
 * extras. onCreate reads four strings from the intent under the keys "1" to "4". onStart then
 * starts periodic device location and runs a suggestion search and a city POI search on those
 * strings. The search callbacks drop markers whose extra bundles carry address, name and
 * coordinates. Tapping a marker fills the info panel and the stored return values, which the
 * submit button sends back. A long press or the back dialog offers other ways to return a point,
 * each with C.RESULTCODE_BACK.
 */
package com.telrerex.enterprise.activity.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.app.C;
import com.telrerex.enterprise.comm.util.NetWorkUtil;

import java.util.List;

/**
 * 地址信息定位
 */
public class AMeLocationInfo extends ABaseActivity {

	@InjectView(R.id.a_location_info_next)
	TextView location_next;

	@InjectView(R.id.a_location_info_name)
	TextView location_name;

	@InjectView(R.id.a_location_info_sunmit)
	TextView location_submit;

	@InjectView(R.id.a_location_info_text)
	TextView location_text;

	@InjectView(R.id.a_location_info_continer)
	RelativeLayout location_continer;

	@InjectView(R.id.bmapView)
	MapView mapView;

	@InjectView(R.id.top_continer_back)
	RelativeLayout back;

	@InjectView(R.id.top_center)
	TextView center;

	/**
	 * Icon used by every marker this activity adds. It is created in initView, which runs before
	 * onStart triggers any search that needs it.
	 */
	BitmapDescriptor mmarker;
	/**
	 * maddress, mcity and mvillage feed the searches, while mprivance is only logged. All four
	 * stay null if the intent carries no extras.
	 */
	private String maddress;
	private String mcity;
	private String mprivance;
	private String mvillage;

	/**
	 * Latest device fix, overwritten by the location listener on each report. The current-position
	 * dialog returns these values, and showMyLocation centres on them.
	 */
	String mlocationAddress;
	double mlatitude;
	double mlongitude;
	/**
	 * Point from the last tapped marker, which the submit button returns. mbackLat and mbackLong
	 * start at 0, and doBackConfirm treats both being nonzero as a point having been picked.
	 */
	String mbackaddress;
	double mbackLat;
	double mbackLong;

	private BaiduMap mBaiduMap;
	private LocationClientOption mOption;
	boolean isChooseed;

	private List<PoiInfo> list;
	private List<SuggestionResult.SuggestionInfo> listSuggestion;

	private SuggestionSearch mSearch;
	private SuggestionSearchOption mSearchOption;

	/**
	 * poiPage is the zero-based POI page last requested. totalPage is the page count reported by
	 * the last successful POI search.
	 */
	int totalPage;
	int poiPage;
	private PoiSearch mPoiSearch;

	/**
	 * Keys for the result extras. lat and longitude equal the literal "latitude" and "longitude"
	 * keys used in marker bundles, so a marker bundle can be returned as it is, as the long-press
	 * path does.
	 */
	public interface backinfo {
		String address = "address";
		String ischoosed = "ischoosed";
		String lat = "latitude";
		String longitude = "longitude";
	}

	private String TAG = "AMeLocationInfo";
	private String TAG2 = "LocationInfo";
	boolean isFirst = true;

	/**
	 * isFirstUsePoi keeps the first successful POI result from clearing the map, so suggestion
	 * markers already drawn stay. Each search callback sets its failure flag true first and clears
	 * it only on a usable result. The location listener reads both flags.
	 */
	boolean isFirstUsePoi = true;
	boolean isGetPoiFali = false;
	boolean isGetSuggestionFialed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_me_locationinfo);
		ButterKnife.inject(this);
		// With no extras, getExtras returns null and the resulting exception is swallowed. The
		// search strings then stay null, and getSuggestion sends nothing.
		try {
			Bundle bundle = getIntent().getExtras();
			mprivance = bundle.getString("1");
			mcity = bundle.getString("2");
			mvillage = bundle.getString("3");
			maddress = bundle.getString("4");
			Log.v(TAG, "传递过来：" + mprivance + "," + mcity + "," + mvillage + ","
					+ maddress);
		} catch (Exception e) {
		}
		// initBaiduMap reads mapView, so it has to run after ButterKnife.inject.
		initBaiduMap();
		initView();

	}

	// 定位SDK监听函数
	private LocationClient mLocationClient = null;
	/**
	 * Invoked by the location client, which initBaiduMap configures to report every 10000 ms while
	 * started. Each fix overwrites mlatitude, mlongitude and mlocationAddress. Only when both
	 * searches have failed does it recentre the map on the device, so a successful search keeps
	 * the view on its results; the other branches only log.
	 */
	private BDLocationListener mDdLocationListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {

			if (location != null) {
				mlocationAddress = location.getAddrStr();
				String _provience = location.getProvince();
				String _city = location.getCity();
				String _district = location.getDistrict();
				mlatitude = location.getLatitude();
				mlongitude = location.getLongitude();

				Log.v(TAG2, "isFirst:" + isFirst + "_addStr :" + mlocationAddress
						+ ",_provience :" + _provience + "_city " + _city
						+ "_district :" + _district + "_latitude :" + mlatitude
						+ "_longitude :" + mlongitude);

				if (isGetPoiFali && isGetSuggestionFialed) {
					showMyLocation(location);
					Log.v(TAG2, "同时失败============移动地图");
					Log.v(TAG2, " 同时失败,isGetPoiFali:" + isGetPoiFali
							+ ",isGetSuggestionFialed:" + isGetSuggestionFialed);

				} else if (isGetPoiFali && !isGetSuggestionFialed) {
					Log.v(TAG2, " poi失败，建议正确,isGetPoiFali:" + isGetPoiFali
							+ ",isGetSuggestionFialed:" + isGetSuggestionFialed);
				} else if (!isGetPoiFali && isGetSuggestionFialed) {
					Log.v(TAG2, " pois正确，建议失败,isGetPoiFali:" + isGetPoiFali
							+ ",isGetSuggestionFialed:" + isGetSuggestionFialed);

				} else if (!isGetPoiFali && !isGetSuggestionFialed) {
					Log.v(TAG2, " 都有数据,isGetPoiFali:" + isGetPoiFali
							+ ",isGetSuggestionFialed:" + isGetSuggestionFialed);
				}

			}
		}
	};

	/**
	 * The argument is not read. It centres on the fields that the location listener has just
	 * written.
	 */
	protected void showMyLocation(BDLocation location) {
		LatLng latLng = new LatLng(mlatitude, mlongitude);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newLatLng(latLng);
		mBaiduMap.setMapStatus(mapStatusUpdate);
	}

	@Override
	protected void onStart() {
		super.onStart();
		NetWorkUtil.isNetWorkAvaible(this);
		// onPause stops the client, so it is restarted here each time the activity returns to the
		// foreground.
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		// Every start reruns the searches from page 0, so paging starts over after the activity
		// comes back.
		getSuggestion(0);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Releases the location client and the search objects along with the map view. mPoiSearch
		// is still null if getSuggestion never sent a POI request.
		mLocationClient.stop();
		mSearch.destroy();
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		mLocationClient.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Next asks for the following POI page. getSuggestion also reruns the suggestion search
		// with the same keyword.
		case R.id.a_location_info_next:
			poiPage++;
			getSuggestion(poiPage);
			Log.v(TAG, "getSuggestion:" + poiPage);
			break;
		case R.id.a_location_info_sunmit:
			dobackInfo();
			break;
		case R.id.top_continer_back:
			doBackConfirm();
			break;
		}

	}

	@Override
	public void initView() {
		center.setText("地址定位");
		location_continer.setVisibility(View.GONE);
		mmarker = BitmapDescriptorFactory
				.fromResource(R.drawable.marker);
		location_next.setOnClickListener(this);
		location_submit.setOnClickListener(this);
		back.setOnClickListener(this);

	}

	@Override
	public void initData() {

	}

	@Override
	public void onBackPressed() {
		doBackConfirm();
	}

	/**
	 * 回传信息地址信息
	 */
	private void dobackInfo() {
		// Returns whatever the last marker tap stored. If no marker was tapped, address is null
		// and both coordinates are 0.
		Intent intent = new Intent();
		Bundle data = new Bundle();
		data.putString(backinfo.address, mbackaddress);
		data.putDouble(backinfo.lat, mbackLat);
		data.putDouble(backinfo.longitude, mbackLong);
		intent.putExtras(data);
		Log.v(TAG, " dobackInfo() call back:" + mbackaddress + mbackLat + ","
				+ mbackLong);
		Log.v(TAG, "dobackInfo() call back:" + data.toString());
		// All result paths use C.RESULTCODE_BACK, so the caller can tell them apart only by their
		// extras. ischoosed is set only by the "use current position" path.
		setResult(C.RESULTCODE_BACK, intent);
		finish();

	}

	/**
	 * 判断是否已经选取地址，未选取弹出对话框（是否使用当前的位置）
	 */
	private void doBackConfirm() {

		Log.v(TAG, "doBackConfirm() mbackLat:" + mbackLat);
		// When a tapped marker has set both coordinates to nonzero values, the activity finishes
		// without a setResult call here. Otherwise the dialog offers to return the current device
		// position.
		if (mbackLat != 0 && mbackLong != 0) {
			Toast("你没有选取位置");
			finish();
		} else {
			Dialog dialog = new AlertDialog.Builder(this)
					.setTitle("注意")
					.setMessage(
							"检测到你没有选取地理位置\n是否用用你当前的位置做为你地址?\n你也可长按地图选取地址")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Log.v(TAG, "点击dialog");
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							Log.v(TAG, "定位信息返回:" + mlocationAddress
									+ mlatitude + "," + mlongitude);
							// These are the values the latest fix wrote; before any fix they are
							// null and 0.
							bundle.putString(backinfo.address, mlocationAddress);
							bundle.putBoolean(backinfo.ischoosed, true);
							bundle.putDouble(backinfo.lat, mlatitude);
							bundle.putDouble(backinfo.longitude, mlongitude);
							intent.putExtras(bundle);
							setResult(C.RESULTCODE_BACK, intent);
							isFirst = true;
							finish();

						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							isFirst = true;
							finish();

						}
					}).create();
			dialog.show();

		}

	}

	/**
	 * 创建地图
	 */
	private void initBaiduMap() {
		mBaiduMap = mapView.getMap();
		// The listener is registered here, before onStart first starts the client.
		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(mDdLocationListener);

		mOption = new LocationClientOption();

		mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
		mOption.setCoorType("bd09ll");// 设置返回的定位结果坐标系,百度经纬度坐标系 bd09ll
		// A scan span of 10000 ms requests a repeated fix every ten seconds instead of a single
		// fix.
		mOption.setScanSpan(10000);
		mOption.setIsNeedAddress(true);// 需要返回地址信息
		mOption.setNeedDeviceDirect(true);// 需要返回设备方向
		mLocationClient.setLocOption(mOption);
		mSearch = SuggestionSearch.newInstance();
		// 隐藏缩放控件
		int childCount = mapView.getChildCount();
		// Hides every direct ZoomControls or ImageView child of the map view, not only the zoom
		// buttons.
		for (int i = 0; i < childCount; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls || child instanceof ImageView) {
				child.setVisibility(View.INVISIBLE);
			}
		}
		mBaiduMap.setOnMarkerClickListener(markerClickListener);
		mBaiduMap.setOnMapLongClickListener(mapLongClickListener);

	}

	/**
	 * Both requests need mcity and maddress; if either is null, nothing is sent and only poiPage
	 * changes. The suggestion search uses the address alone. The POI search joins mvillage and
	 * maddress into one keyword at 20 results per page, so page 2 asks for results 40 to 59.
	 */
	private void getSuggestion(int poiPage) {
		this.poiPage = poiPage;
		if (mcity != null && maddress != null) {
			Log.v(TAG, "准备获取 POi信息poiPage:" + poiPage);

			mSearchOption = new SuggestionSearchOption();
			mSearchOption.keyword(maddress).city(mcity);
			// The listener is set again on each call on the single SuggestionSearch created in
			// initBaiduMap.
			mSearch.setOnGetSuggestionResultListener(mGetSuggestionResultListener);
			mSearch.requestSuggestion(mSearchOption);
		}
		if (mcity != null && maddress != null) {

			Log.v(TAG, "准备获取 查询信息poiPage:" + poiPage);
			// A new PoiSearch is created on every call, and the field keeps the latest one; the
			// one before it is destroyed. MyPoiOverlay's detail lookup goes through it.
			if (mPoiSearch != null) {
				mPoiSearch.destroy();
			}
			mPoiSearch = PoiSearch.newInstance();
			mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
			mPoiSearch.searchInCity(new PoiCitySearchOption().city(mcity)
					.keyword(mvillage + maddress).pageNum(poiPage)
					.pageCapacity(20));
		}

	}

	// 建议搜索结果监听
	private OnGetSuggestionResultListener mGetSuggestionResultListener = new OnGetSuggestionResultListener() {

		@Override
		public void onGetSuggestionResult(SuggestionResult res) {
			// Marked as failed up front. Only a non-null suggestion list clears the flag, even if
			// that list is empty.
			isGetSuggestionFialed = true;
			if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
				Log.v(TAG2, " //未找到结果  ");

			} else if (res.error == SearchResult.ERRORNO.NO_ERROR) {
				listSuggestion = res.getAllSuggestions();
				if (listSuggestion != null) {
					isGetSuggestionFialed = false;
					int size = listSuggestion.size();
					if (size != 0) {
						// Centres the map on the first suggestion.
						MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
								.newLatLng(listSuggestion.get(0).pt);
						mBaiduMap.setMapStatus(mapStatusUpdate);
						Log.v(TAG2, "建议：移动地图");
					}
					Log.v(TAG2, "建议：" + size);

					for (SuggestionResult.SuggestionInfo suggestionInfo : listSuggestion) {
						if (suggestionInfo != null
								&& suggestionInfo.pt != null
								&& suggestionInfo.key != null) {
							Log.v(TAG2, "SuG==>key:" + suggestionInfo.key
									+ ",city:" + suggestionInfo.city
									+ ",district:" + suggestionInfo.district
									+ ",pt:" + suggestionInfo.pt.latitude
									+ "," + suggestionInfo.pt.longitude + ","
									+ suggestionInfo.uid);

							// The doubles are stored through putSerializable as boxed Double
							// values, which the marker listener reads back with getDouble.
							Bundle bundle = new Bundle();
							bundle.putString(backinfo.address, suggestionInfo.key);
							bundle.putString("name", suggestionInfo.key);
							bundle.putSerializable("latitude",
									suggestionInfo.pt.latitude);
							bundle.putSerializable("longitude",
									suggestionInfo.pt.longitude);
							OverlayOptions options = new MarkerOptions()
									.position(suggestionInfo.pt)
									.icon(mmarker).extraInfo(bundle);
							mBaiduMap.addOverlay(options);

						} else {
							Log.v(TAG2, "建议列表为空");
						}
					}

				}
			}

		}
	};
	private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
		@Override
		public void onGetPoiResult(PoiResult result) {
			// Same pattern as the suggestion flag: it stays true for a null, failed or empty
			// result.
			isGetPoiFali = true;
			if (result != null
					&& result.error == SearchResult.ERRORNO.NO_ERROR) {
				list = result.getAllPoi();
				if (list == null || list.size() == 0) {
					Log.v(TAG2, "poi 失败2，isGetPoiFali：" + isGetPoiFali);
					return;
				}
				isGetPoiFali = false;
				int size = list.size();
				Log.v(TAG, "poi:" + size);
				for (PoiInfo poiInfo : list) {
					Log.v(TAG2, "POI==》" + poiInfo.address + "," + poiInfo.name
							+ "," + poiInfo.city + ","
							+ poiInfo.hasCaterDetails + "," + poiInfo.phoneNum
							+ poiInfo.postCode + poiInfo.location.latitude);

				}

				// totalPage and the toast describe the whole search, not just this page.
				totalPage = result.getTotalPageNum();
				Toast("总共查到" + result.getTotalPoiNum() + "个地址, 分为" + totalPage
						+ "页");

				// From the second successful result on, clear removes all overlays before this
				// page's markers are drawn, including suggestion and long-press markers.
				if (!isFirstUsePoi) {
					mBaiduMap.clear();
				}
				isFirstUsePoi = false;
				MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
						.newLatLng(list.get(0).location);
				mBaiduMap.setMapStatus(mapStatusUpdate);
				Log.v(TAG2, "POI============移动地图");
				// Each POI becomes a marker carrying address, name and coordinates for the marker
				// listener.
				for (PoiInfo poiInfo : list) {
					LatLng point = poiInfo.location;

					Bundle bundle = new Bundle();
					bundle.putString(backinfo.address, poiInfo.address);
					bundle.putString("name", poiInfo.name);
					bundle.putSerializable("latitude", poiInfo.location.latitude);
					bundle.putSerializable("longitude", poiInfo.location.longitude);
					OverlayOptions options = new MarkerOptions().position(point)
							.icon(mmarker).extraInfo(bundle);
					mBaiduMap.addOverlay(options);

				}
			} else {
				Log.v(TAG2, "poi 失败1,isGetPoiFali:" + isGetPoiFali);
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {
		}
	};

	/**
	 * Overlay whose POI tap asks the current mPoiSearch for that POI's details. The answer arrives
	 * at poiListener.onGetPoiDetailResult.
	 */
	private class MyPoiOverlay extends PoiOverlay {

		public MyPoiOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public boolean onPoiClick(int index) {
			super.onPoiClick(index);
			// index refers to the result set on this overlay, not to the activity's list field.
			PoiInfo poi = getPoiResult().getAllPoi().get(index);
			mPoiSearch.searchPoiDetail(new PoiDetailSearchOption()
					.poiUid(poi.uid));
			return true;
		}
	}

	/**
	 * A long press drops a marker carrying only coordinates, then asks whether to use that point.
	 * Confirming returns the bundle directly, so the result has latitude and longitude but no
	 * address key. Cancelling leaves the marker on the map.
	 */
	private BaiduMap.OnMapLongClickListener mapLongClickListener = new BaiduMap.OnMapLongClickListener() {

		@Override
		public void onMapLongClick(LatLng latlng) {
			Bundle bundle = new Bundle();
			bundle.putDouble("latitude", latlng.latitude);
			bundle.putDouble("longitude", latlng.longitude);
			OverlayOptions options = new MarkerOptions()
					.position(latlng).icon(mmarker).extraInfo(bundle);
			mBaiduMap.addOverlay(options);
			Dialog dialog = new AlertDialog.Builder(AMeLocationInfo.this)
					.setTitle("请注意")
					.setMessage("确定使用选取的位置，作为地址信息？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.putExtras(bundle);
							setResult(C.RESULTCODE_BACK, intent);
							finish();

						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					}).create();
			dialog.show();
		}
	};

	/**
	 * Copies a marker's extras into the return fields and shows the info panel. Long-press markers
	 * have no address or name, so both labels show the placeholder text. getDouble yields 0 for
	 * any missing coordinate key.
	 */
	private BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {

		@Override
		public boolean onMarkerClick(Marker marker) {
			Log.v(TAG, "点击marker 之前数据" + mbackaddress + "," + mbackLat + ","
					+ mbackLong);
			Bundle buble = marker.getExtraInfo();
			location_continer.setVisibility(View.VISIBLE);
			mbackaddress = buble.getString("address");
			mbackLat = buble.getDouble("latitude");
			mbackLong = buble.getDouble("longitude");
			String _name = buble.getString("name");

			if (mbackaddress != null) {
				location_text.setText(mbackaddress);
				location_name.setText(_name);
				Log.v(TAG, mbackaddress);

			} else {
				location_text.setText("暂无数据");
				location_name.setText("暂无数据");
			}
			Log.v(TAG, "onMarkerClick+++>" + mbackaddress + "," + _name + ","
					+ mbackLat + "," + mbackLong);
			return false;
		}

	};
}
