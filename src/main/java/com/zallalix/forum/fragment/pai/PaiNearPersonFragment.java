/*
 * Shows a pull-to-refresh list of nearby people, filtered by sex, time and age values that arrive
 * as bus events. lazyLoad builds the adapter, shows the loading view and calls requestLocation.
 * That method checks permission, gets a fix and passes longitude, latitude and the recycler's page
 * to loadNearbyList, which sends the current filters with the request. A filter event resets the
 * list and runs the same location path again, and so does every refresh or load-more. A missing
 * permission leads to a dialog whose two buttons both finish the host activity.
 */
package com.zallalix.forum.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatNearByDelegateAdapter;
import com.zallalix.forum.entity.pai.PaiNearbyDiaogEntity;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;

import callback.ApiCallback;

import retrofit2.Call;

import location.LocationManager2;

public class PaiNearPersonFragment extends BaseLazyFragment {

    @BindView(R.id.nearby_recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public IMapServiceProvider mapService; // 地理位置服务
    public boolean firstLoad = true;
    public ChatNearByDelegateAdapter adapter;
    /**
     * These filter values are sent with every nearby-person request. They start at 0 and are
     * replaced whenever a PaiNearbyDiaogEntity event arrives.
     */
    public int sexTarget = 0;
    public int timeTarget = 0;
    public int ageTarget = 0;
    /**
     * Used as the log tag for the request parameters written by loadNearbyList.
     */
    public static final String TAG = PaiNearPersonFragment.class.getSimpleName();

    public static final int REQUEST_CODE = 1204;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_near_person;
    }

    @Override
    public void init() {
        // Registering on the bus lets filter changes reach onEvent; onDestroy unregisters and
        // ignores any exception from doing so.
        MyApplication.getBus().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * 搜附近条件改变
     */
    public void onEvent(PaiNearbyDiaogEntity entity) {
        sexTarget = entity.getSex_target();
        timeTarget = entity.getTime_target();
        ageTarget = entity.getAge_target();
        // Before lazyLoad has built the adapter, the new filter is only stored; lazyLoad loads
        // with it later.
        if (adapter == null) {
            return;
        }
        // The recycler state and the adapter items are cleared before the new request, so the
        // filtered results replace the old list instead of being added to it.
        recyclerView.reset();
        adapter.clear();
        requestLocation();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void lazyLoad() {
        // The adapter must exist before the first request, because the results and the page number
        // both go through the recycler.
        initRecyclerView();
        mLoadingView.showLoading(false);
        requestLocation();
    }

    private void requestLocation() {
        mapService = LocationManager2.getMapService();
        PermissionUtil.checkLocationPermission(getActivity(), "附近的人功能", new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                mapService.getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity entity) {
                        LocationManager2.getMapService().convertLocationData(entity);
                        // Longitude is passed first here, matching loadNearbyList's parameters,
                        // and the page comes from the recycler at the time the fix arrives.
                        loadNearbyList("" + entity.getLongitude(), "" + entity.getLatitude(), recyclerView.getmPage());
                    }

                    @Override
                    public void locationError(String info) {
                        // The error text may be null. When it is present, it is shown as a toast
                        // on the top activity rather than on the fragment's context.
                        if (info != null) {
                            Toast.makeText(ActivityStackUtils.getTopActivity(), info, Toast.LENGTH_SHORT).show();
                        }
                        // A location error is shown with code 0, while a missing permission uses
                        // code 6666.
                        mLoadingView.showFailed(false, 0);
                    }
                });

            }

            @Override
            public void noPermission() {
                mLoadingView.showFailed(false, 6666);
                // Besides marking the load as failed, a missing permission opens the permission
                // dialog through the static helper.
                promptPermission(PaiNearPersonFragment.this);
            }
        });
    }

    /**
     * 提示权限申请弹窗
     */
    private void showPermissionDialog() {
        // Both buttons finish the host activity: confirm first opens the app's details page in
        // system settings, and cancel just closes.
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        dialog.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package URI is built from the package_name string resource, so the settings
                // page opened is the one for that package.
                intent.setData(Uri.parse("package:" + ResUtils.getString(R.string.package_name)));
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task, since the
                // host activity is finished straight after.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });
        dialog.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    private void initRecyclerView() {
        adapter = new ChatNearByDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), 0);
        recyclerView.setAdapter(adapter);
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setOnRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int pageNum) {
                // A refresh or load-more fetches the location again, and requestLocation then
                // reads the page from the recycler.
                reloadLocation(PaiNearPersonFragment.this);
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    public static void reloadLocation(PaiNearPersonFragment fragment) {
        fragment.requestLocation();
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; a network-based provider being on does not make this
        // return true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, and true only when the active network is
        // of type Wi-Fi.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }

    }

    private void showGpsDialog() {
        // Uses the same settings dialog as other prompts, but with a message that mentions GPS and
        // Wi-Fi only.
        Custom2btnDialog dialog = createSettingsDialog();
        dialog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private Custom2btnDialog createSettingsDialog() {
        // Cancel dismisses the dialog. Confirm dismisses it first and then opens the general
        // system settings screen.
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
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    public final void loadNearbyList(String longitude, String latitude, int page) {
        // Logs the coordinates, the three filters and the page in the same order they are sent,
        // for example "116.3,39.9,0,0,0,1".
        LogUtils.log(TAG, longitude + "," + latitude + "," + sexTarget + "," + timeTarget + "," + ageTarget + "," + page);
        // Requests one page of nearby people with the current sexTarget, timeTarget and ageTarget.
        // Results and failure codes go to the recycler, and onAfter ends its refresh state.
        ApiClient.getInstance().create(PaiService.class).getNearByList(longitude, latitude, sexTarget, timeTarget, ageTarget, page).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> imCall, Throwable throwable, int code) {
                recyclerView.loadFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {
                recyclerView.loadFailed(code);
            }

            @Override
            public void onAfter() {
                recyclerView.finishRefresh();
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> homePageBlockReplyEntityXBaseEntity) {
                mLoadingView.dismissLoadingView();
                // Null data, a null feed or an empty feed counts as empty, but only on page 1. On
                // later pages, an empty result is passed to loadSuccess as it is.
                if ((homePageBlockReplyEntityXBaseEntity.getData() == null || homePageBlockReplyEntityXBaseEntity.getData().getFeed() == null || homePageBlockReplyEntityXBaseEntity.getData().getFeed().size() == 0) && recyclerView.getmPage() == 1) {
                    mLoadingView.showEmpty(R.mipmap.icon_empty, "附近咋一个人都没有呢", true);
                    // Tapping the empty view shows the loading state again and repeats the whole
                    // location and load path.
                    mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLoadingView.showLoading(true);
                            reloadLocation(PaiNearPersonFragment.this);
                        }
                    });
                }
                recyclerView.loadSuccess(homePageBlockReplyEntityXBaseEntity);
            }
        });
    }

    /**
     * A static helper that forwards to the instance loadNearbyList with the given coordinates and
     * page.
     */
    public static void loadNearbyPersons(PaiNearPersonFragment fragment, String longitude, String latitude, int page) {
        fragment.loadNearbyList(longitude, latitude, page);
    }

    /**
     * A static helper used from the permission callback to open the permission dialog on the given
     * fragment.
     */
    public static void promptPermission(PaiNearPersonFragment fragment) {
        fragment.showPermissionDialog();
    }
}
