/*
 * Defines the module payload shape: DataEntity carries the head, top, feed and foot lists of
 * ModuleItemEntity, a cursors string, an allow_top string, a ChatGroup and an ExtEntity with
 * column-level extras. ExtEntity gathers forum, topic, tab, share, paging and dating-filter
 * values, and its nested InfoEntity, Last_idEntity, Tabs, TopicEntity, VideoTag and WeatherEntity
 * types hold the sub-objects. The outer class only scopes these nested types. Apart from
 * hasModuleData, which decides whether head or feed has anything in it, every method is a plain
 * accessor.
 */
package com.cyrofen.base.entity.infoflowmodule.base;

import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.forum.ForumTabEntity;
import com.cyrofen.base.entity.infoflowmodule.HomeColumnForumExt;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no state and does not implement Serializable; no instance is needed to build the static
 * nested types.
 */
public class ModuleDataEntity {

    /**
     * Serializing an instance also writes ext and every list element, so each object reachable
     * from them must be serializable too; with no serialVersionUID declared, any field change
     * alters the computed one and older serialized forms stop deserializing.
     */
    public static class DataEntity implements Serializable {

        /**
         * allow_top is a string, not a boolean or int, so callers testing it must compare text.
         */
        private String allow_top;
        private ChatGroup chat_group;
        /**
         * cursors is kept as a plain string; nothing here parses or advances it.
         */
        private String cursors;
        private ModuleDataEntity.DataEntity.ExtEntity ext;
        /**
         * The four lists are independent and each may be null; hasModuleData looks only at head
         * and feed.
         */
        private List<ModuleItemEntity> feed;
        private List<ModuleItemEntity> foot;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;

        public String getAllow_top() {
            return allow_top;
        }

        public void setAllow_top(String allow_top) {
            this.allow_top = allow_top;
        }

        public ChatGroup getChat_group() {
            return chat_group;
        }

        public void setChat_group(ChatGroup chat_group) {
            this.chat_group = chat_group;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public ModuleDataEntity.DataEntity.ExtEntity getExt() {
            return ext;
        }

        public void setExt(ModuleDataEntity.DataEntity.ExtEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public List<ModuleItemEntity> getFoot() {
            return foot;
        }

        public void setFoot(List<ModuleItemEntity> foot) {
            this.foot = foot;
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
         * True when head or feed holds at least one item; top and foot are ignored. Head null with
         * a feed of one item gives true, head empty with feed null gives false, and a top list of
         * five items beside empty head and feed still gives false. Each null check runs before
         * isEmpty, so a missing list never throws.
         */
        public boolean hasModuleData() {
            return (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        /**
         * Mixes public fields, the dating filter lists and login_vip, with private accessor-backed
         * ones; serializing an instance needs every referenced list element and sub-object to be
         * serializable.
         */
        public static class ExtEntity implements Serializable {
            /** Dating column: quick-choose options, filter options, vip-only filter options, and whether the user is vip (1). */
            public List<com.cyrofen.base.entity.my.MakeFriendsData.OptionsEntity> search_choose;
            /**
             * Both filter lists share the ListOptionsEntity element type, so entries can move
             * between them.
             */
            public List<com.cyrofen.base.entity.my.MakeFriendsData.ListOptionsEntity> search_options;
            public List<com.cyrofen.base.entity.my.MakeFriendsData.ListOptionsEntity> search_advanced_options;
            /**
             * Public int with no accessor and 0 until set; callers read or write the field
             * directly.
             */
            public int login_vip;

            /**
             * Like every int field below, content_type reads 0 until set, and no method here maps
             * its values to meanings.
             */
            private int content_type;

            /**
             * float_btn is held as a plain string; nothing here parses it.
             */
            private String float_btn;
            /**
             * forum and forumInfo are separate objects of different types; setting one leaves the
             * other as it was.
             */
            private InfoFlowForumExtEntity forum;
            private HomeColumnForumExt forumInfo;
            /**
             * hot_reply uses ModuleItemEntity, the same element type as DataEntity's feed lists.
             */
            private List<ModuleItemEntity> hot_reply;
            private ModuleDataEntity.DataEntity.ExtEntity.InfoEntity info;
            /**
             * last_id bundles post_favid and side_favid, while last_post_id and last_side_id are
             * separate ints; no setter copies between them, so after setLast_id, getLast_post_id
             * still returns its own value, 0 if never set.
             */
            private ModuleDataEntity.DataEntity.ExtEntity.Last_idEntity last_id;
            private int last_post_id;
            private int last_side_id;
            /**
             * last_year is text; nothing compares or parses it here.
             */
            private String last_year;
            private String link;
            private String name;
            /**
             * new_post and new_post_id are distinct ints; neither is derived from the other.
             */
            private int new_post;
            private int new_post_id;
            private int reply_num;
            private String reward_txt;
            /**
             * share holds a ForumPlateShareEntity, while share_model, share_title and share_url
             * sit beside it as separate strings and are not read from it.
             */
            private ForumPlateShareEntity share;
            private String share_model;
            private String share_title;
            private String share_url;
            private int show_style;
            /**
             * tab_id and tabid are two fields with their own accessors; writing one never updates
             * the other, so code must read the one that was filled.
             */
            private int tab_id;
            /**
             * tab_info uses ForumTabEntity while tabs uses the nested Tabs type; the two lists are
             * independent.
             */
            private List<ForumTabEntity> tab_info;
            private int tabid;
            /**
             * Same element type as InfoFlowTopicTab's list, so a list from one can be set on the
             * other.
             */
            private List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
            private String tag_name;
            private List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags;
            private int target_id;
            private String text;
            private String title;
            private ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic;
            private int type;
            /**
             * view_md5 is a plain string; nothing in this class computes or checks it.
             */
            private String view_md5;
            /**
             * Uses the empty nested WeatherEntity, not InfoFlowWeatherEntity, so no icon or other
             * weather data can be held through it.
             */
            private ModuleDataEntity.DataEntity.ExtEntity.WeatherEntity weather;

            public int getContent_type() {
                return content_type;
            }

            public void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            public String getFloat_btn() {
                return float_btn;
            }

            public void setFloat_btn(String float_btn) {
                this.float_btn = float_btn;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.InfoEntity getInfo() {
                return info;
            }

            public void setInfo(ModuleDataEntity.DataEntity.ExtEntity.InfoEntity info) {
                this.info = info;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.Last_idEntity getLast_id() {
                return last_id;
            }

            public void setLast_id(ModuleDataEntity.DataEntity.ExtEntity.Last_idEntity last_id) {
                this.last_id = last_id;
            }

            public int getLast_post_id() {
                return last_post_id;
            }

            public void setLast_post_id(int last_post_id) {
                this.last_post_id = last_post_id;
            }

            public int getLast_side_id() {
                return last_side_id;
            }

            public void setLast_side_id(int last_side_id) {
                this.last_side_id = last_side_id;
            }

            public String getLast_year() {
                return last_year;
            }

            public void setLast_year(String last_year) {
                this.last_year = last_year;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNew_post() {
                return new_post;
            }

            public void setNew_post(int new_post) {
                this.new_post = new_post;
            }

            public int getNew_post_id() {
                return new_post_id;
            }

            public void setNew_post_id(int new_post_id) {
                this.new_post_id = new_post_id;
            }

            public int getReply_num() {
                return reply_num;
            }

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            public String getReward_txt() {
                return reward_txt;
            }

            public void setReward_txt(String reward_txt) {
                this.reward_txt = reward_txt;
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

            public int getShow_style() {
                return show_style;
            }

            public void setShow_style(int show_style) {
                this.show_style = show_style;
            }

            public int getTab_id() {
                return tab_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            public List<ForumTabEntity> getTab_info() {
                return tab_info;
            }

            public void setTab_info(List<ForumTabEntity> tab_info) {
                this.tab_info = tab_info;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
                this.tabs = tabs;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> getTags() {
                return tags;
            }

            public void setTags(List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags) {
                this.tags = tags;
            }

            public int getTarget_id() {
                return target_id;
            }

            public void setTarget_id(int target_id) {
                this.target_id = target_id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic) {
                this.topic = topic;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getView_md5() {
                return view_md5;
            }

            public void setView_md5(String view_md5) {
                this.view_md5 = view_md5;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.WeatherEntity getWeather() {
                return weather;
            }

            public void setWeather(ModuleDataEntity.DataEntity.ExtEntity.WeatherEntity weather) {
                this.weather = weather;
            }

            /**
             * covers is a List<Object>, so its elements have no fixed type; callers must check
             * each element's type before use, and serializing an InfoEntity needs every element
             * serializable.
             */
            public static class InfoEntity implements Serializable {

                private List<Object> covers;

                public List<Object> getCovers() {
                    return covers;
                }

                public void setCovers(List<Object> covers) {
                    this.covers = covers;
                }
            }

            /**
             * Both ints read 0 until set, so a zero cannot be told apart from a missing value.
             */
            public static class Last_idEntity implements Serializable {

                private int post_favid;
                private int side_favid;

                public int getPost_favid() {
                    return post_favid;
                }

                public void setPost_favid(int post_favid) {
                    this.post_favid = post_favid;
                }

                public int getSide_favid() {
                    return side_favid;
                }

                public void setSide_favid(int side_favid) {
                    this.side_favid = side_favid;
                }
            }

            /**
             * One tab's tab_id and tab_name; shared by ExtEntity.tabs and InfoFlowTopicTab, so a
             * field change here alters both.
             */
            public static class Tabs implements Serializable {

                private int tab_id;
                private String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }
            }

            /**
             * Like HomeColumnForumExt, carries a show_entrance int; join_img_numStr is a string,
             * so any number in it stays text and is not computed here.
             */
            public static class TopicEntity implements Serializable {

                private String icon;
                private int id;
                private String join_img_numStr;
                private String name;
                private int show_entrance;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }
            }

            /**
             * id is a String here, unlike the int ids elsewhere in this file, so comparing it with
             * them needs a conversion; show_type reads 0 until set.
             */
            public static class VideoTag implements Serializable {

                private String id;
                private String name;
                private int show_type;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getShow_type() {
                    return show_type;
                }

                public void setShow_type(int show_type) {
                    this.show_type = show_type;
                }
            }

            /**
             * Declares no members, so a weather object holds no data and nothing can be read from
             * it.
             */
            public static class WeatherEntity implements Serializable {
            }
        }
    }
}
