/*
 * Shows nearby users on an animated radar and lets the user filter them by gender, page through
 * them, or clear their stored location. init checks login, then initView builds dialogs, registers
 * click listeners and calls requestLocation. requestLocation starts the radar animation, checks
 * location permission, gets a fix, and passes its coordinates through showNoticeThenLoad to
 * loadNearbyUsers. The network result fills radarEntities in the same order as the list handed to
 * radarView, so a ripple click position maps to a user id. The fields page, genderFilter,
 * filterIndex and canRefresh carry the filter and paging state between requests.
 */
package com.zallalix.forum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import api.login.ChatGroupApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.My.PayMakeFriendsActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;
import com.zallalix.forum.entity.MeetNearEntity;
import com.zallalix.forum.entity.chat.RadarEntity;
import com.zallalix.forum.radar.RandomLinearlayout;
import com.zallalix.forum.util.DatingHiUtil;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.wedgit.RadarView.RadarView;
import com.zallalix.forum.wedgit.RadarView.RadarLoadingCallbacks;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ResUtils;

import com.zallalix.forum.wedgit.ConfirmDialog;
import app.dialog.ProgressDialogFactory;

import app.entity.EmptyBeanK;

import java.util.Vector;

import location.LocationManager2;

import network.ApiClient;

import preference.PreferenceHelper;

import retrofit2.Call;

import user.UserManager;

public class DatingRadarActivity extends BaseActivity implements RandomLinearlayout.RippleClickListener, View.OnClickListener, RadarLoadingCallbacks.OnLoadingStateChangedListener {
    public static final String TAG = "RadarActivity";
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_delete_location)
    RelativeLayout rlDeleteLoacation;
    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.tv_view_next)
    LinearLayout tvViewNext;
    @BindView(R.id.ll_view_gril)
    LinearLayout viewGril;
    @BindView(R.id.ll_view_boy)
    LinearLayout viewBoy;
    @BindView(R.id.tv_view_all)
    LinearLayout tvViewAll;
    @BindView(R.id.iv_view_all)
    ImageView ivAll;
    @BindView(R.id.iv_view_gril)
    ImageView ivGril;
    @BindView(R.id.iv_view_boy)
    ImageView ivBoy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Page number sent to getMeetNearList. It starts at 1, is reset to 1 by each filter button,
     * and grows by one after every non-empty result, so the next request asks for the following
     * page.
     */
    public int page = 1;
    /**
     * Holds the user ids of the last loaded page, index for index with the list given to
     * radarView.
     */
    public Vector<RadarEntity> radarEntities = new Vector<>();
    /**
     * True when the activity was opened from a view link as the task root. Back then calls
     * finishAndGoToMain instead of only finishing.
     */
    public boolean finishToMain = false;
    /**
     * Copied from the last response's can_refresh. The next button requests again only when it is
     * 1 and otherwise shows the see-more dialog. It starts at 0, so before any response arrives,
     * next shows the dialog.
     */
    public int canRefresh;
    /**
     * Gender value sent to the server: 0 from the all button, 1 from the boy button, 2 from the
     * girl button.
     */
    public int genderFilter = 0;
    public static final int RESET_LOACTIONCLIENT = 1205;
    public ProgressDialog progressDialog;
    public ConfirmDialog confirmDialog;
    public OneButtonDialog noticeDialog;
    /**
     * Selects which filter icon is highlighted: 0 all, 1 girl, 2 boy. The girl and boy values are
     * swapped relative to genderFilter; for example, the girl button sets genderFilter to 2 but
     * filterIndex to 1.
     */
    public int filterIndex = 0;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_datingradar);
        ButterKnife.bind(this);
        // Registered on the app event bus so that an EmptyBeanK event can close this screen;
        // onDestroy unregisters it.
        MyApplication.getBus().register(this);
        setSlideBack();
        // When the loading view exists and nobody is logged in, this opens login, finishes this
        // screen and returns before initView.
        if (mLoadingView != null && !UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // finishToMain is decided only for view-link launches; other launches leave it false.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                finishToMain = true;
            } else {
                finishToMain = false;
            }
        }
        initView();
    }

    @Override
    public void onBackPressed() {
        if (finishToMain) {
            finishAndGoToMain();
        } else {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();

    }



    /**
     * Bus callback: any EmptyBeanK posted while this screen is registered finishes it.
     */
    public void onEventMainThread(EmptyBeanK bean) {
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs initView again when the loading view is still showing and a user is now logged in,
        // which rebuilds the dialogs and restarts the location cycle.
        if (mLoadingView != null && mLoadingView.isShowing() && UserManager.getInstance().isLogin()) {
            mLoadingView.hide();
            initView();
        }
    }

    private void initView() {
        // A new progress dialog is built on each call, while confirmDialog is created once and
        // reused.
        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载中...");
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mContext);
        }
        confirmDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        setUniversalTitle(tvTitle);
        initListener();
        // Starts the first search with the default filter and page 1.
        requestLocation();
        DatingHiUtil.instance.checkMeetNameChange();
    }

    private void requestLocation() {
        // The animation starts before the permission check, and onLoadingStart then hides the
        // bottom bar until loading stops.
        radarView.startLoading();
        PermissionUtil.checkLocationPermission(this, "交友匹配提供位置信息", new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                // This runs only with permission granted. Without it, showPermissionDialog is
                // shown, and both of its buttons finish this screen.
                LocationManager2.getInstance().getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationError(String msg) {
                        // A location error stops the radar animation, shows the controls again
                        // and shows a toast.
                        radarView.stopLoading();
                        showControls();
                        if (msg != null) {
                            Toast.makeText(ActivityStackUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity result) {
                        // convertLocationData is applied to the result before its longitude and
                        // latitude are read as strings.
                        LocationManager2.getInstance().convertLocationData(result);
                        showNoticeThenLoad(String.valueOf(result.getLongitude()), String.valueOf(result.getLatitude()));
                    }
                });
            }

            @Override
            public void noPermission() {
                showPermissionDialog();
            }
        });
    }


    private void initListener() {
        rlDeleteLoacation.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);
        tvViewNext.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        radarView.setOnLoadingStateChangedListener(this);
        viewGril.setOnClickListener(this);
        viewBoy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String content;
        switch (view.getId()) {
            case R.id.rl_delete_location:
                // confirmDialog normally exists from initView; it is also created here in case it
                // does not.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext);
                }
                content = "清除位置信息后，别人将不能查看到你";
                confirmDialog.showDialog("清除位置信息并退出", content, "确定", "取消");
                // Listeners are set again each time the dialog opens, replacing the previous ones.
                confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                        clearLocation();
                    }
                });
                confirmDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_finish:
                onBackPressed();
                break;
            // Each filter button sets the server gender value, restarts paging at 1, sets the icon
            // index, and runs the whole location and load cycle again. The icons change only after
            // a non-empty result.
            case R.id.ll_view_gril:
                genderFilter = 2;
                page = 1;
                filterIndex = 1;
                requestLocation();
                break;
            case R.id.ll_view_boy:
                genderFilter = 1;
                page = 1;
                filterIndex = 2;
                requestLocation();
                break;
            case R.id.tv_view_all:
                genderFilter = 0;
                page = 1;
                filterIndex = 0;
                requestLocation();
                break;
            case R.id.tv_view_next:
                // canRefresh comes from the last response, and page has already advanced after
                // that response, so this asks for the next page only when the server allowed it.
                if (canRefresh == 1) {
                    requestLocation();
                } else {
                    showSeeMoreDialog();
                }
            default:
                break;
        }

    }

    private void clearLocation() {
        // The progress dialog is passed to ProgressDialogHelper along with the deleteLbsInfo call.
        // On success, the notice preference is set back to true so the notice shows again on the
        // next search, the dialog is dismissed, and back handling leaves the screen. The other
        // callbacks do nothing here.
        ProgressDialogHelper.showDialogAndRequest(progressDialog, ChatGroupApi.class).deleteLbsInfo().enqueue(new ApiCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    PreferenceHelper.getInstance().putBoolean("showRadarNotity", true);
                    Toast.makeText(mContext, "已清除地理位置", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    onBackPressed();
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable tr, int code) {

            }

            @Override
            public void onAfter() {

            }
        });

    }

    private void showControls() {
        // Guarded by the rlBottom null check; the delete-location row is shown only together with
        // the bottom bar.
        if (rlBottom != null) {
            rlBottom.setVisibility(View.VISIBLE);
            rlDeleteLoacation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRippleViewClicked(View view, int pos) {
        // pos indexes radarEntities, which lines up because loadNearbyUsers fills it in the order
        // of the list passed to radarView. The uid extra is passed as a string built from the
        // numeric id.
        Intent it = new Intent(DatingRadarActivity.this, PersonHomeActivity.class);
        it.putExtra("uid", "" + radarEntities.get(pos).getUid());
        startActivity(it);
    }

    @Override
    public void onLoadingStart() {
        // Radar callback that hides the bottom bar while the sweep animation runs; onLoadingStop
        // shows it again.
        if (rlBottom != null) {
            rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingStop() {
        showControls();
    }

    private void showPermissionDialog() {
        final Custom2btnDialog customDialog = new Custom2btnDialog(mContext);
        // The dialog cannot be cancelled, so the user must pick a button, and both buttons finish
        // this screen.
        customDialog.setCancelable(false);
        customDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Opens this app's system details page, using the package name stored as a string
                // resource.
                intent.setData(Uri.parse("package:" + ResUtils.getString(R.string.package_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                DatingRadarActivity.this.finish();
            }
        });
        customDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                DatingRadarActivity.this.finish();
            }
        });
        customDialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }


    /**
     * Returns true only when the GPS provider is enabled; other providers are not checked.
     */
    private boolean isGpsEnabled() {
        final LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * Whether the network connection is Wifi or not
     */
    private static boolean isWifiConnected(Context context) {
        // Returns false when there is no active network at all.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    private void showGpsDisabledDialog() {
        createSettingsDialog().showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.cancelButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the general system settings screen rather than a location-specific page.
                Intent intent = new Intent("android.settings.SETTINGS");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Shown when next is pressed and canRefresh is not 1. It cannot be closed by touching outside
     * it, and confirm opens PayMakeFriendsActivity.
     */
    public final void showSeeMoreDialog() {
        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showInfo(this.getResources().getString(R.string.dating_radar_tips), this.getResources().getString(R.string.go_open), this.getResources().getString(R.string.cancel));
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
            }
        });
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showNoticeThenLoad(final String longitude, final String latitude) {
        // The preference defaults to true, so the first search shows the notice. It is turned off
        // at once and turned on again by clearLocation. The load waits for the OK button, and the
        // dialog cannot be cancelled, so no request is sent until the user confirms.
        if (PreferenceHelper.getInstance().getBoolean("showRadarNotity", true)) {
            PreferenceHelper.getInstance().putBoolean("showRadarNotity", false);
            if (noticeDialog == null) {
                (noticeDialog = OneButtonDialog.create(mContext)
                        .setTitleText("请注意")
                        .setContentText("你可以看到你附近使用此功能的人，同样你也会被他们看到。\n\n你的地理位置信息会被自动保存一定时间，你也可以手动清除位置信息。\n\n切勿和网友发生钱财或物品借贷关系，任何鼓励充值、赌博、竞猜等行为均存在诈骗可能，切勿轻信！")
                        .setOkText("知道了")
                        .setOkClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                loadNearbyUsers(longitude, latitude);
                            }
                        })).setCancelable(false);
                noticeDialog.show();
                return;
            }
            // Reuses the dialog built earlier together with its OK listener, which loads with the
            // coordinates captured when that dialog was built.
            noticeDialog.show();
            return;
        }
        loadNearbyUsers(longitude, latitude);
    }

    private void loadNearbyUsers(String longitude, String latitude) {
        // Sends the coordinates, genderFilter and page, with the two zero arguments passed as
        // fixed values.
        ChatGroupApi api = ApiClient.getInstance().create(ChatGroupApi.class);
        api.getMeetNearList(longitude, latitude, genderFilter, 0, 0, page).enqueue(new ApiCallback<BaseEntity<MeetNearEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetNearEntity> data) {
                try {
                    // getCan_refresh is read only when getData() is not null; a null data object
                    // is handled like an empty result.
                    if (data.getData() != null) {
                        canRefresh = data.getData().getCan_refresh();
                    }
                    // Example: a first page of three users sets page to 2, replaces radarEntities
                    // with three ids in list order, and hands the same list to the radar.
                    if (data.getData() != null && !data.getData().getList().isEmpty()) {
                        page++;
                        // The previous page is dropped, not appended to, so positions always match
                        // the current radar list.
                        radarEntities.clear();
                        for (InfoFlowNearByPeople user : data.getData().getList()) {
                            radarEntities.add(new RadarEntity(user.getUser_id()));
                        }
                        radarView.setUserData(data.getData().getList());
                        radarView.stopLoading();
                        updateFilterIcons();
                    } else {
                        // An empty or missing list leaves page unchanged, so the next attempt asks
                        // for the same page. The empty-result toast is delayed by two seconds.
                        radarView.stopLoading();
                        showControls();
                        radarView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, DatingRadarActivity.this.getResources().getString(R.string.dating_radar_empty), Toast.LENGTH_SHORT).show();
                            }
                        }, 2000);
                    }
                } catch (Exception e) {
                }
            }

            // A failed request stops the animation, shows the controls and a network toast, and
            // leaves page as it was.
            @Override
            public void onFail(Call<BaseEntity<MeetNearEntity>> call, Throwable tr, int code) {
                try {
                    radarView.stopLoading();
                    showControls();
                    Toast.makeText(DatingRadarActivity.this, "网络开小差了……", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            // Any other server return code only stops the animation and shows the controls.
            @Override
            public void onOtherRet(BaseEntity<MeetNearEntity> data, int error_code) {
                radarView.stopLoading();
                showControls();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Highlights exactly one of the three icons. For example, with filterIndex 1 the girl icon is
     * active, while the all and boy icons get their inactive images.
     */
    public final void updateFilterIcons() {
        if (filterIndex == 0) {
            ivAll.setImageResource(R.mipmap.ic_view_all);
        } else {
            ivAll.setImageResource(R.mipmap.ic_view_noall);
        }
        if (filterIndex == 1) {
            ivGril.setImageResource(R.mipmap.ic_view_gril);
        } else {
            ivGril.setImageResource(R.mipmap.ic_view_nogril);
        }
        if (filterIndex == 2) {
            ivBoy.setImageResource(R.mipmap.ic_view_boy);
        } else {
            ivBoy.setImageResource(R.mipmap.ic_view_noboy);
        }
    }
}
