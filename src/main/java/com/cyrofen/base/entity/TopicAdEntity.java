/*
 * Pairs an index block, which holds an int type with a string of data, with an open item of type
 * ModuleItemEntity. index is public and open is private, so only index can be written without
 * going through its setter.
 */
package com.cyrofen.base.entity;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

public class TopicAdEntity {

    public TopicAdEntity.IndexEntity index;
    private ModuleItemEntity open;

    public TopicAdEntity.IndexEntity getIndex() {
        return index;
    }

    public void setIndex(TopicAdEntity.IndexEntity index) {
        this.index = index;
    }

    public ModuleItemEntity getOpen() {
        return open;
    }

    public void setOpen(ModuleItemEntity open) {
        this.open = open;
    }

    public static class IndexEntity {

        /**
         * data is kept as a string and type as an int; nothing here links the two or checks either
         * one.
         */
        private String data;
        private int type;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
