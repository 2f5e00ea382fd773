package com.quadalio.qfim.entity;

public class UploadTokenEntity {

    public static class Data {
    }
}
