/*
 * The outer class has no members; the nested Data holds one success flag, which is false until
 * set.
 */
package com.cyrofen.base.entity;

public class SettingPrivacyEntity {

    public static class Data {

        private boolean is_success;

        public boolean isIs_success() {
            return is_success;
        }

        public void setIs_success(boolean is_success) {
            this.is_success = is_success;
        }
    }
}
