/*
 * Shows and edits the signed-in user's privacy settings: who may view the home page and over what
 * time range, who may start a chat, friend-making visibility, video download permission, a protect
 * toggle, blacklists and account deletion. init binds the views, registers on the application bus
 * and sets row visibility from base settings. fetchPrivateInfo then loads the current values, and
 * the apply*Style methods mark the chosen option in each group. Each tap in onClick sends one
 * request through a request* method, and only a success reply moves the check mark, so the screen
 * follows the server's state rather than the tap. The deletion fields filled by the fetch decide
 * which screen the logout button opens, and an EmptyBeanB event on the bus closes this activity.
 */
package com.zallalix.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.MeetBlackListActivity;
import com.zallalix.forum.activity.Setting.AccountLogoutActivity;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.ToggleButton;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.SettingPrivacyEntity;
import com.cyrofen.base.entity.my.PrivateStatusEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.miterix.utilslibrary.LogUtils;

import app.dialog.ProgressDialogFactory;
import app.entity.EmptyBeanB;

import callback.ApiCallback;

import retrofit2.Call;

public class SetPrivateInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_friend_open)
    RelativeLayout rlFriendOpen;
    @BindView(R.id.rl_friend_only)
    RelativeLayout rlFriendOnly;
    @BindView(R.id.rl_friend_private)
    RelativeLayout rlFriendPrivate;
    @BindView(R.id.rl_friend_exit)
    RelativeLayout rlFriendExit;
    @BindView(R.id.imv_check_open)
    ImageView imvCheckOpen;
    @BindView(R.id.imv_check_friend)
    ImageView imvCheckFriend;
    @BindView(R.id.imv_check_private)
    ImageView imvCheckPrivate;
    @BindView(R.id.imv_check_exit)
    ImageView imvCheckExit;
    @BindView(R.id.tv_all_user)
    TextView tvAllUser;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_follow_fans)
    TextView tvFollowFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tb_protect)
    ToggleButton toggleButton;
    @BindView(R.id.tv_ten_day)
    TextView tvTenDay;
    @BindView(R.id.tv_one_month)
    TextView tvOneMonth;
    @BindView(R.id.tv_half_year)
    TextView tvHalfYear;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.tv_account_logout)
    TextView btn_logout;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_black_list)
    LinearLayout ll_black_list;
    @BindView(R.id.ll_private)
    LinearLayout ll_private;
    @BindView(R.id.tv_chat_all)
    TextView tvChatAll;
    @BindView(R.id.tv_chat_follow_fans)
    TextView tvChatFollowFans;
    @BindView(R.id.tv_chat_follow)
    TextView tvChatFollow;
    @BindView(R.id.tv_chat_none)
    TextView tvChatNone;
    @BindView(R.id.tv_allow_down)
    TextView tvAllowDown;
    @BindView(R.id.tv_forbid_down)
    TextView tvForbidDown;
    @BindView(R.id.ll_video_download)
    LinearLayout llVideoDownload;
    
    @BindView(R.id.ll_meetblack_list)
    LinearLayout ll_meetblack_list;
    @BindView(R.id.tv_meetblack_list)
    TextView tvMeetBlack;
    @BindView(R.id.tv_black_list)
    TextView tvBlackList;
    @BindView(R.id.ll_home_page)
    LinearLayout ll_home_page;
    @BindView(R.id.ll_time_range)
    LinearLayout ll_time_range;
    @BindView(R.id.tv_des_meetblack_list)
    TextView tvDesMeetBlack;
    @BindView(R.id.tv_open_vip_for_private_msg)
    TextView tv_open_vip_for_private_msg;
    /**
     * Built once in init and shared by every request* call; each reply's onAfter dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Last viewer code confirmed by the server: 0 to 4 map to tvAllUser through tvSelf as in
     * applyWhoStyle. It is set by the fetch and by requestHomePagePrivacy with type 0.
     */
    public int userListWho;
    /**
     * Confirmed time-range code: 0 marks tvTimeAll, 1 tvHalfYear, 2 tvOneMonth and 3 tvTenDay, the
     * same codes onClick sends.
     */
    public int userListHowLong;
    /**
     * 1 allows video download; applyDownloadStyle shows every other value as forbidden.
     */
    public int videoDownload;
    /**
     * Page opened in SystemWebviewActivity when deleteUserCustom is 1. It stays null until
     * fetchPrivateInfo succeeds.
     */
    public String deleteUserUrl;
    /**
     * Passed unchanged to AccountLogoutActivity, together with the link below, when the built-in
     * deletion path is taken.
     */
    public String deleteUserAgreement;
    public String deleteUserAgreementLink;
    public int deleteUserCustom;//0是默认走app原生,1走自定义
    /**
     * Sent as the delete_user_mobile extra on the built-in deletion path.
     */
    public int deleteUserMobile;
    /**
     * Chat permission code from the fetch, one of 0, 1, 2 or 9 as read by applyChatStyle.
     * requestChatPrivacy redraws the check marks but leaves this field as loaded.
     */
    public int chatPrivacyStatus;
    /**
     * Overridden with an empty body, so no theme is applied here.
     */
    @Override
    public void setAppTheme() {

    }
    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the @BindView fields can find their
        // views.
        setContentView(R.layout.activity_set_private_info);
        setSlideBack();
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so that onEvent can close the screen.
        MyApplication.getBus().register(this);
        // Zeroes the toolbar's content insets so its custom content starts at the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        progressDialog.setMessage("设置中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // With the meet switch at 1, the meet blacklist entry is shown and the friend-only and
        // friend-private rows are hidden, leaving only the open and exit rows. Any other value
        // does the reverse.
        if (BaseSettingUtils.getInstance().getMeetSwitch()==1){
            ll_meetblack_list.setVisibility(View.VISIBLE);
            rlFriendOnly.setVisibility(View.GONE);
            rlFriendPrivate.setVisibility(View.GONE);
        }else{
            ll_meetblack_list.setVisibility(View.GONE);
            rlFriendOnly.setVisibility(View.VISIBLE);
            rlFriendPrivate.setVisibility(View.VISIBLE);
        }
        // The request inside fetchPrivateInfo is only queued here, so initListener still runs
        // before any reply is handled.
        initView();
        fetchPrivateInfo();
        initListener();
        setupLogoutClick();
    }

    /**
     * Loads every setting in one request and draws them; the loading view's failed-state listener
     * reruns it. A successful reply with a non-zero ret does nothing, so the loading view stays as
     * it was.
     */
    private void fetchPrivateInfo() {
        if (mLoadingView != null) mLoadingView.showLoading(false);
        ApiClient.getInstance().create(UserService.class).getPrivateInfo().enqueue(new ApiCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int code) {
                // Network or HTTP failure: the loading view shows its failed state, and tapping
                // that state retries through initListener's listener.
                mLoadingView.showFailed(false, code);
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> response, int code) {
                // Passes the server's ret value, not the callback's code, to the failed view.
                mLoadingView.showFailed(false, response.getRet());
            }

            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> response) {
                // Any exception while reading the reply, such as from a null data object, is
                // caught and dropped, which can leave the views only partly drawn.
                try {
                    if (response.getRet() == 0) {
                        // The loading view is dismissed only when ret is 0.
                        mLoadingView.dismissLoadingView();
                        if (response.getData().isProtect()) {
                            toggleButton.setToggle(true);
                        } else {
                            toggleButton.setToggle(false);
                        }
                        // With admin_need_vip at 0, every group is drawn, including friend
                        // visibility when join_status_me is 1 or 2. Otherwise the friend block is
                        // hidden, and the chat group is drawn only by the show_meet_vip_direct
                        // check below.
                        if(response.getData().getAdmin_need_vip() == 0) {
                            applyWhoStyle(response.getData().getUser_list_who());
                            userListWho = response.getData().getUser_list_who();
                            applyTimeStyle(response.getData().getUser_list_how_long());
                            userListHowLong = response.getData().getUser_list_how_long();
                            applyDownloadStyle(response.getData().getVideo_download());
                            videoDownload = response.getData().getVideo_download();
                            tv_open_vip_for_private_msg.setVisibility(View.GONE);
                            // A join_status_me of 1 or 2 shows the friend block with its check
                            // image and 0 hides it. Other values leave its visibility as the
                            // layout set it.
                            if ((response.getData().getJoin_status_me() == 1 || response.getData().getJoin_status_me() == 2)) {
                                llFriend.setVisibility(View.VISIBLE);
                                applyPrivacyStyle(response.getData().getPrivacy_status());
                            } else if (response.getData().getJoin_status_me() == 0){
                                llFriend.setVisibility(View.GONE);
                            }
                            // Chat status is drawn here, but the show_meet_vip_direct branch below
                            // may overwrite it with a disabled look.
                            chatPrivacyStatus = response.getData().getChat_privacy_status();
                            applyChatStyle(response.getData().getChat_privacy_status());
                            // Enterprise accounts hide the friend, home-page and time-range
                            // blocks, even if join_status_me has just shown the friend block.
                            if (response.getData().getIs_enterprise() == 1){
                                llFriend.setVisibility(View.GONE);
                                ll_home_page.setVisibility(View.GONE);
                                ll_time_range.setVisibility(View.GONE);
                            }
                        } else {
                            llFriend.setVisibility(View.GONE);
                            applyWhoStyle(response.getData().getUser_list_who());
                            userListWho = response.getData().getUser_list_who();
                            applyTimeStyle(response.getData().getUser_list_how_long());
                            userListHowLong = response.getData().getUser_list_how_long();
                            applyDownloadStyle(response.getData().getVideo_download());
                            videoDownload = response.getData().getVideo_download();
                            if (response.getData().getIs_enterprise() == 1){
                                llFriend.setVisibility(View.GONE);
                                ll_home_page.setVisibility(View.GONE);
                                ll_time_range.setVisibility(View.GONE);
                            }
                        }
                        // With show_meet_vip_direct at 1, the chat options are greyed and made
                        // unclickable, and no option gets the check icon; tvChatAll shows a
                        // separate unchecked icon instead. The prompt is shown, and tapping it
                        // opens PayMakeFriendsActivity. The status is still saved to
                        // chatPrivacyStatus.
                        if (response.getData().getShow_meet_vip_direct() == 1) {
                            SpannableString spannableString = new SpannableString("开通会员进行设置");
                            // The span from 0 to 4 colours the first four of the eight characters.
                            // INCLUSIVE_EXCLUSIVE only matters for text inserted later at the span
                            // edges.
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SetPrivateInfoActivity.this,
                                    R.color.color_go_to_vip)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_open_vip_for_private_msg.setText(spannableString);
                            tv_open_vip_for_private_msg.setVisibility(View.VISIBLE);
                            Drawable drawable = ContextCompat.getDrawable(SetPrivateInfoActivity.this, R.mipmap.icon_private_no_check);
                            // setCompoundDrawables draws with the bounds already on the drawable,
                            // so they are set from its minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvChatAll.setCompoundDrawables(null, null, drawable, null);
                            tvChatAll.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            // setOnClickListener makes a view clickable, so these
                            // setClickable(false) calls stick only because the reply is handled
                            // after initListener has run.
                            tvChatAll.setClickable(false);
                            applyCheckStyle(tvChatFollowFans, false);
                            tvChatFollowFans.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatFollowFans.setClickable(false);
                            applyCheckStyle(tvChatFollow, false);
                            tvChatFollow.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatFollow.setClickable(false);
                            applyCheckStyle(tvChatNone, false);
                            tvChatNone.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatNone.setClickable(false);
                            chatPrivacyStatus = response.getData().getChat_privacy_status();
                        } else {
                            tv_open_vip_for_private_msg.setVisibility(View.GONE);
                            chatPrivacyStatus = response.getData().getChat_privacy_status();
                            applyChatStyle(response.getData().getChat_privacy_status());
                        }
                        // Stored for setupLogoutClick. Until this point they keep Java defaults (0
                        // and null), so a tap before the reply takes the built-in path with empty
                        // extras.
                        deleteUserCustom = response.getData().getDelete_user_custom();
                        deleteUserUrl = response.getData().getDelete_user_url();
                        deleteUserMobile = response.getData().getDelete_user_mobile();
                        deleteUserAgreement = response.getData().getDelete_user_agreement();
                        deleteUserAgreementLink = response.getData().getDelete_user_agreement_link();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Only a hide-private value of exactly "1" hides the privacy block. null or any other value
     * shows it, since equals is called on the literal.
     */
    private void initView() {
        if ("1".equals(BaseSettingUtils.getInstance().getHidePrivate())) {
            ll_private.setVisibility(View.GONE);
        } else {
            ll_private.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every option tap is routed to this activity's onClick, where it is turned into a request
     * code.
     */
    private void initListener() {
        btnBack.setOnClickListener(this);
        ll_black_list.setOnClickListener(this);
        ll_meetblack_list.setOnClickListener(this);
        tvAllUser.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvFollowFans.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvSelf.setOnClickListener(this);
        tvTenDay.setOnClickListener(this);
        tvOneMonth.setOnClickListener(this);
        tvHalfYear.setOnClickListener(this);
        tvTimeAll.setOnClickListener(this);
        rlFriendOpen.setOnClickListener(this);
        rlFriendOnly.setOnClickListener(this);
        rlFriendPrivate.setOnClickListener(this);
        rlFriendExit.setOnClickListener(this);
        tvChatAll.setOnClickListener(this);
        tvChatFollowFans.setOnClickListener(this);
        tvChatFollow.setOnClickListener(this);
        tvChatNone.setOnClickListener(this);
        tv_open_vip_for_private_msg.setOnClickListener(this);
        tvAllowDown.setOnClickListener(this);
        tvForbidDown.setOnClickListener(this);
        ll_meetblack_list.setOnClickListener(this);
        // Tapping the failed state reruns the whole fetch.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchPrivateInfo();
            }
        });
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean isOpen) {
                // The toggle is disabled while its request runs, and onAfter re-enables it.
                toggleButton.setEnabled(false);
                // Sends 1 for on and 0 for off. Only a reply with ret 0 shows the confirmation
                // toast.
                ApiClient.getInstance().create(UserService.class).protect(isOpen ? 1 : 0).enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        if (response.getRet() == 0) {
                            Toast.makeText(mContext,"设置成功",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                        toggleButton.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Home-page requests take a type first: 0 for viewer, 1 for time range, 2 for download. Time
     * codes run backwards from screen order: tvTenDay 3, tvOneMonth 2, tvHalfYear 1, tvTimeAll 0,
     * the same codes applyTimeStyle reads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_black_list:
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.ll_meetblack_list:
                startActivity(new Intent(this, MeetBlackListActivity.class));
                break;
            // Friend-visibility rows send codes 0 to 3, which applyPrivacyStyle uses to pick the
            // check image.
            case R.id.rl_friend_open:
                requestPrivacy(0);
                break;
            case R.id.rl_friend_only:
                requestPrivacy(1);
                break;
            case R.id.rl_friend_private:
                requestPrivacy(2);
                break;
            case R.id.rl_friend_exit:
                requestPrivacy(3);
                break;
            case R.id.tv_all_user:
                requestHomePagePrivacy(0, 0);
                break;
            case R.id.tv_login:
                requestHomePagePrivacy(0, 1);
                break;
            case R.id.tv_follow_fans:
                requestHomePagePrivacy(0, 2);
                break;
            case R.id.tv_follow:
                requestHomePagePrivacy(0, 3);
                break;
            case R.id.tv_self:
                requestHomePagePrivacy(0, 4);
                break;
            case R.id.tv_ten_day:
                requestHomePagePrivacy(1, 3);
                break;
            case R.id.tv_one_month:
                requestHomePagePrivacy(1, 2);
                break;
            case R.id.tv_half_year:
                requestHomePagePrivacy(1, 1);
                break;
            case R.id.tv_time_all:
                requestHomePagePrivacy(1, 0);
                break;
            case R.id.tv_chat_all:
                requestChatPrivacy(0);
                break;
            case R.id.tv_chat_follow_fans:
                requestChatPrivacy(1);
                break;
            case R.id.tv_chat_follow:
                requestChatPrivacy(2);
                break;
            // The no-chat option sends 9, not 3, matching case 9 in applyChatStyle.
            case R.id.tv_chat_none:
                requestChatPrivacy(9);
                break;
                case R.id.tv_open_vip_for_private_msg:
                    startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                    break;
                // Download: allow sends status 1 and forbid sends 0.
                case R.id.tv_allow_down:
                    requestHomePagePrivacy(2, 1);
                    break;
                case R.id.tv_forbid_down:
                    requestHomePagePrivacy(2, 0);
                    break;
            default:
                break;
        }
    }

    /**
     * Closes with finish directly instead of calling the superclass method.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Exactly one of the two download options is checked. A value of 1 checks allow; every other
     * value, unknown ones included, checks forbid.
     */
    public final void applyDownloadStyle(int download) {
        if (download == 1) {
            applyCheckStyle(tvAllowDown, true);
            applyCheckStyle(tvForbidDown, false);
        } else {
            applyCheckStyle(tvAllowDown, false);
            applyCheckStyle(tvForbidDown, true);
        }
    }

    /**
     * Checks one of the four chat options for codes 0, 1, 2 and 9, and clears all four for any
     * other code. Only the icon changes; the grey colour and lost clickability set by the fetch's
     * disabled branch are left alone.
     */
    public final void applyChatStyle(int status) {
        switch (status) {
            case 0:
                applyCheckStyle(tvChatAll, true);
                applyCheckStyle(tvChatFollowFans, false);
                applyCheckStyle(tvChatFollow, false);
                applyCheckStyle(tvChatNone, false);
                break;
            case 1:
                applyCheckStyle(tvChatAll, false);
                applyCheckStyle(tvChatFollowFans, true);
                applyCheckStyle(tvChatFollow, false);
                applyCheckStyle(tvChatNone, false);
                break;
            case 2:
                applyCheckStyle(tvChatAll, false);
                applyCheckStyle(tvChatFollowFans, false);
                applyCheckStyle(tvChatFollow, true);
                applyCheckStyle(tvChatNone, false);
                break;
            case 9:
                applyCheckStyle(tvChatAll, false);
                applyCheckStyle(tvChatFollowFans, false);
                applyCheckStyle(tvChatFollow, false);
                applyCheckStyle(tvChatNone, true);
                break;
            default:
                applyCheckStyle(tvChatAll, false);
                applyCheckStyle(tvChatFollowFans, false);
                applyCheckStyle(tvChatFollow, false);
                applyCheckStyle(tvChatNone, false);
                break;
        }
    }

    /**
     * Unlike the other groups, the friend group marks its choice by showing one of four separate
     * ImageViews. Codes 0 to 3 match the rows in onClick, and any other code hides all four.
     */
    public final void applyPrivacyStyle(int privacy) {
        switch (privacy) {
            case 0:
                imvCheckOpen.setVisibility(View.VISIBLE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.GONE);
                imvCheckExit.setVisibility(View.GONE);
                break;
            case 1:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.VISIBLE);
                imvCheckPrivate.setVisibility(View.GONE);
                imvCheckExit.setVisibility(View.GONE);
                break;
            case 2:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.VISIBLE);
                imvCheckExit.setVisibility(View.GONE);
                break;
            case 3:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.GONE);
                imvCheckExit.setVisibility(View.VISIBLE);
                break;
            default:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.GONE);
                imvCheckExit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts the check icon at the right end of the text, or removes all four compound drawables. A
     * freshly loaded drawable has empty bounds, so without setBounds the icon would draw at zero
     * size.
     */
    public final void applyCheckStyle(TextView tvs, boolean isOk) {
        if (isOk) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_private_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvs.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvs.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Codes 0 to 4 check tvAllUser, tvLogin, tvFollowFans, tvFollow and tvSelf in that order,
     * matching onClick. Any other code clears all five.
     */
    public final void applyWhoStyle(int status) {
        switch (status) {
            case 0:
                applyCheckStyle(tvAllUser, true);
                applyCheckStyle(tvLogin, false);
                applyCheckStyle(tvFollowFans, false);
                applyCheckStyle(tvFollow, false);
                applyCheckStyle(tvSelf, false);
                break;
            case 1:
                applyCheckStyle(tvAllUser, false);
                applyCheckStyle(tvLogin, true);
                applyCheckStyle(tvFollowFans, false);
                applyCheckStyle(tvFollow, false);
                applyCheckStyle(tvSelf, false);
                break;
            case 2:
                applyCheckStyle(tvAllUser, false);
                applyCheckStyle(tvLogin, false);
                applyCheckStyle(tvFollowFans, true);
                applyCheckStyle(tvFollow, false);
                applyCheckStyle(tvSelf, false);
                break;
            case 3:
                applyCheckStyle(tvAllUser, false);
                applyCheckStyle(tvLogin, false);
                applyCheckStyle(tvFollowFans, false);
                applyCheckStyle(tvFollow, true);
                applyCheckStyle(tvSelf, false);
                break;
            case 4:
                applyCheckStyle(tvAllUser, false);
                applyCheckStyle(tvLogin, false);
                applyCheckStyle(tvFollowFans, false);
                applyCheckStyle(tvFollow, false);
                applyCheckStyle(tvSelf, true);
                break;
            default:
                applyCheckStyle(tvAllUser, false);
                applyCheckStyle(tvLogin, false);
                applyCheckStyle(tvFollowFans, false);
                applyCheckStyle(tvFollow, false);
                applyCheckStyle(tvSelf, false);
                break;
        }
    }

    /**
     * Codes count up the screen from the bottom row: 0 checks tvTimeAll, 1 tvHalfYear, 2
     * tvOneMonth and 3 tvTenDay. For example, a fetch returning 2 checks only tvOneMonth. Other
     * codes clear all four.
     */
    public final void applyTimeStyle(int status) {
        switch (status) {
            case 0:
                applyCheckStyle(tvTenDay, false);
                applyCheckStyle(tvOneMonth, false);
                applyCheckStyle(tvHalfYear, false);
                applyCheckStyle(tvTimeAll, true);
                break;
            case 1:
                applyCheckStyle(tvTenDay, false);
                applyCheckStyle(tvOneMonth, false);
                applyCheckStyle(tvHalfYear, true);
                applyCheckStyle(tvTimeAll, false);
                break;
            case 2:
                applyCheckStyle(tvTenDay, false);
                applyCheckStyle(tvOneMonth, true);
                applyCheckStyle(tvHalfYear, false);
                applyCheckStyle(tvTimeAll, false);
                break;
            case 3:
                applyCheckStyle(tvTenDay, true);
                applyCheckStyle(tvOneMonth, false);
                applyCheckStyle(tvHalfYear, false);
                applyCheckStyle(tvTimeAll, false);
                break;
            default:
                applyCheckStyle(tvTenDay, false);
                applyCheckStyle(tvOneMonth, false);
                applyCheckStyle(tvHalfYear, false);
                applyCheckStyle(tvTimeAll, false);
                break;
        }
    }

    // type: 0 = who may view the home page, 1 = visible time range, 2 = video download
    public final void requestHomePagePrivacy(final int type, final int status) {
        // Hands the shared dialog to ProgressDialogHelper and takes the service it returns;
        // onAfter dismisses the dialog.
        UserService userService = ProgressDialogHelper.showDialogAndRequest(progressDialog, UserService.class);
        userService.homePagePrivateInfo(type, status).enqueue(new ApiCallback<BaseEntity<SettingPrivacyEntity.Data>>() {
            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> response, int code) {

            }

            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> response) {
                try {
                    // State moves only when ret is 0 and the body reports is_success. For example,
                    // tapping tvOneMonth sends (1, 2), and on success it sets userListHowLong to 2
                    // and checks only tvOneMonth.
                    if (response.getRet() == 0 && response.getData().isIs_success()) {
                        if (type == 0) {
                            userListWho = status;
                            applyWhoStyle(userListWho);
                        } else if (type == 1) {
                            userListHowLong = status;
                            applyTimeStyle(userListHowLong);
                        } else if(type == 2) {
                            videoDownload = status;
                            applyDownloadStyle(videoDownload);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Unlike requestHomePagePrivacy, success here needs only ret 0; the body's is_success flag is
     * never read.
     */
    public final void requestChatPrivacy(final int status) {
        UserService userService = ProgressDialogHelper.showDialogAndRequest(progressDialog, UserService.class);
        userService.setChatPrivateInfo(status).enqueue(new ApiCallback<BaseEntity<SettingPrivacyEntity.Data>>() {
            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> response, int code) {

            }

            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> response) {
                try {
                    if (response.getRet() == 0) {
                        applyChatStyle(status);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends a friend-visibility code from 0 to 3 and, when ret is 0, moves the check image. Like
     * requestChatPrivacy, it keeps no field with the new value.
     */
    public final void requestPrivacy(final int status) {
        UserService userService = ProgressDialogHelper.showDialogAndRequest(progressDialog, UserService.class);
        userService.setPrivateInfo(status).enqueue(new ApiCallback<BaseEntity<SettingPrivacyEntity.Data>>() {
            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> response, int code) {

            }

            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> response) {
                try {
                    if (response.getRet() == 0) {
                        applyPrivacyStyle(status);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The deletion fields are read when the button is tapped, not when the listener is set, so
     * each tap uses whatever the latest fetch stored.
     */
    public final void setupLogoutClick() {
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 1 opens deleteUserUrl in a web view with comeType "logout". Any other
                // value opens AccountLogoutActivity with the mobile and agreement extras.
                if (deleteUserCustom == 1) {
                    Intent intent = new Intent(mContext, SystemWebviewActivity.class);
                    intent.putExtra("url", deleteUserUrl);
                    intent.putExtra("comeType", "logout");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(SetPrivateInfoActivity.this, AccountLogoutActivity.class);
                    intent.putExtra("delete_user_mobile", deleteUserMobile);
                    intent.putExtra("delete_user_agreement", deleteUserAgreement);
                    intent.putExtra("delete_user_agreement_link", deleteUserAgreementLink);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Delivered through the application bus when an EmptyBeanB is posted, and closes this screen.
     */
    public void onEvent(EmptyBeanB emptyBeanB){
        LogUtils.e("===注销成功","关闭SetPrivateInfoActivity");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this activity once it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }
}
