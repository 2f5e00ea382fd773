/*
 * Groups int flags such as allow_publish, reward_open and allow_reply_like_ban, their texts, the
 * forum's name, sort and type, two lists of option beans and three nested groups (Pay_readEntity,
 * SubjectEntity, TipsEntity) in one object. No method computes anything: each getter returns its
 * field, and each setter overwrites it with no checks and no copies. The outer fields are public,
 * so code can assign them directly and skip the setters, and a breakpoint on a setter will not
 * catch every change. Until set, ints read 0 and every reference, list or nested object reads
 * null.
 */
package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.forum.SortInfoEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;

import java.util.List;

public class PublishInitConfig {

    /**
     * An int, not a boolean, so tests must compare numbers; nothing in this class links it to
     * allow_publish_err, which is set on its own.
     */
    public int allow_publish;
    public String allow_publish_err;
    public int allow_reply_like_ban;
    public String edit_url;
    public String forum_name;
    /**
     * SortInfoEntity and ThemeTypeEntity come from the parent forum package; this class only holds
     * the references.
     */
    public SortInfoEntity forum_sort;
    public ThemeTypeEntity forum_type;
    /**
     * Unlike the outer fields, Pay_readEntity keeps its fields private, so its three ints change
     * only through its setters.
     */
    public PublishInitConfig.Pay_readEntity pay_read;
    public String qiniu_prefix;
    public String reward_err_txt;
    /**
     * reward_open and reward_err_txt are independent fields; no method here checks one against the
     * other.
     */
    public int reward_open;
    /**
     * Both lists hold beans with a mutable isSelect flag, and nothing here limits how many of
     * those flags are true at once.
     */
    public List<RewardStepBean> reward_step;
    public List<ShowRangeBean> show_range;
    public String smile_prefix;
    public PublishInitConfig.SubjectEntity subject;
    public PublishInitConfig.TipsEntity tips;

    public int getAllow_publish() {
        return allow_publish;
    }

    public void setAllow_publish(int allow_publish) {
        this.allow_publish = allow_publish;
    }

    public String getAllow_publish_err() {
        return allow_publish_err;
    }

    public void setAllow_publish_err(String allow_publish_err) {
        this.allow_publish_err = allow_publish_err;
    }

    public int getAllow_reply_like_ban() {
        return allow_reply_like_ban;
    }

    public void setAllow_reply_like_ban(int allow_reply_like_ban) {
        this.allow_reply_like_ban = allow_reply_like_ban;
    }

    public String getEdit_url() {
        return edit_url;
    }

    public void setEdit_url(String edit_url) {
        this.edit_url = edit_url;
    }

    public String getForum_name() {
        return forum_name;
    }

    public void setForum_name(String forum_name) {
        this.forum_name = forum_name;
    }

    public SortInfoEntity getForum_sort() {
        return forum_sort;
    }

    public void setForum_sort(SortInfoEntity forum_sort) {
        this.forum_sort = forum_sort;
    }

    public ThemeTypeEntity getForum_type() {
        return forum_type;
    }

    public void setForum_type(ThemeTypeEntity forum_type) {
        this.forum_type = forum_type;
    }

    public PublishInitConfig.Pay_readEntity getPay_read() {
        return pay_read;
    }

    public void setPay_read(PublishInitConfig.Pay_readEntity pay_read) {
        this.pay_read = pay_read;
    }

    public String getQiniu_prefix() {
        return qiniu_prefix;
    }

    public void setQiniu_prefix(String qiniu_prefix) {
        this.qiniu_prefix = qiniu_prefix;
    }

    public String getReward_err_txt() {
        return reward_err_txt;
    }

    public void setReward_err_txt(String reward_err_txt) {
        this.reward_err_txt = reward_err_txt;
    }

    public int getReward_open() {
        return reward_open;
    }

    public void setReward_open(int reward_open) {
        this.reward_open = reward_open;
    }

    public List<RewardStepBean> getReward_step() {
        return reward_step;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getReward_step.
     */
    public void setReward_step(List<RewardStepBean> reward_step) {
        this.reward_step = reward_step;
    }

    public List<ShowRangeBean> getShow_range() {
        return show_range;
    }

    public void setShow_range(List<ShowRangeBean> show_range) {
        this.show_range = show_range;
    }

    public String getSmile_prefix() {
        return smile_prefix;
    }

    public void setSmile_prefix(String smile_prefix) {
        this.smile_prefix = smile_prefix;
    }

    public PublishInitConfig.SubjectEntity getSubject() {
        return subject;
    }

    public void setSubject(PublishInitConfig.SubjectEntity subject) {
        this.subject = subject;
    }

    /**
     * Returns null until setTips or a direct assignment fills the field, so callers must check
     * before reading its flags.
     */
    public PublishInitConfig.TipsEntity getTips() {
        return tips;
    }

    public void setTips(PublishInitConfig.TipsEntity tips) {
        this.tips = tips;
    }

    /**
     * Three int flags in private fields, each 0 until its setter runs.
     */
    public static class Pay_readEntity {

        private int allow;
        private int group_exists;
        private int open;

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

        public int getGroup_exists() {
            return group_exists;
        }

        public void setGroup_exists(int group_exists) {
            this.group_exists = group_exists;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }

    /**
     * An id, a name and an int show flag, all public like the outer fields.
     */
    public static class SubjectEntity {

        public int id;
        public String name;
        public int show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }

    /**
     * Texts paired with int flags: anonymity with anonymity_can, anonymity_free_can and
     * anonymity_need_pay, and publish with publish_can and publish_need_pay, plus
     * anonymity_free_text; the flags are plain ints that nothing here validates or links to one
     * another.
     */
    public static class TipsEntity {

        public String anonymity;
        public int anonymity_can;
        public int anonymity_free_can;
        public String anonymity_free_text;
        public int anonymity_need_pay;
        public String publish;
        public int publish_can;
        public int publish_need_pay;

        public String getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(String anonymity) {
            this.anonymity = anonymity;
        }

        public int getAnonymity_can() {
            return anonymity_can;
        }

        public void setAnonymity_can(int anonymity_can) {
            this.anonymity_can = anonymity_can;
        }

        public int getAnonymity_free_can() {
            return anonymity_free_can;
        }

        public void setAnonymity_free_can(int anonymity_free_can) {
            this.anonymity_free_can = anonymity_free_can;
        }

        public String getAnonymity_free_text() {
            return anonymity_free_text;
        }

        public void setAnonymity_free_text(String anonymity_free_text) {
            this.anonymity_free_text = anonymity_free_text;
        }

        public int getAnonymity_need_pay() {
            return anonymity_need_pay;
        }

        public void setAnonymity_need_pay(int anonymity_need_pay) {
            this.anonymity_need_pay = anonymity_need_pay;
        }

        public String getPublish() {
            return publish;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public int getPublish_can() {
            return publish_can;
        }

        public void setPublish_can(int publish_can) {
            this.publish_can = publish_can;
        }

        public int getPublish_need_pay() {
            return publish_need_pay;
        }

        public void setPublish_need_pay(int publish_need_pay) {
            this.publish_need_pay = publish_need_pay;
        }
    }
}
