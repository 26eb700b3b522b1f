/*
 * Implemented by UserService, which passes itself to UserDetailsCallback: the store method writes
 * the server's values back, and the convert method builds the screen's model.
 */
package cn.telvobex.feep.addressbook.network;

import cn.telvobex.feep.addressbook.model.ContactInfo;
import cn.telvobex.feep.core.data.model.UserInfo2;

/** Keeps the user details the server sends and turns them into what the detail screen shows. */
interface UserDetailsHandler {

    void storeUserDetails(UserInfo2 details);

    ContactInfo convertUserDetails(UserInfo2 details);
}
