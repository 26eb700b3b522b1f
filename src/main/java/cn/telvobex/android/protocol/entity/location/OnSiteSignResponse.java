package cn.telvobex.android.protocol.entity.location;

import cn.telvobex.feep.core.network.request.ResponseContent;

/**
 * Declares no fields of its own; everything it carries comes from ResponseContent.
 */
public class OnSiteSignResponse extends ResponseContent {

}
