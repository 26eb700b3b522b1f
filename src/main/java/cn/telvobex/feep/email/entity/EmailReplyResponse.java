/*
 * Holds a prefilled new mail. Colleagues come twice, as comma separated ids and as names, for both
 * receivers and copies.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.email.model.Accessory;

import java.util.List;

/**
 * A new mail filled from an earlier one: title, text, recipients (colleagues as comma separated
 * ids and names, addresses written in) and the attachments it keeps.
 */
public class EmailReplyResponse extends ResponseContent {

    public String title;
    public String content;
    /**
     * Comma separated, like receiverNames; ccIds and ccNames follow the same pattern.
     */
    public String receiverIds;
    public String receiverNames;
    public String ccIds;
    public String ccNames;
    public String emails;
    public List<Accessory> accessories;
}
