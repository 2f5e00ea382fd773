package com.cyrofen.base.entity;

public class InitStartEntity {

    public static class NullInitStartEntity extends InitStartEntity {
    }
}
