/*
 * Splits the type-0 emoji set into pages of 20, rounding up: 45 emojis give (45 + 19) / 20 = 3
 * pages, and page i is built as a new fragment for index i.
 */
package com.zallalix.forum.activity.Forum.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zallalix.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.quadalio.DisplayRules;

public class NewPublishEmojiAdapter extends FragmentPagerAdapter {

    public NewPublishEmojiAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public NewPublishEmojiPageFragment getItem(int i) {
        return new NewPublishEmojiPageFragment(i,0);
    }

    @Override
    public int getCount() {
        return (DisplayRules.getAllByType(0).size() + 19) / 20;

    }

    public NewPublishEmojiAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager);
    }
}
