/*
 * Maps one region item from a ResultItem to its id, pid, name and pinyin strings, returning null
 * for a null item and otherwise a new filled entry.
 */
package com.telrerex.enterprise.entity;

import com.telrerex.enterprise.comm.java.ResultItem;

public class RegionEntry {
    public String id;
    public String pid;
    public String name;
    public String pinyin;

    public static RegionEntry prase(ResultItem data) {
        RegionEntry region = null;
        if (data == null) {
            return region;
        }
        region = new RegionEntry();
        region.id = data.getString("id");
        region.pid = data.getString("pid");
        region.name = data.getString("name");
        region.pinyin = data.getString("pinyin");
        return region;

    }
}
