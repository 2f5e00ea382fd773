package com.zallalix.forum.newforum.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the input text, an is_anonymous int, a position, and a list of UploadFileInfo that starts
 * empty rather than null.
 */
public class UploadPublishContent {
    public String inputContent;
    public int is_anonymous;
    public int position;
    public List<UploadFileInfo> imagePath = new ArrayList<>();
}
