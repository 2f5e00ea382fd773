package com.binding.supersearch.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cyrofen.base.wedgit.FlowTagLayout;

/** The search page's history tags: a FlowTagLayout as the search layout names it. */
public class FlowTagLayoutDelegate extends FlowTagLayout {

    public FlowTagLayoutDelegate(Context context) {
        super(context);
    }

    public FlowTagLayoutDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
