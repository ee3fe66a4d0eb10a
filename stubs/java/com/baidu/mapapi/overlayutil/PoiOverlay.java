// Stand-in for the Baidu map SDK's PoiOverlay helper: shows a PoiResult as markers, a marker's click calling onPoiClick with its index.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.List;

public class PoiOverlay {
	private final BaiduMap baiduMap;
	private PoiResult poiResult;

	public PoiOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(PoiResult poiResult) {
		this.poiResult = poiResult;
	}

	public PoiResult getPoiResult() {
		return poiResult;
	}

	public void addToMap() {
		List<PoiInfo> pois = poiResult == null ? null : poiResult.getAllPoi();
		for (int i = 0; pois != null && i < pois.size(); i++) {
			final int index = i;
			baiduMap.addOverlay(new MarkerOptions().position(pois.get(i).location))
					.setClickListener(new BaiduMap.OnMarkerClickListener() {
						@Override
						public boolean onMarkerClick(Marker marker) {
							return onPoiClick(index);
						}
					});
		}
	}

	/** Centres the map on the middle of the places. */
	public void zoomToSpan() {
		List<PoiInfo> pois = poiResult == null ? null : poiResult.getAllPoi();
		if (pois == null || pois.isEmpty()) {
			return;
		}
		double south = 90, north = -90, west = 180, east = -180;
		for (PoiInfo poi : pois) {
			south = Math.min(south, poi.location.latitude);
			north = Math.max(north, poi.location.latitude);
			west = Math.min(west, poi.location.longitude);
			east = Math.max(east, poi.location.longitude);
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((south + north) / 2, (west + east) / 2)));
	}

	public boolean onPoiClick(int index) {
		return false;
	}
}
