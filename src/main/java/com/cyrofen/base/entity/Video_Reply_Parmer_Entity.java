package com.cyrofen.base.entity;

/** The body of a reply to a video (video/reply): the video, the comment replied to (0: none), the text, anonymous or not. */
public class Video_Reply_Parmer_Entity {
    public int video_id;
    public int reply_id;
    public String content;
    public int hide_user;
}
