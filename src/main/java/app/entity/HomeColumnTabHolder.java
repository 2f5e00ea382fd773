/*
 * Bundles one home column tab's state: the column entity, its title and index, a SparseArray of
 * fragments keyed by int, the column edit list and a selected flag. The constructor stores the
 * passed list and SparseArray references as given, so the caller and this holder share the same
 * objects and changes made through either are seen by both.
 */
package app.entity;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeColumnTabHolder {

    /**
     * The empty list from this initializer is always replaced by the constructor argument, so
     * passing null leaves this field null.
     */
    public List<ColumnEditEntity> columnEditList = new ArrayList<>();

    /**
     * The null and false initializers here are overwritten by the only constructor, so they never
     * survive into a built instance.
     */
    public HomeColumnsEntity column = null;
    public String title;
    /**
     * Keys are ints chosen by callers; nothing in this class adds, removes or reads entries.
     */
    public SparseArray<Fragment> fragments;

    public boolean selected = false;

    public int index;

    public HomeColumnTabHolder(HomeColumnsEntity column,
                               SparseArray<Fragment> fragments,
                               List<ColumnEditEntity> columnEditList,
                               int index,
                               String title,
                               boolean selected) {
        this.column = column;
        this.index = index;
        this.title = title;
        this.fragments = fragments;
        // The setters below replace these references wholesale instead of editing the shared list
        // or array.
        this.columnEditList = columnEditList;
        this.selected = selected;
    }

    public List<ColumnEditEntity> getColumnEditList() {
        return columnEditList;
    }

    public int getIndex() {
        return index;
    }

    public HomeColumnsEntity getColumn() {
        return column;
    }

    public String getTitle() {
        return title;
    }

    public SparseArray<Fragment> getFragments() {
        return fragments;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColumnEditList(List<ColumnEditEntity> columnEditList) {
        this.columnEditList = columnEditList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setColumn(HomeColumnsEntity column) {
        this.column = column;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFragments(SparseArray<Fragment> fragments) {
        this.fragments = fragments;
    }
}
