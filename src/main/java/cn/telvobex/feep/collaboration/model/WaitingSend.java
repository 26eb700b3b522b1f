package cn.telvobex.feep.collaboration.model;

import cn.telvobex.feep.core.network.entry.AttachmentBean;

import java.util.List;

/** A collaboration the user saved and has not sent yet. */
public class WaitingSend {

    public String id;
    public String title;
    public String saveTime;
    public String content;
    /** Comma-separated user ids. */
    public String receiverIds;
    public List<AttachmentBean> attachments;
}
