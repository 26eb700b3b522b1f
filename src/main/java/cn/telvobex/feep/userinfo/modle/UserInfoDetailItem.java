/*
 * A plain mutable row model: the server's rows are read into it, and the user-info screen builds
 * its password, change-password and mobile-key rows with the constructor.
 */
package cn.telvobex.feep.userinfo.modle;

/**
 * One row of the user's details. itemType: 701 avatar (content is its server path), 702 password
 * (shown masked), 703 plain text, 704 change password, 705 mobile key.
 */
public class UserInfoDetailItem {

    public String title;
    public String content;
    public int itemType;

    public UserInfoDetailItem(String title, String content, int itemType) {
        this.title = title;
        this.content = content;
        this.itemType = itemType;
    }
}
