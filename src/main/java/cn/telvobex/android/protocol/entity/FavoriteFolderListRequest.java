/*
 * Request with no parameters; its namespace alone selects the folder list.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The user's favorites folders. */
public class FavoriteFolderListRequest extends RequestContent {

    @Override
    public String getNameSpace() {
        return "FavoriteFolderListRequest";
    }
}
