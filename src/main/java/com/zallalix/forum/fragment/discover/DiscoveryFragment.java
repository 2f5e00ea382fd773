/*
 * Shows the site's discovery feed as modules in a VirtualLayoutManager-driven list. The feed loads
 * in one request and is refreshed by pulling, by double-tapping the tab bar, from the failed and
 * empty views, and on login or logout events. init registers with the app bus (onDestroy
 * unregisters), builds the list, refreshes the tab bar's user info and starts the first load. Each
 * successful load replaces the adapter's data, and onAfter stops the refresh spinner. Camera
 * permission results open CaptureActivity when granted.
 */
package com.zallalix.forum.fragment.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.zallalix.forum.activity.photo.CaptureActivity;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.Module;

import callback.ApiCallback;

import retrofit2.Call;

import api.DiscoverApi;

import app.permission.PermissionToastManager;

public class DiscoveryFragment extends BaseHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * Shared by the pull gesture and the login and logout handlers. It stays null until
     * initRecyclerView runs, which those handlers check.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    /**
     * Scrolls smoothly to the top, shows the spinner and reloads 1000 ms later through a Handler
     * on the calling thread's looper. If a refresh is already showing, only the scroll happens.
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        if (null != recyclerView&&null != swipeRefreshLayout) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Same as the smooth version, but jumps to the top at once. This is what the tab bar
     * double-tap calls.
     */
    @Override
    public void scrollToTopAndRefresh() {
        if (null != recyclerView) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onUserVisible() {

    }

    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        // 注册事件
        MyApplication.getBus().register(this);
        // Creates a loading view if none is set. Any exception here is caught, so list setup and
        // the first load still run.
        try {
            if (loadingView == null) {
                loadingView = new LoadingView(getActivity(), null);
            }
            loadingView.showLoading(true);
        } catch (Exception e) {

        }
        initRecyclerView();
        refreshTabBar();
        loadData();
    }

    @Override
    public void onFirstUserVisible() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册
        MyApplication.getBus().unregister(this);
    }

    /**
     * Fetches the whole feed in one call with no paging. On return code 0 the adapter is cleared
     * with a notify before the new data is added, so each refresh replaces the content rather than
     * appending to it.
     */
    private void loadData() {
        ApiClient.getInstance().create(DiscoverApi.class).getSiteDiscover().enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    if(entity.getRet() == 0){
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        adapter.cleanDataWithNotify();
                        adapter.addData(entity.getData());
                    }else{
                        // A nonzero return code is passed to the failed view, while onFail below
                        // passes errorType instead.
                        loadingView.showFailedView(true, entity.getRet());
                    }


                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                loadingView.showFailedView(true, errorType);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int errorType) {
                loadingView.showFailedView(true, entity.getRet());
            }

            @Override
            public void onAfter() {
                // Runs after the other callbacks and clears the spinner in every outcome. The null
                // check covers the period after unbind has cleared the field.
                try {
                    if (null != swipeRefreshLayout) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(context);
        // Children are recycled when the list detaches from its window, going back to the pool
        // that the adapter also receives.
        layoutManager.setRecycleChildrenOnDetach(true);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(DiscoveryFragment.this);
            }
        };
        // The adapter shares the list's recycled view pool and this layout manager. The divider
        // below reads adapter.getAdapters(), so the adapter must be created first.
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        // 设置适配器
        recyclerView.setAdapter(adapter);
        //设置间隔线
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // 加载进度条的颜色变化
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 最后一个可见的ITEM
             */
            public int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                this.lastVisibleItem = getLayoutManager(DiscoveryFragment.this).findLastVisibleItemPosition();

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // 刷新一次数据
                DiscoveryFragment.this.scrollToTopAndRefresh();
            }
        });

        //失败页重新加载
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The failed and empty views both switch back to the loading state and rerun
                // loadData.
                loadingView.showLoading(true);
                refresh(DiscoveryFragment.this);
            }
        });
        //空页面重新加载
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.showLoading(true);
                refresh(DiscoveryFragment.this);
            }
        });
    }

    /**
     * Static wrappers that give inner listeners and outside callers access to loadData, the
     * adapter and the layout manager.
     */
    public static void refresh(DiscoveryFragment discoveryFragment) {
        discoveryFragment.loadData();
    }

    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment commentFragment = new DiscoveryFragment();
        commentFragment.setArguments(bundle);
        return commentFragment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    public static InfoFlowDelegateAdapter getAdapter(DiscoveryFragment discoveryFragment) {
        return discoveryFragment.adapter;
    }

    public static VirtualLayoutManager getLayoutManager(DiscoveryFragment discoveryFragment) {
        return discoveryFragment.layoutManager;
    }

    /**
     * A user info update only redraws the tab bar. Login reloads the feed, and logout does both.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }


    public void onEventMainThread(LoginEvent event) {
        // Skipped until initRecyclerView has created the listener.
        if (null != refreshListener) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
        if (null != refreshListener) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }

    }

    private void refreshTabBar() {
        // mainTabBar is null before binding and after unbind, so calls from onResume and from
        // events do nothing at those times.
        if (null != mainTabBar) {
            mainTabBar.refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }


    /**
     * Only the tab bar takes the module here, and a null module is handed to bindModule unchanged.
     */
    @Override
    public void applyModule(Module module) {
        if (null != mainTabBar) {
            mainTabBar.bindModule(module);
        }
    }

    //摄像头权限
    private static final int REQUEST_CAMERA_PERMISSIONS_CODE = 125;

    /**
     * Only request code 125 is handled. The permission toast is dismissed first. A granted first
     * result opens CaptureActivity with type 0, and anything else, including an empty result
     * array, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSIONS_CODE) {
            PermissionToastManager.INSTANCE.dismissToast();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }


        }
    }

}
