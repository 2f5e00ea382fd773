/*
 * Gathers the values one publish request carries: text, an address, an image list, an optional
 * PublishVideoEntity, ban flags, and device, network and product strings. Every field is public
 * and also has a getter and setter, so code may read or write either way with the same effect.
 * Nothing is checked or defaulted: strings and lists start null and ints start 0. Two separate
 * string pairs, lat/lng and latitude/longitude, are kept, and setting one pair leaves the other
 * unchanged.
 */
package com.cyrofen.base.entity.pai;

import com.miterix.dbhelper.model.PublishVideoEntity;

import java.util.List;

public class Pai_Upload_Parmer_Entity {

    public String address;
    /**
     * A single int, so it holds exactly one id, and it reads 0 when unset.
     */
    public int at_uid;
    /**
     * A typed list of Pai_Publish_ImagesEntity, each carrying a url plus the h and w ints. The
     * list is stored by reference.
     */
    public List<Pai_Publish_ImagesEntity> attaches;
    public String content;
    public String device;
    /**
     * lat and lng are independent of latitude and longitude below. A caller that fills only one
     * pair leaves the other null.
     */
    public String lat;
    public String latitude;
    /**
     * like_ban and reply_ban are ints, not booleans. Any value other than their default of 0 comes
     * from the code that sets them.
     */
    public int like_ban;
    public String lng;
    public String longitude;
    /**
     * A List<Object>, so the element type is not checked at compile time, and reading an item
     * needs a cast.
     */
    public List<Object> mark_set;
    public String module_from;
    public String net;
    public String product_code;
    public int reply_ban;
    /**
     * retweet is held as a plain String here, not as a nested object.
     */
    public String retweet;
    /**
     * The type comes from the dbhelper model package, and the reference is stored as given.
     */
    public PublishVideoEntity video;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAt_uid() {
        return at_uid;
    }

    public void setAt_uid(int at_uid) {
        this.at_uid = at_uid;
    }

    public List<Pai_Publish_ImagesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<Pai_Publish_ImagesEntity> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLike_ban() {
        return like_ban;
    }

    public void setLike_ban(int like_ban) {
        this.like_ban = like_ban;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<Object> getMark_set() {
        return mark_set;
    }

    public void setMark_set(List<Object> mark_set) {
        this.mark_set = mark_set;
    }

    public String getModule_from() {
        return module_from;
    }

    public void setModule_from(String module_from) {
        this.module_from = module_from;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public int getReply_ban() {
        return reply_ban;
    }

    public void setReply_ban(int reply_ban) {
        this.reply_ban = reply_ban;
    }

    public String getRetweet() {
        return retweet;
    }

    public void setRetweet(String retweet) {
        this.retweet = retweet;
    }

    public PublishVideoEntity getVideo() {
        return video;
    }

    public void setVideo(PublishVideoEntity video) {
        this.video = video;
    }
}
