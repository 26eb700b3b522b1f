/*
 * Looks up an IM user name as a contact id in the app settings and takes the name and avatar from
 * that contact. When no contact matches, it falls back to the user name itself.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.image.ImageLoader;

import java.util.Collections;
import java.util.List;

/** An IM user's name and avatar, from the address-book contact of the same id. */
public class EaseUserUtils {

    private static UserInfo2 contact(String username) {
        // Only the first match is used; no match gives null.
        List<UserInfo2> found = FeepCore.getSettings().getUsersByIds(Collections.singletonList(username));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The contact's name, or the IM user name when the address book has no such contact. */
    public static String getUserNick(String username) {
        UserInfo2 contact = contact(username);
        return contact == null ? username : contact.name;
    }

    public static void setUserNick(String username, TextView textView) {
        textView.setText(getUserNick(username));
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        UserInfo2 contact = contact(username);
        String imageHref = contact == null ? null : contact.imageHref;
        // The avatar address is the server address plus the contact's image path. With no contact
        // or no path the loader gets null, along with the user name and the nickname.
        ImageLoader.loadAvatar(context, imageView, imageHref == null ? null : FeepCore.getCircleTransformation().getServerAddress() + imageHref,
                username, getUserNick(username));
    }
}
