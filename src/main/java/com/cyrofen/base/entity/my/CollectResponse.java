/*
 * Holds a single favorite string, null until set, with plain accessors.
 */
package com.cyrofen.base.entity.my;

public class CollectResponse {

    private String favorite;

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
