// Stand-in for the Baidu search SDK's PoiSearch: searches the places of baidu/places.json and answers on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** An empty page (no match, or past the last page) answers RESULT_NOT_FOUND. */
	public boolean searchInCity(PoiCitySearchOption option) {
		List<JSONObject> found = Places.find(option.city, option.keyword);
		int capacity = Math.max(1, option.pageCapacity);
		List<PoiInfo> page = new ArrayList<PoiInfo>();
		for (int i = Math.max(0, option.pageNum * capacity); i < found.size() && i < (option.pageNum + 1) * capacity; i++) {
			page.add(Places.poi(found.get(i)));
		}
		final PoiResult result = new PoiResult(page.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
				: SearchResult.ERRORNO.NO_ERROR, page.isEmpty() ? null : page, found.size(),
				(found.size() + capacity - 1) / capacity);
		Places.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	/** A destroyed search answers nothing more, not even a reply already on its way. */
	public void destroy() {
		listener = null;
	}

	/** Its one caller, MyPoiOverlay, is never created: it answers nothing. */
	public boolean searchPoiDetail(PoiDetailSearchOption option) {
		return false;
	}
}
