/*
 * Carries a ret and text envelope, a DataEntity whose list holds linked group-chat entries, and an
 * optional Affair task block with its own hasaffair flag. Affair and GroupChatDataList override
 * toString to print every field for logging. Nothing here keeps hasaffair and affair consistent
 * with each other.
 */
package com.zallalix.forum.entity.chat;

import java.util.List;

public class ChatGroupConnectedHomePageEntity {

    private int ret;
    private String text;
    private DataEntity data;
    /**
     * hasaffair is an int set apart from affair, so it may be non-zero while affair is null, or
     * the reverse; check affair for null before use.
     */
    private int hasaffair;
    private Affair affair;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public int getHasaffair() {
        return hasaffair;
    }

    public Affair getAffair() {
        return affair;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHasaffair(int hasaffair) {
        this.hasaffair = hasaffair;
    }

    public void setAffair(Affair affair) {
        this.affair = affair;
    }

    /**
     * Static nested holder of a title, desc and link plus level, levelname, exp and gold values.
     */
    public static class Affair {

        private String title;
        private String desc;
        private String link;
        /**
         * level, exp and gold are ints defaulting to 0 when absent.
         */
        private int level;
        private String levelname;
        private int exp;
        private int gold;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelname() {
            return levelname;
        }

        public int getExp() {
            return exp;
        }

        public int getGold() {
            return gold;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        /**
         * Each String field is wrapped in single quotes and ints are printed bare, so a null title
         * appears as title='null' rather than as an empty value.
         */
        @Override
        public String toString() {
            return "Affair{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", link='" + link + '\'' +
                    ", level=" + level +
                    ", levelname='" + levelname + '\'' +
                    ", exp=" + exp +
                    ", gold=" + gold +
                    '}';
        }
    }

    /**
     * The list field is public and also has a getter and setter, so outside code can replace it
     * either way.
     */
    public static class DataEntity {
        public List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }

        /**
         * One linked group: an int gid, a String eid, a name, desc, cover and an int relate.
         */
        public static class GroupChatDataList {

            /**
             * gid is numeric while eid is a String, so the two ids cannot be swapped for one
             * another.
             */
            private int gid;
            private String eid;
            private String name;
            private String desc;
            private String cover;
            /**
             * relate is an int that reads as 0 when unset.
             */
            private int relate;

            public int getGid() {
                return gid;
            }

            public String getEid() {
                return eid;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getCover() {
                return cover;
            }

            public int getRelate() {
                return relate;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }

            /**
             * For gid=3, name="A" and all other fields unset, this prints GroupChatDataList{gid=3,
             * eid='null', name='A', desc='null', cover='null', relate=0}.
             */
            @Override
            public String toString() {
                return "GroupChatDataList{" +
                        "gid=" + gid +
                        ", eid='" + eid + '\'' +
                        ", name='" + name + '\'' +
                        ", desc='" + desc + '\'' +
                        ", cover='" + cover + '\'' +
                        ", relate=" + relate +
                        '}';
            }
        }

    }
}
