package com.cyrofen.base.entity.pai;

/** The body of a reply to a short post (side/reply): the post, the comment replied to (0: none), the text, anonymous or not. */
public class Pai_Reply_Parmer_Entity {
    public int side_id;
    public int reply_id;
    public String content;
    public int hide_user;
}
