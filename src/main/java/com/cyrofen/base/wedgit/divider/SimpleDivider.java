package com.cyrofen.base.wedgit.divider;

public class SimpleDivider extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
