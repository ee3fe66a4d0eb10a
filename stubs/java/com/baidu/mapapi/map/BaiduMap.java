// Stand-in for the Baidu map SDK's BaiduMap: the centre, the markers (children of the MapView) and the click and long-click listeners.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	private final MapView mapView;
	private final List<Marker> markers = new ArrayList<Marker>();
	private LatLng centre;
	private OnMarkerClickListener markerClickListener;
	private OnMapLongClickListener mapLongClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
		centre = update.target;
		for (Marker marker : markers) {
			mapView.place(marker.view, marker.position, centre);
		}
	}

	public Marker addOverlay(OverlayOptions options) {
		// Any overlay other than MarkerOptions throws ClassCastException in this stub, whereas
		// Baidu's BaiduMap also draws other overlay kinds such as polylines and circles.
		MarkerOptions o = (MarkerOptions) options;
		final Marker marker = new Marker(o.position, o.extraInfo);
		ImageView view = new ImageView(mapView.getContext());
		view.setImageResource(o.icon != null ? o.icon.resId : android.R.drawable.ic_menu_mylocation);
		view.setTag(marker);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (markerClickListener != null) {
					markerClickListener.onMarkerClick(marker);
				}
			}
		});
		marker.view = view;
		markers.add(marker);
		mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		mapView.place(view, o.position, centre());
		return marker;
	}

	public void clear() {
		for (Marker marker : markers) {
			mapView.removeView(marker.view);
		}
		markers.clear();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapLongClickListener = listener;
	}

	/** Until a map status is set, the centre is the device position of baidu/places.json. */
	private LatLng centre() {
		return centre != null ? centre : Places.latLng(Places.here());
	}

	void longPress() {
		if (mapLongClickListener != null) {
			mapLongClickListener.onMapLongClick(centre());
		}
	}
}
