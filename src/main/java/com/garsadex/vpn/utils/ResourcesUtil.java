package com.garsadex.vpn.utils;

import com.garsadex.sdk.Internal.GarsadexCore;

/**
 * GarsadexCore must be initialised first, since both methods use its context unchecked.
 */
public class ResourcesUtil {

	public static float getDimension(int resId) {
		return GarsadexCore.getContext().getResources().getDimension(resId);
	}

	public static String getResources(int resId) {
		return GarsadexCore.getContext().getResources().getString(resId);
	}
}
