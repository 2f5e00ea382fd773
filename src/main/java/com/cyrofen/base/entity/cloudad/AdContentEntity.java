/*
 * A mutable bean for one ad entry: integer ad_id, ad_type, img_show_type and show_tag, text for
 * title, desc, tag_text, link_url and publisher_avatar, and a list of CommonAttachEntity
 * attachments. Each field has a plain getter and setter with no checks, so the integer codes
 * accept any value and unset ones read 0.
 */
package com.cyrofen.base.entity.cloudad;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

public class AdContentEntity {

    private int ad_id;
    private int ad_type;
    /**
     * Null until set, and the setter keeps the caller's list itself, so null and empty need
     * separate handling.
     */
    private List<CommonAttachEntity> attach;
    private String desc;
    private int img_show_type;
    private String link_url;
    private String publisher_avatar;
    /**
     * show_tag is an int rather than a boolean, and its pairing with tag_text is not enforced
     * here.
     */
    private int show_tag;
    private String tag_text;
    private String title;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public List<CommonAttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImg_show_type() {
        return img_show_type;
    }

    public void setImg_show_type(int img_show_type) {
        this.img_show_type = img_show_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getPublisher_avatar() {
        return publisher_avatar;
    }

    public void setPublisher_avatar(String publisher_avatar) {
        this.publisher_avatar = publisher_avatar;
    }

    public int getShow_tag() {
        return show_tag;
    }

    public void setShow_tag(int show_tag) {
        this.show_tag = show_tag;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
