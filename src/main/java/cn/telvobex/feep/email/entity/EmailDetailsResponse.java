/*
 * Holds one mail as the details request returns it, with every field a string except the
 * attachment list.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.email.model.Accessory;

import java.util.List;

/** A mail: who sent it to whom (names, and addresses written in), when, its text and attachments. */
public class EmailDetailsResponse extends ResponseContent {

    public String title;
    public String content;
    public String sendMan;
    public String sendTime;
    public String receiverNames;
    public String ccNames;
    /**
     * Holds the addresses written in, apart from the colleague names in receiverNames and ccNames.
     */
    public String emails;
    public List<Accessory> accessories;
}
