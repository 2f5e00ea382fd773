/*
 * Holds the text, image, links and WxParams that describe one shareable item. Every field is a
 * plain reference with no default, so any field that is never set reads as null. No method checks
 * or derives a value.
 */
package com.cyrofen.base.entity.pai;

import com.cyrofen.base.entity.WxParams;

public class PaiShareEntity {

    private String content;
    private String description;
    // Where the shared item opens in the app (a route link)
    private String direct;
    private String image;
    /**
     * shareAppLink and url are separate strings, and nothing here fills one from the other.
     */
    private String shareAppLink;
    private String title;
    private String url;
    /**
     * Kept as a nested WxParams object rather than a string, so its parameters travel as a
     * structure of their own.
     */
    private WxParams wxMiniProgram;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the same WxParams reference that was stored, so any change made through it is seen
     * by every holder of this object.
     */
    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }
}
