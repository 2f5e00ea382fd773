/*
 * Plain data holder whose nested InfoEntity records a like flag as an int, a like count kept as a
 * String, and a tid string; the accessors only store and return values, with no checks.
 */
package com.cyrofen.base.entity.my;

public class DongtaiItemEntity {

    /**
     * Null until setInfo is called, so callers must check getInfo before reading through it.
     */
    private DongtaiItemEntity.InfoEntity info;

    public DongtaiItemEntity.InfoEntity getInfo() {
        return info;
    }

    public void setInfo(DongtaiItemEntity.InfoEntity info) {
        this.info = info;
    }

    public static class InfoEntity {

        private int is_like;
        private String like_num;
        private String tid;

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
