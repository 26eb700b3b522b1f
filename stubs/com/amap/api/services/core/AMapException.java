// Stand-in for the AMap search SDK's error class: only the success code its callers compare with.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
