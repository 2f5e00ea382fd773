package com.cyrofen.base.entity.chat;

/**
 * An empty outer class whose static nested KeyWordEntity holds one name string, null until set.
 */
public class RecommendListEntity {

    public static class KeyWordEntity {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
