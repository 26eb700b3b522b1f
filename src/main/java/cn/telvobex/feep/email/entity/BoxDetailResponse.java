/*
 * Response body for one page of a mailbox listing, holding the page count, current page, total and
 * that page's mails.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.email.model.Mail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 邮件箱详情(收件箱、草稿箱、删除邮件箱、已发邮件箱)
 */
public class BoxDetailResponse extends ResponseContent {
    /**
     * This JSON key is capitalized, unlike the other fields.
     */
    @SerializedName("PageCount")
    public int pageCount;
    public int currentPage;
    public int total;
    public List<Mail> mailList;
}
