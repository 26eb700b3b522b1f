/*
 * Gson fills result from the answer body; it is null when the answer has no result field.
 */
package cn.telvobex.feep.addressbook.model;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

/** The ids of the users the login user has under one tag (followed, subordinates), in the server's order. */
public class CommonTagResponse extends ResponseContent {

    public List<String> result;
}
