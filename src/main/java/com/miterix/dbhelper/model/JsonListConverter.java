package com.miterix.dbhelper.model;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list property as JSON text and reads it back as a list of the element class.
 */
public class JsonListConverter implements PropertyConverter<List, String> {

    private final Class<?> elementClass;

    public JsonListConverter(Class<?> elementClass) {
        this.elementClass = elementClass;
    }

    @Override
    public List convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JSON.parseArray(databaseValue, elementClass);
    }

    @Override
    public String convertToDatabaseValue(List entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JSON.toJSONString(entityProperty);
    }
}
