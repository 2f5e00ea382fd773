package com.zallalix.forum.entity.chat;

public class GroupInformEntity {

    public static class DataEntity {

        private boolean list;

        public boolean getList() {
            return list;
        }

        public void setList(boolean list) {
            this.list = list;
        }
    }
}
