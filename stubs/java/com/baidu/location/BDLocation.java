// Stand-in for the Baidu location SDK's BDLocation: one position fix, with its address when asked for.
package com.baidu.location;

public class BDLocation {
	private final String addrStr, province, city, district;
	private final double latitude, longitude;

	BDLocation(String addrStr, String province, String city, String district, double latitude, double longitude) {
		this.addrStr = addrStr;
		this.province = province;
		this.city = city;
		this.district = district;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
