/*
 * Immutable request to delete one favorite, identified only by its id string.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class FavoriteDeleteRequest extends RequestContent {

    private final String favoriteId;

    public FavoriteDeleteRequest(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public String getNameSpace() {
        return "FavoriteDeleteRequest";
    }
}
