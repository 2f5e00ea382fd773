/*
 * ForumInitEntity itself is empty and only scopes the nested DataEntity, which pairs a name with a
 * SortInfoEntity and a ThemeTypeEntity. DataEntity implements Serializable, so Java serialization
 * of a DataEntity with non-null sort or type also requires those objects to be serializable.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;

public class ForumInitEntity {

    public static class DataEntity implements Serializable {

        private String name;
        private SortInfoEntity sort;
        private ThemeTypeEntity type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public SortInfoEntity getSort() {
            return sort;
        }

        public void setSort(SortInfoEntity sort) {
            this.sort = sort;
        }

        public ThemeTypeEntity getType() {
            return type;
        }

        public void setType(ThemeTypeEntity type) {
            this.type = type;
        }
    }
}
