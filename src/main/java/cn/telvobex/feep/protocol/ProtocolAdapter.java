/*
 * Holds the address book in memory as a map from user id to contact and answers lookups by id, by
 * name and by a list of ids, with every access to the map synchronized. Two preference flags are
 * also stored through it.
 */
package cn.telvobex.feep.protocol;

import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.services.AppSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import io.reactivex.Observable;

/** The contact lookups over the address book, held in memory by user id. */
public class ProtocolAdapter implements AppSettings {

    /**
     * The linked map keeps the address book's order, so a name lookup returns the first match in
     * that order.
     */
    private final Map<String, UserInfo2> contacts = new LinkedHashMap<>();

    /** Replaces the address book with the given contacts. */
    public synchronized void setContacts(List<UserInfo2> addressBook) {
        contacts.clear();
        for (UserInfo2 contact : addressBook) {
            // Contacts without an id are dropped; a repeated id keeps the later contact in the
            // first one's position.
            if (contact.userId != null) {
                contacts.put(contact.userId, contact);
            }
        }
    }

    @Override
    public synchronized Observable<UserInfo2> queryUserInfo(String userId) {
        UserInfo2 contact = contacts.get(userId);
        // An unknown id gives an error item, not an empty stream, so subscribers must handle the
        // error.
        return contact == null ? Observable.error(new NoSuchElementException("no contact " + userId)) : Observable.just(contact);
    }

    @Override
    public synchronized UserInfo2 getContact(String name) {
        for (UserInfo2 contact : contacts.values()) {
            if (TextUtils.equals(contact.name, name)) {
                return contact;
            }
        }
        return null;
    }

    @Override
    public synchronized List<UserInfo2> getUsersByIds(List<String> userIds) {
        List<UserInfo2> users = new ArrayList<>();
        // Unknown ids are skipped, so the result can be shorter than the input; it keeps the
        // input's order.
        for (String id : userIds) {
            UserInfo2 contact = contacts.get(id);
            if (contact != null) {
                users.add(contact);
            }
        }
        return users;
    }

    @Override
    public void setKeyExist(boolean exist) {
        PreferenceUtils.put("mokey_exist", exist);
    }

    @Override
    public void setActivate(boolean activate) {
        PreferenceUtils.put("mokey_activate", activate);
    }
}
