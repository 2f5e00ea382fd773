/*
 * Wraps a list of JoinListEntity entries. Each entry carries an int id, a name, an icon and a
 * direct string, with collect and join counts and an is_collect flag all stored as ints. Accessors
 * only read and write fields.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class JoinForumEntity {

    /**
     * Null until setList runs; the getter returns the stored list itself, not a copy.
     */
    private List<JoinListEntity> list;

    public List<JoinListEntity> getList() {
        return list;
    }

    public void setList(List<JoinListEntity> list) {
        this.list = list;
    }

    public static class JoinListEntity {

        private int collect_num;
        private String direct;
        private String icon;
        private int id;
        /**
         * An int, not a boolean, and stored independently of collect_num, so changing one does not
         * update the other.
         */
        private int is_collect;
        private int join_num;
        private String name;

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getJoin_num() {
            return join_num;
        }

        public void setJoin_num(int join_num) {
            this.join_num = join_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
