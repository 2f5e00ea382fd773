/*
 * Gathers the values of a third-party login: the Umeng SHARE_MEDIA platform, a platform type
 * string, an open id, a union id, a username, a fromType and a callback name. Values arrive either
 * all together through the seven-argument constructor or one at a time through setters. Nothing
 * here validates the values or ties them to each other.
 */
package com.cyrofen.base.entity.event.webview.oldwebview;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class Webview_ThirdWebLoginEvent {

    private String bindThirdPlatformCallbackName;
    private String fromType;
    /**
     * Typed as the Umeng enum, while thirdLoginPlatType holds a separate String, so the two can
     * disagree; nothing here keeps them in step.
     */
    private SHARE_MEDIA platname;
    private String thirdLoginOpenId;
    private String thirdLoginPlatType;
    private String thirdLoginUnionId;
    private String username;

    public Webview_ThirdWebLoginEvent() {
    }

    /**
     * The argument order is platname, thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId,
     * username, fromType, bindThirdPlatformCallbackName; the compiler cannot tell the six Strings
     * apart, so a misordered call still compiles.
     */
    public Webview_ThirdWebLoginEvent(SHARE_MEDIA platname, String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String username, String fromType, String bindThirdPlatformCallbackName) {
        this.platname = platname;
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
        this.fromType = fromType;
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
    }

    public String getBindThirdPlatformCallbackName() {
        return bindThirdPlatformCallbackName;
    }

    public void setBindThirdPlatformCallbackName(String bindThirdPlatformCallbackName) {
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public SHARE_MEDIA getPlatname() {
        return platname;
    }

    public void setPlatname(SHARE_MEDIA platname) {
        this.platname = platname;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public void setThirdLoginOpenId(String thirdLoginOpenId) {
        this.thirdLoginOpenId = thirdLoginOpenId;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public void setThirdLoginPlatType(String thirdLoginPlatType) {
        this.thirdLoginPlatType = thirdLoginPlatType;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public void setThirdLoginUnionId(String thirdLoginUnionId) {
        this.thirdLoginUnionId = thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
