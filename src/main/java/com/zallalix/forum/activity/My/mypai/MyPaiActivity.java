/*
 * Hosts a two-tab pager over the user's own posts and replies, and only a logged-in user gets to
 * see it. On init it binds the views and sends a logged-out user to the login screen before
 * closing. Otherwise it renames the first tab and wires the pager, tab strip, close button and
 * title.
 */
package com.zallalix.forum.activity.My.mypai;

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
import com.zallalix.forum.activity.adapter.MyPaiPagerAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import user.UserManager;

public class MyPaiActivity extends BaseActivity {

    /**
     * Static, so every instance shares it; init overwrites the first entry with the configured
     * name each time the activity opens.
     */
    public static String[] titles = {"我的", "我回复的"};

    public MyPaiPagerAdapter pagerAdapter;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout mTabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlideBack();
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this.mContext, LoginActivity.class));
            finish();
            // Returning here skips initView, so the pager, tabs and close button are never set up
            // for a logged-out user.
            return;
        }
        titles[0] = ConfigHelper.getPaiName(this.mContext);
        initView();
    }

    private void initView() {
        this.pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), titles);
        this.viewpager.setAdapter(this.pagerAdapter);
        // A limit of 2 keeps both tab fragments alive while the user switches between them.
        this.viewpager.setOffscreenPageLimit(2);
        this.mTabLayout.setViewPager(this.viewpager);
        this.rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyPaiActivity.this.finish();
            }
        });
        setUniversalTitle(this.tvTitle);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes, the same as tapping the close button.
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
