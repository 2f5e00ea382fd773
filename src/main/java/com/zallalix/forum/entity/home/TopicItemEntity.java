/*
 * Represents one topic item: its id, content text, direct string, like count and liked flag, video
 * time, a list of AttachesEntity media entries and an AuthorEntity. The author holds an avatar, a
 * username, its own direct string and a TagsEntity with a single is_join_meet int. All nested data
 * hangs off the item through getters and setters, with no copying or validation.
 */
package com.zallalix.forum.entity.home;

import java.util.List;

public class TopicItemEntity {

    /**
     * Stored and returned by reference, and it reads null rather than an empty list until
     * setAttaches is called.
     */
    private List<TopicItemEntity.AttachesEntity> attaches;
    private TopicItemEntity.AuthorEntity author;
    private String content;
    private String direct;
    /**
     * id and is_liked are primitive ints, so an unset item reads 0 for both, which cannot be told
     * apart from values explicitly set to 0.
     */
    private int id;
    private int is_liked;
    /**
     * like_num is text rather than a number, so arithmetic such as adding one on a like needs
     * parsing first, and the caller must handle a null or non-numeric value.
     */
    private String like_num;
    private String video_time;

    public List<TopicItemEntity.AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<TopicItemEntity.AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public TopicItemEntity.AuthorEntity getAuthor() {
        return author;
    }

    public void setAuthor(TopicItemEntity.AuthorEntity author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    /**
     * height, width and type default to 0, and a width of 0 leaves a ratio such as height/width
     * undefined, so code that sizes media should check it first.
     */
    public static class AttachesEntity {

        private int height;
        private int type;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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

    public static class AuthorEntity {

        private String avatar;
        private String direct;
        /**
         * Null until setTags is called, so getTags().getIs_join_meet() on a fresh author throws
         * NullPointerException.
         */
        private TopicItemEntity.AuthorEntity.TagsEntity tags;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public TopicItemEntity.AuthorEntity.TagsEntity getTags() {
            return tags;
        }

        public void setTags(TopicItemEntity.AuthorEntity.TagsEntity tags) {
            this.tags = tags;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public static class TagsEntity {

            private int is_join_meet;

            public int getIs_join_meet() {
                return is_join_meet;
            }

            public void setIs_join_meet(int is_join_meet) {
                this.is_join_meet = is_join_meet;
            }
        }
    }
}
