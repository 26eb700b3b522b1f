/*
 * Response with one public flag, which is false unless set.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** An answer that is yes or no. */
public class BooleanResponse extends ResponseContent {

    public boolean isSuccess;
}
