/*
 * The lookups differ in how they report absence: queryUserInfo signals an error through the
 * Observable, getContact returns null, and getUsersByIds leaves unknown ids out.
 */
package cn.telvobex.feep.core.services;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

import io.reactivex.Observable;

/** Looks up contacts of the logged-in user's address book and keeps the mobile-key flags. */
public interface AppSettings {

    /** Emits the contact, or an error when the address book has none with this id. */
    Observable<UserInfo2> queryUserInfo(String userId);

    /** The contact of this name, or null. */
    UserInfo2 getContact(String name);

    /** The known contacts among the ids, in the order of the ids; a list the caller may sort. */
    List<UserInfo2> getUsersByIds(List<String> userIds);

    /**
     * The flags only have setters; this interface cannot read them back.
     */
    void setKeyExist(boolean exist);

    void setActivate(boolean activate);
}
