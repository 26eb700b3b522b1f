/*
 * Response carrying the new favorite's id, which is null until filled.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class FavoriteAddResponse extends ResponseContent {

    private String favoriteId;

    public String getFavoriteId() {
        return favoriteId;
    }
}
