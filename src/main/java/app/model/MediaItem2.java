package app.model;

/**
 * Plain track record; every field is public and no value is checked, so any may be null.
 */
public class MediaItem2 {
    // 音乐名
    public String name;
    // 歌手
    public String author;
    // 封面图片的url
    public String coverUrl;
    // 播放时长
    public int duration;
    // 音乐文件链接
    public String link;

    /**
     * @param name     String name 音乐名
     * @param author   String author 歌手
     * @param coverUrl String coverUrl 封面图片的url
     * @param duration int duration 播放时长
     * @param link     String link 音乐文件链接
     */
    public MediaItem2(String name, String author, String coverUrl, int duration, String link) {
        this.name = name;
        this.author = author;
        this.coverUrl = coverUrl;
        // Duration is stored as given with no unit conversion or range check.
        this.duration = duration;
        this.link = link;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
