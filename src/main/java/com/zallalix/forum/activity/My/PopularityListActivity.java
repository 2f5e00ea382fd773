package com.zallalix.forum.activity.My;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.fragment.adapter.GiftListPagerAdapter;

/**
 * A user's popularity lists (who gave them the most gifts), for the "uid" extra: the weekly and
 * the overall list, one PopularityListFragment page each under tabs.
 */
public class PopularityListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popularity_list);
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "人气榜");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new GiftListPagerAdapter(getSupportFragmentManager(), getIntent().getIntExtra("uid", 0)));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setAppTheme() {
    }
}
