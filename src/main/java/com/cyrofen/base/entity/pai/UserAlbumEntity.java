/*
 * The outer type has no fields. DataEntity groups a list of AttachesEntity with a dateline string
 * and a route link, all through plain accessors.
 */
package com.cyrofen.base.entity.pai;

import com.cyrofen.base.entity.AttachesEntity;

import java.util.List;

public class UserAlbumEntity {

    public static class DataEntity {

        /**
         * The list is stored by reference as given, and it is null when never set.
         */
        private List<AttachesEntity> attaches;
        /**
         * A String, so no date parsing or time-zone handling happens here.
         */
        private String dateline;
        private String direct;

        public List<AttachesEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<AttachesEntity> attaches) {
            this.attaches = attaches;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
