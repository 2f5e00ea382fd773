/*
 * Holds a list of entries plus an int ret, each entry carrying an int item, a String item_name and
 * a boolean ignore_notice. Every member is a plain getter or setter that stores and returns values
 * unchanged, so the list stays null and ret stays 0 until a setter fills them.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class SettingEMChatEntity {

    private List<SettingEMChatEntity.SettingEMChatData> data;
    private int ret;

    public List<SettingEMChatEntity.SettingEMChatData> getData() {
        return data;
    }

    public void setData(List<SettingEMChatEntity.SettingEMChatData> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class SettingEMChatData {

        /**
         * Reads false for any entry whose flag was never set.
         */
        private boolean ignore_notice;
        private int item;
        private String item_name;

        public boolean isIgnore_notice() {
            return ignore_notice;
        }

        public void setIgnore_notice(boolean ignore_notice) {
            this.ignore_notice = ignore_notice;
        }

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }
}
