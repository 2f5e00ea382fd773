/*
 * Holds one packet's detail: amounts as Strings, status flags, sender fields and a list of
 * UsersBean rows. Each row picks its layout from its type through getItemType, so a single list
 * can hold summary, receiver and note rows. getAmt(boolean) takes the amount choice as an argument
 * rather than reading any field, so the caller decides whether a row shows amt or read_amt.
 */
package com.cyrofen.base.entity.packet;

import com.zallalix.forum.R;

import java.util.List;

public class PacketDetailEntity {

    /**
     * amt and read_amt are Strings, so any sum or comparison needs parsing by the caller.
     */
    private String amt;
    private String avatar;
    private boolean expire;
    private String msg;
    /**
     * needRead (boolean) and need_read (String) are separate fields with separate accessors, and
     * setting one leaves the other unchanged.
     */
    private boolean needRead;
    private String need_read;
    private String read_amt;
    private String read_time_max;
    private int source;
    private int sourceid;
    private int status;
    private int type;
    private int user_id;
    /**
     * Null until setUser_list runs, and the getter returns the same list object, not a copy.
     */
    private List<PacketDetailEntity.UsersBean> user_list;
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

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNeedRead() {
        return needRead;
    }

    public void setNeedRead(boolean needRead) {
        this.needRead = needRead;
    }

    public String getNeed_read() {
        return need_read;
    }

    public void setNeed_read(String need_read) {
        this.need_read = need_read;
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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public List<PacketDetailEntity.UsersBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<PacketDetailEntity.UsersBean> user_list) {
        this.user_list = user_list;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public static class UsersBean {

        private String amt;
        private String avatar;
        /** The row's kind: 0 a receiver, 1 the packet's summary above them, 2 the note below. */
        private int type;
        /**
         * Stored as an int with no mapping here, and it reads 0 when unset.
         */
        private int lucky;
        private String nickname;
        private String package_bottom;
        /**
         * Plain strings that getItemType does not consult, so the layout a row gets depends only
         * on type.
         */
        private String package_summary;
        private String read_amt;
        private String time;
        private int user_id;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /** The adapter's row kinds are its layouts. */
        public int getItemType() {
            // Type 1 maps to the header layout and type 2 to the bottom layout. Type 0 and every
            // other value, such as 3 or -1, fall through to item_packet_detail, so an unexpected
            // type still gets a layout.
            return type == 1 ? R.layout.item_packet_detail_item_heard : type == 2 ? R.layout.item_packet_detail_item_bottom : R.layout.item_packet_detail;
        }

        public int getLucky() {
            return lucky;
        }

        public void setLucky(int lucky) {
            this.lucky = lucky;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPackage_bottom() {
            return package_bottom;
        }

        public void setPackage_bottom(String package_bottom) {
            this.package_bottom = package_bottom;
        }

        public String getPackage_summary() {
            return package_summary;
        }

        public void setPackage_summary(String package_summary) {
            this.package_summary = package_summary;
        }

        public String getRead_amt() {
            return read_amt;
        }

        public void setRead_amt(String read_amt) {
            this.read_amt = read_amt;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Returns read_amt when needRead is true and amt otherwise, with no fallback: if the
         * chosen field is null the result is null even when the other field is set. Example: with
         * amt "1.00" and read_amt "2.00", getAmt(true) gives "2.00".
         */
        public String getAmt(boolean needRead) {
            return needRead ? read_amt : amt;
        }
    }
}
