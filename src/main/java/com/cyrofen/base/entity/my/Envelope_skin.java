/*
 * Serializable flat holder for an envelope skin, with Strings for brand, cover, notice, scheme and
 * source text and ints for cover_theme, packetId, status and user_envelope_id. Each accessor pair
 * reads or writes one field with no checks. Every field is a String or an int, so Java
 * serialization needs no other class of this code to be serializable.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialized form's identifier follows the class's members,
 * so changing them stops older serialized copies from reading back.
 */
public class Envelope_skin implements Serializable {

    private String brand_desc;
    private String brand_logo;
    private String cover;
    private int cover_theme;
    private String notice;
    private int packetId;
    private String packetName;
    private String scheme;
    private String source;
    private int status;
    /**
     * Shares its name and int type with EnvelopeDetail's user_envelope_id, but nothing in these
     * classes copies one to the other.
     */
    private int user_envelope_id;

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCover_theme() {
        return cover_theme;
    }

    public void setCover_theme(int cover_theme) {
        this.cover_theme = cover_theme;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }
}
