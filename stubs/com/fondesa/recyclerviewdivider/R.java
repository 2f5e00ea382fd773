package com.fondesa.recyclerviewdivider;

/**
 * Stand-in for recycler-view-divider's R class (com.fondesa:recycler-view-divider, not served): its
 * theme attributes, declared in src/main/res/values/attrs_recyclerviewdivider.xml.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        public static final int recyclerViewDividerAsSpace = com.zallalix.forum.R.attr.recyclerViewDividerAsSpace;
        public static final int recyclerViewDividerDrawable = com.zallalix.forum.R.attr.recyclerViewDividerDrawable;
        public static final int recyclerViewDividerInsetEnd = com.zallalix.forum.R.attr.recyclerViewDividerInsetEnd;
        public static final int recyclerViewDividerInsetStart = com.zallalix.forum.R.attr.recyclerViewDividerInsetStart;
        public static final int recyclerViewDividerSize = com.zallalix.forum.R.attr.recyclerViewDividerSize;
        public static final int recyclerViewDividerTint = com.zallalix.forum.R.attr.recyclerViewDividerTint;

        private attr() {
        }
    }
}
