/*
 * Shows the user-center page as a list of modules fetched from the user-center API, and falls back
 * to a per-user cached copy when a request does not succeed. init registers on the app event bus,
 * reads the arguments, binds the views, builds the recycler and then calls refresh.
 * Pull-to-refresh, tab reselection and several bus events all end in loadData. A successful load
 * fills the adapter and writes the response to the cache on an IO thread, under a key built from
 * the current uid. A failed or non-success load reads that key back and shows the failure view
 * only when nothing usable is cached.
 */
package com.zallalix.forum.fragment.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.MyDelegateAdapter;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.UpdateModuleEvent;
import com.cyrofen.base.entity.event.my.UpdateMyFragmentEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import reloadevent.RefreshRequestEvent;

import app.model3.RefreshEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;

import cache.CacheManager;

import user.UserManager;

import api.UserCenterApi;

import event.SignatureChangedEvent;

public class MyFragment extends BaseHomeFragment {
    public MainTabBar tabBar;
    public CacheManager cacheManager;
    public SwipeRefreshLayout refreshLayout;
    public VirtualLayoutManager layoutManager;
    public PagedList<ModuleDataEntity> dataList;
    public MyDelegateAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Created when the fragment is constructed, so every loadData call reuses the same API proxy.
     */
    public UserCenterApi userCenterApi = ApiClient.getInstance().create(UserCenterApi.class);
    /**
     * Assigned in init, so the login and logout handlers below need init to have run first.
     */
    public RefreshHandler refreshHandler;
    /**
     * Read from the "isSideBar" argument; when true, applyModule makes the tab bar's back view
     * finish the hosting activity.
     */
    public boolean isSideBar = false;
    public String pageTitle = "";

    /**
     * Serves the delayed and immediate refreshes after login and logout. A message whose what is 1
     * calls refresh on the enclosing fragment, and any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    public class RefreshHandler extends Handler {
        public WeakReference<MyFragment> fragmentRef;

        public RefreshHandler(MyFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (this.fragmentRef != null && msg.what == 1) {
                MyFragment.this.refresh();
            }
        }
    }

    public static MyFragment newInstance(Bundle b) {
        MyFragment jobFragment = new MyFragment();
        jobFragment.setArguments(b);
        return jobFragment;
    }

    /**
     * The keys "isSideBar" and "pagettitle" must match the ones init reads, or the defaults false
     * and "" are used instead.
     */
    public static MyFragment newInstanceWithTitle(boolean isSideBar, String title) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSideBar", isSideBar);
        bundle.putString("pagettitle", title); // 页面标题

        return newInstance(bundle);
    }

    @Override
    public void applyModule(Module extensionModuleEntity) {
        if (this.tabBar != null) {
            if (this.isSideBar) {
                this.tabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MyFragment.this.getActivity() != null) {
                            MyFragment.this.getActivity().finish();
                        }
                    }
                });
            }
            this.tabBar.setConfig(extensionModuleEntity);
            setPageTitle(this.tabBar.getTvTitle(), pageTitle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void init() {
        // The isRegistered check keeps a second init call from registering the same subscriber
        // twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // Arguments are read before applyModule uses pageTitle; without arguments the defaults
        // false and "" stay in place.
        if (getArguments() != null) {
            isSideBar = getArguments().getBoolean("isSideBar", false);
            pageTitle = getArguments().getString("pagettitle", "");
        }


        this.refreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout);
        this.recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
        // Because the animator is removed here, the getItemAnimator check in initRecycler finds
        // null and skips setting the change duration.
        this.recyclerView.setItemAnimator(null);
        this.tabBar = (MainTabBar) getRootView().findViewById(R.id.mainTabBar);
        this.cacheManager = CacheManager.getInstance(this.mContext);
        this.refreshHandler = new RefreshHandler(this);
        initRecycler();
        // The first load passes true, so the full-screen loading view shows until data or cached
        // data arrives.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Scrolls to the top, turns on the swipe spinner and loads after 300 ms without the loading
     * view. If a refresh is already spinning, no second request is queued, so repeated taps do not
     * stack requests.
     */
    @Override
    public void onTabReselected() {
        if (this.recyclerView != null) {
            if (this.layoutManager != null) {
                this.layoutManager.scrollToPositionWithOffset(0, 0);
            }
            if (!this.refreshLayout.isRefreshing()) {
                this.refreshLayout.setRefreshing(true);
                this.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyFragment.this.loadData(false);
                    }
                }, 300);
            }
        }
    }

    /**
     * Same flow as onTabReselected, but it scrolls the RecyclerView directly; any exception thrown
     * along the way is swallowed.
     */
    @Override
    public void scrollToTopAndRefresh() {
        try {
            if (this.recyclerView != null) {
                this.recyclerView.scrollToPosition(0);
                if (!this.refreshLayout.isRefreshing()) {
                    this.refreshLayout.setRefreshing(true);
                    this.refreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyFragment.this.loadData(false);
                        }
                    }, 300);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The layout manager and the delegate adapter share the recycler's view pool, and
     * ModuleDivider draws its dividers from the adapter's sub-adapters. A swipe reloads without
     * the full-screen loading view.
     */
    private void initRecycler() {
        this.refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        this.layoutManager = new VirtualLayoutManager(this.mContext);
        this.adapter = new MyDelegateAdapter(this.mContext, this.recyclerView.getRecycledViewPool(), this.layoutManager);
        if (this.recyclerView.getItemAnimator() != null) {
            this.recyclerView.getItemAnimator().setChangeDuration(0);
        }
        this.recyclerView.addItemDecoration(new ModuleDivider(this.mContext, this.adapter.getAdapters()));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MyFragment.this.loadData(false);
            }
        });
    }

    public void refresh() {
        loadData(true);
    }

    /**
     * A true flag shows the full-screen loading view, which is the path refresh takes; false
     * relies on the swipe spinner. Both outcomes dismiss the loading view: success directly, and
     * failure through showLoadError.
     */
    public void loadData(boolean showLoadingView) {
        if (this.dataList == null) {
            this.dataList = new PagedList<>(0);
        }
        if (showLoadingView && this.mLoadingView != null) {
            this.mLoadingView.showLoading(true);
        }
        // onSuc shows and caches the new data. onOtherRet and onFail both fall back to the cache
        // through showLoadError, and onAfter turns the swipe spinner off.
        this.userCenterApi.getUserCenter().enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int i) {
                // The non-success return code i is passed on so that, if no cache exists, the
                // failure view can show it.
                MyFragment.this.showLoadError(i);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                if (MyFragment.this.mLoadingView != null) {
                    MyFragment.this.mLoadingView.dismissLoadingView();
                }
                // The response data is handed to the adapter and cached before the reward text is
                // read. Only the reward-text step guards against null data.
                MyFragment.this.adapter.addData(baseEntity.getData());
                MyFragment.this.cacheEntity(baseEntity.getData());
                if (baseEntity.getData() != null && baseEntity.getData().getExt() != null) {
                    MyApplication.setRewardTxt(baseEntity.getData().getExt().getReward_txt());
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (MyFragment.this.refreshLayout != null && MyFragment.this.refreshLayout.isRefreshing()) {
                        MyFragment.this.refreshLayout.setRefreshing(false);
                    }
                } catch (Exception unused) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                MyFragment.this.showLoadError(httpCode);
            }
        });
    }

    /**
     * Builds a key per account, so uid 42 gives "userCenter42", and a different logged-in user
     * never reads another user's cached page.
     */
    public final String getUserCenterKey() {
        return "userCenter" + UserManager.getInstance().getUid();
    }

    @SuppressLint("CheckResult")
    public final void cacheEntity(final ModuleDataEntity.DataEntity dataEntity) {
        // The key is computed in subscribe on the calling thread; observeOn moves only the cache
        // write onto an IO thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> obe) throws Exception {
                obe.onNext(MyFragment.this.getUserCenterKey());
            }
        }).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String k) throws Exception {
                MyFragment.this.cacheManager.put(k, dataEntity);
            }
        });
    }

    // 读取缓存的数据，没有缓存时显示加载失败
    public final void showLoadError(final int i) {
        // The cache read runs on an IO thread and its result is delivered on the main thread. A
        // cached object of any other type is treated the same as an empty cache.
        Observable.create(new ObservableOnSubscribe<ModuleDataEntity.DataEntity>() {
            @Override
            public void subscribe(ObservableEmitter<ModuleDataEntity.DataEntity> obe) throws Exception {
                Object o = MyFragment.this.cacheManager.getAsObject(MyFragment.this.getUserCenterKey());
                if (o != null) {
                    if (o instanceof ModuleDataEntity.DataEntity) {
                        obe.onNext((ModuleDataEntity.DataEntity) o);
                    } else {
                        obe.onError(new Throwable());
                    }
                } else {
                    obe.onError(new Throwable());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ModuleDataEntity.DataEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ModuleDataEntity.DataEntity dataEntity) {
                if (MyFragment.this.mLoadingView != null) {
                    MyFragment.this.mLoadingView.dismissLoadingView();
                }
                MyFragment.this.adapter.addData(dataEntity);
            }

            @Override
            public void onError(Throwable e) {
                // With no loading view, the error path leaves the screen as it is and shows no
                // retry.
                if (MyFragment.this.mLoadingView == null) {
                    return;
                }
                MyFragment.this.mLoadingView.showFailed(i);
                MyFragment.this.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retrying goes through refresh, so the full-screen loading view shows
                        // again.
                        MyFragment.this.refresh();
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * runOnUiThread puts the adapter update on the main thread, whatever thread delivered the
     * event. It is skipped when the event has no entity or the fragment is detached.
     */
    public void onEvent(final UpdateModuleEvent sideBarNumEvent) {
        if (sideBarNumEvent != null && sideBarNumEvent.getEntity() != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyFragment.this.adapter.refreshItemData(sideBarNumEvent.getEntity());
                }
            });
        }
    }

    public void onEvent(RefreshEvent refreshEvent) {
        refresh();
    }

    /**
     * Updates only the header text, with no reload. An empty signature is replaced by the
     * user_sign_empty string.
     */
    public void onEvent(SignatureChangedEvent signChangedEvent) {
        String sign = UserManager.getInstance().getUserDataEntity().getSign();
        if (StringUtils.isEmpty(sign)) {
            sign = getString(R.string.user_sign_empty);
        }

        adapter.updateHeaderText(sign);
    }

    /**
     * Skipped while the fragment is detached from its activity; otherwise a full refresh runs on
     * the UI thread.
     */
    public void onEvent(UpdateMyFragmentEvent event) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /**
     * Refreshes the tab bar's user info first, then reloads the whole page with the loading view.
     */
    public void onEvent(UpdateUserInfoEvent userInfoEvent) {
        if (this.tabBar != null) {
            this.tabBar.refreshUserInfo();
        }
        refresh();
    }

    /**
     * Reloads with the swipe spinner path, without the full-screen loading view.
     */
    public void onEvent(RefreshRequestEvent event) {
        this.loadData(false);
    }

    public void onEventMainThread(LoginOutEvent logoutEvent) {
        // The refresh is delayed by 100 ms. A login arriving in that window removes the pending
        // message, so only one refresh runs.
        this.refreshHandler.sendEmptyMessageDelayed(1, 100);
        if (this.tabBar != null) {
            this.tabBar.refreshUserInfo();
        }
    }

    public void onEventMainThread(LoginEvent loginEvent) {
        // Drops a pending logout refresh, then refreshes at once, so back-to-back logout and login
        // produce a single reload.
        if (this.refreshHandler.hasMessages(1)) {
            this.refreshHandler.removeMessages(1);
        }
        this.refreshHandler.sendEmptyMessage(1);
        if (this.tabBar != null) {
            this.tabBar.refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null before init, so the draft badge update is skipped on an early
        // resume.
        if (adapter != null) {
            adapter.updateDraftSubscript(layoutManager);
        }
    }
}
