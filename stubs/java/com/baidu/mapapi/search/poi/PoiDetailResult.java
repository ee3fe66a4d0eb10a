// Stand-in for the Baidu search SDK's PoiDetailResult: the app only names the type.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
