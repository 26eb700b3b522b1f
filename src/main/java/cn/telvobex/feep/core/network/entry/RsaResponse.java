/*
 * Adds nothing to ResponseContent; it only gives this response its own type.
 */
package cn.telvobex.feep.core.network.entry;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class RsaResponse extends ResponseContent {

}
