package com.zallalix.forum.entity.chat;

public class GroupCanCreateEntity {

    public static class GroupCanCreateData {
    }
}
