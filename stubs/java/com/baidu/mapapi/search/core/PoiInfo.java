// Stand-in for the Baidu search SDK's PoiInfo: one place found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
	public String name;
	public String address;
	public String city;
	public String uid;
	public LatLng location;
	public String phoneNum;
	public String postCode;
	public boolean hasCaterDetails;
}
