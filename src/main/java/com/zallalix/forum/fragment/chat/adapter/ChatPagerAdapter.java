/*
 * Supplies a two-page pager, contacts at position 0 and chat history at position 1, and keeps both
 * fragments in public fields so callers can reach them. getItem creates both fragments together on
 * its first call, so until then the helper methods find null fields and do nothing.
 */
package com.zallalix.forum.fragment.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zallalix.forum.fragment.chat.ChatAllHistoryFragment;
import com.zallalix.forum.fragment.chat.ChatContactsFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter {


    /**
     * getPageTitle indexes this array directly by position, so it needs at least two entries.
     */
    public String[] pageTitles;
    public ChatAllHistoryFragment allHistoryFragment;
    public ChatContactsFragment contactsFragment;

    public ChatPagerAdapter(FragmentManager fm, String[] strings) {
        super(fm);
        this.pageTitles = strings;
    }

    public boolean isContactsLoaded() {
        // Returns false until getItem has created the contacts fragment.
        return contactsFragment == null ? false : contactsFragment.isSearchVisible();
    }

    public void refreshContacts() {
        if(contactsFragment != null) {
            contactsFragment.hideSearchLayout();
        }
    }

    public void refreshHistory() {
        if(allHistoryFragment != null) {
            allHistoryFragment.refreshData();
        }
    }

    /**
     * Position 1 goes to the history fragment and position 0 to the contacts fragment, as in
     * getItem.
     */
    public void refreshPage(int position) {
        // Any position other than 1, including a negative one, takes the contacts branch.
        if(position == 1) {
            if(allHistoryFragment != null) {
                allHistoryFragment.refreshData();
            }
        } else {
            if(contactsFragment != null) {
                contactsFragment.hideSearchLayout();
            }
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Both fragments are built on the first call, whatever the position, so a later call for
        // the other page gets the same instance.
        if (allHistoryFragment == null) {
            allHistoryFragment = new ChatAllHistoryFragment();
        }
        if (contactsFragment == null) {
            contactsFragment = new ChatContactsFragment();
        }
        if(position == 0) {
            return contactsFragment;
        }
        return allHistoryFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

}
