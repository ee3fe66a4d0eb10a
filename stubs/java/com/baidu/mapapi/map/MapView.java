// Stand-in for the Baidu map SDK's MapView: no tiles; each marker is a clickable child placed around the map's centre, and a long press reports the centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
	private static final float PX_PER_DEGREE = 20000f;
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLongClickable(true);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	@Override
	public boolean performLongClick() {
		map.longPress();
		return true;
	}

	void place(View marker, LatLng point, LatLng centre) {
		marker.setTranslationX((float) (point.longitude - centre.longitude) * PX_PER_DEGREE);
		marker.setTranslationY((float) (centre.latitude - point.latitude) * PX_PER_DEGREE);
	}
}
