package com.zallalix.forum.newforum.entity;

import com.cyrofen.base.entity.forum.newforum.PreviewForumResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;

/**
 * Carries a forum preview outcome as public fields: a success flag, result data, an error message
 * and publish page data.
 */
public class PreviewForumResultEvent {
    public boolean isSuccess;
    public PreviewForumResultData resultData;
    public String errorMessage;

    public PublishForumPageData publishForumPageData;

}
