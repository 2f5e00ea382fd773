/*
 * Shows a radar of nearby users and lets the user open their profiles, browse more of them, or
 * clear their own stored location. Startup runs init, then initView, then requestLocation.
 * requestLocation starts the radar scan, checks location permission and fetches a position.
 * checkNoticeAndLoad then shows a one-time notice, and loadNearbyPeople requests one page of
 * users. Each non-empty page refills radarEntities and the radar view in the same order, and
 * onRippleViewClicked relies on that order to map a tapped position to a uid. The page counter
 * advances after every non-empty result and falls back to 1 when a later page is empty. The bottom
 * panel is hidden while the radar loads and shown when it stops.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.Pai.PaiNearActivity;
import com.zallalix.forum.entity.chat.RadarEntity;
import com.zallalix.forum.radar.RandomLinearlayout;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.wedgit.RadarView.RadarLoadingCallbacks;
import com.zallalix.forum.wedgit.RadarView.RadarView;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ResUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import com.zallalix.forum.wedgit.ConfirmDialog;
import app.dialog.ProgressDialogFactory;
import app.entity.EmptyBeanK;
import location.LocationManager2;
import network.ApiClient;
import preference.PreferenceHelper;
import retrofit2.Call;
import user.UserManager;

public class RadarActivity extends BaseActivity implements RandomLinearlayout.RippleClickListener, View.OnClickListener, RadarLoadingCallbacks.LoadingStateListener {
    public static final String TAG = "RadarActivity";

    @BindView(R.id.radarView)
    RadarView radarView;
    /**
     * Built in initView and used only by deleteLocation, whose callbacks all dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Next page to request. It starts at 1 and grows by one after each non-empty result. For
     * example, if pages 1 and 2 hold people and page 3 is empty, page goes 1, 2, 3 and is then
     * reset to 1, and the search starts over.
     */
    private int page = 1;
    /**
     * Rebuilt from every non-empty page, so index i is the user drawn at radar position i.
     */
    private Vector<RadarEntity> radarEntities = new Vector<>();
    public static final int RESET_LOACTIONCLIENT = 1205;
    /**
     * Set only when the activity was started with ACTION_VIEW, and read by onBackPressed to choose
     * how to leave.
     */
    private boolean isTaskRootLaunch = false;
    @BindView(R.id.rl_delete_location)
    RelativeLayout rlDeleteLoacation;
    private ConfirmDialog confirmDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    @BindView(R.id.tv_view_next)
    TextView tvViewNext;
    @BindView(R.id.tv_view_dynamic)
    TextView tvViewDynamic;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created on first need. Its OK button keeps the coordinates passed to checkNoticeAndLoad at
     * that time.
     */
    private OneButtonDialog messageDialog;
    private List<InfoFlowNearByPeople> nearbyPeople;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up the views
        // in the window's decor view.
        setContentView(R.layout.activity_radar);
        ButterKnife.bind(this);
        // Registered before the login check, so the unregister in onDestroy matches even when the
        // activity finishes at once.
        MyApplication.getBus().register(this);
        setSlideBack();
        // A user who is not logged in is sent to LoginActivity. The return keeps initView from
        // running for a finishing activity.
        if (mLoadingView != null && !UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        // Opened through a link as the only activity: going back leads to the main screen
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // isTaskRoot is true when no other activity of this task lies beneath this one.
            if (isTaskRoot()) {
                isTaskRootLaunch = true;
            } else {
                isTaskRootLaunch = false;
            }
        }
        initView();
    }

    private void initView() {
        nearbyPeople = new ArrayList<>();

        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载中...");
        // initView can run again from onResume, so an existing dialog is reused rather than
        // replaced.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mContext);
        }
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

        setUniversalTitle(tvTitle);
        initListener();
        // Starts the scan, permission, location and load chain described above.
        requestLocation();

    }

    private void initListener() {

        rlDeleteLoacation.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);
        tvViewNext.setOnClickListener(this);
        tvViewDynamic.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        // The radar view reports loading start and stop here, and these drive the bottom panel's
        // visibility.
        radarView.setOnLoadingStateChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the finish button arrive here, as does a successful location
        // delete.
        if (isTaskRootLaunch) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }


    private void requestLocation() {
        // The scan starts before the permission check, so the radar animates while waiting. Every
        // call, including "next" and the restart after an empty page, restarts it.
        radarView.startScan();
        PermissionUtil.checkLocationPermission(this, "附近的人功能", new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                // A fresh position is fetched on every call, so "next" searches around the current
                // location.
                LocationManager2.getInstance().getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationError(String error) {
                        // A null error shows no message.
                        if (error != null) {
                            // The toast goes to whichever activity is on top, since this one may
                            // no longer be in front when the callback fires.
                            Toast.makeText(ActivityStackUtils.getTopActivity(), error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        LocationManager2.getInstance().convertLocationData(locationResultEntity);
                        // Longitude is passed first and latitude second, both as strings, matching
                        // the order loadNearbyPeople expects.
                        checkNoticeAndLoad(String.valueOf(locationResultEntity.getLongitude()), String.valueOf(locationResultEntity.getLatitude()));

                    }
                });
            }

            @Override
            public void noPermission() {
                // Without permission, the user can only open settings or cancel, and both choices
                // finish this activity.
                showLocationSettingsDialog();
            }
        });
    }

    private boolean isGpsEnabled() {
        // Returns true only when the GPS provider is switched on.
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network, meaning no connection, returns false. So does any connection that
        // is not Wi-Fi.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }


    // The privacy notice is shown once, before the first search
    private void checkNoticeAndLoad(final String lng, final String lat) {
        // The default of true means the notice shows when the key has never been saved.
        final boolean showRadarNotity = PreferenceHelper.getInstance().getBoolean("showRadarNotity", true);
        if (!showRadarNotity) {
            loadNearbyPeople(lng, lat);
            return;
        }
        // The flag is cleared before the dialog shows, so the notice appears only once even if the
        // app closes while it is up.
        PreferenceHelper.getInstance().putBoolean("showRadarNotity", false);
        if (messageDialog == null) {
            messageDialog = OneButtonDialog.create(mContext)
                    .setTitleText("请注意")
                    .setContentText("你可以看到你附近使用此功能的人和TA的动态，同样你也会被他们看到。\n" +
                            "\n" +
                            "你的地理位置信息会被自动保存一定时间，你也可以手动清除位置信息。\n" +
                            "\n" +
                            "不要轻信附近的陌生人，加为好友时要谨慎核实对方身份。如果对方发布的信息对你造成了骚扰，可向我们举报。")
                    .setOkText("知道了").setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                            loadNearbyPeople(lng, lat);

                        }
                    });
            // The dialog cannot be cancelled, so the search starts only through its OK button.
            messageDialog.setCancelable(false);
            messageDialog.show();
        } else {
            messageDialog.show();
        }
    }

    private void showLocationSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        // Neither button leaves this screen open: the confirm button opens this app's settings
        // page, and cancel closes the screen.
        dialog.setCancelable(false);
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package name comes from a string resource and fills the app-details settings
                // URI.
                intent.setData(Uri.parse("package:" + ResUtils.getString(R.string.package_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }


    private void loadNearbyPeople(String lng, String lat) {
        // Only the coordinates and the current page vary. The three zero arguments are fixed.
        ApiClient.getInstance().create(ChatGroupApi.class).getNearPeople(lng, lat, 0, 0, 0, page).enqueue(new ApiCallback<BaseEntity<List<InfoFlowNearByPeople>>>() {

            @Override
            public void onSuc(BaseEntity<List<InfoFlowNearByPeople>> data) {

                try {
                    if (null != data.getData() && !data.getData().isEmpty()) {
                        // page grows before the radar is filled, so the next "view next" asks for
                        // the following page.
                        page++;
                        // Only the current page's users are kept, so positions never refer to an
                        // earlier page.
                        radarEntities.clear();
                        for (InfoFlowNearByPeople user : data.getData()) {
                            radarEntities.add(new RadarEntity(user.getUser_id()));
                        }
                        // The radar receives the same list, in the same order, as radarEntities.
                        radarView.setUserData(data.getData());
                        radarView.stopScan();

                    } else {

                        // No more people on this page: start again from the first one
                        if (page != 1) {
                            // Because page is not 1, earlier pages did hold people. The counter
                            // resets and the whole location chain runs again for page 1.
                            page = 1;
                            requestLocation();

                        } else {

                            // An empty first page means nobody is nearby. The scan stops, and the
                            // panel appears with its clear-location option.
                            radarView.stopScan();
                            showBottomPanel();
                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<InfoFlowNearByPeople>>> call, Throwable t, int errorType) {
                try {
                    // On failure the scan stops and a network error toast shows. page is left
                    // unchanged.
                    radarView.stopScan();
                    Toast.makeText(RadarActivity.this, "网络开小差了……", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<List<InfoFlowNearByPeople>> data, int ret) {
                try {

                    // The view is changed on the UI thread. rlBottom can be null after unbind,
                    // hence the check. Only the panel is shown here, not the delete option.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rlBottom != null) {
                                rlBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public void onRippleViewClicked(View view, int position) {
        Intent intent = new Intent(RadarActivity.this, PersonHomeActivity.class);
        // The uid comes from radarEntities, filled with the users the radar shows, in its order.
        intent.putExtra("uid", "" + radarEntities.get(position).getUid());
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_delete_location:
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext);
                }
                confirmDialog.showWithButtons("清除位置信息并退出", "清除位置信息后，别人将不能查看到你", "确定", "取消");
                // Both listeners are set again each time the dialog opens, so they always act on
                // the current dialog.
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        deleteLocation();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_view_all:
                // The all-people entry and the dynamics entry open the same screen. The dynamics
                // entry adds show_dynamic set to true.
                Intent intent = new Intent(this, PaiNearActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_view_dynamic:
                Intent intent_show_dynamic = new Intent(this, PaiNearActivity.class);
                intent_show_dynamic.putExtra("show_dynamic", true);
                startActivity(intent_show_dynamic);
                break;
            case R.id.tv_view_next:
                // Searches again from the current location and asks for the page that
                // loadNearbyPeople last advanced to.
                requestLocation();
                break;
            case R.id.btn_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    private void deleteLocation() {

        // This request is tied to progressDialog, which every answer dismisses.
        ChatGroupApi api = ProgressDialogHelper.showDialogAndRequest(progressDialog, ChatGroupApi.class);
        api.deleteLbsInfo().enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {

                    Toast.makeText(mContext, "已清除地理位置", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    // After the location is cleared, the activity leaves the same way the back key
                    // does, so the task-root rule still applies.
                    onBackPressed();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "网络开小差了……", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                try {
                    progressDialog.dismiss();
                    // On any non-success result code, the dialog is dismissed and a failure toast
                    // shows. The activity stays open.
                    Toast.makeText(mContext, "清除位置信息失败", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        // Unregistering from the bus matches the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Any EmptyBeanK event delivered through the bus closes this screen.
     */
    public void onEventMainThread(EmptyBeanK entity) {
        finish();
    }

    private void showBottomPanel() {
        // rlBottom is null once the bindings are cleared. The delete option appears together with
        // the panel.
        if (rlBottom != null) {
            rlBottom.setVisibility(View.VISIBLE);
            rlDeleteLoacation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingStart() {
        if (rlBottom != null) {
            rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingStop() {
        showBottomPanel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the loading view shows an error and the user is now logged in, the view is
        // dismissed and initView runs again. That rebuilds the progress dialog and restarts the
        // location request.
        if (mLoadingView != null) {
            boolean isError = mLoadingView.isError();
            if (isError && UserManager.getInstance().isLogin()) {
                mLoadingView.dismissLoadingView();
                initView();
            }
        }
    }

    private void showGpsDialog() {
        // Asks the user to check GPS or Wi-Fi. The confirm button opens the system settings
        // screen.
        Custom2btnDialog gpsSettingsDialog = createGpsSettingsDialog();
        gpsSettingsDialog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private Custom2btnDialog createGpsSettingsDialog() {
        // Unlike the permission dialog, neither button here finishes the activity.
        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the general settings screen, not this app's page, and then dismisses the
                // dialog.
                Intent myIntent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(myIntent);
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
