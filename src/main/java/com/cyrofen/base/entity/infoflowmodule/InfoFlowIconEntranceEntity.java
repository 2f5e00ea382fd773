/*
 * Lays out a grid of icon entrances: item_per_row and row_num give the grid shape, and items holds
 * Item entries, each with a title, a direct target, a need_login int and a subscript int.
 * InfoFlowUserSettingEntity reuses the same Item type for its rows.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowIconEntranceEntity {

    /**
     * Nothing ties the list size to the grid: with item_per_row 4 and row_num 2 there are 8 slots,
     * yet items may hold any count.
     */
    private int item_per_row;
    private List<InfoFlowIconEntranceEntity.Item> items;
    private int row_num;

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public List<InfoFlowIconEntranceEntity.Item> getItems() {
        return items;
    }

    public void setItems(List<InfoFlowIconEntranceEntity.Item> items) {
        this.items = items;
    }

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    /**
     * Shared with InfoFlowUserSettingEntity, so a field change here reshapes the elements of both
     * lists.
     */
    public static class Item {

        private int subscript;
        private String title;
        private String direct;
        private int need_login;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }
    }
}
