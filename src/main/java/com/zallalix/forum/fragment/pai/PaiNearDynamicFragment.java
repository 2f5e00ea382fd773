/*
 * Shows a pull-to-refresh list of nearby posts, and the list is filled only after the device
 * location is found. lazyLoad reads the video preference, builds the adapter and recycler, shows
 * the loading view and then calls requestLocationAndLoad. That method checks location permission,
 * gets a fix and passes its latitude and longitude to loadNearDynamicList. Every refresh or
 * load-more goes through the whole permission and location path again, and the page number always
 * comes from the recycler. Bus events for new replies, likes and deletions change the adapter in
 * place once it exists; the fragment registers on the bus in init and unregisters in onDestroy.
 */
package com.zallalix.forum.fragment.pai;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import callback.ApiCallback;

import preference.PreferenceHelper;

import retrofit2.Call;

import location.LocationManager2;

public class PaiNearDynamicFragment extends BaseLazyFragment {
    public static final String KEY_SIDE_ID = "side_id";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_ADDRESS = "address";
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public int pageNumber;
    /**
     * Starts as true, but lazyLoad overwrites it with the stored "wifi_video" preference, which is
     * false when it has never been set.
     */
    public boolean wifiVideoEnabled = true;

    /**
     * Created by initRecyclerView during lazyLoad and null before that, which is why each bus
     * event handler checks it before use.
     */
    public PaiDelegateAdapter paiAdapter;
    /**
     * Set again from LocationManager2 at the start of each location request, just before
     * getLocation is called on it.
     */
    public IMapServiceProvider mapService; // 地理位置服务
    public String address;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_near_dynamic;
    }

    @Override
    public void init() {
        // Registering here is what lets the reply, like and delete handlers receive bus events;
        // the matching unregister is in onDestroy.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is swallowed so that super.onDestroy still runs.
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }

    /**
     * paiAdapter is null until lazyLoad runs, so a reply event delivered before the first lazy
     * load is ignored here.
     */
    public void onEvent(PaiNewReplyEvent event) {
        if (paiAdapter != null)
            paiAdapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    /**
     * 点赞
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (paiAdapter != null)
            paiAdapter.updateLikeState(event.getSideId(), event.isLike());
    }

    /**
     * 删除
     */
    public void onEventMainThread(PaiDeleteEvent event) {
        if (paiAdapter != null)
            paiAdapter.deletePai(event.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void lazyLoad() {
        wifiVideoEnabled = PreferenceHelper.getInstance().getBoolean("wifi_video", false);
        // The adapter must be set on the recycler before the request starts, because
        // loadNearDynamicList reads the page from the recycler and hands results back to it.
        initRecyclerView();
        mLoadingView.showLoading(false);
        requestLocationAndLoad();
    }

    private void initRecyclerView() {
        // The adapter shares the recycler's view pool and layout manager so its sub-adapters lay
        // out their items in the same list.
        paiAdapter = new PaiDelegateAdapter(mContext, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getFragmentManager());
        recyclerView.setAdapter(paiAdapter);
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes in-place item updates, such as a new like state, redraw
            // at once without the change animation.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The divider is given the adapter's list of sub-adapters so it can space the modules.
        recyclerView.addItemDecoration(new ModuleDivider(
                mContext, paiAdapter.getAdapters()
        ));
        recyclerView.setOnRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int pageNum) {
                // pageNum is not used; the location is fetched again and loadNearDynamicList takes
                // the page from recyclerView.getmPage().
                requestLocationAndLoad();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    private void requestLocationAndLoad() {
        mapService = LocationManager2.getMapService();
        // The permission check decides the path: with permission, a location fix is requested;
        // without it, the load is shown as failed and a toast is shown.
        PermissionUtil.checkLocationPermission(getActivity(), "附近的人功能", new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                mapService.getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity entity) {
                        LocationManager2.getMapService().convertLocationData(entity);
                        // The side id is always 0 here. The coordinates become strings by
                        // concatenation, with latitude first to match loadNearDynamicList's
                        // parameter order.
                        loadNearDynamicList(0, "" + entity.getLatitude(), "" + entity.getLongitude());
                    }

                    @Override
                    public void locationError(String info) {
                        // The load is marked as failed first, and then the dialog offering to open
                        // the system settings is shown.
                        mLoadingView.showFailed(false, 6666);
                        obtainSettingsDialog(PaiNearDynamicFragment.this).showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }
                });
            }

            @Override
            public void noPermission() {
                mLoadingView.showFailed(false, 6666);
                Toast.makeText(mContext, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This static helper and reloadLocation just forward to private instance methods of the given
     * fragment.
     */
    public static Custom2btnDialog obtainSettingsDialog(PaiNearDynamicFragment fragment) {
        return fragment.createSettingsDialog();
    }

    public static void reloadLocation(PaiNearDynamicFragment fragment) {
        fragment.requestLocationAndLoad();
    }

    private Custom2btnDialog createSettingsDialog() {
        // Cancel only closes the dialog. Confirm starts the general system settings screen, where
        // GPS, Wi-Fi or the location permission named in the message can be turned on.
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
        dialog.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    public void loadNearDynamicList(int sideId, String latitude, String longitude) {
        // Requests one page of nearby posts for the side id and coordinates, using the recycler's
        // current page. Success and failure are both reported to the recycler, and onAfter ends
        // its refresh state.
        ApiClient.getInstance().create(PaiService.class).getNearDynamicList(sideId, recyclerView.getmPage(), latitude, longitude).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> imCall, Throwable throwable, int code) {
                recyclerView.loadFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {
                // For a non-success return, the loading view is dismissed before the recycler
                // records the failure code.
                mLoadingView.dismissLoadingView();
                recyclerView.loadFailed(code);
            }

            @Override
            public void onAfter() {
                recyclerView.finishRefresh();
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> homePageBlockReplyEntityXBaseEntity) {
                mLoadingView.dismissLoadingView();
                // The empty view appears only on the first page. For example, page 1 with zero
                // feed items shows it, while page 3 with zero items just goes to loadSuccess.
                if (recyclerView.getmPage() == 1 && (homePageBlockReplyEntityXBaseEntity.getData().getFeed() == null || homePageBlockReplyEntityXBaseEntity.getData().getFeed().size() == 0)) {
                    mLoadingView.showEmpty(true);
                }
                recyclerView.loadSuccess(homePageBlockReplyEntityXBaseEntity);
            }
        });
    }
}
