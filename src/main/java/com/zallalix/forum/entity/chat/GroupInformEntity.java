package com.zallalix.forum.entity.chat;

import java.util.List;

public class GroupInformEntity {

    public static class DataEntity {

        private List<Object> list;

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
