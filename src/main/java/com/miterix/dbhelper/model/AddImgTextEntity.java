/*
 * Plain data holder for one text block of a post and the uploaded files that go with it. It links
 * back through two nullable Long ids. Every method is a direct getter or setter with no checks.
 */
package com.miterix.dbhelper.model;

import java.util.List;

/**
 * One text block with its images in a forum post draft; imagePath is stored as JSON text.
 */
public class AddImgTextEntity {

    private Long id;
    /**
     * Boxed Long, unlike a primitive, so it stays null until a value is set.
     */
    private Long draftId;
    private Long failId;
    private String inputContent;
    /**
     * The getter hands out this same list instance, not a copy, so changes a caller makes to it
     * show up in the entity.
     */
    private List<ForumQiNiuKeyEntity> imagePath;

    public AddImgTextEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public Long getFailId() {
        return failId;
    }

    public void setFailId(Long failId) {
        this.failId = failId;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }
}
