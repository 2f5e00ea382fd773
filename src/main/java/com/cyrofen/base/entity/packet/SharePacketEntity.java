/*
 * Only the nested DataEntity carries data: a packet's amounts, a pid, a uid, username and avatar,
 * a text and the read fields. ReceiveRedPacketEntity.DataBean holds one of these as js_data, so
 * changes to this class change what that record carries.
 */
package com.cyrofen.base.entity.packet;

public class SharePacketEntity {

    public static class DataEntity {

        /**
         * amt and read_amt are Strings stored without parsing, so a blank or non-numeric value
         * passes through unchanged.
         */
        private String amt;
        private String avatar;
        /**
         * An int here, while PacketDetailEntity keeps need_read as a String, so values copied
         * between the two need converting.
         */
        private int need_read;
        private int pid;
        private String read_amt;
        /**
         * Stored as a String, with no unit or format enforced.
         */
        private String read_time_max;
        private String text;
        private int uid;
        private String username;

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getNeed_read() {
            return need_read;
        }

        public void setNeed_read(int need_read) {
            this.need_read = need_read;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getRead_amt() {
            return read_amt;
        }

        public void setRead_amt(String read_amt) {
            this.read_amt = read_amt;
        }

        public String getRead_time_max() {
            return read_time_max;
        }

        public void setRead_time_max(String read_time_max) {
            this.read_time_max = read_time_max;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
