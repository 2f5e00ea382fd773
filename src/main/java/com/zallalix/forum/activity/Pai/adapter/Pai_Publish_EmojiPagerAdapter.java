/*
 * Supplies one emoji page fragment for each page of up to 20 entries in the list that
 * DisplayRules.getAllByType(0) returns.
 */
package com.zallalix.forum.activity.Pai.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zallalix.forum.fragment.pai.Pai_Publish_EmojiPageFragment;
import com.quadalio.DisplayRules;

public class Pai_Publish_EmojiPagerAdapter extends FragmentPagerAdapter {

    public Pai_Publish_EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Pai_Publish_EmojiPageFragment getItem(int position) {
        return new Pai_Publish_EmojiPageFragment(position, 0);
    }

    @Override
    public int getCount() {
        // This divides by 20 and rounds up: 45 entries give (44 + 20) / 20 = 3 pages, 40 give 59 /
        // 20 = 2, and an empty list gives 19 / 20 = 0 pages.
        return ((DisplayRules.getAllByType(0).size() - 1) + 20) / 20;
    }

}
