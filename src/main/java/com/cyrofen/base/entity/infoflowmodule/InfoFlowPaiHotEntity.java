/*
 * Holds one hot post card: attachment list, author, content, title, direct target, id, like state
 * and count, and video_time text. Besides plain accessors, hasLiked turns the is_liked int into a
 * boolean.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;

import java.util.List;

public class InfoFlowPaiHotEntity {

    private List<CommonAttachEntity> attaches;
    private CommonUserEntity author;
    private String content;
    private String direct;
    private int id;
    private int is_liked;
    private int like_num;
    private String title;
    /**
     * video_time is kept as text; nothing here parses it into a duration.
     */
    private String video_time;

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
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

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    /**
     * Only the exact value 1 counts: is_liked 1 gives true, while 0, 2 or -1 give false. It reads
     * the field directly, so it always agrees with getIs_liked.
     */
    public boolean hasLiked() {
        return is_liked == 1;
    }
}
