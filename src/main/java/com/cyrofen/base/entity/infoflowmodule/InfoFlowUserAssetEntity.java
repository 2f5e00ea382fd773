/*
 * Wraps a list of Item entries, each a title and a value both kept as strings, so amounts stay
 * text and are not parsed or summed here.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

/**
 * Modules 133 and 153: the user's assets (the wallet's balance and gold), one item each.
 */
public class InfoFlowUserAssetEntity {

    /**
     * Null until set; setItems keeps the given list itself rather than a copy.
     */
    private List<InfoFlowUserAssetEntity.Item> items;

    public List<InfoFlowUserAssetEntity.Item> getItems() {
        return items;
    }

    public void setItems(List<InfoFlowUserAssetEntity.Item> items) {
        this.items = items;
    }

    public static class Item {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
