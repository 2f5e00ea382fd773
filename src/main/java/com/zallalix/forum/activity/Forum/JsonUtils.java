/*
 * Builds a new fastjson JSONObject that holds just the one given key with its string value.
 */
package com.zallalix.forum.activity.Forum;

import com.alibaba.fastjson.JSONObject;

public final class JsonUtils {
    public static JSONObject singleJson(String key, String value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }
}
