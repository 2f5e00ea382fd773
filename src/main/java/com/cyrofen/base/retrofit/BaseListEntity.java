package com.cyrofen.base.retrofit;

public class BaseListEntity {
}
