/*
 * Describes one sort type: a sort id, a name and a list of DataBean field definitions. Each
 * DataBean carries an identifier, name, description, kind id, type string, required value, max
 * length and a list of MultiLevelEntity choices. Both classes implement Serializable, so for the
 * whole tree to serialize, the list elements, including MultiLevelEntity, must be serializable as
 * well.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortTypeEntity implements Serializable {

    /**
     * Null until setData is called. The getter returns the stored list itself.
     */
    private List<SortTypeEntity.DataBean> data;
    private int sortid;
    private String name;

    public List<SortTypeEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<SortTypeEntity.DataBean> data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public static class DataBean implements Serializable {

        private String desc;
        private String identifier;
        private int kindid;
        /**
         * Held as a String, not a number, so a caller that needs a length has to parse it and
         * handle a null or non-numeric value.
         */
        private String maxlength;
        private String name;
        /**
         * An int that is stored as given; this class does no mapping to a boolean and no range
         * check.
         */
        private int required;
        /**
         * Null until setSelect is called. The getter returns the stored list, not a copy.
         */
        private List<MultiLevelEntity> select;
        private String type;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public String getMaxlength() {
            return maxlength;
        }

        public void setMaxlength(String maxlength) {
            this.maxlength = maxlength;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public void setSelect(List<MultiLevelEntity> select) {
            this.select = select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
