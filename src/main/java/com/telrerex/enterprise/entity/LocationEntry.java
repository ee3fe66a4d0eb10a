/*
 * Copies one address record out of a ResultItem into public string fields: province, city and area
 * with their pinyin, street address, and lat/lng kept as text rather than numbers. Since every
 * field is a String, Java serialization can write a whole entry.
 */
package com.telrerex.enterprise.entity;

import com.telrerex.enterprise.comm.java.ResultItem;

import java.io.Serializable;

public class LocationEntry implements Serializable {

    public String id;
    public String cid;
    public String province;
    public String city;
    public String cityPinYin;
    public String area;
    public String areaPinYin;
    public String address;
    //定位
    public String lat;
    public String lng;

    /**
     * A null item gives back null rather than an empty entry, so callers must check the result
     * before reading fields.
     */
    public static LocationEntry prase(ResultItem data) {
        LocationEntry locationEntry = null;
        if (data == null) {
            return locationEntry;
        }
        locationEntry = new LocationEntry();
        locationEntry.id = data.getString("id");
        locationEntry.cid = data.getString("cid");
        locationEntry.province = data.getString("province");
        locationEntry.city = data.getString("city");
        // The keys read here are all lower case, citypinyin and areapinyin, even though the fields
        // use camel case.
        locationEntry.cityPinYin = data.getString("citypinyin");
        locationEntry.area = data.getString("area");
        locationEntry.areaPinYin = data.getString("areapinyin");
        locationEntry.address = data.getString("address");
        locationEntry.lat = data.getString("lat");
        locationEntry.lng = data.getString("lng");
        return locationEntry;
    }
}
