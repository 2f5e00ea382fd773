package com.miterix.dbhelper.model;

public class Pai_PublishEntity {

    private int id;
    private Pai_PublishEntity.PublishVideoEntityEntity publishVideoEntity;
    private int state;
    private String video;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Pai_PublishEntity.PublishVideoEntityEntity getPublishVideoEntity() {
        return publishVideoEntity;
    }

    public void setPublishVideoEntity(Pai_PublishEntity.PublishVideoEntityEntity publishVideoEntity) {
        this.publishVideoEntity = publishVideoEntity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public static class PublishVideoEntityEntity {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
