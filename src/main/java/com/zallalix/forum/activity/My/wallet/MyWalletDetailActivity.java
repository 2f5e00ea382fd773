/*
 * Shows the signed-in user's wallet: balance, gold, encouragement coin, an optional rebate section
 * and a tips bar. Taps on these open other screens or web pages. init inflates and binds the
 * views, registers with the app event bus and the base-settings observer, and sends a logged-out
 * user to login. getData can be triggered by onResume, onBaseSettingReceived, swipe refresh, retry
 * taps, activity results and pay events. Its success handler fills walletData, the URL fields and
 * balance, which onClick reads later. The bus registration made in init is undone in onDestroy.
 */
package com.zallalix.forum.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.BindPhoneActivity;
import com.zallalix.forum.activity.My.RedPacketListActivity;
import com.zallalix.forum.activity.VerifySetPayPwdActivity;
import com.zallalix.forum.activity.login.OneClickVerifyPhoneActivity;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.wallet.MyWalletDetailEntity;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import api.AccountApi;

import user.UserManager;

import event.PayResultRefreshEvent;

/**
 * Acts as the single click listener for every registered view, telling them apart by id in
 * onClick, and as the observer that base-settings loading reports back to.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener,
        BaseSettingObserver {
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar toolbar;
    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;
    public LinearLayout goldCenterLayout;
    public LinearLayout goldMallLayout;
    public LinearLayout tipsLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout walletLayout;
    public TextView consumptionDetailView;
    public TextView rewardDetailView;
    public TextView assetDetailView;
    public TextView goldCenterView;
    public TextView goldMallView;
    public TextView balanceView;
    public TextView goldView;
    public TextView balanceSecondView;
    public TextView goldSecondView;
    public TextView tipsView;
    public TextView goldTitleView;
    public TextView goldTitleSecondView;
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout;
    public TextView titleView;
    /**
     * These URL fields stay null until a successful wallet load fills them; openUrl shows a toast
     * instead of opening a page when the one it gets is empty.
     */
    public String recordUrl;
    public String goldUrl;
    public String storeUrl;
    public String encourageDesc;
    public String encourageTransferUrl;
    /**
     * Set only when the activity was launched with ACTION_VIEW and is its task's root;
     * onBackPressed then goes to the main screen instead of just finishing.
     */
    public boolean isTaskRoot = false;
    public String tbkUrl;
    public RelativeLayout jingliGoldLayout;
    public TextView jingliGoldView;
    public Button tixianButton;
    public ImageView jingliQuestionView;
    public ConstraintLayout rebateLayout;
    public TextView rebateView;
    public TextView rebateDescView;
    /**
     * Created on the first showTips call and reused on later calls rather than rebuilt.
     */
    public ForegroundColorSpan tipsColorSpan;
    /**
     * Copied from the loaded data in showTips; the tips click handler reads the type from that
     * data instead.
     */
    public int tipsType;
    public BaseSettingDataEntity baseSettingData;
    public String extraText;
    public static final String TAG = MyWalletDetailActivity.class.getSimpleName();
    /**
     * Null until the first successful load; onClick reads the gold name from it when opening asset
     * details.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;

    /**
     * Balance string from the last load, passed to the withdrawal screen under
     * "withdrawal_number".
     */
    public String balance;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Paired with the unregister in onDestroy; the onEvent methods below receive pay results
        // through this bus.
        MyApplication.getBus().register(this);
        findViews();
        // Removes the toolbar's default content insets so the custom title layout starts at the
        // edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        // The login check runs only when a loading view exists. A logged-out user is sent to
        // login, and the return skips the base-settings registration below, so no wallet load
        // starts.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        // ACTION_VIEW means a link opened this screen; whether it is the task root decides what
        // back does.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            boolean isTaskRoot = isTaskRoot();
            this.isTaskRoot = isTaskRoot;
        }
        // After registering, onBaseSettingReceived calls getData once settings arrive and the user
        // is logged in.
        BaseSettingUtils.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null) {
            // Loads only while the loading view still reports it is showing. onSuc dismisses it,
            // so coming back to an already filled screen does not reload.
            if (mLoadingView.isShowing() && UserManager.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                if (BaseSettingUtils.getInstance().isSessionReady()) {
                    // The gold name comes from base settings, so the labels are rebuilt here,
                    // where settings are known to be ready.
                    goldMallView.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
                    goldCenterView.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
                    getData();
                } else {
                    // Settings not ready yet: register again and let onBaseSettingReceived start
                    // the load.
                    BaseSettingUtils.getInstance().register(this);
                }
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Must run before initView and bindClickListeners, which use these fields straight away.
     */
    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailView = findViewById(R.id.tv_consumption_detail);
        rewardDetailView = findViewById(R.id.tv_reward_detail);
        assetDetailView = findViewById(R.id.tv_asset_detail);
        goldCenterView = findViewById(R.id.tv_gold_center);
        goldMallView = findViewById(R.id.tv_gold_mall);
        balanceView = findViewById(R.id.tv_balance);
        goldView = findViewById(R.id.tv_gold);
        balanceSecondView = findViewById(R.id.tv_balance1);
        goldSecondView = findViewById(R.id.tv_gold1);
        tipsView = findViewById(R.id.tv_tips);
        goldTitleView = findViewById(R.id.tv_gold_title);
        goldTitleSecondView = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleView = findViewById(R.id.tv_title);
        jingliGoldLayout = findViewById(R.id.rl_jingli_gold);
        jingliGoldView = findViewById(R.id.tv_jiangli_gold);
        tixianButton = findViewById(R.id.btn_tixian);
        jingliQuestionView = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateView = findViewById(R.id.tv_rebate);
        rebateDescView = findViewById(R.id.des_rebate);
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Initial labels built from the base-settings gold name; onSuc later replaces the mall
        // label with gold_store_name when that is not empty.
        goldMallView.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
        // Width is the screen width divided by 2.7, truncated; a 1080 px screen gives 400 px.
        balanceSecondView.setWidth((int) (DensityUtils.getScreenWidth(mContext) / 2.7f));

        setUniversalTitle(titleView);
    }

    /**
     * The balance, gold and encouragement-coin views are not wired here; onSuc attaches them once
     * walletData exists.
     */
    private void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailView.setOnClickListener(this);
        consumptionDetailView.setOnClickListener(this);
        rewardDetailView.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        tixianButton.setOnClickListener(this);
        jingliQuestionView.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    private void getData() {
        // Enqueues the wallet-detail request. Failure and non-success handlers show the failed
        // state with a retry that calls getData again, and onAfter stops the swipe spinner.
        ApiClient.getInstance().create(AccountApi.class).getWalletDetail().enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {

            @Override
            public void onFail(retrofit2.Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t,
                                int errorType) {
                if (mLoadingView != null) {
                    // The failed state is keyed by the errorType the callback supplies; tapping it
                    // retries the whole load.
                    mLoadingView.showFailed(errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> model, int ret) {
                if (mLoadingView != null) {
                    // A reply with a non-success ret shows the failed state using the model's own
                    // ret code.
                    mLoadingView.showFailed(model.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> model) {
                if (mLoadingView != null) {
                    // Dismissing the loading view here also stops onResume from reloading on later
                    // resumes.
                    mLoadingView.dismissLoadingView();
                }
                // When data is null, only the loading view is dismissed and the existing views
                // keep their contents.
                if (model.getData() != null) {
                    MyWalletDetailEntity.MyWalletDetailData data = model.getData();
                    walletData = model.getData();
                    encourageDesc = data.getEncourage_desc();
                    // Each amount is the value followed by a unit suffix, with the builder's
                    // fontSize set to 12 in dp before create().
                    SpanUtils encourageSpan = new SpanUtils().append(data.getEncourage_coin()).append("元");
                    encourageSpan.fontSize = 12;
                    encourageSpan.fontSizeIsDp = true;
                    jingliGoldView.setText(encourageSpan.create());
                    // Empty tips hide the bar; otherwise showTips highlights its keyword and wires
                    // the bar's tap.
                    if (TextUtils.isEmpty(data.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        showTips(data);
                    }
                    if (!TextUtils.isEmpty(data.getGold_store_name())) {
                        goldMallView.setText(data.getGold_store_name());
                    }
                    goldUrl = data.getGold_url();
                    storeUrl = data.getStore_url();
                    encourageTransferUrl = data.getEncourage_transfer_url();
                    // Replaces the wallet placeholder layout with the balance and gold rows.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleView.setText(data.getGold_name());
                    SpanUtils balanceSpan = new SpanUtils().append(data.getBalance()).append("元");
                    balanceSpan.fontSize = 12;
                    balanceSpan.fontSizeIsDp = true;
                    balanceView.setText(balanceSpan.create());
                    SpanUtils goldSpan = new SpanUtils().append(data.getGold()).append("个");
                    goldSpan.fontSize = 12;
                    goldSpan.fontSizeIsDp = true;
                    goldView.setText(goldSpan.create());
                    balance = data.getBalance();
                    // A zero flag hides the matching button; this handler never makes these three
                    // visible again.
                    if (data.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (data.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (data.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // Unlike the buttons above, this one is shown or hidden on every load,
                    // depending on whether a transfer URL came back.
                    if (StringUtils.isEmpty(data.getEncourage_transfer_url())) {
                        tixianButton.setVisibility(View.GONE);
                    } else {
                        tixianButton.setVisibility(View.VISIBLE);
                    }
                    // Attached only after a load because their click cases read walletData.
                    balanceView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView.setOnClickListener(MyWalletDetailActivity.this);
                    jingliGoldView.setOnClickListener(MyWalletDetailActivity.this);
                    // Only the value 1 shows the store entry; any other value hides it.
                    if (1 == data.getShow_store_entry()) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    recordUrl = data.getRecord();
                    // When open_tbk is 1 the rebate row is shown with the tbk name and today's
                    // estimated profit, and tbkUrl is stored for the row's click. Other values
                    // leave the row as it was.
                    if (1 == data.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateView.setText(data.getTbk_name() + "收益");
                        rebateDescView.setText("今日预估收益：" + data.getTbk_today_profit() + "元");
                        tbkUrl = data.getTbk_url();
                    }
                }
            }

            @Override
            public void onAfter() {
                // Runs after the request finishes and stops the pull-to-refresh spinner if it is
                // still spinning.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Takes a View so it matches the signature a layout android:onClick attribute needs, and goes
     * through onBackPressed so the task-root rule still applies.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot) {
            // Launched from a link as the only activity, so back opens the main screen rather than
            // leaving the task empty.
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_gold_center:
                // Navigation cases return early when ClickUtils.isFastClick reports a repeated
                // tap, so one quick double tap starts only one screen.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                openUrl(goldUrl + "");
                break;
            case R.id.ll_gold_mall:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                openUrl(storeUrl + "");
                break;
            case R.id.btn_withdrawal:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                intent = new Intent(this, MyWalletWithdrawalActivity.class);
                // The withdrawal screen receives the balance string from the last successful load.
                intent.putExtra("withdrawal_number", balance);
                startActivity(intent);
                break;
            case R.id.btn_recharge:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_purchase:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            case R.id.tv_asset_detail:
                // walletData is only set by a successful load, so a tap before that does nothing.
                if (walletData == null) {
                    break;
                }
                // The second argument picks the asset detail: 0 for the asset-detail link and
                // balance, 1 for the encouragement coin, 2 for gold.
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_consumption_detail:
                openUrl(recordUrl);
                break;
            case R.id.tv_reward_detail:
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.cl_red_packet_record:
                // Opens the red packet list with type 1.
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_gold1:
            case R.id.tv_gold:
                MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                break;
            case R.id.btn_tixian:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                openUrl(encourageTransferUrl);
                break;
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                break;
            case R.id.tv_jiangli_question:
                // The explanation dialog appears only when the load supplied a description; the
                // text is left-aligned and the single confirm button dismisses it.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.messageView.setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                openUrl(tbkUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the URL as a web page through NavigationUtils when it is not empty, and shows a short
     * toast otherwise.
     */
    public final void openUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            NavigationUtils.openWebPage(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Colours a keyword in the tip by finding its last occurrence. Type 1 spans the 5 characters
     * of the phone-binding phrase, type 2 the 3 characters of the settings phrase, type 3 adds no
     * colour, and other types show a toast with the type number. For example, a type 2 tip where
     * the phrase starts at index 4 gets the span from 4 to 7.
     */
    public final void showTips(MyWalletDetailEntity.MyWalletDetailData data) {
        if (tipsColorSpan == null) {
            tipsColorSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tips = data.getTips();
        SpannableString sp = new SpannableString(tips);
        switch (data.getTips_type()) {
            case 1:
                int blue = tips.lastIndexOf("绑定手机号");

                sp.setSpan(tipsColorSpan, blue, blue + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                blue = data.getTips().lastIndexOf("去设置");
                sp.setSpan(tipsColorSpan, blue, blue + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                break;
            default:
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsView.setText(sp);
        // The listener is replaced on every call and captures this load's data, so taps follow the
        // newest tip type.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        // Types 1 and 2 open the one-click verify screen, with a comeType saying
                        // why, when PhoneBindNavigator allows it, and otherwise the bind-phone or
                        // pay-password screen. All of these use request code 100, and their
                        // results come back through onActivityResult.
                        boolean isNext = PhoneBindNavigator.canOneClickVerify(mContext);
                        if (isNext) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2:
                        boolean isNext2 = PhoneBindNavigator.canOneClickVerify(mContext);
                        if (isNext2) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 108 hides the tips bar, 109 reloads the wallet data
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                getData();
                break;
            default:
        }
    }

    /**
     * Delivered through the bus registered in init; it reloads the wallet so amounts reflect the
     * finished payment.
     */
    public void onEvent(PayResultEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    public void onEvent(PayResultRefreshEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus stops delivering events to this finished
        // activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBaseSettingReceived(boolean succeed) {
        LogUtils.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + succeed);
        if (succeed) {
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().register(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }
}
