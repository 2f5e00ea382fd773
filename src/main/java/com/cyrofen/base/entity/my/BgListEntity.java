/*
 * Holds a list of background entries, each a nested BgList with a url and three int flags; the
 * outer class only stores and returns the list.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class BgListEntity {

    /**
     * The list reference is kept as passed and is null until set.
     */
    private List<BgListEntity.BgList> list;

    public List<BgListEntity.BgList> getList() {
        return list;
    }

    public void setList(List<BgListEntity.BgList> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built without a BgListEntity; it shares the is_check name
     * with BgEntity but is a separate class.
     */
    public static class BgList {

        private int is_check;
        /**
         * is_check, is_enable and is_review are plain ints with no checks; each reads 0 when never
         * set.
         */
        private int is_enable;
        private int is_review;
        private String url;

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public int getIs_enable() {
            return is_enable;
        }

        public void setIs_enable(int is_enable) {
            this.is_enable = is_enable;
        }

        public int getIs_review() {
            return is_review;
        }

        public void setIs_review(int is_review) {
            this.is_review = is_review;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
