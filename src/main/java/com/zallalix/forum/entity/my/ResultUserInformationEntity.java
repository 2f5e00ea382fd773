/*
 * The outer class declares nothing itself; its nested UserInformationEntity holds birthday, gender
 * and level values through plain getters and setters without validation.
 */
package com.zallalix.forum.entity.my;

public class ResultUserInformationEntity {

    public static class UserInformationEntity {

        private String birthday;
        /**
         * Stored as an int while level and level_name are strings; an unset gender reads as 0 and
         * unset strings as null.
         */
        private int gender;
        private String level;
        private String level_name;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
