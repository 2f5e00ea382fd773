/*
 * Maps a column's settings to the page that shows it. createFragment hands the column id, page
 * type, channel flag and auth to the page factory of the column's type, reads the extra only for
 * types 6, 9 and 13, and then sets the column name as the page title. create builds a web page on
 * its own with a back-button flag, and toInt turns a special topic's extra into its id.
 */
package com.zallalix.forum.util;

import android.content.Context;

import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.zallalix.forum.fragment.DefaultFragment;
import com.zallalix.forum.fragment.TopJiaoYouFragment;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.fragment.home.CommonChannelChildFragment;
import com.zallalix.forum.fragment.home.HomeForumFragment;
import com.zallalix.forum.fragment.home.HomeForumHotFragment;
import com.zallalix.forum.fragment.home.HomeInfoFlowFragment;
import com.zallalix.forum.fragment.home.HomeMainFragment;
import com.zallalix.forum.fragment.home.HomePaiFragment;
import com.zallalix.forum.fragment.home.HomeSpecialTopicFragment;
import com.zallalix.forum.fragment.home.HomeTopicFragment;
import com.zallalix.forum.fragment.home.MultiHomeActivityFragment;
import com.zallalix.forum.fragment.quavomex.TopNovelOrVideoFragment;
import com.zallalix.forum.webviewlibrary.SystemWebViewFragment;

/**
 * The page of a home or channel column, by the column's type (ColumnEditEntity.allTypes):
 * 1 recommended, 2 info flow, 3 posts, 4 short posts, 5 topics, 6 special topic (extra: its id),
 * 7 activities, 8 hot posts, 9 web page (extra: its address), 11 dating, 12 novels and videos,
 * 13 channel (extra: its cid), 14 channel child; any other type an empty page. The column's id is
 * the page's tab id, the page type the channel it sits in.
 */
public class ColumnFragmentFactory {

    public static BaseColumnFragment createFragment(int colType, int colId, String colName, String colExtra, int pageType,
                                                    boolean isInChannel, ChannelAuthEntity auth, String tag) {
        // Every branch assigns fragment, the default included, so the title line below always has
        // a page to label.
        BaseColumnFragment fragment;
        switch (colType) {
            case 1:
                fragment = HomeMainFragment.newInstance(colId, pageType, isInChannel, auth);
                break;
            case 2:
                fragment = HomeInfoFlowFragment.newInstance(colId, pageType, isInChannel, auth);
                break;
            case 3:
                fragment = HomeForumFragment.newInstance(colId, pageType, isInChannel, auth);
                break;
            case 4:
                fragment = HomePaiFragment.newInstance(colId, pageType, isInChannel, auth);
                break;
            case 5:
                fragment = HomeTopicFragment.newInstance(colId, pageType, isInChannel, auth);
                break;
            case 6:
                // The extra is parsed as the topic id: "12" gives 12, while a null or non-numeric
                // extra such as "abc" gives 0.
                fragment = HomeSpecialTopicFragment.newInstance(colId, pageType, toInt(colExtra), isInChannel, auth);
                break;
            case 7:
                fragment = MultiHomeActivityFragment.newInstance(colId, pageType, isInChannel, "", 1, "0", auth);
                break;
            case 8:
                fragment = HomeForumHotFragment.newInstance(colId, pageType, isInChannel, auth);
                break;
            case 9:
                // A web column uses the extra as the address and the name as the title; the id,
                // page type and auth are not passed.
                fragment = SystemWebViewFragment.newInstance(colExtra, colName);
                break;
            case 11:
                // With no auth given, one is built from the tag, with null turned into an empty
                // string and its other two values 0, so this page never receives a null auth.
                fragment = TopJiaoYouFragment.newInstance(colId, pageType, isInChannel,
                        auth != null ? auth : new ChannelAuthEntity(0, tag == null ? "" : tag, 0), "");
                break;
            case 12:
                fragment = TopNovelOrVideoFragment.newInstance(colId, pageType, isInChannel, auth);
                break;
            case 13:
                // A channel column passes its extra unchanged as the channel's cid; the column id
                // and page type do not reach this page.
                fragment = ChannelFragment.newInstanceWithArgs(colExtra, false, colName, false);
                break;
            case 14:
                fragment = CommonChannelChildFragment.newInstance(colId, pageType, isInChannel, auth);
                break;
            default:
                // Types 10 and above 14 land here, and a null name or extra is turned into an
                // empty string before it reaches the page.
                fragment = DefaultFragment.newInstance(colName == null ? "" : colName, colExtra == null ? "" : colExtra);
        }
        // This is set after construction on every branch, so the title is the column name even
        // when the page's factory also took that name.
        fragment.title = colName;
        return fragment;
    }

    /** A channel's web column, opened at the address. */
    public static SystemWebViewFragment create(Context context, String url, boolean showBack) {
        // The title is left empty and the address is passed through unchanged.
        return SystemWebViewFragment.newInstanceWithBackFlag(url, "", showBack);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so all of
     * these give 0.
     */
    private static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
