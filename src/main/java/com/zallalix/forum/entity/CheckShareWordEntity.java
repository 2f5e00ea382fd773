package com.zallalix.forum.entity;

public class CheckShareWordEntity {

    public static class DataBean {
    }
}
