/*
 * Response holding the badge counts as BadgeCount items; results is null until filled.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.BadgeCount;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

/** One count a kind; the message kind ("20") holds the unread messages. */
public class BadgeCountResponse extends ResponseContent {

    private List<BadgeCount> results;

    public List<BadgeCount> getResults() {
        return results;
    }
}
