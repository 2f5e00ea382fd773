/*
 * The outer class is empty; DataBean holds one entry's id, name, image, direct string and is_ad
 * flag through plain getters and setters.
 */
package com.zallalix.forum.entity.pai;

public class PaiFriendRecommendAdEntity {

    public static class DataBean {

        private String direct;
        /**
         * id is an int, unlike the string fields beside it.
         */
        private int id;
        private String img;
        /**
         * An int flag, 0 when never set; the code here attaches no meaning to any value.
         */
        private int is_ad;
        private String name;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
