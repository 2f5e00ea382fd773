/*
 * Hosts a two-page pager for sending a group red packet: a tab strip drives a pager whose pages
 * are a LuckRedPacketFragment and an AverageRedPacketFragment, both built from the
 * SendPacketEntity in this fragment's arguments. Each tab switch copies the values built by the
 * page being left into the page being entered, so both forms stay in step. When the entity carries
 * a type, the matching page is preselected and the tabs are disabled.
 */
package com.zallalix.forum.fragment.chat;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.NoScrollViewPager;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.packet.RedPacketMoneyNumEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.miterix.utilslibrary.StringUtils;

public class sendGroupRedPacketFragment extends BaseFragment {

    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public RedPacketPagerAdapter adapter;
    public SendPacketEntity packetEntity;

    /**
     * Index of the last selected tab; syncFragments reads it before it is updated, so during a
     * switch it still names the tab being left.
     */
    public int selectedTab;

    /**
     * Requires the arguments to hold red_packet_entity, since its type is read further down.
     */
    private void setupViewPager() {
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        adapter = new RedPacketPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so syncFragments can reach
        // each one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setNoScroll(true, true);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Syncing runs before selectedTab changes: moving from tab 0 to tab 1, selectedTab
                // is still 0, so the luck page's values fill the average page.
                adapter.syncFragments();
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // An empty type leaves the user free to switch; type "0" opens page 1, any other type
        // opens page 0, and after either the tabs are locked.
        if (StringUtils.isEmpty(packetEntity.getType())) {
            viewPager.setCurrentItem(0);
        } else {
            if ("0".equals(packetEntity.getType())) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
            // The type is fixed, so the tabs can no longer be switched
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                // Each direct child of the TabLayout is treated as a ViewGroup, and every view
                // inside it is made unclickable and disabled.
                for (int j = 0; j < ((ViewGroup) tabLayout.getChildAt(i)).getChildCount(); j++) {
                    ((ViewGroup) tabLayout.getChildAt(i)).getChildAt(j).setClickable(false);
                    ((ViewGroup) tabLayout.getChildAt(i)).getChildAt(j).setEnabled(false);
                }
            }
        }
    }

    /**
     * Creates each page once and keeps it in a field, so later getItem calls return the same
     * instances and syncFragments can use them.
     */
    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        public LuckRedPacketFragment luckFragment;
        public AverageRedPacketFragment averageFragment;
        public String[] titles = {"拼手气红包", "普通红包"};

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * Does nothing until both pages have been created; otherwise the copy direction follows
         * selectedTab, the tab being left.
         */
        public void syncFragments() {
            if (luckFragment == null || averageFragment == null) {
                return;
            }
            if (selectedTab == 0) {
                RedPacketMoneyNumEntity moneyNumEntity = luckFragment.buildMoneyNumEntity();
                averageFragment.fillFromEntity(moneyNumEntity);
            } else {
                RedPacketMoneyNumEntity moneyNumEntity = averageFragment.buildRedPacketEntity();
                luckFragment.fillFromEntity(moneyNumEntity);
            }
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // After the base class handles the page, the fragment is also removed from its own
            // manager in a separate transaction.
            FragmentTransaction trans = ((Fragment) object).getFragmentManager().beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // Any exception from restoring saved state is caught and dropped.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {

            }
        }

        @Override
        public Fragment getItem(int position) {
            // Both pages get the same entity under the same key this fragment reads from its own
            // arguments.
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);
            switch (position) {
                case 0:
                // Positions other than 1 fall through to the luck page.
                default:
                    if (luckFragment == null) {
                        luckFragment = LuckRedPacketFragment.newInstance(bundle);
                    }
                    return luckFragment;
                case 1:
                    if (averageFragment == null) {
                        averageFragment = AverageRedPacketFragment.newInstance(bundle);
                    }
                    return averageFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position must be 0 or 1 to index titles.
            return titles[position];
        }
    }

    private void findViews() {
        tabLayout = getRootView().findViewById(R.id.tabLayout);
        viewPager = getRootView().findViewById(R.id.vp_content);
    }

    public static sendGroupRedPacketFragment newInstance(Bundle args) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_red_packet;
    }

    @Override
    public void init() {
        // Views must be found before setupViewPager uses them.
        findViews();
        setupViewPager();
    }
}
