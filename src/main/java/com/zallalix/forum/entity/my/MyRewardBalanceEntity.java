/*
 * Describes one reward entry in nested MyRewardBalanceData: amount, date, desc, source id, source
 * link and an int source type, plus a nested UserEntity with avatar, username and an is_vip int.
 * The user object hangs off the entry by reference through getUser and setUser.
 */
package com.zallalix.forum.entity.my;

public class MyRewardBalanceEntity {

    public static class MyRewardBalanceData {

        /**
         * amount is text, so it must be parsed before any arithmetic.
         */
        private String amount;
        private String date;
        private String desc;
        private String sourceid;
        private String sourcelink;
        /**
         * sourcetype is an int that defaults to 0, while sourceid and sourcelink are strings that
         * stay null until set; nothing here ties their values together.
         */
        private int sourcetype;
        /**
         * Null until setUser runs, so getUser().getUsername() on a fresh entry throws
         * NullPointerException.
         */
        private MyRewardBalanceEntity.MyRewardBalanceData.UserEntity user;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public MyRewardBalanceEntity.MyRewardBalanceData.UserEntity getUser() {
            return user;
        }

        public void setUser(MyRewardBalanceEntity.MyRewardBalanceData.UserEntity user) {
            this.user = user;
        }

        public static class UserEntity {

            private String avatar;
            /**
             * is_vip is a primitive int here, whereas DatingHomeHeaderEntity keeps its is_vip as a
             * nullable Integer, so an unset value reads 0 in this class.
             */
            private int is_vip;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
