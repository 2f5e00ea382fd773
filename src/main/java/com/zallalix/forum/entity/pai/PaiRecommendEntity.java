/*
 * Two empty wrapper classes around TopAdEntity, which holds one top entry's ad type, ad flag, tag
 * id, tag name and image, a bbs_tid string and a url, all mutable through getters and setters.
 */
package com.zallalix.forum.entity.pai;

public class PaiRecommendEntity {

    public static class DataEntity {

        public static class TopAdEntity {

            /**
             * ad_type, is_ad and tag_id are ints defaulting to 0; the class does not limit or
             * interpret their values.
             */
            private int ad_type;
            /**
             * bbs_tid is kept as a String, so numeric use requires parsing; it is null when unset.
             */
            private String bbs_tid;
            private int is_ad;
            private int tag_id;
            private String tag_img;
            private String tag_name;
            /**
             * No format check is applied to url; any string, including null, is accepted.
             */
            private String url;

            public int getAd_type() {
                return ad_type;
            }

            public void setAd_type(int ad_type) {
                this.ad_type = ad_type;
            }

            public String getBbs_tid() {
                return bbs_tid;
            }

            public void setBbs_tid(String bbs_tid) {
                this.bbs_tid = bbs_tid;
            }

            public int getIs_ad() {
                return is_ad;
            }

            public void setIs_ad(int is_ad) {
                this.is_ad = is_ad;
            }

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_img() {
                return tag_img;
            }

            public void setTag_img(String tag_img) {
                this.tag_img = tag_img;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
