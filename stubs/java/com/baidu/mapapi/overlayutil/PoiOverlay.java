// Stand-in for the Baidu map SDK's PoiOverlay helper: only the members the app's code names; nothing in the app creates one.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.poi.PoiResult;

public class PoiOverlay {
	public PoiOverlay(BaiduMap baiduMap) {
	}

	public PoiResult getPoiResult() {
		return null;
	}

	public boolean onPoiClick(int index) {
		return false;
	}
}
