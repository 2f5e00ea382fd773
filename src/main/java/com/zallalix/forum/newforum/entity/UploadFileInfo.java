package com.zallalix.forum.newforum.entity;

/**
 * Holds one file's url, an int type code, and a width and height as public fields.
 */
public class UploadFileInfo {

    public String url;
    public int type;
    public int width;
    public int height;

}
