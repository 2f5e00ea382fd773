/*
 * Holds a channel's module lists, head, top and feed, plus an ExtBean of channel settings covering
 * tabs, sharing, the float button and the title. hasModuleData reads only head and feed to decide
 * whether there is content to show. Getters return the stored objects and setters store the given
 * references.
 */
package com.zallalix.forum.entity;

import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ChannelModuleEntity {

    /**
     * Stays null until set, and getExt returns it as is, so callers must check for null before
     * reading ExtBean values.
     */
    private ChannelModuleEntity.ExtBean ext;
    private List<ModuleItemEntity> feed;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;

    public ChannelModuleEntity.ExtBean getExt() {
        return ext;
    }

    public void setExt(ChannelModuleEntity.ExtBean ext) {
        this.ext = ext;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * entity.
     */
    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Null and empty lists both count as no data, and top is never checked. For example, head null
     * with one feed item gives true, while empty head and feed with three top items gives false.
     */
    public boolean hasModuleData() {
        return (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
    }

    /**
     * Plain settings holder. tab_align, tab_align_style and tab_position read as 0 when never set,
     * so a stored 0 cannot be told apart from an absent value.
     */
    public static class ExtBean {

        private HomeColumnsEntity channel_tabs;
        private String float_btn;
        private ForumPlateShareEntity share;
        private String share_model;
        private String share_title;
        private String share_url;
        private int tab_align;
        private int tab_align_style;
        private int tab_position;
        private String title;

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public String getFloat_btn() {
            return float_btn;
        }

        public void setFloat_btn(String float_btn) {
            this.float_btn = float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public String getShare_model() {
            return share_model;
        }

        public void setShare_model(String share_model) {
            this.share_model = share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
