/*
 * Wraps either a saved draft or a failed-publish record as one list item carrying an int itemType.
 * The draft constructor copies getPublishEnter into itemType and, for the values 0, 1 or 3, parses
 * the draft's publish JSON with fastjson into the matching page-data class. The failed-publish
 * constructor sets itemType to 4 and leaves every page-data field null. Each source object is kept
 * in two fields, one private and one public.
 */
package com.zallalix.forum.entity.draft;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.my.PublishFailDraftEntity;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.zallalix.forum.newforum.entity.OldPublishForumPageData;
import com.miterix.dbhelper.model.NewDraftEntity;

public class NewDraftDelegateEntity {

    /**
     * After the draft constructor, draft and draftEntity hold the same reference, but setDraft and
     * setDraftEntity each change only their own field, so after either setter the two can differ.
     */
    private NewDraftEntity draft;
    public NewDraftEntity draftEntity;
    private int itemType;
    public PublishForumPageData newforumPublishData;
    public OldPublishForumPageData oldPublishForumPageData;
    public PaiPublishPageData paiPublishPageData;
    /**
     * Paired with publishFailDraftEntity in the same way: the fail constructor sets both, and each
     * setter changes only one.
     */
    private PublishFailDraftEntity publishFailDraft;
    public PublishFailDraftEntity publishFailDraftEntity;

    public NewDraftDelegateEntity() {
    }

    public NewDraftDelegateEntity(PublishFailDraftEntity publishFailDraft) {
        this.publishFailDraft = publishFailDraft;
        // a post the site refused: the fail tab's row (NewDraftListAdapter.TYPE_PUBLISH_FAIL)
        this.publishFailDraftEntity = publishFailDraft;
        // No page-data field is filled on this path, so oldPublishForumPageData,
        // newforumPublishData and paiPublishPageData all stay null.
        this.itemType = 4;
    }

    public NewDraftDelegateEntity(NewDraftEntity draft) {
        this.draft = draft;
        // the list reads the draft, its row type (the publish page it came from) and its page data
        this.draftEntity = draft;
        // draft must not be null, since getPublishEnter is called on it. For example, publishEnter
        // 1 parses publishJson into newforumPublishData, while publishEnter 2 matches no branch
        // and leaves all three page-data fields null. Malformed JSON makes fastjson throw, so the
        // constructor fails.
        this.itemType = draft.getPublishEnter();
        if (itemType == 0) oldPublishForumPageData = JSON.parseObject(draft.getPublishJson(), OldPublishForumPageData.class);
        if (itemType == 1) newforumPublishData = JSON.parseObject(draft.getPublishJson(), PublishForumPageData.class);
        if (itemType == 3) paiPublishPageData = JSON.parseObject(draft.getPublishJson(), PaiPublishPageData.class);
    }

    public NewDraftEntity getDraft() {
        return draft;
    }

    public void setDraft(NewDraftEntity draft) {
        this.draft = draft;
    }

    public NewDraftEntity getDraftEntity() {
        return draftEntity;
    }

    public void setDraftEntity(NewDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public PublishForumPageData getNewforumPublishData() {
        return newforumPublishData;
    }

    public void setNewforumPublishData(PublishForumPageData newforumPublishData) {
        this.newforumPublishData = newforumPublishData;
    }

    public OldPublishForumPageData getOldPublishForumPageData() {
        return oldPublishForumPageData;
    }

    public void setOldPublishForumPageData(OldPublishForumPageData oldPublishForumPageData) {
        this.oldPublishForumPageData = oldPublishForumPageData;
    }

    public PaiPublishPageData getPaiPublishPageData() {
        return paiPublishPageData;
    }

    public void setPaiPublishPageData(PaiPublishPageData paiPublishPageData) {
        this.paiPublishPageData = paiPublishPageData;
    }

    public PublishFailDraftEntity getPublishFailDraft() {
        return publishFailDraft;
    }

    public void setPublishFailDraft(PublishFailDraftEntity publishFailDraft) {
        this.publishFailDraft = publishFailDraft;
    }

    public PublishFailDraftEntity getPublishFailDraftEntity() {
        return publishFailDraftEntity;
    }

    public void setPublishFailDraftEntity(PublishFailDraftEntity publishFailDraftEntity) {
        this.publishFailDraftEntity = publishFailDraftEntity;
    }
}
