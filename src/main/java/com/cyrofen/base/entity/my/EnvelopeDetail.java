/*
 * Serializable holder for one envelope's details: award text fields, brand fields, cover and story
 * content, an Award_couponEntity, a list of Story_itemsEntity and a
 * RedPacketListEntity.RedPacketEntity. Accessors only store and return each field, with no checks,
 * copying or derived values. Java serialization of an instance walks into award_coupon,
 * story_items and user_envelope, so each object reached there must itself be serializable when
 * written. Ints default to 0 and object fields to null until their setters run.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class's shape, so adding, removing
 * or retyping members changes it, and copies serialized before the change fail to read back with
 * InvalidClassException.
 */
public class EnvelopeDetail implements Serializable {

    /**
     * Null until set; code reading the coupon's fields must check it first.
     */
    private EnvelopeDetail.Award_couponEntity award_coupon;
    private String award_desc;
    private String award_empty_notice;
    private String award_name;
    private String award_name_middle;
    private String award_name_unit;
    private String award_sub_name;
    private String brand_desc;
    private String brand_logo;
    private String brand_name;
    private String cover;
    /**
     * Kept as an int, not a boolean; this class does not interpret its values.
     */
    private int custom_cover;
    private String foot;
    private String link;
    private String model_for_js;
    private String packetName;
    private int status;
    private String story_desc;
    /**
     * Null until setStory_items runs. The getter returns the stored list itself, so changes
     * through it alter this object, and the list's runtime class must be serializable for the
     * whole object to serialize.
     */
    private List<EnvelopeDetail.Story_itemsEntity> story_items;
    private String story_title;
    private int story_type;
    /**
     * Java serialization of this object also writes this value when non-null, so its class must
     * implement Serializable or writeObject throws NotSerializableException.
     */
    private RedPacketListEntity.RedPacketEntity user_envelope;
    /**
     * Stored separately from user_envelope; neither setter updates the other, so the id and the
     * object can disagree.
     */
    private int user_envelope_id;

    public EnvelopeDetail.Award_couponEntity getAward_coupon() {
        return award_coupon;
    }

    public void setAward_coupon(EnvelopeDetail.Award_couponEntity award_coupon) {
        this.award_coupon = award_coupon;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public void setAward_empty_notice(String award_empty_notice) {
        this.award_empty_notice = award_empty_notice;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public void setAward_name_middle(String award_name_middle) {
        this.award_name_middle = award_name_middle;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public void setAward_name_unit(String award_name_unit) {
        this.award_name_unit = award_name_unit;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public void setAward_sub_name(String award_sub_name) {
        this.award_sub_name = award_sub_name;
    }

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

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public void setCustom_cover(int custom_cover) {
        this.custom_cover = custom_cover;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getModel_for_js() {
        return model_for_js;
    }

    public void setModel_for_js(String model_for_js) {
        this.model_for_js = model_for_js;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    /**
     * Plain int defaulting to 0; this class attaches no meaning to particular values.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public List<EnvelopeDetail.Story_itemsEntity> getStory_items() {
        return story_items;
    }

    public void setStory_items(List<EnvelopeDetail.Story_itemsEntity> story_items) {
        this.story_items = story_items;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public int getStory_type() {
        return story_type;
    }

    public void setStory_type(int story_type) {
        this.story_type = story_type;
    }

    public RedPacketListEntity.RedPacketEntity getUser_envelope() {
        return user_envelope;
    }

    public void setUser_envelope(RedPacketListEntity.RedPacketEntity user_envelope) {
        this.user_envelope = user_envelope;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    /**
     * Serializable on its own, so a coupon can be serialized apart from its envelope; it holds
     * only strings and ints.
     */
    public static class Award_couponEntity implements Serializable {

        /**
         * The amount is kept as text, so arithmetic on it needs parsing first.
         */
        private String cash;
        private String expire_text;
        private String name;
        private String remark;
        private String store_icon;
        private int type;
        private int user_coupon_id;

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getExpire_text() {
            return expire_text;
        }

        public void setExpire_text(String expire_text) {
            this.expire_text = expire_text;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStore_icon() {
            return store_icon;
        }

        public void setStore_icon(String store_icon) {
            this.store_icon = store_icon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(int user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }
    }

    /**
     * Empty nested class; unlike the other two nested classes, it does not implement Serializable.
     */
    public static class MyImage {
    }

    public static class Story_itemsEntity implements Serializable {

        /**
         * Public as well as having accessors, so code can write url directly and bypass setUrl.
         */
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
