package cn.telvobex.android.protocol.model;

import cn.telvobex.feep.core.network.entry.AttachmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A content entry with its sender, send time and attachments, all held as plain values.
 */
public class SupplyContent {
	private String content;
	private String sendTime;
	private String sendUser;
	private List<AttachmentBean> attachments = new ArrayList<>();

	/**
	 * Returns the live list, so callers can add to it in place; setAttachments may also replace it
	 * with null.
	 */
	public List<AttachmentBean> getAttachments() {
		return attachments;
	}

	public String getContent() {
		return content;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getSendUser() {
		return sendUser;
	}

	public void setAttachments(List<AttachmentBean> attachments) {
		this.attachments = attachments;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setSendUser(String sendUser) {
		this.sendUser = sendUser;
	}

}
