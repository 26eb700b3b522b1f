/*
 * Gson maps the JSON keys filename and accid onto fileName and accId, and attachPK by its own
 * name.
 */
package cn.telvobex.feep.email.model;

import com.google.gson.annotations.SerializedName;

public class MailAttachment {
    @SerializedName("filename") public String fileName;
    public String attachPK;
    @SerializedName("accid") public String accId;
}
