/*
 * Holds four ColumnEditEntity lists (allColumns, topped, recommend, others) with a default tab id,
 * an is_open flag and a share object. The helpers each read different lists: initShowTabs merges
 * topped and recommend, columnCount sizes allColumns, and upColumnsLack tests others, so nothing
 * keeps allColumns in step with the rest.
 */
package com.cyrofen.base.entity.home;

import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeColumnsEntity {

    private List<ColumnEditEntity> allColumns;
    private int default_tab_id;
    private int is_open;
    private List<ColumnEditEntity> others;
    private List<ColumnEditEntity> recommend;
    private ForumPlateShareEntity share;
    private List<ColumnEditEntity> topped;

    public List<ColumnEditEntity> getAllColumns() {
        return allColumns;
    }

    public void setAllColumns(List<ColumnEditEntity> allColumns) {
        this.allColumns = allColumns;
    }

    public int getDefault_tab_id() {
        return default_tab_id;
    }

    public void setDefault_tab_id(int default_tab_id) {
        this.default_tab_id = default_tab_id;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public List<ColumnEditEntity> getOthers() {
        return others;
    }

    public void setOthers(List<ColumnEditEntity> others) {
        this.others = others;
    }

    public List<ColumnEditEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ColumnEditEntity> recommend) {
        this.recommend = recommend;
    }

    public ForumPlateShareEntity getShare() {
        return share;
    }

    public void setShare(ForumPlateShareEntity share) {
        this.share = share;
    }

    public List<ColumnEditEntity> getTopped() {
        return topped;
    }

    public void setTopped(List<ColumnEditEntity> topped) {
        this.topped = topped;
    }

    public boolean upColumnsLack() {
        // True only when others is non-null and holds at least one element; null and empty both
        // give false.
        return others != null && !others.isEmpty();
    }

    public int columnCount() {
        // Null counts as 0 rather than throwing.
        return allColumns == null ? 0 : allColumns.size();
    }

    public List<ColumnEditEntity> initShowTabs() {
        // A fresh list each call, with topped first, then recommend; null lists are skipped and
        // duplicates kept. With 2 topped and 3 recommended it returns 5 tabs, topped at indices 0
        // and 1, and changing it leaves the fields' lists untouched.
        List<ColumnEditEntity> tabs = new ArrayList<>();
        if (topped != null) {
            tabs.addAll(topped);
        }
        if (recommend != null) {
            tabs.addAll(recommend);
        }
        return tabs;
    }
}
