// Stand-in for the AMap search SDK (not served on Maven Central): a point of interest found near a
// place. There is no search service here, so none is ever found.
package com.amap.api.services.core;

public class PoiItem {
}
