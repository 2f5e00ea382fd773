/*
 * Pull-to-refresh layout that reads the skin's main colour from ConfigHelper once, in its
 * constructor, and uses it as the only colour of the spinner.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * Pull-to-refresh layout whose spinner takes the skin's main colour.
 */
public class QFSwipeRefreshLayout extends SwipeRefreshLayout {

    public QFSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public QFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(ConfigHelper.getColorMainInt(context));
    }
}
