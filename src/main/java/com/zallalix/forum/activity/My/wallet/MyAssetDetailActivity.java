/*
 * Hosts three BountyFragment pages in a ViewPager tied to a tab strip. The pages are created with
 * types 2, 4 and 1, in that tab order. The screen opens on the page index passed through
 * navToActivity, and the third tab is titled with the gold name from the intent.
 */
package com.zallalix.forum.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.adapter.MyAssetPagerAdapter;
import com.zallalix.forum.fragment.my.BountyFragment;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.zallalix.forum.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAssetDetailActivity extends BaseActivity {

    public List<Fragment> fragments = new ArrayList<Fragment>();
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public BountyFragment fragmentType1;
    public BountyFragment fragmentType2;
    public BountyFragment fragmentType4;
    /**
     * Replaced from the "goldName" extra in init; getStringExtra gives null when that extra is
     * absent.
     */
    public String goldName = "";
    public Toolbar toolbar;
    /**
     * Starting page; 0, the first page (type 2), when the extra is missing.
     */
    public int index;

    @Override
    public void setAppTheme() {

    }

    private void initView() {
        fragmentType1 = BountyFragment.newInstance(1);
        fragmentType2 = BountyFragment.newInstance(2);
        fragmentType4 = BountyFragment.newInstance(4);
        // This list order sets the page order and must stay aligned with the titles below: page 0
        // is type 2, page 1 is type 4, and page 2 is type 1 under goldName.
        fragments.add(fragmentType2);
        fragments.add(fragmentType4);
        fragments.add(fragmentType1);
        tabStrip = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        String[] titles = {"余额", "奖励金", goldName};
        viewPager.setAdapter(new MyAssetPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabStrip.setViewPager(viewPager);
        // ViewPager clamps an out-of-range index to the nearest page.
        viewPager.setCurrentItem(index);
    }

    private void bindToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
    }

    /**
     * Static entry point: index picks the starting page and gold titles the third tab.
     */
    public static void navToActivity(Context context, int index, String gold) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("goldName", gold);
        context.startActivity(intent);
    }

    public void finish(View view) {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_my_asset_detail);

        setSlideBack();
        bindToolbar();
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            index = getIntent().getIntExtra("index", 0);
            goldName = getIntent().getStringExtra("goldName");
        }
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
