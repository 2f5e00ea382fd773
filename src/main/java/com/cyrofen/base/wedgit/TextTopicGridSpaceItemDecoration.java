/*
 * An ItemDecoration with no overrides, so it adds no spacing or drawing.
 */
package com.cyrofen.base.wedgit;

public class TextTopicGridSpaceItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
