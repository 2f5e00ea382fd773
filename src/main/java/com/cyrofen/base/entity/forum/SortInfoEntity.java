/*
 * Wraps a list of SortTypeEntity. The class is Serializable, so the list and its elements must
 * serialize too, and SortTypeEntity does implement Serializable.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortInfoEntity implements Serializable {

    private List<SortTypeEntity> types;

    public List<SortTypeEntity> getTypes() {
        return types;
    }

    public void setTypes(List<SortTypeEntity> types) {
        this.types = types;
    }
}
