// Stand-in for the Baidu search SDK's SuggestAddrInfo: the places offered for an ambiguous route end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class SuggestAddrInfo {
	private final List<PoiInfo> suggestEndNode;

	SuggestAddrInfo(List<PoiInfo> suggestEndNode) {
		this.suggestEndNode = suggestEndNode;
	}

	public List<PoiInfo> getSuggestEndNode() {
		return suggestEndNode;
	}
}
