/*
 * Pages between a received-gifts tab and a sent-gifts tab, creating a fresh fragment whenever the
 * pager asks for a page. Exceptions thrown while restoring saved state are swallowed. When a page
 * is destroyed, its fragment is also removed in a separate transaction through its own fragment
 * manager.
 */
package com.zallalix.forum.fragment.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.fragment.my.MyReceivedGiftFragment;
import com.zallalix.forum.fragment.my.MySentGiftFragment;

public class MyGiftPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Indexed by page position; getPageTitle throws for any position other than 0 or 1.
     */
    public String[] titles = new String[]{"我收到的", "我送出的"};

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new MyReceivedGiftFragment();

            case 1:
                return new MySentGiftFragment();
            default:
                // Any out-of-range index falls back to the received-gifts page.
                return new MyReceivedGiftFragment();
        }
    }


    @Override
    public int getCount() {
        // Must stay equal to titles.length and to the cases in getItem.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    /**
     * 忽略恢复状态时抛出的异常
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // The base call only queues the removal in the adapter's pending transaction; this commits
        // a second removal right away through the fragment's own manager.
        FragmentManager manager = fragment.getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }
}
