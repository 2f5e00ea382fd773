package com.cyrofen.qfui.recycleview.divider;

public class SimpleGridDivider extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
