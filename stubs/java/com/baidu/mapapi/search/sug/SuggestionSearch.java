// Stand-in for the Baidu search SDK's SuggestionSearch: suggests the places of baidu/places.json and answers on the main thread.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
	private OnGetSuggestionResultListener listener;

	private SuggestionSearch() {
	}

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	public boolean requestSuggestion(SuggestionSearchOption option) {
		List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
		for (JSONObject place : Places.find(option.city, option.keyword)) {
			SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
			info.key = place.optString("name");
			info.city = place.optString("city");
			info.district = place.optString("district");
			info.pt = Places.latLng(place);
			info.uid = place.optString("uid");
			suggestions.add(info);
		}
		final SuggestionResult result = suggestions.isEmpty()
				? new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
				: new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, suggestions);
		Places.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetSuggestionResult(result);
				}
			}
		});
		return true;
	}

	/** A destroyed search answers nothing more, not even a reply already on its way. */
	public void destroy() {
		listener = null;
	}
}
