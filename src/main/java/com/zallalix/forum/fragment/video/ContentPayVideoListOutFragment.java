/*
 * Shows a tabbed pager of video list pages, one page per tag returned by the video list API. init
 * looks up the tab strip and ViewPager in the root view and immediately starts loadData. loadData
 * shows a loading view and requests the tag list asynchronously. On success it builds a
 * VideoTagPagerAdapter over the child fragment manager, links the tab strip to the pager, and
 * keeps a PayVideoListActivity host's title in step with the selected tag. On failure the loading
 * view shows the error, and a tap on it runs loadData again through refreshData.
 */
package com.zallalix.forum.fragment.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.PayVideoListActivity;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.VideoApiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

import callback.ApiCallback;

import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ContentPayVideoListOutFragment extends BaseFragment {
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();

    public static ContentPayVideoListOutFragment newInstance() {
        ContentPayVideoListOutFragment fragment = new ContentPayVideoListOutFragment();
        return fragment;
    }

    private void loadData() {
        loadingView.showLoadingView(false);
        // The request is asynchronous: loadData returns at once, and one of the callbacks below
        // runs later, possibly after the fragment's views are gone.
        ApiClient.getInstance().create(VideoApiService.class).list("0", "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable exc, int statusCode) {
                // Any exception raised while showing the failure is swallowed, so a late failure
                // callback cannot crash the host.
                try {
                    if (loadingView != null) {
                        loadingView.showFailed(statusCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshData(ContentPayVideoListOutFragment.this);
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
                        // Here the failure state gets the ret code from the response body instead
                        // of the HTTP status code used in onFail.
                        loadingView.showFailed(ret.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshData(ContentPayVideoListOutFragment.this);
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
                // Returns without touching any view when the fragment is no longer attached to an
                // activity by the time the response arrives.
                if (getActivity() == null) {
                    return;
                }
                List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags = data.getData().getExt().getTags();

                // The size check keeps tags.get(0) from throwing on an empty list. The title then
                // starts as the first tag's name, matching page 0, which is selected below.
                if (getActivity() instanceof PayVideoListActivity && tags.size() > 0) {
                    ((PayVideoListActivity) getActivity()).setNewTitle(tags.get(0).getName());
                }
                // 获取数据后再初始化VP及其子页面
                viewPager.setAdapter(new VideoTagPagerAdapter(getChildFragmentManager(), tags));
                // Using the tag count as the limit keeps every page alive: with 4 tags and page 0
                // showing, pages 1 to 3 stay created. With zero tags, ViewPager raises a limit
                // below 1 to its default of 1.
                viewPager.setOffscreenPageLimit(tags.size());
                tabLayout.setViewPager(viewPager);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The page index maps straight into the tag list; selecting page 2 sets
                        // the title to tags.get(2).getName().
                        if (getActivity() instanceof PayVideoListActivity) {
                            ((PayVideoListActivity) getActivity()).setNewTitle(tags.get(i).getName());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                viewPager.setCurrentItem(0);
                loadingView.dismissLoadingView();
            }

        });
    }

    private void initViews() {
        tabLayout = getRootView().findViewById(R.id.tabLayout);
        viewPager = getRootView().findViewById(R.id.vp_content);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_video_list;
    }

    @Override
    public void init() {
        initViews();
    }


    /**
     * Creates every page fragment up front, one per tag and in tag order. getItem therefore
     * returns the same instance for a position each time, and tags and fragments share indices.
     */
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

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on tags and fragments having the same length, since getCount is taken from
            // fragments.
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
            // The removal runs in its own transaction on the manager that holds the fragment,
            // separate from the detach done by the base class. Once removed, the fragment can no
            // longer be found by tag there, so the adapter goes back to getItem, which hands out
            // the same listed instance.
            FragmentTransaction mCurTransaction = fragment.getFragmentManager().beginTransaction();
            mCurTransaction.remove(fragment);
            mCurTransaction.commit();
        }
    }

    /**
     * Static entry point the retry listeners use to run loadData again on the given fragment.
     */
    public static void refreshData(final ContentPayVideoListOutFragment manager) {
        manager.loadData();
    }
}
