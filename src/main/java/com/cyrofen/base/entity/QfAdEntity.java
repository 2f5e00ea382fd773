/*
 * Describes one ad: its id and type codes, display text (name, desc, button_tip, tag_text), a
 * source icon, an attachment list, a target in direct, a window bounded by start_at and expire_at,
 * and several int settings. Every member is a plain field with a getter and setter, and no method
 * checks or combines them. Any rule, such as whether an ad falls inside its window or should be
 * shown, must therefore be applied by the caller.
 */
package com.cyrofen.base.entity;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

public class QfAdEntity {

    /**
     * The only camelCase field among snake_case ones; it is set separately from ad_type, and
     * neither is derived from the other.
     */
    private int adContentType;
    private int ad_id;
    private int ad_type;
    /**
     * Null until set; the attachments keep whatever order the caller stored them in.
     */
    private List<CommonAttachEntity> attach;
    private String button_tip;
    private String desc;
    private String direct;
    /**
     * A long, like start_at, unlike the int time and time_skip fields; this class fixes no unit
     * for any of them.
     */
    private long expire_at;
    /**
     * full_screen, is_mute, show_ad and the other flags here are ints rather than booleans, so
     * values other than 0 and 1 are stored unchanged and unset ones read 0.
     */
    private int full_screen;
    private int is_mute;
    private String name;
    /**
     * Stored exactly as given, with no range check against any list size.
     */
    private int position;
    private int show_ad;
    /**
     * show_pass_type and start_ad_click_area are int codes; this class gives their values no
     * meaning.
     */
    private int show_pass_type;
    private String source_icon;
    private int start_ad_click_area;
    private long start_at;
    private String tag_text;
    /**
     * time and time_skip both read 0 when unset, and nothing checks one against the other.
     */
    private int time;
    private int time_skip;

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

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

    public String getButton_tip() {
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public String getSource_icon() {
        return source_icon;
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public void setStart_ad_click_area(int start_ad_click_area) {
        this.start_ad_click_area = start_ad_click_area;
    }

    public long getStart_at() {
        return start_at;
    }

    public void setStart_at(long start_at) {
        this.start_at = start_at;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }
}
