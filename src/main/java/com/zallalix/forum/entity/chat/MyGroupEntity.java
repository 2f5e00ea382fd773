package com.zallalix.forum.entity.chat;

import java.util.List;

/**
 * MyGroupList wraps a list of MyGroupData, each with cover and name strings, an int gid, an int
 * status and an im_group_id held as a String.
 */
public class MyGroupEntity {

    public static class MyGroupList {

        /**
         * Null until setList runs, so callers must check it before iterating.
         */
        private List<MyGroupEntity.MyGroupList.MyGroupData> list;

        public List<MyGroupEntity.MyGroupList.MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
            this.list = list;
        }

        public static class MyGroupData {

            private String cover;
            private int gid;
            /**
             * im_group_id is a String here but an int in GroupsData and GroupInfoEntity.Group, so
             * comparing them needs conversion; for example, "7".equals(String.valueOf(7)) is true,
             * while comparing "7" directly with the Integer 7 through equals is false.
             */
            private String im_group_id;
            private String name;
            /**
             * A bare int with no range check or named constants.
             */
            private int status;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
