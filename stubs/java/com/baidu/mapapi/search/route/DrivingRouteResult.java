// Stand-in for the Baidu search SDK's DrivingRouteResult (no driving search here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
	DrivingRouteResult(ERRORNO error) {
		super(error);
	}
}
