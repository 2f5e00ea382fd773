/*
 * Counts and creates the pages of a fragment pager: each page is a new
 * Forum_Post_EmojiPageFragment built from its page index, and the page count comes from the size
 * of DisplayRules.getAllByType(0).
 */
package com.zallalix.forum.activity.Forum.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zallalix.forum.fragment.forum.Forum_Post_EmojiPageFragment;
import com.quadalio.DisplayRules;

public class Forum_Post_EmojiPagerAdapter extends FragmentPagerAdapter {

    public Forum_Post_EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Forum_Post_EmojiPageFragment getItem(int currentPage) {
        return new Forum_Post_EmojiPageFragment(currentPage, 0);
    }

    @Override
    public int getCount() {
        // The page count works out to size divided by 20, rounded up: 41 entries give (40 + 20) /
        // 20 = 3 pages, 40 give 59 / 20 = 2, and an empty list gives 19 / 20 = 0.
        int itemCount = DisplayRules.getAllByType(0).size() - 1;
        int pageSize = 20;
        int pageCount = (itemCount + pageSize) / pageSize;

        return pageCount;  // 分页数量
    }

}
