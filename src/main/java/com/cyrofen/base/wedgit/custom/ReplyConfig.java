package com.cyrofen.base.wedgit.custom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.js.JsUploadOptions;

import java.io.Serializable;

/**
 * What a reply box offers, as a web page or a post asks for it: flags (1 on, 0 off) for the
 * position, anonymous, emoticon, @, title, filter and login parts, how many attachments and of
 * which kind, the placeholders and page title, and the callback that gets the reply.
 */
public class ReplyConfig implements Serializable {

    public int position;
    public int hideUser;
    public int emoticon;
    public int at;
    public int attach;
    public int attach_type;
    public String attach_options;
    public int title;
    public int filter_type;
    public int style;
    public int login;
    public int content;
    public String contentPlaceholder;
    public String titlePlaceholder;
    public String callBackName;
    public String pageTitle;
    public String page_title_pre;
    public String page_title_after;
    public String warning;
    public String warningUrl;
    public String webViewTag;
    /** The kind of posting the server checks the user may do (user/is-forbid's type). */
    public String forbid_type;
    /** The forum's anonymous-reply answer, kept for the reply box. */
    public CheckAnonymous checkAnonymous;

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }

    public String getForbid_type() {
        return forbid_type;
    }

    public boolean isNeedPosition() {
        return position == 1;
    }

    /**
     * The anonymous switch shows for any anonymous mode (1 or 2).
     */
    public boolean isNeedHideUser() {
        return hideUser > 0;
    }

    public boolean isNeedEmoticon() {
        return emoticon == 1;
    }

    public boolean isNeedAt() {
        return at == 1;
    }

    /**
     * Attachments are offered when attach (their most) is above 0.
     */
    public boolean isNeedAttach() {
        return attach > 0;
    }

    public boolean isNeedTitle() {
        return title == 1;
    }

    public boolean isNeedFilter_type() {
        return filter_type == 1;
    }

    public boolean isNeedLogin() {
        return login == 1;
    }

    /**
     * Style 1 opens the full-screen reply page instead of the bottom box.
     */
    public boolean isFull() {
        return style == 1;
    }

    /**
     * The upload options in attach_options; defaults when there are none or they do not parse.
     */
    public JsUploadOptions getOptions() {
        if (!TextUtils.isEmpty(attach_options)) {
            try {
                JsUploadOptions options = JSON.parseObject(attach_options, JsUploadOptions.class);
                if (options != null) {
                    return options;
                }
            } catch (RuntimeException ignored) {
                // fall through to the defaults
            }
        }
        return new JsUploadOptions();
    }
}
