/*
 * Hosts the user's gift pages in a ViewPager with a sliding tab strip, but only after confirming
 * that a user is logged in; otherwise it sends the user to login.
 */
package com.zallalix.forum.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.fragment.adapter.MyGiftPagerAdapter;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.zallalix.forum.base.BaseActivity;

import user.UserManager;

public class MyGiftActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    public MyGiftPagerAdapter adapter;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        setSlideBack();
        // Without a login it opens LoginActivity and finishes. The return skips the title, pager
        // and close-button setup, which would otherwise run on a finishing activity.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setUniversalTitle(tvTitle);

        setupViewPager();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sets the pages from MyGiftPagerAdapter, built on the support fragment manager, on the pager
     * before the tab strip is linked to that pager.
     */
    private void setupViewPager() {
        adapter = new MyGiftPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        tabLayout.setViewPager(vp_content);
    }

}
