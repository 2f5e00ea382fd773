package com.miterix.dbhelper.model;

public class ImageEntity {

    private Long draftId;
    private String leipiText;
    private String title;
    private int value3;

    public ImageEntity() {
    }

    public ImageEntity(Long draftId, String title, String leipiText, int value3) {
        this.draftId = draftId;
        this.title = title;
        this.leipiText = leipiText;
        this.value3 = value3;
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public String getLeipiText() {
        return leipiText;
    }

    public void setLeipiText(String leipiText) {
        this.leipiText = leipiText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue3() {
        return value3;
    }

    public void setValue3(int value3) {
        this.value3 = value3;
    }
}
