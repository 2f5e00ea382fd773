package com.zallalix.forum.entity.chat;

public class GroupCanCreateEntity {

    public static class GroupCanCreateData {
        /** limit 1: the quota line (now of max groups) shows on the create screen. */
        public int limit, max, now;
    }
}
