package com.miterix.dbhelper.model;

public class Forum_PublishEntity {
}
