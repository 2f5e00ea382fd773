/*
 * Runs a wallet withdrawal screen: it loads the user's limits, fee rates, balance and bound
 * accounts from the server, lets the user pick WeChat or Alipay, and submits a withdrawal once a
 * pay password is entered. getData fills withdrawalData, which updateSubmitState, updateWayView
 * and the submit checks in onClick all read, so several actions depend on it having loaded. Text
 * watchers recompute the fee preview on every edit. The submit button runs a fixed chain of gates
 * before it opens the password dialog and calls submitWithdrawal. Linking a WeChat account runs
 * shareToWechat, then the handler's handleMessage, then checkWechatBinding, then bindThirdAccount.
 */
package com.zallalix.forum.activity.My.wallet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import network.ApiClient;

import collection.HashMapFactory;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.VerifySetPayPwdActivity;
import com.zallalix.forum.activity.login.BindExceptionActivity;
import com.zallalix.forum.activity.login.OneClickVerifyPhoneActivity;
import com.zallalix.forum.entity.login.v5_0.BindInfoEntity;
import com.zallalix.forum.entity.my.ThirdLoginType;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.ThirdPartyLogin;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.PayPwdEditText;
import com.zallalix.forum.wedgit.dialog.PayPasswordDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.MyWithdrawalEntity;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.utilslibrary.NetworkUtils;

import callback.ApiCallback;

import event.PayResultRefreshEvent;

import retrofit2.Call;

import user.UserManager;

import app.api.ThirdPartyBinder;

import api.AccountApi;
import app.api.UserApi;

import com.zallalix.forum.wedgit.ConfirmDialog;
import app.dialog.ProgressDialogFactory;

import app.entity.Payload;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * @Description 钱包--提现
 */
public class MyWalletWithdrawalActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar mToolbar;
    public TextView btnPurchase;
    public EditText etMoney;
    public TextView tvWithdrawalTips;
    public TextView tvAccountWx;
    public TextView tvAccountBind;
    public RelativeLayout llMain;
    public TextView tvFee;
    public LinearLayout llName;
    public ImageView ivWx;
    public ImageView ivAlipay;
    public LinearLayout llWx;
    public LinearLayout llAlipay;
    public EditText etName;
    public LinearLayout llWxAccount;
    public LinearLayout llAlipayAccount;
    public EditText etAlipayAccount;
    public LinearLayout llChooseWay;
    public TextView tvTitle;
    public TextView tvDes;

    /**
     * Way codes: withdrawWay holds one of these, which picks the account fields that are shown and
     * validated, and the code is sent unchanged in the withdraw request.
     */
    public static final int WECHAT_WAY = 4;
    public static final int ALIPAY_WAY = 8;
    /**
     * Starts on WeChat. getData overwrites it from the server flags, preferring WeChat when both
     * ways are allowed and leaving it unchanged when neither is.
     */
    public int withdrawWay = WECHAT_WAY;

    public PayPasswordDialog payPwdDialog;
    public ThirdPartyBinder bindApi;
    /**
     * updateWayView sets this from whether the server returned a WeChat nickname, and a successful
     * bind or a Payload event sets it true. It gates the submit button and chooses bind type 0 or
     * rebind type 2 in checkWechatBinding.
     */
    public boolean bound;//微信授权判断
    /**
     * Captured only when the screen was opened by an ACTION_VIEW intent; onBackPressed then calls
     * finishAndGoToMain instead of finish.
     */
    public boolean isTaskRoot = false;
    public InputMethodManager inputMethodManager;
    /**
     * Stays true until a server response reports a non-zero getPwd() or onActivityResult receives
     * result code 108. While it is true, submitting opens the set-password prompt instead of the
     * password dialog.
     */
    public boolean needSetPayPwd = true;
    /**
     * One dialog serves the unbound-WeChat, missing-phone and set-pay-password prompts. Each show
     * replaces its button listeners, so the prompt shown last decides what OK does.
     */
    public ConfirmDialog commonDialog;
    public Custom2btnDialog bindDialog;
    /**
     * Null until the first successful getData. updateSubmitState then keeps the button disabled,
     * while updateWayView and the way-switch clicks dereference it directly.
     */
    public MyWithdrawalEntity.MyWithdrawalData withdrawalData;
    public String balance;
    /**
     * Created lazily and shared by checkWechatBinding, bindThirdAccount and submitWithdrawal. This
     * lets a bind chain keep one dialog on screen from the check request until bindThirdAccount's
     * onAfter dismisses it.
     */
    public ProgressDialog progressDialog;

    /**
     * Receives the authorization result that ThirdPartyLogin posts back (wired in shareToWechat)
     * and turns a WeChat result into a binding check.
     */
    public class WithdrawalHandler extends Handler {
        public WeakReference<MyWalletWithdrawalActivity> activityRef;

        public WithdrawalHandler(MyWalletWithdrawalActivity activity) {
            activityRef = new WeakReference<MyWalletWithdrawalActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is reached through a weak reference. Once it is gone or finishing,
            // every queued message is dropped, so no dialog or request starts on a dead screen.
            final MyWalletWithdrawalActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }
            Bundle bundle;
            String openId;
            String unionId;
            String loginType;
            String nickname;
            // The result arrives as a Bundle in msg.obj carrying the open id, union id, platform
            // name and nickname; a null bundle is ignored.
            bundle = (Bundle) msg.obj;
            if (bundle != null) {
                openId = bundle.getString("third_login_open_id");
                unionId = bundle.getString("third_login_unionId");
                loginType = bundle.getString("third_login_type");
                nickname = bundle.getString("third_login_nickname");
                // Only the WeChat platform name leads to further work; QQ and Sina results take no
                // action.
                if (SHARE_MEDIA.QQ.getName().equals(loginType)) {
                } else if (SHARE_MEDIA.WEIXIN.getName().equals(loginType)) {
                    checkWechatBinding(activity, "wechat", openId, unionId, nickname);
                } else if (SHARE_MEDIA.SINA.getName().equals(loginType)) {
                }
            }
        }
    }

    /**
     * Passed to ThirdPartyLogin in shareToWechat; onDestroy clears this reference.
     */
    public WithdrawalHandler handler = new WithdrawalHandler(this);
    public ThirdPartyLogin shareHelper;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any change in the amount, Alipay account or name field re-evaluates the button and
            // the fee preview.
            updateSubmitState();
        }
    };
    /**
     * Installed on the toolbar and the root layout, so a tap outside a text field hides the
     * keyboard.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (view instanceof EditText) {
                } else {
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        if (inputMethodManager == null) {
                            inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        }
                        inputMethodManager.hideSoftInputFromWindow(MyWalletWithdrawalActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the touched view still handles it
            // normally.
            return false;
        }
    };

    /**
     * 更新提交按钮的状态
     */
    private void updateSubmitState() {
        // The fee preview runs only once the fields required by the chosen way are filled: the
        // amount alone for WeChat, or the amount plus a non-blank Alipay account and name for
        // Alipay. Otherwise the else branch resets the button.
        if ((withdrawWay == WECHAT_WAY && !TextUtils.isEmpty(etMoney.getText())) || (withdrawWay == ALIPAY_WAY &&
                !TextUtils.isEmpty(etMoney.getText()) && !TextUtils.isEmpty(etAlipayAccount.getText().toString().trim())
                && !TextUtils.isEmpty(etName.getText().toString().trim()))) {
            double number;
            Double max = 0D;
            try {
                number = Double.parseDouble(etMoney.getText().toString());
                if (withdrawalData != null) {
                    max = Double.parseDouble(withdrawalData.getMax());
                }
            } catch (NumberFormatException e) {//无效
                // On a parse failure the amount is treated as 0 and the cap as 10000000, so the
                // range check below decides the state by comparing 0 with getMin().
                number = 0;
                max = 10000000D;
            }
            // Missing server data or an amount outside the server limits resets the button to its
            // disabled "提现" state and clears the fee text.
            if (withdrawalData == null || number < withdrawalData.getMin() || number > max) {
                btnPurchase.setBackgroundResource(R.drawable.corner_wallet_gray);
                btnPurchase.setEnabled(false);
                btnPurchase.setText("提现");
                tvFee.setText("");
                return;
            }
            // getFee() is applied as a percentage, rounded half-up to cents, then clamped into
            // [getFee_min(), getFee_max()]. Example: amount 100 with fee 0.6 gives 0.60; if
            // getFee_min() is 1, the fee becomes 1.00, the payout 99.00, and the button reads
            // 确认可到账99.00元.
            Double fee = number * withdrawalData.getFee() / 100;
            Double reality;
            fee = new BigDecimal(fee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (fee < withdrawalData.getFee_min()) {
                fee = withdrawalData.getFee_min();
            } else if (fee > withdrawalData.getFee_max()) {
                fee = withdrawalData.getFee_max();
            }
            // The payout is rounded again because subtracting doubles can leave binary remainders
            // beyond two decimals.
            reality = number - fee;
            reality = new BigDecimal(reality).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            btnPurchase.setText("确认可到账" + String.format("%.2f", reality) + "元");
            btnPurchase.setBackgroundResource(R.drawable.corner_ff6633);
            btnPurchase.setEnabled(true);
            tvFee.setText("已扣除手续费" + String.format("%.2f", fee) + "元");
        } else {
            btnPurchase.setBackgroundResource(R.drawable.corner_wallet_gray);
            btnPurchase.setEnabled(false);
            btnPurchase.setText("提现");
            tvFee.setText("");
        }
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        btnPurchase.setOnClickListener(this);
        tvAccountBind.setOnClickListener(this);
        ivWx.setOnClickListener(this);
        ivWx.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llAlipay.setOnClickListener(this);

        etMoney.addTextChangedListener(textWatcher);
        etAlipayAccount.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);

        mToolbar.setOnTouchListener(touchListener);
        llMain.setOnTouchListener(touchListener);

        // Sets a decimal numeric keyboard; the filter below further restricts what may be typed.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Typing a dot into an empty field inserts "0." instead, so the text never starts
                // with a bare dot.
                if (source.equals(".") && ((dest.toString()).length() == 0)) {
                    return "0.";
                }
                // Once the text already holds a dot followed by two digits, every further
                // insertion is rejected. For example, "12.34" has the tail ".34" of length 3.
                if ((dest.toString()).contains(".")) {
                    // 已有两位小数时不再接受输入
                    int index = (dest.toString()).indexOf(".");
                    String substring = (dest.toString()).substring(index);
                    if (substring.length() == 3) {
                        return "";
                    }
                }
                // Caps the text at 10 characters; returning null accepts the typed input
                // unchanged.
                if (dest.toString().length() >= 10) {
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // Views are looked up once here and every other method assumes these fields are non-null,
        // so this must run after setContentView and before bindListeners.
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        btnPurchase = (TextView) findViewById(R.id.btn_purchase);
        etMoney = (EditText) findViewById(R.id.et_money);
        tvWithdrawalTips = (TextView) findViewById(R.id.tv_withdrawal_tips);
        tvAccountWx = (TextView) findViewById(R.id.tv_account_wx);
        tvAccountBind = (TextView) findViewById(R.id.tv_account_bind);
        llMain = (RelativeLayout) findViewById(R.id.ll_main);
        tvFee = (TextView) findViewById(R.id.tv_fee);
        llName = (LinearLayout) findViewById(R.id.ll_name);
        ivWx = (ImageView) findViewById(R.id.iv_wx);
        ivAlipay = (ImageView) findViewById(R.id.iv_alipay);
        llWx = (LinearLayout) findViewById(R.id.ll_wx);
        llAlipay = (LinearLayout) findViewById(R.id.ll_alipay);
        etName = (EditText) findViewById(R.id.et_name);
        llWxAccount = (LinearLayout) findViewById(R.id.ll_wx_account);
        llAlipayAccount = (LinearLayout) findViewById(R.id.ll_alipay_account);
        etAlipayAccount = (EditText) findViewById(R.id.et_alipay_account);
        llChooseWay = (LinearLayout) findViewById(R.id.ll_choose_way);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDes = (TextView) findViewById(R.id.tv_des);


        setUniversalTitle(tvTitle);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // mLoadingView comes from the base class. Each call shows the loading state, and both
        // failure branches install a retry that calls getData again.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(AccountApi.class).getWithdrawalInfo().enqueue(new ApiCallback<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>>() {
            @Override
            public void onFail(Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> call, Throwable ex, int errorCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showError(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // A success with null data dismisses the loading view but fills nothing, so
                // withdrawalData keeps its previous value (null on the first load).
                if (data.getData() != null) {
                    withdrawalData = data.getData();
                    balance = withdrawalData.getBalance();
                    etMoney.setHint(String.format("可提现余额%s元", balance));
                    // A getPwd() of 0 sets needSetPayPwd, so the next submit opens
                    // showSetPayPwdDialog instead of the password dialog.
                    needSetPayPwd = withdrawalData.getPwd() == 0;
                    if (data.getData().getIs_wx() == 1) {//优先显示微信方式
                        withdrawWay = WECHAT_WAY;
                        if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                            tvWithdrawalTips.setText("请输入您的微信提现资料\n" + withdrawalData.getTips());
                        } else {
                            tvWithdrawalTips.setText(withdrawalData.getTips());
                        }
                    } else if (data.getData().getIs_ali() == 1) {
                        withdrawWay = ALIPAY_WAY;
                        tvWithdrawalTips.setText("请输入您的支付宝提现资料\n" + withdrawalData.getTips());
                    }

                    // The way chooser is shown only when both flags are 1. With a single allowed
                    // way, the user stays on whichever way was picked above.
                    if (data.getData().getIs_wx() == 1 && data.getData().getIs_ali() == 1) {
                        llChooseWay.setVisibility(View.VISIBLE);
                    } else {
                        llChooseWay.setVisibility(View.GONE);
                    }
                    // Prefills the Alipay fields from the server. setText fires the text watchers,
                    // so the button state is recomputed here against the freshly stored
                    // withdrawalData.
                    etAlipayAccount.setText(data.getData().getAccount());
                    etName.setText(data.getData().getAli_nickname());
                    // Must follow the assignment of withdrawalData, since updateWayView reads its
                    // nickname in the WeChat case.
                    updateWayView();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 微信授权
     */
    public final void shareToWechat() {
        // Without the WeChat app installed, authorization is not attempted and only a toast is
        // shown.
        boolean wxAppInstalled = NetworkUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name));
        if (!wxAppInstalled) {
            Toast.makeText(mContext, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
            return;
        }
        // A new ThirdPartyLogin is built for each attempt and wired to handler, so its result
        // comes back through WithdrawalHandler.handleMessage.
        shareHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, false, this);
        shareHelper.setCallbackHandler(handler);
        shareHelper.authorize();
    }

    /**
     * 切换提现方式视图
     */
    public final void updateWayView() {
        // Switches the radio icons and account rows. In the WeChat case it also derives bound from
        // whether a nickname was returned; the Alipay branch leaves bound untouched.
        if (withdrawWay == WECHAT_WAY) {
            ivWx.setImageResource(R.mipmap.icon_address_choose);
            ivAlipay.setImageResource(R.mipmap.icon_address_unchoose);
            llWxAccount.setVisibility(View.VISIBLE);
            llAlipayAccount.setVisibility(View.GONE);
            llName.setVisibility(View.GONE);
            if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                tvAccountWx.setText("还没有绑定微信");
                tvAccountBind.setText("前去绑定");
                bound = false;
            } else {
                bound = true;
                tvAccountWx.setText(withdrawalData.getNickname());
                tvAccountBind.setText("换绑账号");
            }
        } else {
            ivWx.setImageResource(R.mipmap.icon_address_unchoose);
            ivAlipay.setImageResource(R.mipmap.icon_address_choose);
            llAlipayAccount.setVisibility(View.VISIBLE);
            llName.setVisibility(View.VISIBLE);
            llWxAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAppTheme() {

    }

    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views and listeners are set up before the login check. A logged-out user is therefore
        // sent to LoginActivity and this screen finishes without loading data, after the bus
        // registration has already happened.
        setContentView(R.layout.activity_my_wallet_withdrawal);
        setSlideBack();
        bindViews();
        MyApplication.getBus().register(this);
        mToolbar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        if (!UserManager.getInstance().isLogin()) {//本地未登录
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            isTaskRoot = isTaskRoot();
        }
        getData();
    }

    /**
     * 判断微信是否可以绑定 【弹出框】
     */
    public final void checkWechatBinding(Context context, final String thirdPartyType, final String openId, final String unionId, final String nickname) {
        // Sends the platform type, open id and union id to changePlatformPre, which reports
        // whether this WeChat account already belongs to some user.
        HashMap map = HashMapFactory.create("thirdPartyType", thirdPartyType, "openId", openId);
        map.put("unionId", unionId);
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        ProgressDialogHelper.showDialogAndRequest(progressDialog, UserApi.class)
                .changePlatformPre(map)
                .enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable ex, int errorCode) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<BindInfoEntity> data, int ret) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<BindInfoEntity> s) {
                        // A user id of 0 leads straight to bindThirdAccount and keeps the progress
                        // dialog up. The bind type is 2 when this user already has WeChat bound,
                        // and 0 otherwise.
                        if (s.getData().getUser_id() == 0) {//该第三方账号还未绑定
                            if (bound) {//已经绑定过。已绑定状态换绑
                                bindThirdAccount("wechat", 2, openId, unionId, nickname);//换绑
                            } else {
                                bindThirdAccount("wechat", 0, openId, unionId, nickname);//绑定
                            }

                        } else {//该第三方账号已绑定
                            // Otherwise the dialog offers BindExceptionActivity. It carries the
                            // server's bind info plus the platform type, ids, nickname and bind
                            // type that a later bind would need.
                            progressDialog.dismiss();
                            Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                            dialog.showMessage("该三方账号已绑定了其他用户", "查看绑定", "取消");
                            dialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    BindInfoEntity data = s.getData();
                                    data.setThirdPartyType(thirdPartyType);
                                    data.setThirdBindType(bound ? 2 : 0);
                                    data.setOpenId(openId);
                                    data.setUnionId(unionId);
                                    data.setNickname(nickname);
                                    Intent intent = new Intent(context, BindExceptionActivity.class);
                                    intent.putExtra("beanData", data);
                                    context.startActivity(intent);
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
     * 绑定第三方账号
     */
    public final void bindThirdAccount(@ThirdLoginType final String loginType, int thirdBindType, final String openId, String unionId, final String nickname) {
        // The binder is created once and reused. Calls reach here from checkWechatBinding only
        // after changePlatformPre succeeded with a user id of 0.
        if (bindApi == null) {
            bindApi = new ThirdPartyBinder(0);
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        bindApi.bindThirdParty(loginType, thirdBindType, openId, unionId, nickname, new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ex, int errorCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            // On success the account label switches to the new nickname, bound becomes true so the
            // next submit skips the bind prompt, and the user profile is refreshed.
            @Override
            public void onSuc(BaseEntity<String> s) {
                //微信绑定成功
                tvAccountWx.setText("" + nickname);
                tvAccountBind.setText("换绑账号");
                bound = true;
                AccountManager.refreshUserInfo();
            }

            @Override
            public void onAfter() {
                // For the bind path, this is where the progress dialog opened by
                // checkWechatBinding is closed.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 提交提现申请
     */
    public void submitWithdrawal(float amount, String payPwd, String account, String name) {
        // Called only from the password dialog's finish listener, with an amount that onClick has
        // already validated.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        // The password is passed through UrlRouter.signWithSalt before it goes into the request.
        payPwd = UrlRouter.signWithSalt(payPwd);
        // withdrawWay is read at send time, so the current way code goes out with the account and
        // name. Both strings come from the Alipay fields whichever way is chosen.
        ApiClient.getInstance().create(AccountApi.class).withdraw(amount, payPwd, withdrawWay, account, name).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ex, int errorCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                progressDialog.dismiss();
                // A non-success reply shows the server text under the form and disables the
                // button. The next edit in any watched field re-enables it through
                // updateSubmitState if the input still passes.
                tvDes.setText("提示：" + data.getText());
                btnPurchase.setBackgroundResource(R.drawable.corner_wallet_gray);
                btnPurchase.setEnabled(false);
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                // The event is posted before finish so that bus subscribers can refresh after the
                // withdrawal.
                MyApplication.getBus().post(new PayResultRefreshEvent());
                finish();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 显示设置支付密码dialog
     */
    public final void showSetPayPwdDialog() {
        if (commonDialog == null) {
            commonDialog = new ConfirmDialog(mContext);
        }
        // Reuses commonDialog and replaces its listeners, so OK here leads to the pay-password
        // setup flow.
        commonDialog.showWithButtons("提示", "钱包尚未激活", "去设置", "取消");

        commonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // With a bound phone, the user first verifies it on OneClickVerifyPhoneActivity
                // with comeType verify_phone_setpaypwd; otherwise VerifySetPayPwdActivity opens
                // directly. Both use request code 100, though onActivityResult checks only the
                // result code.
                if (PhoneBindNavigator.isPhoneBound(mContext)) {
                    Intent intent1 = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                    intent1.putExtra("comeType", "verify_phone_setpaypwd");
                    startActivityForResult(intent1, 100);
                } else {
                    startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                }
            }
        });

        commonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing the flag here lets the very next submit go to the password dialog without
        // waiting for the reload.
        if (resultCode == 108) {//钱包已激活，数据在onResume中刷新
            needSetPayPwd = false;
        }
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
            // The submit path runs its gates in a fixed order and stops at the first that fails:
            // WeChat bound, Alipay account and name filled, phone bound, pay password set, then
            // the amount checks.
            case R.id.btn_purchase:
                //先判断是否绑定微信
                if (withdrawWay == WECHAT_WAY && !bound) {
                    if (commonDialog == null) {
                        commonDialog = new ConfirmDialog(mContext);
                    }
                    commonDialog.showWithButtons("提示", "微信尚未绑定", "去绑定", "取消");

                    commonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            shareToWechat();
                        }
                    });

                    commonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                        }
                    });
                    return;
                }

                // Both strings are read for either way and passed on to submitWithdrawal; they
                // must be non-empty only for Alipay.
                final String account = EditTextUtil.trimmedText(etAlipayAccount);
                final String name = EditTextUtil.trimmedText(etName);
                if (withdrawWay == ALIPAY_WAY) {
                    if (TextUtils.isEmpty(account)) {
                        Toast.makeText(mContext, "请输入支付宝提现账号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(mContext, "请输入支付宝提现姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                //判断是否绑定手机号
                if (withdrawalData != null && withdrawalData.getPhone() == 0) {
                    // Reached only when withdrawalData is loaded and reports no phone. With null
                    // data, this gate and the min and max checks below are skipped.
                    if (commonDialog == null) {
                        commonDialog = new ConfirmDialog(mContext);
                    }
                    commonDialog.showWithButtons("提示", "尚未绑定手机号", "去设置", "取消");

                    commonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            PhoneBindNavigator.startBindPhone(mContext);
                        }
                    });

                    commonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                        }
                    });
                    return;
                }
                //判断钱包是否激活
                if (needSetPayPwd) {
                    showSetPayPwdDialog();
                    return;
                }
                //验证输入数据
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                final float amount;
                try {//解析正确
                    // Parsed as a float for the request, while updateSubmitState parsed the same
                    // text as a double for the preview.
                    amount = Float.parseFloat(etMoney.getText().toString());
                } catch (NumberFormatException e) {//无效
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amount <= 0) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's balance string is parsed on each submit; an amount equal to the
                // balance passes.
                if (amount > Float.parseFloat(balance)) {
                    Toast.makeText(mContext, "余额不足哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (withdrawalData != null && amount < withdrawalData.getMin()) {
                    Toast.makeText(mContext, "提现金额过低哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A max that fails to parse is swallowed, so the submit proceeds without a
                // per-withdrawal cap.
                try {
                    if (withdrawalData != null && amount > Float.parseFloat(withdrawalData.getMax())) {
                        Toast.makeText(mContext, "提现金额超过单次限制哦~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (NumberFormatException e) {
                }

                //显示支付密码框
                if (payPwdDialog == null) {
                    payPwdDialog = new PayPasswordDialog(mContext);
                }
                // The password dialog is reused. Its finish listener is replaced on each submit so
                // it captures the current amount, account and name; entering the full password
                // closes the dialog and sends the request.
                payPwdDialog.setMoney(amount);
                payPwdDialog.getPasswordEdit().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                    @Override
                    public void onTextFinish(String psd) {
                        payPwdDialog.dismiss();
                        submitWithdrawal(amount, psd, account, name);
                    }
                });
                payPwdDialog.show();
                break;
            case R.id.ll_wx:
                // Switching to WeChat resets the tips, prefixed with a prompt when no nickname is
                // bound, and refreshes the way view. Tapping the way already chosen does nothing.
                if (withdrawWay != WECHAT_WAY) {
                    withdrawWay = WECHAT_WAY;
                    if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                        tvWithdrawalTips.setText("请输入您的微信提现资料\n" + withdrawalData.getTips());
                    } else {
                        tvWithdrawalTips.setText(withdrawalData.getTips());
                    }
                    updateWayView();
                }
                break;
            case R.id.ll_alipay:
                if (withdrawWay != ALIPAY_WAY) {
                    withdrawWay = ALIPAY_WAY;
                    tvWithdrawalTips.setText("请输入您的支付宝提现资料\n" + withdrawalData.getTips());
                    updateWayView();
                    // Focus goes to the first empty Alipay field, or to the amount when both are
                    // filled.
                    if (TextUtils.isEmpty(etAlipayAccount.getText())) {
                        etAlipayAccount.requestFocus();
                    } else if (TextUtils.isEmpty(etName.getText())) {
                        etName.requestFocus();
                    } else {
                        etMoney.requestFocus();
                    }
                }
                break;
            case R.id.tv_account_bind://绑定微信
                // Rebinding an already bound account asks for confirmation first, since the new
                // WeChat replaces the old one for login. An unbound user goes straight to
                // authorization.
                if (bound) {
                    if (bindDialog == null) {
                        bindDialog = new Custom2btnDialog(mContext);
                    }
                    bindDialog.showMessage("换绑后，您绑定的微信号切换为新微信号，您只能使用新微信号登录", "换绑", "取消");

                    bindDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            shareToWechat();
                        }
                    });

                    bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                } else {
                    shareToWechat();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信绑定成功
     */
    public void onEvent(Payload payload) {
        // Receives a Payload from the application bus registered in init: the account label shows
        // payload.getId() and bound becomes true.
        tvAccountWx.setText("" + payload.getId());
        tvAccountBind.setText("换绑账号");
        bound = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data on every resume while logged in, which picks up pwd and phone changes
        // made on the screens opened from here.
        if (mLoadingView != null) {
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        //分享相关资源释放
        if (shareHelper != null) {
            // Releases the share helper's progress display before unregistering from the bus;
            // handler is cleared after super.onDestroy.
            shareHelper.dismissProgress();
        }
        MyApplication.getBus().unregister(mContext);
        super.onDestroy();
        handler = null;
    }
}
