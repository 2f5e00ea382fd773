package com.zallalix.forum.wedgit;

public class RecycleViewDivider extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
