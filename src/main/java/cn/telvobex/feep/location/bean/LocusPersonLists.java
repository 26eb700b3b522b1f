/*
 * Serializable holder for one person entry, made of id, name, image link, post and an isChar
 * string, each with a plain getter and setter.
 */
package cn.telvobex.feep.location.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LocusPersonLists implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after the class
     * changes, as long as this value stays 40.
     */
    private static final long serialVersionUID = 40L;
    private String userId;
    private String userName;
    private String userImageHref;
    private String userPost;
    private String isChar;

    public String getIsChar() {
        return isChar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImageHref() {
        return userImageHref;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPost() {
        return userPost;
    }


    public void setIsChar(String isChar) {
        this.isChar = isChar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImageHref(String userImageHref) {
        this.userImageHref = userImageHref;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPost(String userPost) {
        this.userPost = userPost;
    }

    /**
     * Static accessor that returns the fixed serialization id rather than any per-instance data.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
