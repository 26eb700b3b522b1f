/*
 * Serializable record of one mail attachment from the server. EmailComposePresenter.addAccessories
 * copies attachPK, SA00, accid and title into a NetworkAttachment.
 */
package cn.telvobex.feep.email.model;

import java.io.Serializable;

public class Accessory implements Serializable {

    private static final long serialVersionUID = 10242048;

    public String attachPK;         // 用于标识文件的字符串，用于下载服务器端的附件。

    public String SA00;

    public String accid;            // 附件编号

    public String title;            // 文件标题

    public String fName;            // 文件名

    public String endName;          // 文件后缀

}
