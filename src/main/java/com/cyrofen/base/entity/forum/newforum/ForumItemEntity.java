/*
 * Models one item of a post being composed: content with and without HTML, a title, cover,
 * attachments, location, price, a file, an options list and selection flags. The class is
 * Serializable. Its options list starts as an empty ArrayList, so addOption works on a new
 * instance. getItemType/setItemType and getType/setType read and write the same type field.
 * PublishForumPageData keeps a list of these items, and its unablePublishTip reads
 * contentWithOutHtml and attaches from each one.
 */
package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumItemEntity implements Serializable {

    public String attach_type;
    public List<CommonAttachEntity> attaches;
    public String content;
    public String contentWithOutHtml;
    public String cover;
    private long end_at;
    /**
     * A java.io.File is Serializable, so it travels with the entity, but only its path is
     * serialized, not the file's contents.
     */
    public File file;
    private boolean hasSelected;
    public String id;
    private boolean isSelect;
    public String latitude;
    public String longitude;
    private int max;
    /**
     * Starts as an empty ArrayList so addOption can append straight away. setOptions can replace
     * it with null, and addOption then throws a NullPointerException.
     */
    private List<ForumItemEntity.OptionsEntity> options = new ArrayList<>();
    public String price;
    public String reName;
    /**
     * Defaults to the string "0" rather than null, so a new item holds "0" until it is set.
     */
    public String reward_cash = "0";
    private boolean showDaShang;
    private String target_id;
    public String title;
    /**
     * One field backs two accessor pairs. getItemType/setItemType and getType/setType both use it,
     * so setting through either pair changes what both getters return.
     */
    private int type;
    private String url;

    public String getAttach_type() {
        return attach_type;
    }

    public void setAttach_type(String attach_type) {
        this.attach_type = attach_type;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentWithOutHtml() {
        return contentWithOutHtml;
    }

    public void setContentWithOutHtml(String contentWithOutHtml) {
        this.contentWithOutHtml = contentWithOutHtml;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public boolean getHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Returns the same field as getType. For example, after setItemType(2), getType() also returns
     * 2.
     */
    public int getItemType() {
        return type;
    }

    public void setItemType(int itemType) {
        this.type = itemType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<ForumItemEntity.OptionsEntity> getOptions() {
        return options;
    }

    public void setOptions(List<ForumItemEntity.OptionsEntity> options) {
        this.options = options;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReward_cash() {
        return reward_cash;
    }

    public void setReward_cash(String reward_cash) {
        this.reward_cash = reward_cash;
    }

    public boolean isShowDaShang() {
        return showDaShang;
    }

    public void setShowDaShang(boolean showDaShang) {
        this.showDaShang = showDaShang;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Wraps the text in a new OptionsEntity and appends it to the current list, so options keep
     * their insertion order. A duplicate text is added again, not merged.
     */
    public void addOption(String content) {
        OptionsEntity option = new OptionsEntity();
        option.setContent(content);
        options.add(option);
    }

    /**
     * Holds only one option's text. It is Serializable so it can sit in the options list of a
     * serialized item.
     */
    public static class OptionsEntity implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
