// Stand-in for the Baidu map SDK's Marker: a marker on a MapView, shown there as a clickable child view (tagged with this Marker).
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker {
	final LatLng position;
	final Bundle extraInfo;
	View view;

	Marker(LatLng position, Bundle extraInfo) {
		this.position = position;
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
