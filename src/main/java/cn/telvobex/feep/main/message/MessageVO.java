/*
 * Holds one inbox message as strings and ints read through getters. The only change it allows is
 * setReaded, which sets the read flag after a tap. Equality and hashing look at messageID alone,
 * so two objects with equal ids match in collections whatever their other fields hold.
 */
package cn.telvobex.feep.main.message;

import android.text.TextUtils;

/**
 * A message of the user's inbox. Two messages are the same message when their ids are equal, so a
 * page that overlaps the one before adds nothing twice.
 */
public class MessageVO {

    private String messageID;
    /** "0" personal, "1" task, "2" notice, "4" system. */
    private String category;
    private String title;
    private String content;
    private String sendUser;
    private String sendUserID;
    private String sendUserJob;
    private String sendUserImg;
    private String sendTime;
    /** "1" marks an important message. */
    private String importance;
    /** "true" or "false". */
    private String readed;
    /** The business item the message is about, opened on its detail screen. */
    private String businessId;
    private int particularType;
    private int requestType;

    public String getMessageID() {
        return messageID;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getSendUserJob() {
        return sendUserJob;
    }

    public String getSendUserImg() {
        return sendUserImg;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getImportance() {
        return importance;
    }

    public String getReaded() {
        return readed;
    }

    /**
     * Stores the literal "true"; nothing here sets a message back to unread.
     */
    public void setReaded() {
        readed = "true";
    }

    public String getBusinessId() {
        return businessId;
    }

    public int getParticularType() {
        return particularType;
    }

    public int getRequestType() {
        return requestType;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals counts two null ids as equal, so two id-less messages are the same
        // message. A subclass instance can also be equal to a plain MessageVO.
        return o instanceof MessageVO && TextUtils.equals(messageID, ((MessageVO) o).messageID);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
        return messageID == null ? 0 : messageID.hashCode();
    }
}
