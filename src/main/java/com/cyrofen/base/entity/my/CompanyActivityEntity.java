/*
 * Models a response about one user as a tree: the outer object holds one DataEntity, which holds
 * head and top lists of ModuleItemEntity, follow and blacklist flags and an ExtItemEntity; that in
 * turn holds a PrivacyEntity, more int flags, phone and remark strings, a ShareBean, a list of
 * TabsBean and a UserInfo. Every level is a plain holder with no logic, so each reference starts
 * null and each int starts 0 until set. Callers walking a chain such as
 * getData().getExt().getUser() must check each step for null.
 */
package com.cyrofen.base.entity.my;

import com.cyrofen.base.entity.PrivacyEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The outer object holds nothing but data, so reading any field goes through getData first.
 */
public class CompanyActivityEntity {

    /**
     * Null on a new instance; chained calls such as getData().getHead() throw NullPointerException
     * until setData is called.
     */
    private CompanyActivityEntity.DataEntity data;

    public CompanyActivityEntity.DataEntity getData() {
        return data;
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own and attached with setData.
     */
    public static class DataEntity {

        /**
         * The extra details sit one level down here; null until set.
         */
        private CompanyActivityEntity.ExtItemEntity ext;
        /**
         * head and top are separate lists of the same item type; each keeps its own reference, and
         * either may be null while the other is set.
         */
        private List<ModuleItemEntity> head;
        /**
         * in_blacklist, is_be_followed and is_follow are also declared on ExtItemEntity; the two
         * copies are separate fields, and setting one never updates the other.
         */
        private int in_blacklist;
        private int is_be_followed;
        private int is_follow;
        private List<ModuleItemEntity> top;
        /**
         * This user_id and UserInfo.user_id are separate fields; nothing here keeps them equal.
         */
        private int user_id;
        private String username;

        public CompanyActivityEntity.ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(CompanyActivityEntity.ExtItemEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Static nested type holding extra flags and the share, tab and user sub-objects; it is
     * reached through DataEntity.getExt.
     */
    public static class ExtItemEntity {

        /**
         * Uses the imported PrivacyEntity type; stores the reference passed in and is null until
         * set.
         */
        private PrivacyEntity home_page_privacy;
        private int in_blacklist;
        /**
         * A second blacklist flag beside in_blacklist; each is stored independently, and neither
         * is derived from the other.
         */
        private int in_her_blacklist;
        private int is_be_followed;
        private int is_follow;
        /**
         * is_join_meet, is_logoff, is_service_account and is_user are plain ints that read 0 when
         * never set, so an unset flag looks the same as an explicit 0.
         */
        private int is_join_meet;
        private int is_logoff;
        private int is_service_account;
        private int is_user;
        /**
         * phone and remark_name are stored as plain strings with no format or length check.
         */
        private String phone;
        private String remark_name;
        /**
         * An int stored independently of is_service_account; nothing here ties the two values
         * together.
         */
        private int service_id;
        private CompanyActivityEntity.ExtItemEntity.ShareBean share;
        /**
         * Each tab carries text, an int type and a url; the list reference is kept as passed.
         */
        private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
        /**
         * UserInfo reuses the user_id and username names from DataEntity, but it is a distinct
         * object with its own values.
         */
        private CompanyActivityEntity.ExtItemEntity.UserInfo user;

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public CompanyActivityEntity.ExtItemEntity.ShareBean getShare() {
            return share;
        }

        public void setShare(CompanyActivityEntity.ExtItemEntity.ShareBean share) {
            this.share = share;
        }

        /**
         * Returns the live list, not a copy, so adding to or removing from it changes this
         * object's tabs.
         */
        public List<CompanyActivityEntity.ExtItemEntity.TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs) {
            this.tabs = tabs;
        }

        /**
         * Returns the stored reference, so changes made to the returned UserInfo show in this
         * ExtItemEntity.
         */
        public CompanyActivityEntity.ExtItemEntity.UserInfo getUser() {
            return user;
        }

        public void setUser(CompanyActivityEntity.ExtItemEntity.UserInfo user) {
            this.user = user;
        }

        /**
         * Share details as five strings, content, direct, pic, title and url; all are null until
         * set, and none is checked.
         */
        public static class ShareBean {

            private String content;
            private String direct;
            private String pic;
            private String title;
            private String url;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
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
        }

        /**
         * One tab entry; type is an int stored as given, with no range check, and reads 0 if never
         * set.
         */
        public static class TabsBean {

            private String text;
            private int type;
            private String url;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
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
        }

        /**
         * Holds avatar, hx_id, user_id and username for the user in ExtItemEntity; it shares
         * avatar, hx_id and user_id field names with BlackListEntity.BadMan, but the two are
         * unrelated types.
         */
        public static class UserInfo {

            private String avatar;
            private String hx_id;
            private int user_id;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
