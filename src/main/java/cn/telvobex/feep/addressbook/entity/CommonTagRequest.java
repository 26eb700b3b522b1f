/*
 * The type field selects the tag. SubordinatesActivity passes TYPE_SUBORDINATES, and any other int
 * is sent as given.
 */
package cn.telvobex.feep.addressbook.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Asks for the ids of the users the login user has under a tag: 1 followed, 2 subordinates. */
public class CommonTagRequest extends RequestContent {

    public static final int TYPE_ATTENTION = 1;
    public static final int TYPE_SUBORDINATES = 2;

    private final int type;

    public CommonTagRequest(int type) {
        this.type = type;
    }

    @Override
    public String getNameSpace() {
        return "CommonTagRequest";
    }
}
