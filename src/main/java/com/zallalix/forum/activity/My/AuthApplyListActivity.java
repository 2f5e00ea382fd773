/*
 * Shows two tabs over a ViewPager. The first page is built by AuthApplyListFragment from the type
 * and permission extras, and the second by AuthenticatedFragment from the type alone. The
 * TabLayout follows the pager and takes its tab labels from getPageTitle.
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
import com.zallalix.forum.fragment.my.AuthApplyListFragment;
import com.zallalix.forum.fragment.my.AuthenticatedFragment;

/**
 * The auth center: the auths that can be applied for and the ones already granted. Extra "TYPE"
 * 3 opens the company auths (the personal entry passes none); "permission" narrows the apply list
 * to the auths that grant it.
 */
public class AuthApplyListActivity extends BaseActivity {
    /**
     * Default for the TYPE extra when the intent carries none.
     */
    public static final int TYPE_PERSON = 1;
    /**
     * Tab titles in page order. The array's length sets the page count, and every position past 0
     * gets an AuthenticatedFragment, so a third title would show a second copy of that page.
     */
    public static final String[] TITLES = {"申请认证", "已认证"};

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_apply_list);
        setSlideBack();
        // Both values are final so the adapter below can capture them. permission is null when the
        // extra is absent.
        final int type = getIntent().getIntExtra("TYPE", TYPE_PERSON);
        final String permission = getIntent().getStringExtra("permission");
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.vp_content);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other
        // page is held at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? AuthApplyListFragment.newInstance(type, permission) : AuthenticatedFragment.newInstance(type);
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
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
