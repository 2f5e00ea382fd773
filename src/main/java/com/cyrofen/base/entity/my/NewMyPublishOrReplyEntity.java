/*
 * Holds a list of feed items, each a FeedEntity wrapping one DataEntity with text, timing, author,
 * media and a retweet field. Readers walk getFeed(), then getData() on each item, then the media
 * getters. Any link in that chain can be null, since nothing here creates lists or nested objects.
 * Every getter and setter only reads or writes its field, with no copying or checks.
 */
package com.cyrofen.base.entity.my;

import com.cyrofen.base.entity.pai.PaiZhuanFaEntity;

import java.util.ArrayList;
import java.util.List;

public class NewMyPublishOrReplyEntity {

    /**
     * Stays null until setFeed runs; the list passed in is stored as is, so later changes to it
     * show through getFeed.
     */
    private List<NewMyPublishOrReplyEntity.FeedEntity> feed;

    public List<NewMyPublishOrReplyEntity.FeedEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<NewMyPublishOrReplyEntity.FeedEntity> feed) {
        this.feed = feed;
    }

    /**
     * Carries one entry's fields. created_at, dateline and id are all Strings, so any ordering or
     * date use needs parsing by the caller.
     */
    public static class DataEntity {

        private String content;
        private String created_at;
        private String dateline;
        private String direct;
        private String id;
        /**
         * A single ImageEntity sits beside the images list and the imgstr String; these are three
         * separate fields and nothing here keeps them in step.
         */
        private NewMyPublishOrReplyEntity.DataEntity.ImageEntity image;
        /**
         * Declared as ArrayList rather than List, so setImages accepts only an ArrayList or a
         * subclass of it.
         */
        private ArrayList<PaiImageEntity> images;
        private String imgstr;
        /**
         * The PaiZhuanFaEntity is stored and returned as given, and stays null for entries where
         * setRetweet is never called.
         */
        private PaiZhuanFaEntity retweet;
        private String tags;
        private String username;
        private NewMyPublishOrReplyEntity.DataEntity.VideoEntity video;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public NewMyPublishOrReplyEntity.DataEntity.ImageEntity getImage() {
            return image;
        }

        public void setImage(NewMyPublishOrReplyEntity.DataEntity.ImageEntity image) {
            this.image = image;
        }

        public ArrayList<PaiImageEntity> getImages() {
            return images;
        }

        public void setImages(ArrayList<PaiImageEntity> images) {
            this.images = images;
        }

        public String getImgstr() {
            return imgstr;
        }

        public void setImgstr(String imgstr) {
            this.imgstr = imgstr;
        }

        public PaiZhuanFaEntity getRetweet() {
            return retweet;
        }

        public void setRetweet(PaiZhuanFaEntity retweet) {
            this.retweet = retweet;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public NewMyPublishOrReplyEntity.DataEntity.VideoEntity getVideo() {
            return video;
        }

        public void setVideo(NewMyPublishOrReplyEntity.DataEntity.VideoEntity video) {
            this.video = video;
        }

        public static class ImageEntity {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Holds a url and an int width with no height field; width reads 0 when never set.
         */
        public static class VideoEntity {

            private String url;
            private int width;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }

    /**
     * Wraps exactly one DataEntity, so each feed element adds one level of nesting before the
     * entry's fields are reached.
     */
    public static class FeedEntity {

        private NewMyPublishOrReplyEntity.DataEntity data;

        public NewMyPublishOrReplyEntity.DataEntity getData() {
            return data;
        }

        public void setData(NewMyPublishOrReplyEntity.DataEntity data) {
            this.data = data;
        }
    }
}
