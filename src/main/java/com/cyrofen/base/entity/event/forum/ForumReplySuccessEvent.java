package com.cyrofen.base.entity.event.forum;

import com.cyrofen.base.entity.forum.TaskReplyInfo;

/**
 * A reply to a post was sent: tag is the post's tid, the rest describe the new reply (and the
 * reply task's progress when the reply counted for it).
 */
public class ForumReplySuccessEvent {
    public String tag;
    public String replyContent;
    public String reply_username;
    public String reply_avatar;
    public String pid;
    public TaskReplyInfo task_reply_info;

    public String getTag() {
        return tag;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReply_username() {
        return reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public String getPid() {
        return pid;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }
}
