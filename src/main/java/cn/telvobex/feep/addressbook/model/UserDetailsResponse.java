/*
 * Adds the UserInfo2 result to ResponseContent's common reply fields; it has no setter and is read
 * through getResult.
 */
package cn.telvobex.feep.addressbook.model;

import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.network.request.ResponseContent;

/** The server's current address-book entry of one user. */
public class UserDetailsResponse extends ResponseContent {

    private UserInfo2 result;

    public UserInfo2 getResult() {
        return result;
    }
}
