/*
 * Shows two tabbed pages of red packet records over one pager. The pager's adapter makes the page
 * fragments, the tab strip takes its tabs from that same adapter, and the launching intent picks
 * the starting page.
 */
package com.zallalix.forum.activity.My;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.fragment.packet.RedPacketActivitiesFragment;
import com.zallalix.forum.fragment.packet.RedPacketShareFragment;

/**
 * The user's red packet records in two pages: intent extra "type" 0 (default) opens the activity
 * packets, 1 the shared packets.
 */
public class RedPacketListActivity extends BaseActivity {
    /**
     * Index order must match getItem: title 0 goes with the activities fragment and title 1 with
     * the share fragment. The array's length is also the page count.
     */
    public static final String[] TITLES = {"活动红包", "分享红包"};

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        setSlideBack();
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With this behaviour only the page on screen is resumed; the other page stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? RedPacketActivitiesFragment.newInstance() : RedPacketShareFragment.newInstance();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Runs after setAdapter, since the tabs are built from the adapter's count and page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        int type = getIntent().getIntExtra("type", 0);
        // Any value other than 1 opens the first page; for example, type 5 or a missing extra both
        // give page 0.
        viewPager.setCurrentItem(type == 1 ? 1 : 0);
    }
}
