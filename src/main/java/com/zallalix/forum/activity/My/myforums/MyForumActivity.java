/*
 * Shows the user's forum threads on two tabs: a ViewPager fed by MyForumPagerAdapter with
 * tabTitles, linked to a fixed TabLayout. init binds the views first and then checks login. A
 * logged-out user is sent to LoginActivity and this screen closes before any view is set up.
 */
package com.zallalix.forum.activity.My.myforums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.adapter.MyForumPagerAdapter;
import com.zallalix.forum.base.BaseActivity;

import user.UserManager;

public class MyForumActivity extends BaseActivity {
    /**
     * Tab titles handed to MyForumPagerAdapter in initView.
     */
    public static String[] tabTitles = {"发帖", "回帖"};
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public MyForumPagerAdapter pagerAdapter;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        ButterKnife.bind(this);
        // Returning here skips setSlideBack and initView, so the bound views stay unconfigured
        // while finish() takes effect.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack();
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {
        tv_title.setText("我的帖子");
        pagerAdapter = new MyForumPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // With two tabs, a limit of 2 keeps both pages alive, so neither page's fragment view is
        // destroyed when the other tab is shown.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }
}
