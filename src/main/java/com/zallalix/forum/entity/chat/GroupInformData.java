/*
 * One entry in a list of group notices: the apply_id and gid it concerns, an int type, a bottom
 * text with its bottom_color string, content and time, and a nested GroupEntity giving the group's
 * cover, name and im_group_id. GroupInformEntity.DataEntity wraps a list of these entries. The
 * accessors for content and time come before the others; their order has no effect.
 */
package com.zallalix.forum.entity.chat;

public class GroupInformData {

    private int apply_id;
    private String bottom;
    /**
     * Kept as a String and not parsed into a colour value here, so a badly formed value is not
     * caught at this point.
     */
    private String bottom_color;
    private int gid;
    /**
     * Null until setGroup runs; the nested GroupEntity is static, so it can be built without an
     * instance of this class.
     */
    private GroupInformData.GroupEntity group;
    /**
     * A bare int with no enum or check, so any value is accepted.
     */
    private int type;
    /** The notice text and when it was sent, as shown. */
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getBottom_color() {
        return bottom_color;
    }

    public void setBottom_color(String bottom_color) {
        this.bottom_color = bottom_color;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public GroupInformData.GroupEntity getGroup() {
        return group;
    }

    public void setGroup(GroupInformData.GroupEntity group) {
        this.group = group;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class GroupEntity {

        private String cover;
        /**
         * An int here, as in GroupInfoEntity.Group, but a String in MyGroupData, so matching
         * across those types needs conversion.
         */
        private int im_group_id;
        private String name;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getIm_group_id() {
            return im_group_id;
        }

        public void setIm_group_id(int im_group_id) {
            this.im_group_id = im_group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
