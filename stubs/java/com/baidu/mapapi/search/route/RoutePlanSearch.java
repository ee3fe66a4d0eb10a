// Stand-in for the Baidu search SDK's RoutePlanSearch: a transit search answers, on the main thread, one line of one step from the start to the end (named after a place of baidu/places.json when one is there).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {
	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	/** Without a start, an end or a city the answer is RESULT_NOT_FOUND. */
	public boolean transitSearch(TransitRoutePlanOption option) {
		final TransitRouteResult result;
		if (option.from == null || option.from.location == null || option.to == null || option.to.location == null
				|| option.city == null || option.city.length() == 0) {
			result = new TransitRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null);
		} else {
			String from = Places.nameAt(option.from.location);
			String to = Places.nameAt(option.to.location);
			TransitRouteLine.TransitStep step = new TransitRouteLine.TransitStep("从" + from + "乘坐公交到达" + to);
			result = new TransitRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(
					new TransitRouteLine(from + " - " + to, Collections.singletonList(step))), null);
		}
		Places.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetTransitRouteResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
