package com.quadalio.qfim.entity;

/**
 * Answer of user_access: code 0 with the token that opens the chat socket, else the reason.
 */
public class TokenEntity {

    private int code;
    private String message;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
