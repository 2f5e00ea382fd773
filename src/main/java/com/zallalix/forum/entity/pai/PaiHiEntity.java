package com.zallalix.forum.entity.pai;

public class PaiHiEntity {

    public static class PaiHiData {
    }
}
