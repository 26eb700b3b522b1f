package cn.telvobex.feep.media.common;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** A response that carries one value as text (e.g. a new GUID). */
public class CommonResponse extends ResponseContent {

    public String result;
}
