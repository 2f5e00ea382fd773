/*
 * Holds one list-style feed entry: ad_type and advert_id, an attachment count and list,
 * description and tag texts, a direct target, a favorite folder, id, need_login, publishState, raw
 * and display time, and title texts. All state is private and reached only through plain getters
 * and setters, with no derived values. The nested FavoriteEntity carries the folder's id and name.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.home.InfoFlowEntity;

import java.util.List;

public class InfoFlowListEntity {

    private int ad_type;
    private int advert_id;
    /**
     * attach_num is held apart from attaches; neither setter updates the other, so a list of three
     * attachments still leaves attach_num at 0 until it is set.
     */
    private int attach_num;
    /**
     * The element type comes from InfoFlowEntity in the home package, so a change to AttacheEntity
     * there reshapes this list's items.
     */
    private List<InfoFlowEntity.AttacheEntity> attaches;
    private String desc;
    private String desc_tag_text;
    private String direct;
    /**
     * Null until set; callers reading favorite_id or favorite_name through it must check for null
     * first.
     */
    private FavoriteEntity favorite;
    private int id;
    private int need_login;
    private String publishState;
    /**
     * time and time_text are separate strings; nothing here formats one from the other.
     */
    private String time;
    private String time_text;
    private String title;
    private String title_tag_text;

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public List<InfoFlowEntity.AttacheEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<InfoFlowEntity.AttacheEntity> attaches) {
        this.attaches = attaches;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_tag_text() {
        return desc_tag_text;
    }

    public void setDesc_tag_text(String desc_tag_text) {
        this.desc_tag_text = desc_tag_text;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public FavoriteEntity getFavorite() {
        return favorite;
    }

    public void setFavorite(FavoriteEntity favorite) {
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public String getPublishState() {
        return publishState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    /** The favorite folder a collected item is in. */
    public static class FavoriteEntity {
        /**
         * Reads 0 until set, as every int field in these entities does.
         */
        private int favorite_id;
        private String favorite_name;

        public int getFavorite_id() {
            return favorite_id;
        }

        public void setFavorite_id(int favorite_id) {
            this.favorite_id = favorite_id;
        }

        public String getFavorite_name() {
            return favorite_name;
        }

        public void setFavorite_name(String favorite_name) {
            this.favorite_name = favorite_name;
        }
    }
}
