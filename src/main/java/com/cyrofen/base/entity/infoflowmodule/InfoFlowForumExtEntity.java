/*
 * Holds a module's forum header data: fid, is_sort and isfavor ints, logo and name text, a list of
 * ForumPlateFilterEntity sort entries and a ThemeTypeEntity type, each behind a plain getter and
 * setter. ModuleDataEntity's ExtEntity keeps one as forum.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the sort list, its elements and the type
 * object are serializable too; otherwise writing it throws NotSerializableException.
 */
public class InfoFlowForumExtEntity implements Serializable {

    private int fid;
    private int is_sort;
    private int isfavor;
    private String logo;
    private String name;
    private List<ForumPlateFilterEntity> sort;
    private ThemeTypeEntity type;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }
}
