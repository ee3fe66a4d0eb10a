// Stand-in for the Baidu search SDK's PoiResult: one page of places found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
	private final List<PoiInfo> pois;
	private final int totalPoiNum, totalPageNum;

	/**
	 * In this stub the caller in this package fixes the error, places and totals; no search
	 * service fills them.
	 */
	PoiResult(ERRORNO error, List<PoiInfo> pois, int totalPoiNum, int totalPageNum) {
		super(error);
		this.pois = pois;
		this.totalPoiNum = totalPoiNum;
		this.totalPageNum = totalPageNum;
	}

	public List<PoiInfo> getAllPoi() {
		return pois;
	}

	public int getTotalPoiNum() {
		return totalPoiNum;
	}

	public int getTotalPageNum() {
		return totalPageNum;
	}
}
