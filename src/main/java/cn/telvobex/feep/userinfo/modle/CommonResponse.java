/*
 * The answer to the user detail request. result stays null when absent, and its items are listed
 * before the screen's own rows.
 */
package cn.telvobex.feep.userinfo.modle;

import java.util.List;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** The user's details: the avatar's server path and the rows the user-info screen lists. */
public class CommonResponse extends ResponseContent {

    public result result;

    public static class result {
        public String userImage;
        public List<UserInfoDetailItem> items;
    }
}
