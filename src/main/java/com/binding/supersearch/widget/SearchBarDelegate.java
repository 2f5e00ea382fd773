package com.binding.supersearch.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zallalix.forum.wedgit.SearchForumBar;

/** The search page's search bar: a SearchForumBar as the search layout names it. */
public class SearchBarDelegate extends SearchForumBar {

    public SearchBarDelegate(Context context) {
        super(context);
    }

    public SearchBarDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
