/*
 * Holds the waiting collaborations in a public list, which is null when the answer carries none.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class WaitingSendListResponse extends ResponseContent {

    public List<WaitingSend> result;
}
