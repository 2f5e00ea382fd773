package forum.model;

import com.zallalix.forum.entity.forum.ForumListActivityEntity;
import com.cyrofen.base.entity.forum.SortData;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;

import java.util.List;

public class ForumFilterState {
    public String sortKey;
    /**
     * Starts at -1 rather than 0, unlike the other int fields.
     */
    public int selectedSortId = -1;
    public int pageSize;
    public SortData.DataEntity sortData;
    /**
     * Held by reference, so changes made by the caller to this list show through here.
     */
    public List<ForumListActivityEntity.DataEntity.SortEntity> sortEntities;
    /**
     * Starts at 0; no range is checked against pageSize or the list.
     */
    public int sortId;
    public ThemeTypeEntity themeType;
    public String tabName;

    // getters & setters

    /**
     * Gets sort key.
     *
     * @return the sort key
     */
    public String getSortKey() {
        // Null until setSortKey is called, since no constructor sets it.
        return sortKey;
    }

    /**
     * Gets selected sort id.
     *
     * @return the selected sort id
     */
    public int getSelectedSortId() {
        // Returns -1 until a sort is selected.
        return selectedSortId;
    }

    /**
     * Gets page size.
     *
     * @return the page size
     */
    public int getPageSize() {
        // Returns 0 until set; no lower bound is enforced.
        return pageSize;
    }

    /**
     * Gets sort data.
     *
     * @return the sort data
     */
    public SortData.DataEntity getSortData() {
        // Null until setSortData is called.
        return sortData;
    }

    /**
     * Gets sort entities.
     *
     * @return the sort entities
     */
    public List<ForumListActivityEntity.DataEntity.SortEntity> getSortEntities() {
        // Returns the stored list itself, not a copy.
        return sortEntities;
    }

    /**
     * Gets sort id.
     *
     * @return the sort id
     */
    public int getSortId() {
        return sortId;
    }

    /**
     * Gets theme type.
     *
     * @return the theme type
     */
    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    /**
     * Gets tab name.
     *
     * @return the tab name
     */
    public String getTabName() {
        return tabName;
    }

    /**
     * Sets sort key.
     *
     * @param sortKey the sort key
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Sets selected sort id.
     *
     * @param selectedSortId the selected sort id
     */
    public void setSelectedSortId(int selectedSortId) {
        // Accepts any int, including -1 to clear the selection.
        this.selectedSortId = selectedSortId;
    }

    /**
     * Sets page size.
     *
     * @param pageSize the page size
     */
    public void setPageSize(int pageSize) {
        // Zero or negative values are stored as given.
        this.pageSize = pageSize;
    }

    /**
     * Sets sort data.
     *
     * @param sortData the sort data
     */
    public void setSortData(SortData.DataEntity sortData) {
        this.sortData = sortData;
    }

    /**
     * Sets sort entities.
     *
     * @param sortEntities the sort entities
     */
    public void setSortEntities(List<ForumListActivityEntity.DataEntity.SortEntity> sortEntities) {
        // Null is accepted and later returned unchanged by the getter.
        this.sortEntities = sortEntities;
    }

    /**
     * Sets sort id.
     *
     * @param sortId the sort id
     */
    public void setSortId(int sortId) {
        // Stored unchecked.
        this.sortId = sortId;
    }

    /**
     * Sets theme type.
     *
     * @param themeType the theme type
     */
    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }

    /**
     * Sets tab name.
     *
     * @param tabName the tab name
     */
    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
