/*
 * Replaces a non-empty "phone" value in JSON request bodies sent to a fixed list of account paths
 * with the output of PhoneEncryptUtils.encrypt, and marks the body with "is_encrypt": 1. Requests
 * that are multipart, not JSON, off the list, empty, unparsable, already marked or lacking a phone
 * come back as the same Request object. The same holds when encryption returns null.
 */
package com.zallalix.forum.base.retrofit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.util.PhoneEncryptUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 敏感字段加密工具类
 * 统一处理 手机号 phone 字段的加密逻辑
 *
 */
public class SensitiveFieldEncryptHelper {

    // 需要加密 phone 字段的接口路径
    private static final String[] ENCRYPT_PATHS = {
            "user/send-verify-code",
            "user/verifycode-login",
            "user/register",
            "user/check-verify-code",
            "user/change-mobile",
            "user/change-platform-pre",
            "user/find-pwd",
            "user/verify-my-phone-code"
    };

    /**
     * 对请求中的敏感字段做加密处理
     *
     * @param request 原始请求
     * @return 处理后的请求（未命中加密路径则原样返回）
     */
    public static Request encryptIfNeeded(Request request) {
        RequestBody body = request.body();
        if (body == null || body instanceof MultipartBody) {
            return request;
        }

        MediaType contentType = body.contentType();
        // Any content type whose text contains "json", such as "application/json; charset=utf-8",
        // qualifies.
        if (contentType == null || !contentType.toString().contains("json")) {
            return request;
        }

        if (!isEncryptPath(request)) {
            return request;
        }

        JSONObject json;
        try {
            String bodyText = readBody(body);
            if (bodyText.isEmpty()) {
                return request;
            }
            json = JSON.parseObject(bodyText);
        } catch (Exception ignored) {
            return request;
        }
        if (json == null) {
            return request;
        }
        // getIntValue yields 0 when the field is absent, so an unmarked body counts as not yet
        // encrypted; the mark stops a second pass from encrypting the phone twice.
        int isEncrypt = json.getIntValue("is_encrypt");
        // 已经加密过的参数，不再重复加密
        if (isEncrypt == 1) {
            return request;
        }

        // 手机号加密
        String phone = json.getString("phone");
        if (phone != null && !phone.isEmpty()) {
            String encryptedPhone = PhoneEncryptUtils.encrypt(phone);
            if (encryptedPhone == null) {
                return request;
            }
            json.put("phone", encryptedPhone);
            // 标记加密后的数据
            json.put("is_encrypt", 1);
            // The new body keeps the original content type, and the request keeps its method.
            RequestBody newBody = RequestBody.create(
                    json.toJSONString(),
                    contentType
            );
            return request.newBuilder()
                    .method(request.method(), newBody)
                    .build();
        }
        return request;
    }

    /**
     * 判断当前请求是否需要对敏感字段做加密
     *
     * @param request 原始请求
     * @return 是否为加密路径
     */
    private static boolean isEncryptPath(Request request) {
        // Matches by suffix of the encoded path, so "/api/user/register" qualifies and the query
        // string plays no part.
        String encodedPath = request.url().encodedPath();
        for (String item : ENCRYPT_PATHS) {
            if (encodedPath.endsWith(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 读取请求体原始字符串内容
     *
     * @param body 请求体
     * @return 请求体文本内容
     */
    private static String readBody(RequestBody body) throws IOException {
        // Reads as UTF-8 whatever charset the content type names.
        okio.Buffer buffer = new okio.Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
