/*
 * The outer class has no members; the nested RedPacketEntity holds one item's times, envelope,
 * name, reward, source and status, plus a set of real_ contact fields. RedPacketEntity implements
 * Serializable while the outer class does not. This works because a static nested class keeps no
 * reference to an outer instance.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

public class RedPacketListEntity {

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Changing the
     * fields changes that value, and earlier serialized instances then fail to read back.
     */
    public static class RedPacketEntity implements Serializable {

        /**
         * active_time, get_time and open_time are Strings, so ordering or comparing them needs
         * parsing by the caller.
         */
        private String active_time;
        /**
         * envelope is written out with this object during Java serialization, so when it is set,
         * Envelope_skin must be serializable as well.
         */
        private Envelope_skin envelope;
        private String get_time;
        private int item_id;
        private String name;
        private String open_time;
        private String real_address;
        /**
         * real_code is an int defaulting to 0, while real_address, real_linkman and real_tel are
         * Strings defaulting to null.
         */
        private int real_code;
        private String real_linkman;
        private String real_tel;
        private String reward;
        private String source;
        /**
         * status, item_id and user_envelope_id are ints defaulting to 0; nothing here assigns
         * meaning to status values.
         */
        private int status;
        private int user_envelope_id;

        public String getActive_time() {
            return active_time;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public Envelope_skin getEnvelope() {
            return envelope;
        }

        public void setEnvelope(Envelope_skin envelope) {
            this.envelope = envelope;
        }

        public String getGet_time() {
            return get_time;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getReal_address() {
            return real_address;
        }

        public void setReal_address(String real_address) {
            this.real_address = real_address;
        }

        public int getReal_code() {
            return real_code;
        }

        public void setReal_code(int real_code) {
            this.real_code = real_code;
        }

        public String getReal_linkman() {
            return real_linkman;
        }

        public void setReal_linkman(String real_linkman) {
            this.real_linkman = real_linkman;
        }

        public String getReal_tel() {
            return real_tel;
        }

        public void setReal_tel(String real_tel) {
            this.real_tel = real_tel;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUser_envelope_id() {
            return user_envelope_id;
        }

        public void setUser_envelope_id(int user_envelope_id) {
            this.user_envelope_id = user_envelope_id;
        }
    }
}
