/*
 * The outer object and each nested Gift both carry an int gold; the class holds both values side
 * by side and never compares them, leaving any comparison to callers.
 */
package com.cyrofen.base.entity.gift;

import java.util.List;

/** What gift/dialog answers: the gifts one can send, and the sender's gold. */
public class GiftDialogApiEntity {

    /**
     * Null until setList runs; setList keeps the caller's list itself, not a copy.
     */
    private List<Gift> list;
    private int gold;

    public List<Gift> getList() {
        return list;
    }

    public void setList(List<Gift> list) {
        this.list = list;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Static, so a Gift can be built without an outer instance; its id, name, cover and gold are
     * set one by one.
     */
    public static class Gift {
        private int id;
        private String name;
        private String cover;
        private int gold;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }
}
