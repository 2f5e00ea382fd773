/*
 * Shows the friends screen as two tabs in a ViewPager. A user who is not logged in is sent to
 * LoginActivity, and the activity closes. Otherwise init reads the tab to open from a deep-link
 * "type" query parameter or the "toFans" extra. It then shows loading, sets the title and calls
 * loadTabs. loadTabs requests page 1 of the friends list only for its tab names. It then builds
 * the pager adapter, links the TabLayout to it, and selects the second tab when tabType asks for
 * it.
 */
package com.zallalix.forum.activity.My.myFriends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.adapter.MyFriendPagerAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MyFriendsEntity;

import retrofit2.Call;

import user.UserManager;

import callback.ApiCallback;

public class MyFriendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public MyFriendPagerAdapter pagerAdapter;

    /**
     * Static, so every instance shares one two-slot array. Each successful loadTabs overwrites it
     * with the server's tab names.
     */
    public static String[] tabNames = new String[2];

    // "1" opens the second tab
    public String tabType;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);
        ButterKnife.bind(this);
        setSlideBack();
        // The return stops the rest of init after the redirect, so no views are set up and no
        // request is sent.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        try {
            if (getIntent() != null) {
                // A link launch carries the tab in its "type" query parameter. Other launches use
                // the boolean "toFans" extra, which maps to "1".
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        tabType = uri.getQueryParameter("type");
                    }
                } else {
                    if (getIntent().getBooleanExtra("toFans", false)) {
                        tabType = "1";
                    }
                }
            }
        } catch (Exception ex) {

        }

        // The loading view stays up until loadTabs gets an answer.
        mLoadingView.showLoading(true);
        initView();
        loadTabs();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        tv_title.setText("我的好友");
        rl_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }

    public final void loadTabs() {
        // Uses the same call as the fragment's first page, but only the ext tabs of the response
        // are used here.
        ApiClient.getInstance().create(UserService.class).myfriends(0, 1).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> data) {
                mLoadingView.dismissLoading();
                for (int i = 0; i < data.getData().getExt().getTabs().size(); i++) {
                    tabNames[i] = data.getData().getExt().getTabs().get(i).getTab_name();
                }

                pagerAdapter = new MyFriendPagerAdapter(getSupportFragmentManager(), tabNames);
                viewpager.setAdapter(pagerAdapter);
                // Keeps both tab fragments alive when switching between them.
                viewpager.setOffscreenPageLimit(2);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                mTabLayout.setupWithViewPager(viewpager);
                mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
                if (!TextUtils.isEmpty(tabType)) {
                    if (tabType.equals("1")) {
                        mTabLayout.getTabAt(1).select();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> data, int ret) {
                // Both failure callbacks put the loading view into its failed state, with the
                // server ret or the error code.
                mLoadingView.showFailed(data.getRet());

            }

            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable e, int errorCode) {
                mLoadingView.showFailed(errorCode);
            }

            @Override
            public void onAfter() {

            }
        });
    }

}
