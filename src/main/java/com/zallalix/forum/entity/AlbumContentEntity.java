/*
 * Carries one album entry's content, direct and side_id values, with a no-argument constructor and
 * a full constructor. The full constructor takes side_id second, between content and direct,
 * unlike the field order, so positional calls must follow the parameter list.
 */
package com.zallalix.forum.entity;

public class AlbumContentEntity {

    private String content;
    private String direct;
    private int side_id;

    public AlbumContentEntity() {
    }

    public AlbumContentEntity(String content, int side_id, String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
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

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
