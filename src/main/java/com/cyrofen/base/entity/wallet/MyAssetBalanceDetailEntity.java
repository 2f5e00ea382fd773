/*
 * Holds a list of key/value text pairs and one note string. Both are stored and returned as given,
 * with no copying or validation, so every caller shares the same list instance.
 */
package com.cyrofen.base.entity.wallet;

import java.util.List;

public class MyAssetBalanceDetailEntity {

    /**
     * Stays null until setList runs, so iterating getList() on a fresh object throws
     * NullPointerException.
     */
    private List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> list;
    private String note;

    public List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> getList() {
        return list;
    }

    public void setList(List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> list) {
        this.list = list;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * One row of the list: a key and its value, both plain strings, both null until set.
     */
    public static class MyAssetBalanceDetailData {

        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
