/*
 * Test screen that locates the device and plans a public-transit route from there to a fixed
 * point, writing the results to the log. onCreate starts the location client with periodic updates
 * and creates the route search with its listener. Each fix received starts a transit search in the
 * reported city. When a search returns route lines the location client is stopped, so later fixes
 * no longer start searches. onDestroy stops the client if it is still running and destroys the
 * search.
 */
package com.telrerex.enterprise.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.SuggestAddrInfo;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;

import java.util.List;

public class Test extends ABaseActivity {
	String TAG = "Test";
	/**
	 * Field initialisers run before onCreate, so the listener exists when shouMyRouteLine
	 * registers it.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();
	LocationClient mLocClient;
	private RoutePlanSearch planSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendly);
		shouMyRouteLine();
	}

	/**
	 * 显示自己的路线
	 */
	private void shouMyRouteLine() {
		// 定位初始化
		mLocClient = new LocationClient(getApplicationContext());
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a new fix every 1000 ms; each fix starts another search until a successful
		// result stops the client.
		option.setScanSpan(1000);
		// Address output is switched on so getAddrStr and getCity in the listener can return
		// values; the city feeds the transit search.
		option.setIsNeedAddress(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
		// planSearch is used by every location callback; the listener passed next is a field and
		// is already initialised at this point.
		planSearch = RoutePlanSearch.newInstance();
		planSearch.setOnGetRoutePlanResultListener(listener);
		Log.v(TAG, ":开始");

	}

	/**
	 * 定位结果监听
	 * 
	 * @see BDLocationListener#onReceiveLocation(BDLocation)
	 * @see LocationClientOption#setIsNeedAddress(boolean)
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is skipped and starts no search.
			if (location != null) {
				Log.v(TAG, "address：" + location.getAddrStr());
				double latitude = location.getLatitude();
				double longitude = location.getLongitude();
				String city = location.getCity();
				Log.v(TAG, latitude + "," + longitude + "," + city);
				PlanNode stNode = PlanNode.withLocation(new LatLng(latitude, longitude));
				// The start node is the reported position and the end node is a fixed coordinate
				// pair; the search is scoped to the city from the fix.
				PlanNode enNode = PlanNode.withLocation(new LatLng(30.679859, 104.149763));
				planSearch.transitSearch(new TransitRoutePlanOption().from(stNode).city(city).to(enNode));

			}
		}

		public void onReceivePoi(BDLocation poiLocation) {

		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	// 自己路线监听器1
	OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult result) {
		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult result) {
			// A null or failed result shows the not-found toast. For a non-null result the checks
			// below still run, so an ambiguous address both shows the toast and logs a suggestion.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(Test.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				Log.v(TAG, "抱歉，未找到结果");
			}
			if (result == null) {
				return;
			}
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
				// 起终点或途经点地址有岐义，通过以下接口获取建议查询信息
				SuggestAddrInfo suggestAddrInfo = result.getSuggestAddrInfo();
				// Only the first suggested end node's address is logged.
				Log.v(TAG, "抱歉，未找到结果----有歧义" + suggestAddrInfo.getSuggestEndNode().get(0).address);
			} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				List<TransitRouteLine> list = result.getRouteLines();
				if (list != null) {
					// Stopping here ends the periodic fixes, so the first search that returns
					// route lines ends the run.
					mLocClient.stop();
					Log.v(TAG, ":" + list.size());
					for (TransitRouteLine transitRouteLine : list) {
						Log.v(TAG, "getTitle" + transitRouteLine.getTitle());
						List<TransitRouteLine.TransitStep> steps = transitRouteLine.getAllStep();
						// After the inner loop this holds the last step's instructions, or null
						// when the line has no steps.
						String Instructions = null;
						for (TransitRouteLine.TransitStep transitStep : steps) {
							Instructions = transitStep.getInstructions();
						}
						Log.v(TAG, "Instructions:" + Instructions);
					}

				}
			}
		}

		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult result) {
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A successful search may already have stopped the client, so isStarted is checked first;
		// the null checks cover an activity whose onCreate never reached shouMyRouteLine.
		if (mLocClient != null && mLocClient.isStarted()) {
			mLocClient.stop();
		}
		if (planSearch != null) {
			planSearch.destroy();
		}
	}
}
