package com.miterix.dbhelper.model;

public class ImagePathEntity {
}
