/*
 * Hosts a two-tab short video pager, with a tab strip placed in the centre of the top bar and a
 * red dot that matching events can show. init registers on the bus and builds the pager;
 * initTopBar then styles the bar, creates the tab strip and attaches it to the pager. A tag unique
 * to each instance is handed to the pager adapter, and only red-dot events carrying that tag turn
 * the dot on. Selecting the second tab hides the dot again.
 */
package com.zallalix.forum.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.ShortVideoPagerAdapter;
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.ResUtils;

import java.util.ArrayList;

import event.ShortVideoRedPointEvent;

public class ShortVideoFragment extends BaseHomeFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    public ImageView redPointView;
    public ShortVideoPagerAdapter pagerAdapter;
    public String fragmentTag;//用于红点辨识接受消息

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so red-dot and user-info events arrive in
        // between.
        MyApplication.getBus().register(this);
        initData();
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void refresh() {
        // Refreshes only the page currently shown; both checks guard calls made before the pager
        // is built.
        if (pagerAdapter != null && viewPager != null) {
            pagerAdapter.refreshFragment(viewPager.getCurrentItem());
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onVisible() {

    }

    private void initData() {
        // The class name plus the current time in milliseconds gives this instance its own tag, so
        // onEvent ignores red-dot events addressed to other instances.
        fragmentTag = getClass().getName() + System.currentTimeMillis();
        StaticUtil.ShortVideoFragment.TYPE userVideosEntranceFrom = StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE;
        if (getArguments() != null) {
            userVideosEntranceFrom = (StaticUtil.ShortVideoFragment.TYPE) getArguments().getSerializable("type");
        }
        initViewPager();
    }

    private void initViewPager() {
        String[] tabString = {"热门", "关注"};
        pagerAdapter = new ShortVideoPagerAdapter(getChildFragmentManager(), tabString, fragmentTag);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the second tab hides the red dot; this relies on initTopBar having
                // already set redPointView.
                if (position == 1) {
                    redPointView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static ShortVideoFragment newInstance(StaticUtil.ShortVideoFragment.TYPE type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initTopBar(Module skin) {
        if (mainTabBar != null) {
            int tabIndicatorColor;
            int tabTextSelectedColor;
            int tabTextNormalColor;
            // With no skin, builds a default module with a back button and one entry for
            // publishing video. The indicator and selected text use the app's main color and
            // unselected text is dark grey. With a skin, every color comes from its title color.
            if (skin == null) {
                skin = new Module();
                Left left = new Left();
                left.setLeft_option(100);
                skin.setLeft(left);
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getActivity returns null once the fragment is detached, so the click
                        // does nothing in that case.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
                String color = ConfigHelper.getColorMain(mContext);
                tabIndicatorColor = Color.parseColor(color);
                tabTextNormalColor = Color.parseColor("#222222");
                tabTextSelectedColor = Color.parseColor(color);
                Right right = new Right();
                Entrance ent = new Entrance();
                ent.setIcon("icon_pai_publish_video");
                ent.setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://paipublishvideo?photo_first=true");
                ent.setTintColor("#666666");
                ArrayList<Entrance> entrances = new ArrayList<>();
                entrances.add(ent);
                right.setFlat_entrances(entrances);
                skin.setRight(right);
            } else {
                tabIndicatorColor = Color.parseColor(skin.getCenter().getTitle_color());
                tabTextNormalColor = ColorUtils.withAlpha(tabIndicatorColor, 0.7f);
                tabTextSelectedColor = Color.parseColor(skin.getCenter().getTitle_color());
            }
            mainTabBar.applyModule(skin);

            // The tab strip lives in the top bar rather than in the fragment layout, so it is
            // inflated here and bound to the pager with setViewPager.
            View tabTopLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_short_video_top, null, false);
            PagerSlidingTabStrip tabLayout = tabTopLayout.findViewById(R.id.tabLayout);
            // Assigned only here; onPageSelected and onEvent use it afterwards.
            redPointView = tabTopLayout.findViewById(R.id.imv_red_point);
            tabLayout.setUnselectTextColor(tabTextNormalColor);
            tabLayout.setTextColor(tabTextSelectedColor);
            tabLayout.setIndicatorColor(tabIndicatorColor);
            tabLayout.setViewPager(viewPager);

            // The tab area is a fixed 160 dp wide, converted to pixels for the device, and takes
            // the full height of the bar.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(mContext, 160.0F), ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            mainTabBar.setCenterView(tabTopLayout, params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);

    }

    /**
     * Shows the dot only for events whose tag matches this instance and whose type is 1; events of
     * any other type are ignored.
     */
    public void onEvent(ShortVideoRedPointEvent event) {
        if (fragmentTag.equals(event.getTag())) {
            if (event.getType() == 1) {
                redPointView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads the user info shown in the top bar whenever it changes.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }
}
