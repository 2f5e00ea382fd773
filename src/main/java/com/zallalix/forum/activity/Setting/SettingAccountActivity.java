/*
 * Runs the account settings screen: the phone binding row, the QQ, WeChat and Weibo link buttons,
 * the pay password rows, and entries for shipping addresses and authentication. init binds the
 * views and sets row visibility from config values and string resources. It then starts two
 * requests that share one loading overlay: the phone binding status, and the third-party bind
 * list, which on success goes on to fetch the institution auth info. Three int fields, one per
 * platform, hold 0 or 1 and drive both the button look, through setBindButtonState, and which
 * branch onClick takes for that platform. Events posted on the application bus, registered in init
 * and unregistered in onDestroy, mark a platform as bound, reload the phone status, or close the
 * screen after a login.
 */
package com.zallalix.forum.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.AuthApplyListActivity;
import com.zallalix.forum.activity.My.VerifyBindPhoneActivity;
import com.zallalix.forum.activity.My.wallet.ManageShippingAddressActivity;
import com.zallalix.forum.util.ThirdLoginHelper;
import com.zallalix.forum.util.ThirdPartyLogin;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.entity.my.AuthListEntity;
import com.cyrofen.base.entity.wallet.BindThirdEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import retrofit2.Call;

import app.api.ThirdPartyBinder;

import api.AccountApi;

import com.zallalix.forum.wedgit.ConfirmDialog;

import user.UserManager;

import app.entity.EmptyBeanE;
import app.entity.Payload;

/**
 * Every clickable row registered in setClickListeners goes to the single onClick below, which
 * tells them apart by view id.
 */
public class SettingAccountActivity extends BaseActivity implements View.OnClickListener {

    //绑定第三方账号的状态
    public static final int STATE_UNBOUND = 0;  //未绑定
    /**
     * These four values are display states for setBindButtonState; STATE_UNBINDING also covers any
     * other value, because that method's last branch is a plain else.
     */
    public static final int STATE_BINDING = 1; //绑定中
    public static final int STATE_BOUND = 2; //已绑定
    public static final int STATE_UNBINDING = 3; //解绑中

    public Toolbar toolbar;
    public LinearLayout changePasswordLayout;
    public LinearLayout bindMobileLayout;
    public LinearLayout bindQqLayout;
    public LinearLayout bindWxLayout;
    public LinearLayout bindWeiboLayout;
    public LinearLayout settingPayLayout;
    public LinearLayout findPayLayout;
    public LinearLayout manageAddressLayout;
    public LinearLayout personAuthCenterLayout, companyAuthCenterLayout;
    public LinearLayout payLayout;
    public TextView mobileText;
    public TextView settingPayText;
    public TextView bindMobileText;
    public TextView bindQqText;
    public TextView bindWxText;
    public TextView bindWeiboText;
    public TextView changeMobileText;
    public TextView bindPhoneText;
    public View qqDivider;
    public View weiboDivider;
    public LinearLayout addressLayout, authLayout, companyAuthLayout, institutionAuthLayout;
    public View authDivider;
    public View authDividerSecond;

    /**
     * Created on first use by the pay password rows and then reused, so its confirm and cancel
     * listeners are set again on every show.
     */
    public Custom2btnDialog bindPhoneDialog;
    /**
     * One dialog is shared by the unbind flows of all three platforms; each click sets new OK and
     * cancel listeners, so the platform clicked last decides what OK does.
     */
    public ConfirmDialog unbindConfirmDialog;

    /**
     * Filled from UserManager in onResume; while it is null, the phone, pay and unbind actions in
     * onClick only show a "data failed" toast.
     */
    public UserDataEntity userData;  //用户数据，主要是判断绑定手机的状态
    /**
     * In this class these fields only ever get 0 (STATE_UNBOUND) or 1, and 1 means bound, not
     * STATE_BINDING. So their sum counts how many platforms are bound, which the unbind guard in
     * onClick relies on.
     */
    public int qqBindState, wxBindState, weiboBindState;  //qq,wx,微博的绑定状态，需要网络请求得到
    public BindThirdEntity.BindThirdData bindThirdData;
    /**
     * Stays null until loadInstitutionAuthInfo succeeds; while it is null, tapping the institution
     * auth row does nothing.
     */
    public AuthListEntity institutionAuthInfo;  //机构认证信息

    public ThirdPartyLogin thirdPartyLogin;

    public ThirdPartyBinder authHelper;

    public final void onPostInit() {

    }

    /**
     * Order matters: bindViews must run before initView, setClickListeners and the request
     * callbacks, because they all dereference the view fields it assigns.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_account);
        setSlideBack();
        // The isRegistered check keeps a second call of init on the same instance from registering
        // this activity on the bus twice.
        if(!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        bindViews();
        // Zero insets remove the toolbar's default start padding so its custom content lines up
        // with the screen edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        setClickListeners();
        // Both requests show the same mLoadingView. The overlay is hidden by whichever chain
        // finishes last: the phone request in onAfter, and the bind-list chain when it ends with
        // no data or after the institution request.
        loadPhoneBindState();
        getData();
        // Runs after the requests start; it only sets fixed labels and does not depend on their
        // results.
        initTextLabels();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * The ids registered here are exactly the ones onClick's switch handles; adding a row needs an
     * entry in both places.
     */
    private void setClickListeners() {
        changePasswordLayout.setOnClickListener(this);
        bindMobileLayout.setOnClickListener(this);
        bindQqLayout.setOnClickListener(this);
        bindWxLayout.setOnClickListener(this);
        bindWeiboLayout.setOnClickListener(this);
        settingPayLayout.setOnClickListener(this);
        findPayLayout.setOnClickListener(this);
        manageAddressLayout.setOnClickListener(this);
        personAuthCenterLayout.setOnClickListener(this);
        companyAuthCenterLayout.setOnClickListener(this);
        institutionAuthLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
    }

    /**
     * Each lookup is cast directly, so the layout set in init must contain every id used here, or
     * the field stays null and later calls on it fail.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        changePasswordLayout = (LinearLayout) findViewById(R.id.ll_change_password);
        bindMobileLayout = (LinearLayout) findViewById(R.id.ll_bind_mobile);
        bindQqLayout = (LinearLayout) findViewById(R.id.ll_bind_qq);
        bindWxLayout = (LinearLayout) findViewById(R.id.ll_bind_wx);
        bindWeiboLayout = (LinearLayout) findViewById(R.id.ll_bind_weibo);
        settingPayLayout = (LinearLayout) findViewById(R.id.ll_setting_pay);
        findPayLayout = (LinearLayout) findViewById(R.id.ll_find_pay);
        manageAddressLayout = (LinearLayout) findViewById(R.id.ll_manage_address);
        personAuthCenterLayout = (LinearLayout) findViewById(R.id.ll_person_auth_center);
        companyAuthCenterLayout = (LinearLayout) findViewById(R.id.ll_company_auth_center);
        payLayout = (LinearLayout) findViewById(R.id.ll_pay);
        mobileText = (TextView) findViewById(R.id.tv_mobile);
        settingPayText = (TextView) findViewById(R.id.tv_setting_pay);
        bindMobileText = (TextView) findViewById(R.id.tv_bind_mobile);
        bindQqText = (TextView) findViewById(R.id.tv_bind_qq);
        bindWxText = (TextView) findViewById(R.id.tv_bind_wx);
        bindWeiboText = (TextView) findViewById(R.id.tv_bind_weibo);
        changeMobileText = (TextView) findViewById(R.id.tv_change_mobile);
        bindPhoneText = (TextView) findViewById(R.id.tv_bind_phone);
        qqDivider = findViewById(R.id.line_qq);
        weiboDivider = findViewById(R.id.line_weibo);
        addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        authLayout = (LinearLayout) findViewById(R.id.ll_auth);
        companyAuthLayout = (LinearLayout) findViewById(R.id.ll_company_auth);
        institutionAuthLayout = (LinearLayout) findViewById(R.id.ll_institution_auth);
        authDivider = findViewById(R.id.line_auth);
        authDividerSecond = findViewById(R.id.line_auth_1);
    }

    /**
     * 检查用户绑定手机的状态
     */
    private void loadPhoneBindState() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // The argument 0 is passed as is to UserService.isBindPhone; the response carries the
        // user's phone in its data.
        ApiClient.getInstance().create(UserService.class).isBindPhone(0).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // The phone from the response is saved through UserManager. The rows below,
                // however, follow the userData field, which onResume loads from UserManager, not
                // the mobile string read here.
                String mobile = entity.getData().getPhone();
                UserManager.getInstance().savePhone(mobile); //本地存储mobile
                // A non-empty phone shows the "change" label with the number masked; no phone
                // shows the "bind" label and an empty number.
                if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
                    changeMobileText.setVisibility(View.VISIBLE);
                    bindMobileText.setVisibility(View.GONE);
                    mobileText.setText(StringUtils.maskPhone(userData.getPhone()));
                } else {
                    changeMobileText.setVisibility(View.GONE);
                    bindMobileText.setVisibility(View.VISIBLE);
                    mobileText.setText("");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {

            }

            // Failures and other return codes leave the phone row as it is; the overlay is still
            // cleared in onAfter.
            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int code) {}

            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    /*
    * 设置文字信息
    * */
    private void initTextLabels() {
        // The change label fills %s with the verify_phone string resource, so it follows that
        // resource's wording.
        bindPhoneText.setText("绑定手机");
        changeMobileText.setText(String.format("更换%s", getString(R.string.verify_phone)));
    }

    private void initView() {
        // With pay switched on and setting mode "1", the row is hidden; with pay switched on and
        // any other mode, it is shown.
        if (BaseSettingUtils.getInstance().getOpenPay() != 1) {
            payLayout.setVisibility(View.GONE);
        } else {
            if ("1".equals(BaseSettingUtils.getInstance().getSettingMode())) {
                payLayout.setVisibility(View.GONE);
            } else {
                payLayout.setVisibility(View.VISIBLE);
            }
        }
        // This check runs after the one above and sets payLayout again, so the row's final
        // visibility comes from getInReview alone: 0 shows it, any other value hides it.
        if (BaseSettingUtils.getInstance().getInReview() == 0) {
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
        }
        // The resource flags are compared as strings: only the exact text "false" hides a row, and
        // any other value leaves it as the layout defines it.
        if (getString(R.string.has_qq).equals("false")) {
            bindQqLayout.setVisibility(View.GONE);
            qqDivider.setVisibility(View.GONE);
        }
        // The WeChat switch hides weiboDivider, not a divider of its own, so the Weibo switch
        // below affects the same view.
        if (getString(R.string.has_weixin).equals("false")) {
            bindWxLayout.setVisibility(View.GONE);
            weiboDivider.setVisibility(View.GONE);
        }
        if (getString(R.string.has_weibo).equals("false")) {
            bindWeiboLayout.setVisibility(View.GONE);
            weiboDivider.setVisibility(View.GONE);
        }
        // INVISIBLE, unlike GONE, keeps the hidden rows' space, so in setting mode "1" the screen
        // keeps gaps where these rows were.
        if ("1".equals(BaseSettingUtils.getInstance().getSettingMode())){
            addressLayout.setVisibility(View.INVISIBLE);
            authLayout.setVisibility(View.INVISIBLE);
            companyAuthLayout.setVisibility(View.INVISIBLE);
            institutionAuthLayout.setVisibility(View.INVISIBLE);
            authDivider.setVisibility(View.INVISIBLE);
            authDividerSecond.setVisibility(View.INVISIBLE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            authLayout.setVisibility(View.VISIBLE);
            companyAuthLayout.setVisibility(View.VISIBLE);
            institutionAuthLayout.setVisibility(View.VISIBLE);
            authDivider.setVisibility(View.VISIBLE);
            authDividerSecond.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求绑定第三方账号列表
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Loads which third-party accounts are already linked to the user; on success with data it
        // chains into loadInstitutionAuthInfo.
        ApiClient.getInstance().create(AccountApi.class).getBindThirdList().enqueue(new ApiCallback<BaseEntity<BindThirdEntity.BindThirdData>>() {
            @Override
            public void onSuc(BaseEntity<BindThirdEntity.BindThirdData> entity) {
                // Institution info is requested only after the bind list succeeds with data; its
                // handlers hide the loading overlay for this chain. Without data it is hidden here.
                if (entity.getData() != null) {
                    BindThirdEntity.BindThirdData data = entity.getData();
                    //重置qq,wx,微博状态为已绑定
                    if (data.getQq() == 1) {
                        if (getString(R.string.has_qq).equals("true")) {
                            qqBindState = 1;
                            setBindButtonState(bindQqText, STATE_BOUND);
                        }
                    }
                    if (data.getWechat() == 1) {
                        if (getString(R.string.has_weixin).equals("true")) {
                            wxBindState = 1;
                            setBindButtonState(bindWxText, STATE_BOUND);
                        }
                    }
                    if (data.getWeibo() == 1) {
                        if (getString(R.string.has_weibo).equals("true")) {
                            weiboBindState = 1;
                            setBindButtonState(bindWeiboText, STATE_BOUND);
                        }
                    }
                    // Called only from this success path, so institutionAuthInfo is never
                    // requested when the bind list fails or has no data.
                    loadInstitutionAuthInfo();
                } else if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BindThirdEntity.BindThirdData>> call, Throwable t, int code) {
                // The retry reruns getData, and so the institution request too, which is the whole
                // chain from the start.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }

            }

            @Override
            public void onOtherRet(BaseEntity<BindThirdEntity.BindThirdData> entity, int code) {
                if (mLoadingView != null) {
                    // Shows the server's ret value on the overlay; tapping the overlay retries the
                    // same way the network-failure path does.
                    mLoadingView.showRetFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }

            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * 设置第三方绑定按钮的状态
     */
    public void setBindButtonState(TextView bindButton, int state) {
        // The bound state stays enabled so tapping it opens the unbind dialog; the binding and
        // unbinding states are disabled so a second tap can't start another request while one is
        // running.
        if (state == STATE_UNBOUND) {
            bindButton.setEnabled(true);
            bindButton.setBackgroundResource(R.drawable.corner_green_25);
            bindButton.setText("绑定");
        } else if (state == STATE_BINDING) {
            bindButton.setEnabled(false);
            bindButton.setBackgroundResource(R.drawable.corner_green_25);
            bindButton.setText("绑定中");
        } else if (state == STATE_BOUND) {
            bindButton.setEnabled(true);
            bindButton.setBackgroundResource(R.drawable.corner_gray_25);
            bindButton.setText("已绑");
        } else {
            //正在解绑
            bindButton.setEnabled(false);
            bindButton.setBackgroundResource(R.drawable.corner_gray_25);
            bindButton.setText("解绑中");
        }
    }

    /**
     * Stores the institution auth data for the institution row's click. On success it hides the
     * overlay that getData showed, and onAfter hides it again.
     */
    public final void loadInstitutionAuthInfo(){
        ApiClient.getInstance().create(UserService.class).institutionAuthInfo().enqueue(new ApiCallback<BaseEntity<AuthListEntity>>() {
            @Override
            public void onSuc(BaseEntity<AuthListEntity> entity) {
                SettingAccountActivity.this.institutionAuthInfo = entity.getData();
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            // On failure or another return code, institutionAuthInfo keeps its old value, which is
            // null on first load, so the institution row stays inert.
            @Override
            public void onFail(Call<BaseEntity<AuthListEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<AuthListEntity> entity, int code) {

            }

            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    /**
     * 刷新绑定状态信息
     */
    public final void refreshBindStates() {
        // Re-applies every enabled platform's button from its state field. Unlike getData, it also
        // turns buttons back to unbound when a field is 0; platforms whose resource flag is not
        // "true" are skipped.
        if (getString(R.string.has_qq).equals("true")) {
            if (qqBindState == 1) {
                setBindButtonState(bindQqText, STATE_BOUND);
            } else {
                setBindButtonState(bindQqText, STATE_UNBOUND);
            }
        }
        if (getString(R.string.has_weixin).equals("true")) {
            if (wxBindState == 1) {
                setBindButtonState(bindWxText, STATE_BOUND);
            } else {
                setBindButtonState(bindWxText, STATE_UNBOUND);
            }
        }
        if (getString(R.string.has_weibo).equals("true")) {
            if (weiboBindState == 1) {
                setBindButtonState(bindWeiboText, STATE_BOUND);
            } else {
                setBindButtonState(bindWeiboText, STATE_UNBOUND);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly, without calling the base back-press handling.
        finish();
    }

    /**
     * The View parameter matches what a layout's onClick attribute needs; it just routes to
     * onBackPressed.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped before dispatch, so one double-tap can't open two
        // screens or start two bind flows.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_change_password:  //修改密码
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.ll_bind_mobile: //绑定手机
                // userData comes from onResume; with no phone the user goes to the bind flow,
                // otherwise to verify the current phone before changing it.
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(userData.getPhone())) {
                        PhoneBindNavigator.toBindPhone(mContext);
                    } else {
                        startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                    }
                }
                break;
            case R.id.ll_bind_qq:  //绑定qq
                // The state field, not the button text, picks the branch: 0 starts linking, and 1
                // (bound) leads to the unbind dialogs.
                if (qqBindState == STATE_UNBOUND) {
                    //login
                    ThirdLoginHelper.bindQQ(this, new ThirdLoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess(String type, String openId, String accessToken) {
                            // Sets 1 to match the value getData and the event handlers use for
                            // bound, which keeps the bound-account sum in the unbind guard
                            // correct.
                            qqBindState = 1;
                            setBindButtonState(bindQqText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String failReson) {
                            if (!TextUtils.isEmpty(failReson)) {
                                Toast.makeText(mContext, failReson, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "qq绑定失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // Created once and then shared with the WeChat and Weibo branches.
                    if (unbindConfirmDialog == null) {
                        unbindConfirmDialog = new ConfirmDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    } else {
                        // The sum counts bound platforms because each field is 0 or 1. For
                        // example, with no phone and qq=1, wx=0, weibo=0, the sum is 1, so QQ is
                        // the only way to sign in and the user is sent to bind a phone instead of
                        // unbinding.
                        if (TextUtils.isEmpty(userData.getPhone()) && qqBindState + weiboBindState + wxBindState == 1) {
                            unbindConfirmDialog.showWithButtons("解绑账号", "解绑后，你将不能再用QQ登录，"
                                    + "如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                            // Listeners are replaced on each show because the dialog instance is
                            // reused across platforms and prompts.
                            unbindConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                    PhoneBindNavigator.toBindPhone(mContext);
                                }
                            });
                            unbindConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                }
                            });
                        } else {
                            unbindConfirmDialog.showWithButtons("解绑账号", "解绑后，你将不能再用QQ登录这个账号哦~要继续解绑吗？", "确定", "取消");
                            unbindConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                    // The button shows the disabled "unbinding" label until the
                                    // callback returns. The failure path shows a toast and
                                    // restores the bound state.
                                    setBindButtonState(bindQqText, STATE_UNBINDING);  //解绑中
                                    ThirdLoginHelper.quickLoginQQ(new ThirdLoginHelper.LoginCallback() {
                                        @Override
                                        public void onSuccess(String type, String openId, String accessToken) {
                                            // Storing STATE_UNBOUND (0) lowers the bound-account
                                            // sum, so the next unbind attempt on another platform
                                            // may hit the phone guard.
                                            qqBindState = STATE_UNBOUND;
                                            setBindButtonState(bindQqText, STATE_UNBOUND);
                                        }

                                        @Override
                                        public void onFailure(String failReson) {
                                            setBindButtonState(bindQqText, STATE_BOUND);
                                            Toast.makeText(SettingAccountActivity.this, failReson, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                            unbindConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                }
                            });
                        }
                    }

                }
                break;
            case R.id.ll_bind_wx: //绑定微信
                // Same flow as QQ. One difference: an empty failure reason shows no toast here,
                // while QQ shows a fixed message in that case.
                if (wxBindState == STATE_UNBOUND) {
                    //login
                    ThirdLoginHelper.bindWeChat(this, new ThirdLoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess(String type, String openId, String accessToken) {
                            wxBindState = 1;
                            setBindButtonState(bindWxText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String failReson) {
                            if (!TextUtils.isEmpty(failReson)) {
                                Toast.makeText(mContext, failReson, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    if (unbindConfirmDialog == null) {
                        unbindConfirmDialog = new ConfirmDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same guard as QQ: with no phone, unbinding is blocked when WeChat is the
                        // only bound platform.
                        if (TextUtils.isEmpty(userData.getPhone()) && qqBindState + weiboBindState + wxBindState == 1) {
                            unbindConfirmDialog.showWithButtons("解绑账号", "解绑后，你将不能再用微信号登录，"
                                    + "如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                            unbindConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                    PhoneBindNavigator.toBindPhone(mContext);
                                }
                            });
                            unbindConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                }
                            });
                        } else {
                            unbindConfirmDialog.showWithButtons("解绑账号", "解绑后，你将不能再用微信号登录这个账号哦~要继续解绑吗？", "确定", "取消");
                            unbindConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                    setBindButtonState(bindWxText, STATE_UNBINDING); //解绑中
                                    // On failure the button goes back to bound and wxBindState
                                    // stays 1, so the bound-account count is unchanged.
                                    ThirdLoginHelper.quickLoginWeChat(new ThirdLoginHelper.LoginCallback() {
                                        @Override
                                        public void onSuccess(String type, String openId, String accessToken) {
                                            wxBindState = STATE_UNBOUND;
                                            setBindButtonState(bindWxText, STATE_UNBOUND);
                                        }

                                        @Override
                                        public void onFailure(String failReson) {
                                            setBindButtonState(bindWxText, STATE_BOUND);
                                            Toast.makeText(SettingAccountActivity.this, failReson, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                            unbindConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                }
                            });
                        }

                    }

                }
                break;
            case R.id.ll_bind_weibo:  //绑定微博
                // Same flow as QQ and WeChat, except that bind failure always shows a toast, even
                // when the reason is empty.
                if (weiboBindState == STATE_UNBOUND) {
                    //login
                    ThirdLoginHelper.bindWeibo(this, new ThirdLoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess(String type, String openId, String accessToken) {
                            weiboBindState = 1;
                            setBindButtonState(bindWeiboText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String failReson) {
                            Toast.makeText(mContext, failReson, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (unbindConfirmDialog == null) {
                        unbindConfirmDialog = new ConfirmDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same guard as the other platforms: with no phone, unbinding is blocked
                        // when Weibo is the only bound platform.
                        if (TextUtils.isEmpty(userData.getPhone()) && qqBindState + weiboBindState + wxBindState == 1) {
                            unbindConfirmDialog.showWithButtons("解绑账号", "解绑后，你将不能再用微博登录，"
                                    + "如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                            unbindConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                    PhoneBindNavigator.toBindPhone(mContext);
                                }
                            });
                            unbindConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                }
                            });
                        } else {
                            unbindConfirmDialog.showWithButtons("解绑账号", "解绑后，你将不能再用微博登录这个账号哦~要继续解绑吗？", "确定", "取消");
                            unbindConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                    setBindButtonState(bindWeiboText, STATE_UNBINDING); //解绑中
                                    ThirdLoginHelper.quickLoginWeibo(new ThirdLoginHelper.LoginCallback() {
                                        @Override
                                        public void onSuccess(String type, String openId, String accessToken) {
                                            // Back to 0, so the row takes the bind branch on its
                                            // next tap.
                                            weiboBindState = STATE_UNBOUND;
                                            setBindButtonState(bindWeiboText, STATE_UNBOUND);
                                        }

                                        @Override
                                        public void onFailure(String failReson) {
                                            setBindButtonState(bindWeiboText, STATE_BOUND);
                                            Toast.makeText(SettingAccountActivity.this, failReson, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                            });
                            unbindConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unbindConfirmDialog.dismiss();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.ll_setting_pay:
            case R.id.ll_find_pay:
                // Both pay rows need a bound phone. With one, they open the pay password flow;
                // without one, a dialog offers to go bind a phone first.
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(userData.getPhone())) {
                        PhoneBindNavigator.toPayPassword(mContext);
                    } else {
                        // Created once and reused; its listeners are set again on every show.
                        if (bindPhoneDialog == null) {
                            bindPhoneDialog = new Custom2btnDialog(mContext);
                        }
                        bindPhoneDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                        bindPhoneDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bindPhoneDialog.dismiss();
                                PhoneBindNavigator.toBindPhone(mContext);
                            }
                        });
                        bindPhoneDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bindPhoneDialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.ll_manage_address:  //管理收货地址
                startActivity(new Intent(mContext, ManageShippingAddressActivity.class));
                break;
            case R.id.ll_person_auth_center:
                startActivity(new Intent(mContext, AuthApplyListActivity.class));
                break;
            case R.id.ll_company_auth_center:
                // The company entry opens the same list screen as the person entry and adds TYPE
                // 3; the person entry passes no extra.
                Intent intent= new Intent(mContext, AuthApplyListActivity.class);
                intent.putExtra("TYPE", 3);
                startActivity(intent);
                break;
            case R.id.ll_institution_auth:
                // Opens the link from the institution auth response through UrlRouter with true as
                // the last argument; with no data loaded, the tap does nothing.
                if (institutionAuthInfo != null) {
                    UrlRouter.openLinkWithLogin(mContext, institutionAuthInfo.getDirect(), true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Any progress UI is dismissed before super.onDestroy, and the bus registration is removed
        // afterwards so no events reach the finished activity.
        if (thirdPartyLogin != null) {
            thirdPartyLogin.dismissProgress();
        }
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Types "qq" and "wechat" map to their platforms; every other type string, including an
     * unknown one, is treated as Weibo.
     */
    public void onEvent(Payload event) {
        String type = event.getType();
        if (type.equals("qq")){
            //qq
            qqBindState = 1;
            setBindButtonState(bindQqText, STATE_BOUND);
        } else if (type.equals("wechat")) {
            //wx
            wxBindState = 1;
            setBindButtonState(bindWxText, STATE_BOUND);
        } else {
            //weibo
            weiboBindState = 1;
            setBindButtonState(bindWeiboText, STATE_BOUND);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // userData is loaded only once, the first time it is null. Later changes in UserManager
        // are not picked up here unless the field is reset.
        if (userData == null) {
            userData = UserManager.getInstance().getUserDataEntity();
        }
        // Only switches to the "change" row; a missing phone leaves the row as the layout or the
        // last phone request left it.
        if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
            changeMobileText.setVisibility(View.VISIBLE);
            bindMobileText.setVisibility(View.GONE);
            mobileText.setText(StringUtils.maskPhone(userData.getPhone()));
        }
    }

    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // The helper turns the web login event into a callback; the type string is mapped to a
        // platform the same way as in onEvent(Payload), with anything not "qq" or "wechat" treated
        // as Weibo.
        ThirdLoginHelper.handleWebLoginEvent(event, new ThirdLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(String type, String openId, String accessToken) {
                if (type.equals("qq")){
                    //qq
                    qqBindState = 1;
                    setBindButtonState(bindQqText, STATE_BOUND);
                } else if (type.equals("wechat")) {
                    //wx
                    wxBindState = 1;
                    setBindButtonState(bindWxText, STATE_BOUND);
                } else {
                    //weibo
                    weiboBindState = 1;
                    setBindButtonState(bindWeiboText, STATE_BOUND);
                }
            }

            @Override
            public void onFailure(String failReson) {
                Toast.makeText(mContext, failReson, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onEvent(LoginEvent event) {
        // Any login event closes this screen, whatever the event's contents.
        finish();
    }

    //重新检查绑定手机的状态
    public void onEvent(EmptyBeanE event){
        // Re-fetches the phone status and shows the loading overlay again, as it does on first
        // load.
        loadPhoneBindState();
    }
}
