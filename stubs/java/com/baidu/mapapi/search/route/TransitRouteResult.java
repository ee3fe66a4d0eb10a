// Stand-in for the Baidu search SDK's TransitRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class TransitRouteResult extends SearchResult {
	private final List<TransitRouteLine> routeLines;
	private final SuggestAddrInfo suggestAddrInfo;

	TransitRouteResult(ERRORNO error, List<TransitRouteLine> routeLines, SuggestAddrInfo suggestAddrInfo) {
		super(error);
		this.routeLines = routeLines;
		this.suggestAddrInfo = suggestAddrInfo;
	}

	public List<TransitRouteLine> getRouteLines() {
		return routeLines;
	}

	public SuggestAddrInfo getSuggestAddrInfo() {
		return suggestAddrInfo;
	}
}
