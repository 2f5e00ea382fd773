/*
 * Pairs a home column entity with its index and display title, all three given at construction and
 * replaceable through setters. There is no default constructor, so every instance starts with
 * whatever column, index and title the caller passes, nulls included.
 */
package app.entity;

import com.cyrofen.base.entity.home.HomeColumnsEntity;

public class HomeColumnItem {

    public HomeColumnsEntity column;
    public String title;
    public int index;

    public HomeColumnItem(HomeColumnsEntity column, int index, String title) {
        this.column = column;
        this.index = index;
        this.title = title;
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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setColumn(HomeColumnsEntity column) {
        this.column = column;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
