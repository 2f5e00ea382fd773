/*
 * The outer class has no members; its nested DataEntity holds status ints, a ButtonInfo, a list of
 * AuthPersonListEntity, a list of ProfileInfo rows, and the profile_percent and profile_url
 * Strings. ButtonInfo and ProfileInfo are static nested value classes with only getters and
 * setters, reached through getButtonInfo and getProfile_info. Each object and list stays null
 * until its setter runs, so a reader walking DataEntity into these needs a null check at each
 * step.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class ProfileEntity {

    public static class DataEntity {

        /**
         * buttonInfo is camelCase while its sibling fields are snake_case; the getter and setter
         * follow the field name as written.
         */
        private ProfileEntity.DataEntity.ButtonInfo buttonInfo;
        /**
         * face_auth_status, is_enterprise, is_join_meet and profile_done are ints that default to
         * 0 when never set.
         */
        private int face_auth_status;
        private int is_enterprise;
        private int is_join_meet;
        /**
         * The list of AuthPersonListEntity is stored by reference as given.
         */
        private List<AuthPersonListEntity> list;
        private int profile_done;
        /**
         * Element order is whatever the list passed to the setter holds; nothing here sorts it.
         */
        private List<ProfileEntity.DataEntity.ProfileInfo> profile_info;
        /**
         * profile_percent is a String, so any numeric use needs parsing by the caller, and it is
         * null until set.
         */
        private String profile_percent;
        private String profile_url;

        public ProfileEntity.DataEntity.ButtonInfo getButtonInfo() {
            return buttonInfo;
        }

        public void setButtonInfo(ProfileEntity.DataEntity.ButtonInfo buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        public int getFace_auth_status() {
            return face_auth_status;
        }

        public void setFace_auth_status(int face_auth_status) {
            this.face_auth_status = face_auth_status;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public List<AuthPersonListEntity> getList() {
            return list;
        }

        public void setList(List<AuthPersonListEntity> list) {
            this.list = list;
        }

        public int getProfile_done() {
            return profile_done;
        }

        public void setProfile_done(int profile_done) {
            this.profile_done = profile_done;
        }

        public List<ProfileEntity.DataEntity.ProfileInfo> getProfile_info() {
            return profile_info;
        }

        public void setProfile_info(List<ProfileEntity.DataEntity.ProfileInfo> profile_info) {
            this.profile_info = profile_info;
        }

        public String getProfile_percent() {
            return profile_percent;
        }

        public void setProfile_percent(String profile_percent) {
            this.profile_percent = profile_percent;
        }

        public String getProfile_url() {
            return profile_url;
        }

        public void setProfile_url(String profile_url) {
            this.profile_url = profile_url;
        }

        /**
         * color and txt are Strings and type is an int defaulting to 0; nothing here maps type to
         * a behaviour.
         */
        public static class ButtonInfo {

            private String color;
            private String txt;
            private int type;
            private String url;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Each row holds three Strings, color, name and text, all null until set.
         */
        public static class ProfileInfo {

            private String color;
            private String name;
            private String text;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
