/*
 * Adapts TabInfo lists and TabSelectListener to QFSlidingTabLayout. setTabData copies the titles
 * in order into the list given to setTitles. The listener overload wraps the given listener in an
 * OnTabSelectListener that passes select and reselect positions through unchanged. Tabs share the
 * width equally from construction.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import tab.fragments.TabInfo;
import tab.fragments.TabSelectListener;

/**
 * Tab bar without a pager: its tabs come from {@link TabInfo} titles and selecting one tells the
 * {@link TabSelectListener}.
 */
public class CommonTabLayout extends QFSlidingTabLayout {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTabSpaceEqual(true);
    }

    /**
     * Titles keep the order of tabs, so position i reported to the listener is tabs.get(i).
     */
    public void setTabData(ArrayList<TabInfo> tabs) {
        List<String> names = new ArrayList<>();
        for (TabInfo tab : tabs) {
            names.add(tab.getTabTitle());
        }
        setTitles(names);
    }

    /**
     * Same name as the library method; the call is resolved by parameter type, and this version
     * registers a forwarding adapter through the library one.
     */
    public void setOnTabSelectListener(final TabSelectListener listener) {
        setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                listener.onTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                listener.onTabReselect(position);
            }
        });
    }
}
