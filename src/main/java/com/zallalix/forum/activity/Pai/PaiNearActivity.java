/*
 * Shows a two-tab pager of nearby content, with a filter icon and a clear-location icon that act
 * only on the first tab. init requires a logged-in user when a loading view exists; otherwise it
 * opens the login screen and finishes, and onResume later builds the views once a user is logged
 * in. The filter dialog posts the chosen gender, time and age on the application bus. The
 * clear-location confirm dialog calls clearLocation, which sends a server request and reports the
 * result after a half-second delay. Back goes through finishAndGoToMain instead of a plain finish
 * when a VIEW intent launched the activity as the root of its task.
 */
package com.zallalix.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import network.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.Pai.adapter.PaiNearPageAdapter;
import com.zallalix.forum.entity.pai.PaiNearbyDiaogEntity;
import com.zallalix.forum.wedgit.dialog.NearbyDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;

import api.login.ChatGroupApi;

import com.zallalix.forum.wedgit.ConfirmDialog;
import app.dialog.ProgressDialogFactory;

import app.entity.EmptyBeanK;

import callback.ApiCallback;

import retrofit2.Call;

import user.UserManager;

public class PaiNearActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to the page adapter; the pager code treats position 0 as the page with the filter
     * icons and position 1 as the page opened by show_dynamic.
     */
    private final String[] tabTitles = new String[]{"", ""};

    private TabLayout tabLayout;
    private ViewPager viewPager;
    Toolbar toolbar;
    private Unbinder unbinder;
    private PaiNearPageAdapter pageAdapter;
    /**
     * Read from the show_dynamic extra; true opens the pager on its second page.
     */
    private boolean showDynamic = false;
    /**
     * True only when an ACTION_VIEW intent started the activity while it was its task's root;
     * onBackPressed then calls finishAndGoToMain, because a plain finish would close the task's
     * only activity.
     */
    private boolean isTaskRoot = false;
    /**
     * Created on the first filter click and reused; onDestroy dismisses it if it is still showing,
     * as it does for clearAddressDialog.
     */
    private NearbyDialog nearbyDialog;
    private ConfirmDialog clearAddressDialog;
    /**
     * Built once on the first clearLocation call and reused for later calls.
     */
    private ProgressDialog progressDialog;
    private ImageView filterView;
    private ImageView clearAddressView;
    private TextView titleView;
    /**
     * Set in clearLocation just before the request is enqueued.
     */
    private long startTime;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_near);
        unbinder = ButterKnife.bind(this);
        // A logged-out user is sent to the login screen, and the return skips initView so no views
        // are wired on a finishing activity.
        if (mLoadingView != null && !UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // Only VIEW launches check for the task root; any other launch leaves isTaskRoot false, so
        // back just finishes.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            isTaskRoot = isTaskRoot();
        }
        initView();
    }

    /**
     * Runs from init and again from onResume once a user has logged in, so it does all view lookup
     * and wiring itself.
     */
    private void initView() {
        showDynamic = getIntent().getBooleanExtra("show_dynamic", false);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        toolbar = findViewById(R.id.tool_bar);
        filterView = findViewById(R.id.iv_filter);
        clearAddressView = findViewById(R.id.iv_clear_address);
        titleView = findViewById(R.id.tv_title);
        // Removes the toolbar's default start and end insets so the custom title layout can use
        // the full width.
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(titleView);
        setSlideBack();
        setupViewPager();
        filterView.setOnClickListener(this);
        clearAddressView.setOnClickListener(this);
    }

    private void setupViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        pageAdapter = new PaiNearPageAdapter(getSupportFragmentManager(), this.tabTitles);
        viewPager.setAdapter(pageAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The filter and clear-address actions apply only to page 0; INVISIBLE rather than
                // GONE keeps their space, so the toolbar layout does not shift.
                if (position == 0) {
                    filterView.setVisibility(View.VISIBLE);
                    clearAddressView.setVisibility(View.VISIBLE);
                } else {
                    filterView.setVisibility(View.INVISIBLE);
                    clearAddressView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after the listener is added, so switching to page 1 here fires onPageSelected
        // and hides both icons.
        if (showDynamic) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Routed through onBackPressed so the task-root rule also applies to this click handler.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog is reused, but its listeners are set again on every click, replacing the
            // earlier ones. The icon shows the tinted "choose" drawable while the dialog is open,
            // and the dismiss listener restores the unchosen image.
            case R.id.iv_filter:
                if (nearbyDialog == null) {
                    nearbyDialog = new NearbyDialog(mContext);
                }
                ImageTintUtil.setTintedDrawable(mContext, ContextCompat.getDrawable(mContext, R.mipmap.icon_filter_choose), filterView);
                nearbyDialog.setListener(new NearbyDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int gender, int time, int age) {
                        // Posts the three values as one event on the application bus; this screen
                        // does not apply them itself.
                        MyApplication.getBus().post(new PaiNearbyDiaogEntity(gender, time, age));
                    }
                });
                nearbyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        filterView.setImageResource(R.mipmap.icon_filter_unchoose);
                    }
                });
                nearbyDialog.show();
                break;
            // Confirm dismisses the dialog and then clears the location, while cancel only
            // dismisses. Both paths end in the dismiss listener, which restores the untinted icon.
            case R.id.iv_clear_address:
                ImageTintUtil.setTintedDrawable(mContext, ContextCompat.getDrawable(mContext, R.mipmap.icon_clear_address_choose), clearAddressView);
                if (clearAddressDialog == null) {
                    clearAddressDialog = new ConfirmDialog(mContext);
                }
                clearAddressDialog.showInfo(
                        "",
                        "清除位置信息后，别人将不能查看到你",
                        "",
                        ""
                );
                clearAddressDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm dialog is closed before clearLocation shows the progress
                        // spinner, so the two dialogs are not stacked.
                        clearAddressDialog.dismiss();
                        clearLocation();
                    }
                });
                clearAddressDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearAddressDialog.dismiss();
                    }
                });
                clearAddressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        clearAddressView.setImageResource(R.mipmap.icon_clear_address_unchoose);
                    }
                });
                break;
        }
    }

    private void clearLocation() {
        // Spinner style with an empty message; the dialog is created only once.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("");
        }
        progressDialog.show();
        startTime = System.currentTimeMillis();
        ApiClient.getInstance().create(ChatGroupApi.class)
                .deleteLbsInfo()
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        try {
                            long endTime = System.currentTimeMillis();
                            long resultTime = 500 - (endTime - startTime);
                            // Only a ret of 0 posts EmptyBeanK(0), but the delayed toast and exit
                            // below run for any response that reaches onSuc.
                            if (baseEntity.getRet() == 0) {
                                MyApplication.getBus().post(new EmptyBeanK(0));
                            }
                            // Runs 500 ms later: hides the progress dialog if it is still up,
                            // shows the success toast, and leaves through onBackPressed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "清除地理位置成功", Toast.LENGTH_SHORT).show();
                                    onBackPressed();
                                }
                            }, 500L);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                        try {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                                }
                            }, 500L);
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> baseEntity, int code) {
                        try {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                                }
                            }, 500L);
                        } catch (Exception ex) {
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed keeps its
        // window from outliving the activity.
        if (nearbyDialog != null && nearbyDialog.isShowing()) {
            nearbyDialog.dismiss();
        }
        if (clearAddressDialog != null && clearAddressDialog.isShowing()) {
            clearAddressDialog.dismiss();
        }
        // unbinder is assigned before the login check in init, so it is set even when init
        // returned early.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the loading view is still showing and a user is now logged in, hides it and builds
        // the views that init skipped.
        if (mLoadingView != null && mLoadingView.isShowing() && UserManager.getInstance().isLogin()) {
            mLoadingView.dismissLoadingView();
            initView();
        }
    }
}
