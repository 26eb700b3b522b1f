/*
 * Exposes the logged-in account's id and name for reading, while the password and avatar URL can
 * only be written, never read back through this class.
 */
package cn.telvobex.android.shared.model.user;

/** The account that logged in, kept encrypted as JSON under the preference "ninepoint_user_info". */
public class UserInfo {

    private String userID;
    private String userName;
    private String password;
    private String avatarUrl;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
