/*
 * Read-only result of a message list request. Both fields have getters only, and either may be
 * null when the answer leaves it out.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.main.message.MessageVO;

import java.util.List;

/** A page of messages and how many the list holds in all. */
public class MessageListResponse extends ResponseContent {

    private String totalNums;
    private List<MessageVO> results;

    public String getTotalNums() {
        return totalNums;
    }

    public List<MessageVO> getResults() {
        return results;
    }
}
