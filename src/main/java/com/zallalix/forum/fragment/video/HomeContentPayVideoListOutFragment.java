/*
 * Shows a tabbed pager of video lists, one page per tag from the video list API, together with a
 * MainTabBar. init binds, registers this fragment on the application bus, looks up the tab strip,
 * pager and tab bar, refreshes the tab bar, and then starts loadData. The bus registration is
 * undone in onDestroy. On success, loadData builds the pages on the activity's fragment manager
 * and records the selected index in currentPosition. refreshColumn uses that index to scroll the
 * visible page to the top and refresh it.
 */
package com.zallalix.forum.fragment.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.bean.config.Module;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public MainTabBar tabBar;
    /**
     * Index last reported by onPageSelected. It starts at 0, the page ViewPager shows first after
     * setAdapter, and refreshColumn reads it.
     */
    public int currentPosition = 0;
    /**
     * Stays null until the first successful load; refreshColumn checks for that before using it.
     */
    public VideoTagPagerAdapter pagerAdapter;

    public static HomeContentPayVideoListOutFragment newInstance() {
        HomeContentPayVideoListOutFragment fragment = new HomeContentPayVideoListOutFragment();
        return fragment;
    }

    private void loadData() {
        loadingView.showLoading();
        ApiClient.getInstance().create(VideoApiService.class).list("0", "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable exc, int statusCode) {
                try {
                    if (loadingView != null) {
                        loadingView.showFailed(statusCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshData(HomeContentPayVideoListOutFragment.this);
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int statusCode) {
                try {
                    if (loadingView != null) {
                        // The failure state gets the ret code from the body rather than the HTTP
                        // status code used in onFail.
                        loadingView.showFailed(ret.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshData(HomeContentPayVideoListOutFragment.this);
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // Skips all view work if the fragment has been detached from its activity before
                // the response arrives.
                if (getActivity() == null) {
                    return;
                }
                List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags = data.getData().getExt().getTags();
                // 获取数据后再初始化VP及其子页面
                viewPager.setAdapter(pagerAdapter = new VideoTagPagerAdapter(getActivity().getSupportFragmentManager(), tags));
                // The tag count as offscreen limit keeps all pages created; with 5 tags, every
                // page stays alive whichever one is showing.
                viewPager.setOffscreenPageLimit(tags.size());
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // With tags A, B and C, swiping to C stores 2, so a later refreshColumn
                        // refreshes the fragment at index 2.
                        currentPosition = i;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                tabLayout.setViewPager(viewPager);
                loadingView.dismissLoadingView();
            }

        });
    }

    private void initViews() {
        tabLayout = getRootView().findViewById(R.id.tabLayout);
        viewPager = getRootView().findViewById(R.id.vp_content);
        tabBar = getRootView().findViewById(R.id.mainTabBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_video_list2;
    }

    @Override
    public void init() {
        // This binds the hosting activity as the target, not this fragment; this fragment's own
        // views are found by findViewById in initViews.
        ButterKnife.bind(getActivity());
        // Pairs with the unregister in onDestroy; while registered, this instance receives the
        // user-info and logout events handled below.
        MyApplication.getBus().register(this);
        initViews();
        // The tab bar is refreshed before the asynchronous tag request starts, so it reflects
        // current user info while pages are still loading.
        refreshTabBar();
        loadData();
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void lazyLoad() {

    }

    private void refreshTabBar() {
        // tabBar is null until initViews runs, and stays null if the layout has no view with that
        // id; applyModule uses the same guard.
        if (tabBar != null) {
            tabBar.refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads user info every time the fragment resumes, so changes made while it was paused
        // show up.
        refreshTabBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void applyModule(Module module) {
        if (tabBar != null) {
            tabBar.setModule(module);
        }
    }

    /**
     * Both bus handlers, for user-info updates and for logout, only re-read the tab bar's user
     * info.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
    }

    @Override
    public void refreshColumn() {
        // Before the first successful load there are no pages, so nothing happens. After that, the
        // page at currentPosition must be a BaseFragment for the cast that follows.
        if (pagerAdapter == null) {
            return;
        }
        ((BaseFragment) pagerAdapter.getItem(currentPosition)).scrollToTopAndRefresh();
    }


    public class VideoTagPagerAdapter extends FragmentPagerAdapter {
        public List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags;
        public ArrayList<Fragment> fragments = new ArrayList<>();

        public VideoTagPagerAdapter(FragmentManager fm, List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags) {
            super(fm);
            this.tags = tags;
            for (ModuleDataEntity.DataEntity.ExtEntity.VideoTag tag : tags) {
                fragments.add(PayContentVideoListFragment.newInstance(tag));
            }
        }

        /**
         * Returns the adapter's live list, so changes to it change what getCount and getItem
         * report.
         */
        public ArrayList<Fragment> getFragments() {
            return fragments;
        }

        /**
         * A replacement list must match tags in length and order, because getPageTitle indexes
         * tags with the same position used for fragments.
         */
        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tags.get(position).getName();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // 销毁时同时从FragmentManager中移除该Fragment
            Fragment fragment = (Fragment) object;
            // The fragment's manager here is the activity's manager that the adapter was built
            // with, so the removal happens at activity level.
            FragmentTransaction mCurTransaction = fragment.getFragmentManager().beginTransaction();
            mCurTransaction.remove(fragment);
            mCurTransaction.commit();
        }
    }


    /**
     * Static entry point the retry listeners use to run loadData again on the given fragment.
     */
    public static void refreshData(final HomeContentPayVideoListOutFragment manager) {
        manager.loadData();
    }
}
