/*
 * The outer type has no members of its own. Its static nested DataEntity describes one topic by
 * id, name and route link, plus the startPosition and endPosition ints. Nothing here checks that
 * the start is at most the end, or that either value lies inside any text.
 */
package com.cyrofen.base.entity.pai;

public class TopicEntity {

    public static class DataEntity {

        private String direct;
        /**
         * Unset positions both read 0, so an entry that is never filled in looks like an empty
         * range at index 0.
         */
        private int endPosition;
        private int id;
        private String name;
        private int startPosition;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getEndPosition() {
            return endPosition;
        }

        public void setEndPosition(int endPosition) {
            this.endPosition = endPosition;
        }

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

        public int getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }
    }
}
