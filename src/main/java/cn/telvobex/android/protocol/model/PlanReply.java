package cn.telvobex.android.protocol.model;

import cn.telvobex.feep.core.network.entry.AttachmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply can hold sub-replies of the same type, so a reply tree may nest to any depth.
 */
public class PlanReply {
    private String attitude;
    private String collaborationID;
    private String content;
    private String id;
    private String isHidden;
    private String isTemporary;
    private String nodeName;
    private String sendTime;
    private String sendUser;
    private String sendUserID;
    private String sendUserImageHref;
    private String sendUserImg;
    private String tips;
    private String writtenGUID;
    private String hasReply;
    private String hasAttachment;

    /**
     * All three lists start empty, never null, unless a setter later passes null.
     */
    private List<AttachmentBean> attachments = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so a caller's changes alter this reply.
     */
    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public String getAttitude() {
        return attitude;
    }

    public String getCollaborationID() {
        return collaborationID;
    }

    public String getContent() {
        return content;
    }

    /**
     * hasReply, hasAttachment, isHidden and isTemporary are text flags; callers must compare
     * strings, not booleans.
     */
    public String getHasAttachment() {
        return hasAttachment;
    }

    public String getHasReply() {
        return hasReply;
    }

    public String getId() {
        return id;
    }

    public String getIsHidden() {
        return isHidden;
    }

    public String getIsTemporary() {
        return isTemporary;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getSendUserImageHref() {
        return sendUserImageHref;
    }

    public String getSendUserImg() {
        return sendUserImg;
    }

    public List<PlanReply> getSubReplies() {
        return subReplies;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Despite its name, this holds attachment beans, not a single link.
     */
    public List<AttachmentBean> getWrittenContentHref() {
        return writtenContentHref;
    }

    public String getWrittenGUID() {
        return writtenGUID;
    }

    /**
     * Keeps the given reference as is; later changes by the caller show through here.
     */
    public void setAttachments(List<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public void setCollaborationID(String collaborationID) {
        this.collaborationID = collaborationID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasAttachment(String hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public void setHasReply(String hasReply) {
        this.hasReply = hasReply;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHidden(String isHidden) {
        this.isHidden = isHidden;
    }

    public void setIsTemporary(String isTemporary) {
        this.isTemporary = isTemporary;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public void setSendUserImageHref(String sendUserImageHref) {
        this.sendUserImageHref = sendUserImageHref;
    }

    public void setSendUserImg(String sendUserImg) {
        this.sendUserImg = sendUserImg;
    }

    public void setSubReplies(List<PlanReply> subReplies) {
        this.subReplies = subReplies;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWrittenContentHref(List<AttachmentBean> writtenContentHref) {
        this.writtenContentHref = writtenContentHref;
    }

    public void setWrittenGUID(String writtenGUID) {
        this.writtenGUID = writtenGUID;
    }

    /**
     * These fields are declared last, but every field initializer runs before the constructor
     * body, so the lists exist before any getter call.
     */
    private List<PlanReply> subReplies = new ArrayList<>();
    private List<AttachmentBean> writtenContentHref = new ArrayList<>();
}
