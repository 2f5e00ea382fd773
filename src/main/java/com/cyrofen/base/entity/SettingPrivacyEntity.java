package com.cyrofen.base.entity;

public class SettingPrivacyEntity {

    public static class Data {

        private int is_success;

        public int isIs_success() {
            return is_success;
        }

        public void setIs_success(int is_success) {
            this.is_success = is_success;
        }
    }
}
