/*
 * Mutable holder for the state of a post-publishing page: forum id and name, title, tag and
 * function name, chosen theme and sort types, anonymity, location, the list of NewAddImgTextEntity
 * content blocks, and mark settings. Fields are public and are read or written directly. The list
 * fields start empty rather than null.
 */
package com.zallalix.forum.newforum.entity;

import com.zallalix.forum.entity.forum.MileZaEntity;
import com.cyrofen.base.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.pai.MarkSetItem;
import com.miterix.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {

    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;
    public ThemeTypeEntity mThemeType;
    public int mThemeRequired = -1 ;
    public SortTypeEntity classifyEntity;
    public int anonymous = 0 ;
    public int mCurrentPosition = -1 ;
    /**
     * Boxed Doubles, so both stay null until a location is assigned.
     */
    public Double mLatitude;
    public Double mLongitude;

    public String fid = "";
    public String fname = "";
    public String publishTitle = "" ;
    public String tag = "";
    public String functionName = "";
    public boolean isWebviewPublishForum = false ;

    public List<MileZaEntity> mileZaList = new ArrayList<>();

    public List<TypesBean> mList = new ArrayList<>();

    /**
     * Ordered content blocks, where each entry carries its own text, mentions and files.
     */
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();

    public int typeId = 0;

    public int sortId = 0;
    public List<MarkSetItem> mark_set = new ArrayList<>();


    /**
     * Includes every field except mark_set, and mAddList prints through each entry's
     * NewAddImgTextEntity.toString.
     */
    @Override
    public String toString() {
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", mileZaList=" + mileZaList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
