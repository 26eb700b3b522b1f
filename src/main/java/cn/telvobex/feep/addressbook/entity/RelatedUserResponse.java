/*
 * Gson fills users from the answer body; it stays null when the answer has no users field.
 */
package cn.telvobex.feep.addressbook.entity;

import cn.telvobex.feep.addressbook.model.User;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class RelatedUserResponse extends ResponseContent {

    private List<User> users;

    public List<User> getUsers() {
        return users;
    }
}
