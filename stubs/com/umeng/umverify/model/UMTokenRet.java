package com.umeng.umverify.model;

/** Plain stand-in for umverify's result, read from its JSON (see com.umeng.umverify.UMVerifyHelper). */
public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
