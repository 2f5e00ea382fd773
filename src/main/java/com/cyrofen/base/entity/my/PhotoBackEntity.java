/*
 * The outer class has no members; its nested DataEntity pairs a list of PhotoBackData, null until
 * set, with a share_txt String.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class PhotoBackEntity {

    public static class DataEntity {

        /**
         * The list reference is stored as given, so changes to it show through getAll_photos.
         */
        private List<PhotoBackData> all_photos;
        private String share_txt;

        public List<PhotoBackData> getAll_photos() {
            return all_photos;
        }

        public void setAll_photos(List<PhotoBackData> all_photos) {
            this.all_photos = all_photos;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }
    }
}
