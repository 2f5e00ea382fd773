package com.cyrofen.base.entity.event.forum;

public class ForumReplySuccessEvent {
}
