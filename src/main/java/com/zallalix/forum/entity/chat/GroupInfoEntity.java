/*
 * Two-level shell: DataEntity holds a single Group, and Group carries cover, desc and name strings
 * plus int im_group_id, is_close, is_max and num.
 */
package com.zallalix.forum.entity.chat;

public class GroupInfoEntity {

    public static class DataEntity {

        /**
         * Null until setGroup runs, so callers must check it before reading any group field.
         */
        private GroupInfoEntity.DataEntity.Group group;

        public GroupInfoEntity.DataEntity.Group getGroup() {
            return group;
        }

        public void setGroup(GroupInfoEntity.DataEntity.Group group) {
            this.group = group;
        }

        public static class Group {

            private String cover;
            private String desc;
            /**
             * An int here, while MyGroupData stores a field of the same name as a String, so
             * moving a value between them needs conversion.
             */
            private int im_group_id;
            /**
             * is_close and is_max are plain ints; this class does not restrict them to 0 or 1.
             */
            private int is_close;
            private int is_max;
            private String name;
            private int num;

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

            public int getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(int im_group_id) {
                this.im_group_id = im_group_id;
            }

            public int getIs_close() {
                return is_close;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
