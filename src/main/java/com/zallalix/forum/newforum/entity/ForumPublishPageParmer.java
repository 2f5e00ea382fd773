package com.zallalix.forum.newforum.entity;

import com.cyrofen.base.entity.photo.FileEntity;
import com.miterix.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 新的发布动态参数设计
 */
public class ForumPublishPageParmer implements Serializable {
    /**
     * 0 means no article id yet.
     */
    public int publishId = 0;//接口返回的文章id
    public String ext = "";//后后台返回的
    public String tag;//埋点tag用
    public int sid = 0;//后台返回的
    public int fid;//社区id
    /**
     * Must hold a ForumPublicEnterFrom value.
     */
    @ForumPublicEnterFrom
    public int forumPublishEnterFrom;
    public boolean isGoToMain;//发布成功用的
    public String functionName;
    public NewDraftEntity myDraftEntity;
    public List<FileEntity> list;
    /**
     * The id of the post to edit; separate from fid above.
     */
    public int tid;//帖子id
}
