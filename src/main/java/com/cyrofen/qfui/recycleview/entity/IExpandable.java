/*
 * Item that holds sub-items and keeps whether it is shown expanded.
 */
package com.cyrofen.qfui.recycleview.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    List<T> getSubItems();

    void setExpanded(boolean expanded);
}
