/*
 * Shows a special-topic page as exactly two rows once data is set. Row 0 is a nested recycler
 * whose ForumPlateHeadDelegateAdapter gets the top modules followed by the head modules. Row 1 is
 * a sliding tab bar over a view pager, with one SpecialTopicChidFragment per tab of the data's
 * ext. Every bind of row 1 rebuilds the fragments from the tabs and pushes them into a pager
 * adapter that is created once per holder. The bound extra holder is kept so that
 * getCurrentChildRecyclerView can return the recycler of the visible tab page. followAuthor sends
 * a follow request while showing a spinner dialog and updates the author entity when the result
 * code is 0.
 */
package com.zallalix.forum.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.zallalix.forum.fragment.home.HomeSpecialTopicFragment;
import com.zallalix.forum.fragment.home.SpecialTopicChidFragment;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;
import com.zallalix.forum.wedgit.floatrecyclerview.ChildRecyclerView;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.miterix.dbhelper.model.MyAuthorEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ProgressDialogFactory;
import callback.ApiCallback;
import retrofit2.Call;

public class HomeSpecialTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ModuleDataEntity.DataEntity data;
    public final static int TYPE_TOP = 0, TYPE_EXTRA = 1;
    /**
     * The same list object is cleared and refilled on every bind and handed to the pager adapter,
     * so the pager always reads the latest set of fragments.
     */
    public List<SpecialTopicChidFragment> fragments;
    /**
     * Assigned when row 1 is bound, and null until then.
     */
    public TopicExtraHolder extraHolder;
    /**
     * Only the five-argument constructor sets topicId, categoryId, fragment and fragmentManager.
     * The other constructors leave the ids at 0 and fragmentManager null, and that manager is what
     * the pager adapter is built with.
     */
    public int topicId;
    public int categoryId;
    public HomeSpecialTopicFragment fragment;
    public FragmentManager fragmentManager;
    public ProgressDialog progressDialog;
    public ChildRecyclerView currentRecyclerView;

    public HomeSpecialTopicAdapter(Context context) {
        this.context = context;
    }

    public HomeSpecialTopicAdapter(HomeSpecialTopicFragment fragment, Context context, int topicId, int categoryId, FragmentManager fragmentManager) {
        this.context = context;
        this.topicId = topicId;
        this.categoryId = categoryId;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    public HomeSpecialTopicAdapter(Context context, ModuleDataEntity.DataEntity data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // There are no rows until data exists. After that the count is always 2, whatever the data
        // contains.
        if (data == null) {
            return 0;
        }
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_TOP;
        else
            return TYPE_EXTRA;
    }

    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Returns null before row 1 has been bound or while the pager has no pages. Otherwise it
        // looks up the fragment for the pager's current page and asks it for its recycler.
        if (extraHolder != null && extraHolder.pagerAdapter != null && extraHolder.pagerAdapter.getCount() > 0) {
            return ((SpecialTopicChidFragment) extraHolder.pagerAdapter.getItem(extraHolder.viewPager.getCurrentItem())).getRecyclerView();
        }
        return null;

    }

    public void setData(ModuleDataEntity.DataEntity data) {
        // Rebinding row 1 here creates new instances of all the tab fragments.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicTopHolder) {
            TopicTopHolder topTopHolder = (TopicTopHolder) holder;
            // The head modules are appended after the top modules, so the top ones come first.
            topTopHolder.headAdapter.setData(data.getTop());
            topTopHolder.headAdapter.addData(data.getHead());
        } else if (holder instanceof TopicExtraHolder) {
            // The holder is stored before the ext check, so the pager can still be reached even
            // when this bind returns early.
            extraHolder = (TopicExtraHolder) holder;
            // Without ext the method returns before anything changes, and the pager keeps whatever
            // pages it had.
            if (data.getExt() == null) {
                return;
            }
            List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = data.getExt().getTabs();
            List<String> titles = new ArrayList<>();
            if (fragments == null) {
                fragments = new ArrayList<>();
            } else
                fragments.clear();
            // When tabs is null, both lists stay empty and the pager ends up with zero pages.
            if (tabs != null) {
                // An empty tab list gets a single default tab with id 0. This adds to the entity's
                // own list, so later binds find one tab.
                if (tabs.size() == 0) {
                    ModuleDataEntity.DataEntity.ExtEntity.Tabs tab = new ModuleDataEntity.DataEntity.ExtEntity.Tabs();
                    tab.setTab_id(0);
                    tab.setTab_name("全部");
                    tabs.add(tab);
                }
                for (int i = 0; i < tabs.size(); i++) {
                    // A tab with no name is titled with a fixed prefix plus its index. For
                    // example, an unnamed tab at index 2 gets the prefix followed by "2".
                    if (TextUtils.isEmpty(tabs.get(i).getTab_name())) {
                        titles.add("专题" + i);
                    } else
                        titles.add(tabs.get(i).getTab_name());
                    int tab = tabs.get(i).getTab_id();
                    // Each tab gets its own new fragment, created from the category id, topic id
                    // and tab id. Titles and fragments are added in the same loop, so the two
                    // lists keep the same length and order.
                    fragments.add(SpecialTopicChidFragment.newInstance(categoryId, topicId, tab, true));
                }
                // With exactly one tab the tab bar is hidden and only the pager is shown.
                if (tabs.size() == 1) {
                    extraHolder.tabLayout.setVisibility(View.GONE);
                } else {
                    extraHolder.tabLayout.setVisibility(View.VISIBLE);
                }
                extraHolder.viewPager.setVisibility(View.VISIBLE);
            }
            // The pager adapter and the tab bar wiring are created once per holder. Later binds
            // only swap the data.
            if (extraHolder.pagerAdapter == null) {
                extraHolder.pagerAdapter = new MyPagerAdapter(fragmentManager, titles);
                // Keeps up to 20 pages on each side of the current one alive instead of destroying
                // them.
                extraHolder.viewPager.setOffscreenPageLimit(20);
                extraHolder.viewPager.setAdapter(extraHolder.pagerAdapter);
                extraHolder.tabLayout.setViewPager(extraHolder.viewPager);

            }
            // updateData must come before the tab bar refresh so the tab bar reads the new titles
            // and page count.
            extraHolder.pagerAdapter.updateData(titles, fragments);
            extraHolder.tabLayout.notifyDataSetChanged();

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP)
            return new TopicTopHolder(LayoutInflater.from(context).inflate(R.layout.item_special_topic_top, parent, false));
        else
            return new TopicExtraHolder(LayoutInflater.from(context).inflate(R.layout.item_special_topic_extra, parent, false));
    }

    public class TopicTopHolder extends BaseView {
        public CustomRecyclerView recyclerView;
        public VirtualLayoutManager layoutManager;
        public ForumPlateHeadDelegateAdapter headAdapter;

        public TopicTopHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            recyclerView = (CustomRecyclerView) getView(R.id.rv_content);
            layoutManager = new VirtualLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            // The head adapter is given the nested recycler's view pool and the
            // VirtualLayoutManager, so it can lay out its module rows inside this row.
            headAdapter = new ForumPlateHeadDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, 0);
            if (recyclerView.getItemAnimator() != null)
                recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.setAdapter(headAdapter);
            recyclerView.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
            // Shows the empty footer state on the head adapter.
            headAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY);
            DensityUtils.getScreenHeight(context);
        }
    }

    public class TopicExtraHolder extends BaseView {
        public QFSlidingTabLayout tabLayout;
        public NoHScrollFixedViewPager viewPager;
        public MyPagerAdapter pagerAdapter;

        public TopicExtraHolder(View itemView) {
            super(itemView);
            tabLayout = (QFSlidingTabLayout) getView(R.id.tabLayout);
            viewPager = (NoHScrollFixedViewPager) getView(R.id.viewpager_topic_extra);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }


    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public List<String> titles;
        public List<SpecialTopicChidFragment> fragments;

        /**
         * Fragments stay null until updateData, so getCount reports zero pages until then.
         */
        public MyPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        public void updateData(List<String> titles, List<SpecialTopicChidFragment> fragments) {
            this.titles = titles;
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes the pager drop and recreate all pages
            // on each notifyDataSetChanged. That is needed because updateData replaces every
            // fragment.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by the same positions as fragments.
            return titles.get(position);
        }


        // Failures while restoring saved pager state are ignored.
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {

            }
        }
    }

    private void followAuthor(String uid, ImageView imageView, MyAuthorEntity authorEntity) {
        try {
            if (imageView != null) {
                // The icon is disabled while the request is in flight so it cannot be tapped
                // again. Failures while showing the dialog are swallowed and the request is still
                // sent.
                imageView.setEnabled(false);
            }
            progressDialog = ProgressDialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(context.getString(R.string.pai_user_following));
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {

        }
        // Sends followUser with the author uid and 1. Success with ret 0 switches the icon, marks
        // the author as followed, rebinds and reports action 2 to FollowHelper. Any other ret
        // changes nothing.
        ApiClient.getInstance().create(UserService.class).followUser(uid, 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    if (data.getRet() == 0) {
                        imageView.setBackgroundResource(R.mipmap.author_chat);
                        authorEntity.setIs_followed(1);
                        notifyDataSetChanged();
                        FollowHelper.INSTANCE.onUserAction(context, 2);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onAfter() {
                // onAfter re-enables the icon and dismisses the dialog.
                try {
                    if (imageView != null) {
                        imageView.setEnabled(true);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                try {
                    // On failure only the dialog is dismissed here. The icon is enabled again only
                    // in onAfter.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });


    }

}
