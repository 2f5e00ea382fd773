/*
 * GroupsList wraps a list of GroupsData, each describing a group by cover, desc, name, gid,
 * im_group_id and is_max. Both levels are static nested classes, so either can be created on its
 * own.
 */
package com.zallalix.forum.entity.chat;

import java.util.List;

public class GroupsEntity {

    public static class GroupsList {

        /**
         * Null until setList runs; getList returns the stored reference, not a copy.
         */
        private List<GroupsEntity.GroupsList.GroupsData> list;

        public List<GroupsEntity.GroupsList.GroupsData> getList() {
            return list;
        }

        public void setList(List<GroupsEntity.GroupsList.GroupsData> list) {
            this.list = list;
        }

        public static class GroupsData {

            private String cover;
            private String desc;
            /**
             * gid is a String here, while GroupDetailData and GroupInformData keep gid as an int,
             * so values crossing between them need conversion; for example Integer.parseInt("12")
             * gives 12, and text that is not a number throws NumberFormatException.
             */
            private String gid;
            private int im_group_id;
            /**
             * A plain int; nothing here restricts it to 0 or 1.
             */
            private int is_max;
            private String name;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public int getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(int im_group_id) {
                this.im_group_id = im_group_id;
            }

            public int getIs_max() {
                return is_max;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
