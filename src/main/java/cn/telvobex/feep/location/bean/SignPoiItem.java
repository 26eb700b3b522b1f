/*
 * Wraps an AMap PoiItem; readers take its id, title, snippet and coordinates.
 */
package cn.telvobex.feep.location.bean;

import com.amap.api.services.core.PoiItem;

/** A place near the user that can be signed at. */
public class SignPoiItem {
    public PoiItem poiItem;
}
