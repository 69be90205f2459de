/*
 * Write-only request naming a resource by id and type plus a list of favorite ids; nothing is read
 * back here.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class CollectionFavoriteRequestVO implements Serializable {

    private List<Integer> favoriteIds;
    private int type;
    private int resourceId;

    public void setFavoriteIds(List<Integer> favoriteIds) {
        this.favoriteIds = favoriteIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
