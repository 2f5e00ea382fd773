package com.zallalix.forum.entity.chat;

import java.util.List;

public class GroupInformEntity {

    public static class DataEntity {

        private List<MyGroupEntity.MyGroupList.MyGroupData> list;

        public List<MyGroupEntity.MyGroupList.MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
            this.list = list;
        }
    }
}
