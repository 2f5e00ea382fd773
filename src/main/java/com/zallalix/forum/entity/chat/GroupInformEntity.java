package com.zallalix.forum.entity.chat;

import java.util.List;

/**
 * DataEntity wraps a list of GroupInformData entries; the list is null until setList runs, and
 * getList returns the stored reference.
 */
public class GroupInformEntity {

    public static class DataEntity {

        private List<GroupInformData> list;

        public List<GroupInformData> getList() {
            return list;
        }

        public void setList(List<GroupInformData> list) {
            this.list = list;
        }
    }
}
