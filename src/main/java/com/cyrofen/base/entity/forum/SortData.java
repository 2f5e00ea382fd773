/*
 * Describes one sort entry with a kind id, a sort id, a name and a list of nested DataEntity
 * options. Each option repeats the kind and sort ids next to its content text and a boolean select
 * flag. All fields are private with plain accessors, and the list is null until setSelect is
 * called.
 */
package com.cyrofen.base.entity.forum;

import java.util.List;

public class SortData {

    private int kindid;
    private String name;
    /**
     * Here select is the option list, while in DataEntity select is a boolean. The accessors
     * differ to match: getSelect returns the list, isSelect returns the flag.
     */
    private List<SortData.DataEntity> select;
    private int sortid;

    public int getKindid() {
        return kindid;
    }

    public void setKindid(int kindid) {
        this.kindid = kindid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SortData.DataEntity> getSelect() {
        return select;
    }

    public void setSelect(List<SortData.DataEntity> select) {
        this.select = select;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public static class DataEntity {

        private String content;
        private int kindid;
        private boolean select;
        private int sortid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getSortid() {
            return sortid;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }
    }
}
