/*
 * Only the nested PaiChatData carries data: a user's uid, u_name and u_icon, age and height as
 * ints, a distance string, an image, a message and a say_hi_alert string. The outer class has no
 * fields or methods.
 */
package com.cyrofen.base.entity.pai;

public class PaiChatEntity {

    public static class PaiChatData {

        /**
         * age and height are ints that read 0 when unset, so a 0 cannot be told apart from a
         * missing value.
         */
        private int age;
        /**
         * distance is a String stored as given, with no unit or parsing applied here.
         */
        private String distance;
        private int height;
        private String image;
        private String message;
        private String say_hi_alert;
        private String u_icon;
        private String u_name;
        private int uid;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }

        public String getU_icon() {
            return u_icon;
        }

        public void setU_icon(String u_icon) {
            this.u_icon = u_icon;
        }

        public String getU_name() {
            return u_name;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
