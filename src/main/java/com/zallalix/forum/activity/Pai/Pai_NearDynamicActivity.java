/*
 * Shows a paged list of nearby feed posts for a side id and a pair of coordinates. init binds the
 * views, registers on the application bus and reads its parameters from either a VIEW-action Uri
 * query or plain extras. It then either gets a location fix through checkPermissionAndLocate or
 * requests the list at once with the given coordinates. Every pull-refresh or load-more goes back
 * through permission and location, whose success stores the coordinates and calls
 * requestNearDynamicList with the recycler view's own page number. Bus events for likes, replies
 * and deletions change adapter items in place, and the registration made in init is removed in
 * onDestroy.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;

import events.DynamicEvent;

import location.LocationManager2;

import network.ApiClient;

import user.UserManager;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

public class Pai_NearDynamicActivity extends BaseActivity {
    /**
     * Passed as the int argument to BindPhoneUtils.checkBindPhone and FaceAuthLimitUtil.isLimited
     * in the long-press handler; what it selects is decided inside those utilities.
     */
    public static final int BAIDU_LBS = 2;

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    /**
     * Built in initView and built again, with no items, each time onNewIntent runs initView; the
     * bus handlers change items through it.
     */
    public PaiDelegateAdapter adapter;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    public int sideId;//intent传入的sideId
    /**
     * These start empty, but parseIntentParams can set them to null when the Uri query or the
     * extras lack the key, and they are sent as they are when needLocate is false.
     */
    public String latitude = "";
    public String longitude = "";
    public String address = "";
    /**
     * Only the first request in init looks at this flag: a refresh always locates again, and
     * onNewIntent never does.
     */
    public boolean needLocate = true; //默认需要手动定位

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_neardynamic);
        // Binding must come before initView and initListener, which use the bound views at once.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();


        parseIntentParams();
        initView();
        initListener();
        // The loading view stays up until onSuc, onOtherRet or locationError dismisses it.
        mLoadingView.showLoading(false);
        if (needLocate) {
            checkPermissionAndLocate();
        } else {
            requestNearDynamicList(sideId, latitude, longitude);
        }
    }

    /**
     * Run again from onNewIntent; each setter replaces the view's single click or long-click
     * listener, so handlers do not pile up.
     */
    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.openPublish(Pai_NearDynamicActivity.this,null);
            }
        });

        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A logged-in user reaches the publish screen with long_click_publish_text set
                // only after both the bind-phone check and the face-auth limit check pass; when
                // either fails, false leaves the press unconsumed.
                if (UserManager.getInstance().isLogin()) {
                    if (!BindPhoneUtils.checkBindPhone(Pai_NearDynamicActivity.this.mContext, Pai_NearDynamicActivity.BAIDU_LBS)) {
                        return false;
                    }
                    boolean flag = FaceAuthLimitUtil.INSTANCE.isLimited(Pai_NearDynamicActivity.BAIDU_LBS);
                    if (flag) {
                        return false;
                    }
                    Intent intent = new Intent(Pai_NearDynamicActivity.this.mContext, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text", true);
                    LogUtils.e("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                    return true;
                } else {
                    Intent intent = new Intent(Pai_NearDynamicActivity.this.mContext, LoginActivity.class);
                    startActivity(intent);
                }
                // It returns false on the login path; launching the publish screen consumes the press.
                return false;
            }
        });

    }

    private void initView() {
        tv_name.setText(address);
        //toolbar设置
        toolbar.setContentInsetsAbsolute(0, 0);
        // The page passed in is ignored; requestNearDynamicList reads the page from recyclerView,
        // and each refresh or load-more first asks for permission and a new fix.
        recyclerView.setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int currentPage) {
                checkPermissionAndLocate();
            }
        });
        adapter = new PaiDelegateAdapter(this,
                recyclerView.getRecycleView().getRecycledViewPool(),
                recyclerView.getmLayoutManager(),
                getSupportFragmentManager());
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A change duration of 0 stops the flash on items changed in place, such as by a like
            // event; this is skipped when no animator is set.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);  //关闭动画
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingView(mLoadingView);

    }

    /**
     * The page comes from recyclerView.getmPage(), so the widget's paging state decides whether
     * this replaces or appends.
     */
    private void requestNearDynamicList(int id, String latitude, String longitude) {
        ApiClient.getInstance().
                create(PaiService.class)
                .getNearDynamicList(id, recyclerView.getmPage(), latitude, longitude).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity) {
                mLoadingView.dismissLoadingView();
                // The empty state shows only for page 1: with page 1 and a null or zero-size feed,
                // showEmpty("") runs, while an empty page 2 does not; in both cases the result is
                // still handed to onLoadSuccess.
                if (recyclerView.getmPage() == 1 && (moduleDataEntityBaseEntity.getData().getFeed() == null || moduleDataEntityBaseEntity.getData().getFeed().size() == 0)) {
                    mLoadingView.showEmpty("");
                }
                recyclerView.onLoadSuccess(moduleDataEntityBaseEntity);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int reTry) {
                // The retry count is passed to recyclerView, which handles the failed load.
                recyclerView.onLoadFailed(reTry);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity, int ret) {
                mLoadingView.dismissLoadingView();
                // A non-success return code goes to onLoadFailed as if it were a retry count.
                recyclerView.onLoadFailed(ret);
            }

            @Override
            public void onAfter() {
                recyclerView.finishRefresh();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus no longer holds this finished activity.
        MyApplication.getBus().unregister(this);
    }


    /**
     * The like state is set on the item matching the event's side id.
     */
    public void onEvent(PaiNewLikeEvent event) {
        int sideId = event.getSideId();
        boolean isLike = event.isLike();
        adapter.updateLikeState(sideId, isLike);
    }

    /**
     * The reply entity is added to the item with the event's side id.
     */
    public void onEvent(PaiNewReplyEvent event) {
        int sideId = event.getSideId();
        adapter.addReply(sideId, event.getReplyEntity());
    }

    /**
     * The post with the event's id is removed from the list.
     */
    public void onEventMainThread(PaiDeleteEvent event) {
        int id = event.getId();
        adapter.deletePai(id);
    }

    public void onEventMainThread(DynamicEvent event) {
        event.getTitle();
        event.getDynamicId();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private Custom2btnDialog createGpsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(Pai_NearDynamicActivity.this, R.style.DialogTheme);
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm opens the general system Settings screen without dismissing, so the dialog is
        // still showing when the user comes back.
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent keeps returning the first intent and parseIntentParams
        // would read stale values.
        setIntent(intent);
        mLoadingView.showLoading(false);
        parseIntentParams();
        initView();
        initListener();
        // The request is made straight away with the parsed coordinates, even when needLocate is
        // true.
        requestNearDynamicList(sideId, latitude, longitude);
    }

    /**
     * 解析intent参数，兼容 scheme 形式
     */
    public final void parseIntentParams() {

        // For a VIEW action every value comes from the data Uri's query; otherwise it comes from
        // extras, and with no data Uri the fields keep their previous values.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {  //scheme 形式
            try {
                Uri uri = getIntent().getData();
                if(uri != null){
                    // Android returns false only for "false" or "0"; a missing parameter gives the
                    // default true and any other value gives true.
                    needLocate = uri.getBooleanQueryParameter("is_need_locate", true); //默认需要手动定位
                    latitude = uri.getQueryParameter("latitude");
                    longitude = uri.getQueryParameter("longitude");

                    try {
                        // A missing or non-numeric side_id makes parseInt throw, so for example
                        // side_id=abc gives 0.
                        sideId = Integer.parseInt(uri.getQueryParameter("side_id"));
                    } catch (Exception e) {
                        sideId = 0;
                    }
                    try {
                        // getQueryParameter returns null for a missing key instead of throwing, so
                        // this catch rarely gives the fallback title.
                        address = uri.getQueryParameter("address");
                    } catch (Exception e) {
                        address = "附近动态";
                    }
                }

            } catch (Exception e) {

            }
        } else {
            if (getIntent() != null) {
                Intent intent = getIntent();
                needLocate = intent.getBooleanExtra("is_need_locate", true);
                latitude = intent.getStringExtra("latitude");
                longitude = intent.getStringExtra("longitude");
                try {
                    // If getExtras() is null the call throws and the catch sets 0.
                    sideId = getIntent().getExtras().getInt("side_id", 0);
                } catch (Exception e) {
                    sideId = 0;
                }
                try {
                    // The default is returned only when the key is absent from a non-null Bundle;
                    // a null Bundle goes to the catch.
                    address = getIntent().getExtras().getString("address", "附近动态");
                } catch (Exception e) {
                    address = "附近动态";
                }
            }
        }
    }

    public final void checkPermissionAndLocate() {
        PermissionUtil.checkLocationPermission(this, "附近的人功能", new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                LocationManager2.getInstance().getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationError(String msg) {
                        // On failure no request is made; the loading and refresh indicators stop
                        // and the settings dialog is shown.
                        mLoadingView.dismissLoadingView();
                        recyclerView.finishRefresh();
                        createGpsDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限"
                                , "去设置",
                                "取消");
                    }


                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // convertLocationData is called before the coordinates are read from the
                        // entity.
                        LocationManager2.getInstance().convertLocationData(locationResultEntity);
                        // The doubles become strings by concatenation, and these fields keep the
                        // last fix.
                        latitude = locationResultEntity.getLatitude() + "";
                        longitude = locationResultEntity.getLongitude() + "";
                        requestNearDynamicList(sideId, locationResultEntity.getLatitude() + "", locationResultEntity.getLongitude() + "");
                    }
                });
            }

            @Override
            public void noPermission() {
                // With no permission the activity closes and the toast is shown through the
                // application-level mContext.
                Pai_NearDynamicActivity.this.finish();
                Toast.makeText(mContext, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
