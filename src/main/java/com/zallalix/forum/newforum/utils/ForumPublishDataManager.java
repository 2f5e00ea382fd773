/*
 * Single shared holder for one publish init config that callers set and read directly; getInstance
 * creates it on the first call and does no locking.
 */
package com.zallalix.forum.newforum.utils;

import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {
    private static ForumPublishDataManager forumPublishDataManager;

    public PublishInitConfig publishInitConfig;

    private ForumPublishDataManager() {
    }

    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }
}
