/*
 * Public-field holder of a bind value, a nested pair of mobile and plain URLs, and an elm_url
 * string.
 */
package com.zallalix.forum.entity;

public class WaiMaiAuthorizationEntity {

    public Integer bind;
    public AuthUrlBean auth_url;
    public String elm_url;

    public static class AuthUrlBean {
        public String mobile_url;
        public String url;
    }
}
