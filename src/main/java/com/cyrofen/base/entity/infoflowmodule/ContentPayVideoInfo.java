/*
 * Holds one item's id, title, description, url, counters and pay_read, plus an AttachEntity with
 * origin_url and play_url. Three more fields, currentProgress, needPlay and playing, are not
 * derived from any other field here and change only through their setters, so whatever updates
 * them owns their consistency. Counters such as like_num, reply_num and view_num are strings, and
 * is_like is a plain boolean.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class ContentPayVideoInfo {

    private ContentPayVideoInfo.AttachEntity attach;
    /**
     * A long defaulting to 0; no unit is fixed in this class, and nothing resets it when url or
     * attach changes.
     */
    private long currentProgress;
    private String description;
    private int id;
    private boolean is_like;
    /**
     * Changing is_like does not touch like_num; updating both takes two setter calls, with
     * like_num parsed and re-formatted by the caller.
     */
    private String like_num;
    private boolean needPlay;
    private VideoPayRead pay_read;
    /**
     * playing and needPlay are separate booleans; nothing here prevents both being true or both
     * false.
     */
    private boolean playing;
    private String reply_num;
    private int tag_type;
    /**
     * A string, not a number, so any comparison needs parsing.
     */
    private String time_out;
    private String title;
    private String url;
    private String view_num;

    public ContentPayVideoInfo.AttachEntity getAttach() {
        return attach;
    }

    public void setAttach(ContentPayVideoInfo.AttachEntity attach) {
        this.attach = attach;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public boolean getNeedPlay() {
        return needPlay;
    }

    public void setNeedPlay(boolean needPlay) {
        this.needPlay = needPlay;
    }

    public VideoPayRead getPay_read() {
        return pay_read;
    }

    public void setPay_read(VideoPayRead pay_read) {
        this.pay_read = pay_read;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    /**
     * Static, so it can be built alone; origin_url and play_url are independent, and either may be
     * null.
     */
    public static class AttachEntity {

        private String origin_url;
        private String play_url;

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
