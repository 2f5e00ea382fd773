/*
 * Runs the profile page for one user or business account, loaded by the uid taken from a deep link
 * or an intent extra. Setup parses the entry intent into pageUid, builds the header list and
 * dialogs, then makes one getData call. getData fills shared fields such as targetUid, isFollow,
 * tabs and dataEntity. The tab pager, title bar, share dialog, follow button and event-bus
 * handlers then all read those fields. Follow, blacklist, greeting, gift and fan-removal actions
 * each send a request, change the same fields, and post events so other screens can update their
 * rows.
 */
package com.zallalix.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.adapter.UserHeaderDelegateAdapter;
import com.zallalix.forum.activity.adapter.CompanyActivityPagerAdapter;
import com.zallalix.forum.entity.my.ResultUserCheckRelationEntity;
import com.zallalix.forum.entity.pai.PaiHiEntity;
import com.zallalix.forum.fragment.person.AlbumFragment;
import com.zallalix.forum.fragment.person.BlendFragment;
import com.zallalix.forum.fragment.person.DataListFragment;
import com.zallalix.forum.webviewlibrary.SystemWebViewFragment;
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog;
import app.dialog.ShareDialog;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.base.fragment.BaseScrollFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.UpdateMyFollowEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import user.UserManager;

import app.blacklist.BlacklistHelper;

import callback.ApiCallback;

import app.dialog.BlacklistDialog;
import app.dialog.ProgressDialogFactory;

import event.AttachUrlEvent;
import app.entity.DisplayOptions;
import app.entity.FollowState;
import app.entity.FollowUserEvent;
import app.entity.LevelRecord;
import event.SignatureChangedEvent;
import event.UsernameChangedEvent;

import api.PaiFriendApi;

import app.chat.ChatSender;

import java.util.ArrayList;
import java.util.List;

import app.config2.AppConstants;

import profile.DeviceUtil;

import com.zallalix.forum.base.retrofit.HostManager;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import retrofit2.Call;

import ui.StatusBarHelper;

import app.model3.RefreshEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Registers itself on the application event bus in init() and unregisters in onDestroy. The
 * onEvent overloads below therefore only receive events between those two calls.
 */
public class PersonHomeActivity extends BaseActivity {
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    public static final String BLACK_LIST_EXTRA = "BLACK_LIST";
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    /**
     * True while the say-hi and gift buttons are shown next to the action icon. Every branch that
     * hides those two buttons resets it, so the next tap on the action icon opens them again.
     */
    public boolean actionsExpanded = false;
    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    public CompanyActivityPagerAdapter pagerAdapter;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.divider_bottom)
    View divider_bottom;

    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;

    /**
     * Read from UserManager when the screen is set up. It is compared with targetUid to hide
     * follow, chat and greeting controls on the user's own page.
     */
    public int myUid;
    /**
     * Starts at 0 and is set from the user record in the getData response. The share path may also
     * set it from pageUid, so it is only reliable after a successful load.
     */
    public int targetUid;
    public String username;
    public String hxId;
    public String remarkName;
    public String avatarUrl;
    public ProgressDialog progressDialog;
    /**
     * 1 when the viewed user is on the current user's blacklist. Set from the server data and
     * flipped by updateBlacklist, then passed to the share dialog so it offers add or remove.
     */
    public int inBlacklist;
    /**
     * 1 when the viewed user has blacklisted the current user. onFollowClicked checks it and shows
     * a refusal toast instead of sending a follow request.
     */
    public int inHerBlacklist = 0;
    public BlacklistHelper blacklistHelper;
    public PaiGreetDialog paiGreetDialog;
    public ProgressDialog hiProgressDialog;
    public View unfollowView;
    public PopupWindow unfollowPopup;
    public ShareDialog shareDialog;
    public GiftDialog giftDialog;
    public String enterType;
    /**
     * Set before a refresh triggered by an album result. No other line of this class reads it.
     */
    public boolean needRefresh = false;
    public boolean goToMain = false;
    public boolean fromTwentyFourActive = false;
    public boolean fromTotalActive = false;
    public boolean fromZanActive = false;
    /**
     * Row position in the list that opened this page, sent back in LevelRecord or DisplayOptions
     * events. It stays -1 when the intent carries no position.
     */
    public int activePosition = -1;
    public int userListHowLong = -1;
    public int userListWho = -1;
    /**
     * Follow flags use 1 for true and 0 for false. isFollow is changed locally by requestFollow
     * and by FollowState events, not only by reloads.
     */
    public int isFollow, isBeFollowed, isServiceAccount;
    /**
     * Action label picked in updateBlacklist and reused by its callbacks to build the success or
     * failure toast.
     */
    public String blacklistActionText = "";
    /**
     * Filled by whichever updateBlacklist callback runs, then shown once by onAfter. The callbacks
     * write it and onAfter displays it.
     */
    public String toastMessage = "";
    /**
     * Uid string from the intent, used for the userinfo request. Empty or "0" means no page is
     * loaded, and the empty view is shown instead.
     */
    public String pageUid = "";
    public int isJoinMeet;
    public PagedList<ResultUserCheckRelationEntity> relationList;
    public String headAvatar;
    public boolean isVip = false;
    public boolean showShareLink = true;
    /**
     * Set after a follow or unfollow succeeds. The scroll listener uses it to push the new state
     * into the header once the page scrolls back near the top.
     */
    public boolean followChanged = false;
    /**
     * Index of the data-list tab inside the pager, or -1 when no tab of type 3 exists. It lets an
     * "enter_jiayou" entry open straight on that tab.
     */
    public int dataListIndex = -1;
    public int isUser;
    /**
     * Share data from the server. share() refuses to run while it is null, and the restricted-page
     * path fills it with a locally built profile URL.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    /**
     * The last successful userinfo payload. Follow handlers edit its first top item to change the
     * fan count without reloading.
     */
    public CompanyActivityEntity.DataEntity dataEntity;
    public ProgressDialog followProgressDialog;

    /**
     * action 1 removes the user from the blacklist and 0 adds them; any other value keeps the
     * previous label and message. progressDialog must already exist, which init() ensures. The
     * share button is disabled until onAfter, so the request cannot be sent twice while one is
     * running.
     */
    private void updateBlacklist(final int action, String uid) {
        if (blacklistHelper == null) {
            blacklistHelper = new BlacklistHelper(0);
        }
        // Picks both the toast label and the spinner text from the action, e.g. action 0 gives the
        // add label, and onSuc then sets inBlacklist to 1.
        if (action == 1) {
            blacklistActionText = "移出黑名单";
            progressDialog.setMessage("正在移出黑名单...");
        } else if (action == 0) {
            blacklistActionText = "拉进黑名单";
            progressDialog.setMessage("正在加入黑名单...");
        }
        // Stops the share button opening the dialog again while the request runs; onAfter turns it
        // back on.
        rl_share.setClickable(false);
        progressDialog.show();
        blacklistHelper.updateBlacklist(String.valueOf(action), uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // Only after an add does the remark-name option disappear from the share dialog.
                // The local blacklist flag follows the action: 0 gives 1, anything else gives 0.
                try {
                    if (action == 0 && shareDialog != null) {
                        shareDialog.setRemarkNameVisible(false);
                    }
                    toastMessage = blacklistActionText + "成功";
                    if (action == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    toastMessage = blacklistActionText + "失败";
                }
            }

            // A non-success return code shows the server's own text as the toast.
            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                toastMessage = data.getText() + "";
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpOrLocalCode) {
                toastMessage = mContext.getString(R.string.http_request_failed) + "";
            }

            // Runs after every outcome. It closes the spinner, turns the share button back on and
            // shows the message chosen by the earlier callback.
            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the share payload from shareBean, falling back to default text, and opens a share
     * dialog that is created once and then reused. The dialog's option flags are fixed when it is
     * first built. Later follow or blacklist changes reach it only through setRemarkNameVisible.
     * The callback set at the end routes blacklist, remove-fan and refresh actions back into this
     * activity.
     */
    private void share() {
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no username the page is named by its uid; for pageUid "42" the name becomes
        // "uid:42".
        String sharename = TextUtils.isEmpty(username) ? "uid:" + pageUid : username;
        String shareTitle = shareBean.getTitle();
        // An empty server title is replaced by text built from the name, with the wording chosen
        // by whether the page belongs to a person (isUser 1) or a business.
        if (StringUtils.isEmpty(shareTitle)) {
            if (isUser == 1) {
                shareTitle = sharename + "的个人主页，快来关注吧";
            } else {
                shareTitle = sharename + "的企业主页，快来关注吧";
            }
        }
        String shareContent = shareBean.getContent();
        if (StringUtils.isEmpty(shareContent)) {
            shareContent = getString(R.string.share_default_content);
        }
        String shareUrl = shareBean.getUrl();
        String pic = shareBean.getPic();
        // Only the first call builds the dialog, so the flags below reflect the state at that
        // time. A refresh does not rebuild it.
        if (shareDialog == null) {
            ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 2);
            // Report and remark-name options are off on the user's own page; otherwise remark
            // naming needs an existing follow.
            builder.setReportEnabled(!(UserManager.getInstance().getUid() == targetUid));
            if (UserManager.getInstance().getUid() == targetUid) {
                builder.setRemarkNameEnabled(false);
            } else {
                builder.setRemarkNameEnabled(isFollow == 1);
            }
            //是自己
            if (targetUid == myUid) {
                builder.setRefreshEnabled(false);
            } else {
                builder.setRefreshEnabled(true);
            }

            //管理员
            if (BaseSettingUtils.getInstance().getIsAdmin() == 1) {
                builder.setManageEnabled(true);
            } else {
                builder.setManageEnabled(false);
            }
            if (isBeFollowed == 1) {
                builder.setRemoveFanEnabled(true);
            } else {
                builder.setRemoveFanEnabled(false);
            }
            // showShareLink is false only after the restricted-page path built its own URL. Then
            // the copy-link option is turned off.
            builder.setCopyEnabled(showShareLink);

            shareDialog = builder.build();
        }

        // The numeric arguments after pic are passed as they stand; the last value is the direct
        // link from shareBean.
        ShareEntity shareEntity = new ShareEntity(String.valueOf(targetUid), shareTitle, shareUrl, shareContent, pic, 2, 0, 0, 1, shareBean.getDirect());
        shareEntity.setUserName(sharename);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(isUser);
        // The blacklist flag tells the dialog whether to offer adding or removing. The remark name
        // and display name go along for its extra options.
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, 2, String.valueOf(targetUid), inBlacklist == 1, remarkName, sharename, null);
        localShareEntity.setReportBelongId(targetUid);
        if (isUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(targetUid);
        // The author id, used by the admin options, is only attached when the current account is
        // an admin.
        if (BaseSettingUtils.getInstance().getIsAdmin() == 1) {
            localShareEntity.setAuthorId(targetUid);
        }
        // The listener is reattached every time the dialog opens, so its callbacks always use this
        // activity's current fields.
        shareDialog.showWithLocalShare(shareEntity, localShareEntity, null);
        shareDialog.setCallBack(new ShareActionListener() {
            @Override
            public void onBlacklistAdd() {
                // 加入黑名单
                if (UserManager.getInstance().isLogin()) {
                    // The confirm dialog is created lazily and reused. Its buttons get new
                    // listeners each time, and OK sends an add-to-blacklist request for targetUid.
                    if (blacklistDialog == null) {
                        blacklistDialog = new BlacklistDialog(mContext);
                    }
                    blacklistDialog.showBlockDialogForName(username == null ? pageUid : username, "确定",
                            "取消");
                    blacklistDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateBlacklist(0, String.valueOf(targetUid));
                            blacklistDialog.dismiss();
                        }
                    });
                    blacklistDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            blacklistDialog.dismiss();
                        }
                    });
                } else {
                    goToLogin();
                }
            }

            // Removal needs no confirmation; it sends action 1 straight away when logged in.
            @Override
            public void onBlacklistRemove() {
                // 移出黑名单
                if (UserManager.getInstance().isLogin()) {
                    updateBlacklist(1, String.valueOf(targetUid));
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onRemoveFan() {
                // 移除粉丝
                removeFan();
            }

            // Refresh reloads with scroll=true, so the header is rebuilt but the tabs and pager
            // are left alone.
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
    }

    public BlacklistDialog blacklistDialog;

    /**
     * Reads the say-hi switch from the skin config, going down through several nested objects. Any
     * null part or exception gives 0, so the feature counts as off unless the config explicitly
     * returns 1.
     */
    public int getSayHi(Context mContext) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {

        }
        return sayHi;
    }

    /**
     * Opens the chat screen for targetUid with the loaded name and avatar, or sends a guest to
     * login.
     */
    private void startChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", targetUid + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            goToLogin();
        }
    }

    /**
     * A new GiftDialog is made for every tap, because the field is cleared right after showing.
     * The gift source records this profile as both recipient and target, with type 4.
     */
    private void openGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(targetUid);
            giftSourceEntity.setTargetId(targetUid);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            goToLogin();
        }
    }

    /**
     * The PERSON_HOME extra tells the login screen where the user came from; this page does not
     * wait for a result.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Builds one fragment for each tab type it knows: 1, 4 and 5 become blend lists of that type,
     * 2 the album, 3 the data list and 6 a web page for the tab URL. It then attaches them to the
     * pager and tab strip. Only updateContentVisibility calls it, on the first load.
     */
    private void initTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List<BaseScrollFragment> fragments = new ArrayList<>();
        // Fragments are added in tab order, so the tab position and the fragment index match for
        // the handled types.
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(targetUid, 1));
                    break;
                case 2:
                    // 相册
                    fragments.add(AlbumFragment.newInstance(targetUid, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(targetUid));
                    dataListIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(targetUid, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(targetUid, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newInstanceWithToolbar(tabs.get(i).getUrl(), "", false, true));
                    break;
                // Any other type adds no fragment.
                default:
                    break;
            }
        }
        // The adapter gets the tab list for titles and the fragment list for pages.
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping between nearby
        // tabs does not rebuild their content.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The scrollable layout must know which child list scrolls, or the header will not
        // collapse with it. The first fragment is set at once, and onTabSelect updates it on later
        // switches.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(0));
        }
        // Styles 3 and 2 change the tab text weight and the indicator shape. Other styles keep the
        // strip's defaults.
        if (AppConstants.uiStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3);
            mPagerSlidingTabStrip.setIndicatorHeight(5);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        if (AppConstants.uiStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // Only selection is handled: it hands the new tab's fragment to the scrollable layout.
        // Reselect, double-click and publish do nothing here.
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onDoubleClick(int position) {

            }

            @Override
            public void onTabPublish(int position) {

            }
        });
        // An "enter_jiayou" entry opens on the data-list tab if one was built; otherwise it stays
        // on tab 0.
        if ("enter_jiayou".equals(enterType) && dataListIndex != -1) {
            mViewPager.setCurrentItem(dataListIndex);
        }
    }

    /**
     * Sends the chosen greeting to the server. If the response carries a non-empty message, it is
     * also delivered through the chat sender. The success toast is shown for any success response,
     * with or without a message; other results are silently ignored.
     */
    private void sendGreeting(int uid, int alterId) {
        ApiClient.getInstance().create(PaiFriendApi.class).sayHi(uid, alterId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> paiChatData) {
                PaiChatEntity.PaiChatData dataSucc = paiChatData.getData();
                // An empty or missing message skips the chat send and still shows the success
                // toast.
                if (dataSucc != null && dataSucc.getMessage() != null && dataSucc.getMessage().length() > 0) {
                    ChatSender.INSTANCE.sendPaiChatMessage(dataSucc, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(@NotNull QfMessage message) {

                        }

                        @Override
                        public void sendFailure(@NotNull QfMessage message, int status, @NotNull String reason) {

                        }
                    });
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> paiChatData, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int httpOrLocalCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Copies the ext block into the page fields: follow flags, tabs, privacy limits, share data
     * and blacklist flags. It sets the root background and status-bar icon colour by page type.
     * Nothing changes when ext is null.
     */
    private void applyExtItem(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            inHerBlacklist = ext.getIn_her_blacklist();
            // Replaces the tab list. updateContentVisibility, which runs next, decides from this
            // list whether to show the pager or the placeholder.
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            isUser = ext.getIs_user();
            if (ext.getUser() != null) {
                username = ext.getUser().getUsername();
                avatarUrl = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(username);
                updateTitleAlpha(0);
            }
            isJoinMeet = ext.getIs_join_meet();
            // The privacy limits are passed on to the album fragment and the follow events.
            PrivacyEntity homePagePrivacy = ext.getHome_page_privacy();
            userListHowLong = homePagePrivacy.getUser_list_how_long();
            userListWho = homePagePrivacy.getUser_list_who();
            shareBean = ext.getShare();
            inBlacklist = ext.getIn_blacklist();

            // Person pages use a black background with light status-bar icons; business pages use
            // white with dark icons.
            if (isUser == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarHelper.setLightIcons(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarHelper.setDarkIcons(this);
            }
        }
    }

    /**
     * Sets both title texts from the current fields and gives them colour 333333 with the given
     * alpha. 0 makes the title invisible and 1 fully opaque. The remark name appears in full-width
     * brackets and is hidden when empty.
     */
    private void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * Person pages get a transparent title bar over the header, without a divider. The scroll
     * offset is the status-bar height plus a 43 dp title bar; with density 3 and a 72 px status
     * bar that is 72 + 129 = 201 px. Business pages keep an opaque white bar with a divider.
     */
    private void updateTitleBarStyle(int isUser) {
        if (isUser == 1) {
            updateIconTint(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            int titleBarHeight = DensityUtils.dp2px(this, 43);
            scrollableLayout.setToolbarHeight(StatusBarHelper.getStatusBarHeight(this) + titleBarHeight);
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconTint(isUser);
        }
    }

    /**
     * Tints the back and share icons white for isUser 1, otherwise grey 666666. The scroll
     * listener also calls it with a fixed value to swap tints as the bar fades in.
     */
    private void updateIconTint(int isUser) {
        if (isUser == 1) {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand);
            ImageTintUtil.tintImage(mContext, R.color.white, drawableLeft, icon_arrow_left);
            Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white);
            ImageTintUtil.tintImage(mContext, R.color.white, drawableRight, icon_more);
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand);
            ImageTintUtil.tintImage(mContext, R.color.color_666666, drawableLeft, icon_arrow_left);
            Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white);
            ImageTintUtil.tintImage(mContext, R.color.color_666666, drawableRight, icon_more);
        }
    }


    /**
     * Loads the page for pageUid and sets the shared fields from the response. scroll=false is the
     * first load and builds the tabs. scroll=true is a refresh that only rebinds the header.
     * Person pages build the native header, and other pages show a web view of the share URL.
     * Error code 10006 with data shows a restricted page instead of the failure page.
     */
    private void getData(final boolean scroll) {
        mLoadingView.startLoading();
        ApiClient.getInstance().create(UserService.class).userinfo("" + pageUid).enqueue(new ApiCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> dataSucc) {
                // A response with no data shows the no-data view and changes no fields.
                if (dataSucc.getData() != null) {
                    dataEntity = dataSucc.getData();
                    CompanyActivityEntity.ExtItemEntity ext = dataSucc.getData().getExt();
                    // Takes the real uid and chat id from the user record. A missing chat id
                    // becomes "". Any exception is swallowed, so targetUid keeps its old value.
                    try {
                        if (ext.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                            targetUid = user.getUser_id();
                            hxId = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {

                    }
                    // Order matters here. The header is bound first. applyExtItem then sets tabs
                    // and isUser, which updateContentVisibility and updateTitleBarStyle read next.
                    if (dataSucc.getData().getExt().getIs_user() == 1) {
                        headerAdapter.bindHeaderData(dataSucc.getData());
                        applyExtItem(ext);
                        updateContentVisibility(dataSucc.getData(), scroll);
                        updateTitleBarStyle(isUser);
                        PersonHeadItemEntity entity;
                        // The first top item is parsed as the header entity. Its avatar fills the
                        // collapsed title bar, and its VIP flag is later passed to the greeting
                        // dialog.
                        List<ModuleItemEntity> headList = dataEntity.getTop();
                        entity = getInfoFlowEntity(headList.get(0).getData(), PersonHeadItemEntity.class);
                        headAvatar = entity.getUser().getAvatar();
                        isVip = entity.getUser().getIs_vip() == 1;
                        try {
                            // Circle-cropped avatar, using the default avatar for both the
                            // placeholder and the error image.
                            ImageOptions.Builder builder = ImageOptions.Companion.circleCropBuilder();
                            builder.errorId = R.mipmap.icon_default_avatar;
                            builder.errorDrawable = null;
                            builder.placeholderId = R.mipmap.icon_default_avatar;
                            builder.placeholderDrawable = null;
                            ImageLoader.INSTANCE.loadUrlWith(ivTopAvatar, headAvatar, builder.build());
                        } catch (Exception e) {

                        }
                        // The action icon shows only for another user with a known gender: 1 gets
                        // the boy icon and any other non-zero value the girl icon. Gender 0 or the
                        // user's own page hides it.
                        if (entity.getUser().getGender() != 0) {
                            if (myUid != targetUid) {
                                activeView.setVisibility(View.VISIBLE);
                                if (entity.getUser().getGender() == 1) {
                                    // 男
                                    ivActive.setImageResource(R.mipmap.ic_active_boy);
                                } else {
                                    // 女
                                    ivActive.setImageResource(R.mipmap.ic_active_girl);
                                }
                            } else {
                                activeView.setVisibility(View.GONE);
                            }
                        } else {
                            activeView.setVisibility(View.GONE);
                        }
                    } else {
                        // Business pages skip the native tabs and load the share URL in a web
                        // fragment inside the shop container.
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment fragment = SystemWebViewFragment.newInstanceWithBackFlag(dataSucc.getData().getExt().getShare().getUrl(), "", true);
                        PersonHomeActivity.this.loadRootFragment(R.id.fl_shop_container, fragment);
                    }
                    // A logged-off account never shows the action icon, whatever the gender check
                    // above chose.
                    try {
                        if (dataSucc.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    mLoadingView.showNoData();
                }
            }

            // Only acts while the loading view exists. For code 10006 with data it fills the
            // minimal fields and shows a restricted page with back and share actions. Any other
            // code shows the server text, and tapping the failure view closes the page.
            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> dataError, int ret) {
                if (mLoadingView != null) {
                    // The restricted page sets isUser to 1, so sharing from it uses the
                    // personal-page wording and report type.
                    if (10006 == ret && dataError.getData() != null) {//10006特殊情况处理
                        isUser = 1;
                        int followed = dataError.getData().getIs_follow();
                        inBlacklist = dataError.getData().getIn_blacklist();
                        targetUid = dataError.getData().getUser_id();
                        username = dataError.getData().getUsername();
                        isBeFollowed = dataError.getData().getIs_be_followed();
                        mLoadingView.showLimitedPage(targetUid + "", followed == 1, false, true, dataError.getText());
                        mLoadingView.setOnLimitedBackListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        // No share data came with this response, so the share button builds a
                        // profile URL from the host and targetUid. It also turns off the copy-link
                        // option.
                        mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareBean = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                String shareUrl = HostManager.HOST + "wap-view/homepage/profile/" + targetUid;
                                shareBean.setDirect(shareUrl);
                                shareBean.setUrl(shareUrl);
                                showShareLink = false;
                                // If the response had no uid, the page uid from the intent is
                                // used. It is parsed as an int, so a non-numeric pageUid would
                                // throw here.
                                if (targetUid == 0) {
                                    targetUid = Integer.parseInt(pageUid);
                                }
                                share();
                            }
                        });
                    } else {
                        mLoadingView.showFailedMessage(false, dataError.getText());
                    }
                    // Attached for both branches; tapping the failure view closes the page.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            // Network or local failure shows the failure view with its code, and tapping it closes
            // the page.
            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int httpOrLocalCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, httpOrLocalCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }


        });
    }

    /**
     * Shows a spinner and fetches the greeting templates for targetUid. A non-empty list opens the
     * greeting dialog, tagged with TAG so only this screen handles the PaiGreetEvent it posts. An
     * empty list shows the server text instead.
     */
    private void getHiData() {
        if (hiProgressDialog == null) {
            hiProgressDialog = ProgressDialogFactory.createProgressDialog(this);
            hiProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiProgressDialog.setMessage("正在加载中...");
        }
        // The dialog is created just above whenever it was missing.
        if (hiProgressDialog != null) {
            hiProgressDialog.show();
        }
        ApiClient.getInstance().create(PaiFriendApi.class).getHiList(targetUid).enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> paiHiDataList) {
                // The greeting dialog is created once and reused, each time getting the latest
                // name, avatar and VIP flag.
                if (paiHiDataList.getData() != null && paiHiDataList.getData().size() > 0) {
                    if (paiGreetDialog == null) {
                        paiGreetDialog = new PaiGreetDialog(mContext, TAG);
                    }
                    paiGreetDialog.showGreetDialog(targetUid, paiHiDataList.getData(), avatarUrl, username, isVip);
                } else {
                    Toast.makeText(mContext, paiHiDataList.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> dataError, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int httpOrLocalCode) {

            }

            // The spinner closes after every outcome, including failures that show nothing else.
            @Override
            public void onAfter() {
                if (hiProgressDialog != null && hiProgressDialog.isShowing()) {
                    hiProgressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Turns a parsed JSON object into the requested class by serializing it to a string and
     * parsing that. A non-JSONObject input gives null through the caught ClassCastException. Other
     * parse exceptions are not caught here, so callers wrap it in try blocks.
     */
    private <T> T getInfoFlowEntity(Object flowListData, Class clazz) {
        T result;
        try {
            JSONObject jsonObject = (JSONObject) flowListData;
            String jsonString = jsonObject.toJSONString();
            result = (T) JSON.parseObject(jsonString, clazz);
        } catch (ClassCastException classCastException) {
            result = null;
        }
        return result;
    }

    /**
     * Ties the title bar's look to the scroll offset y, out of the layout's maximum h. On person
     * pages it fades in as one step from transparent to white. On business pages only the title
     * text fades, over the first 200 px.
     */
    private void setListener() {
        //监听滑动
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int h) {
                // After a follow change, the header's follow button is updated only once the page
                // is back within 300 px of the top. followChanged is then cleared, so this runs
                // once for each change.
                if (y < 300 && followChanged) {
                    followChanged = false;
                    headerAdapter.updateFollowState(isFollow);
                }
                if (isUser == 1) {
                    // For y=150 and h=300, p=0.5, giving a half-transparent white bar and a
                    // half-visible title. p reaches 1 only when the header is fully collapsed.
                    float p = ((float) y) / h;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), p));

                    updateTitleAlpha(p);
                    // Fully collapsed: dark status icons, the small avatar and grey icons. The
                    // follow button reads follow when not yet following and chat when following.
                    // It is hidden on the user's own page or for a logged-off account.
                    if (p == 1) {
                        StatusBarHelper.setDarkIcons(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            if (myUid != targetUid && dataEntity.getExt().getIs_logoff() == 0) {
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconTint(0);
                    } else {
                        StatusBarHelper.setLightIcons(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateIconTint(1);
                    }
                } else {
                    // Past 200 px the alpha is no longer updated, so a fast fling keeps whatever
                    // value the last frame under 200 set.
                    if (y <= 200) {
                        float p = (float) y / 200;
                        updateTitleAlpha(p);
                    }
                }
            }
        });
    }

    /**
     * Screen entry point. The layout is set and bound before init() touches views, and the request
     * starts only after init() has set pageUid. The scroll listener is attached last.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        // A missing or zero uid shows the empty view and makes no request.
        if (TextUtils.isEmpty(pageUid) || pageUid.equals("0")) {
            mLoadingView.showEmpty(false);
        } else {
            mLoadingView.showLoading(false);
            getData(false);
        }
        setListener();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Registers for events, works out pageUid and the entry source from the intent, sizes the
     * status-bar spacer and wires the header list. It also creates the progress dialogs. It must
     * run after ButterKnife.bind because it uses the bound views.
     */
    private void init() {
        // The check stops a second registration if this runs again on the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        Intent intent = getIntent();
        String uidStr = null;
        // Deep links carry the uid as a query parameter. Without one, a logged-in user sees their
        // own page and a guest goes to login and this screen closes. goToMain is set when this
        // screen is the task root.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            try {
                Uri dataUri = getIntent().getData();
                if (dataUri != null) {
                    uidStr = dataUri.getQueryParameter("uid");
                    if (uidStr == null) {
                        if (UserManager.getInstance().isLogin()) {
                            uidStr = UserManager.getInstance().getUid() + "";
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    enterType = dataUri.getQueryParameter("enter_type");
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing the link falls back to uid "0", which init(Bundle)
                // treats as the empty page.
                uidStr = "0";
            }
        } else if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                uidStr = getIntent().getStringExtra("uid");
            }
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            enterType = getIntent().getStringExtra("enter_type");
        }
        // Entry-source flags and the list position decide which event the follow handlers post
        // back.
        fromTwentyFourActive = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUid = UserManager.getInstance().getUid();
        String uid;
        // Null or empty becomes "0", so pageUid is never null after this method.
        if (!StringUtils.isEmpty(uidStr)) {
            uid = uidStr;
        } else {
            uid = "0";
        }
        // The spacer takes the status-bar height, so the title bar sits below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(this);
        topSpace.setLayoutParams(params);

        pageUid = uid;
        layoutManager = new VirtualLayoutManager(this);
        // The header adapter shares the list's view pool and layout manager, and gets the
        // scrollable layout to work with the collapsing header.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        // A zero change duration stops header rows from flashing when bindHeaderData refreshes
        // them in place.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        // The divider reads the adapter's sub-adapters to place gaps between header modules.
        ModuleDivider moduleDivider = new ModuleDivider(mContext, headerAdapter.getAdapters());
        rv_header.addItemDecoration(moduleDivider);
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // Runs before getData, so targetUid is still its field default of 0 here.
        if (myUid == targetUid) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }


        // This dialog is used by updateBlacklist, which expects it to exist. Touching outside does
        // not close it.
        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        // Also creates followProgressDialog, which onFollowClicked uses without a null check.
        initUnfollowPopup();
        setUniversalTitle(tv_title_username);
    }

    /**
     * Only a RESULT_OK from the album request matters; it reloads the page as a refresh, leaving
     * the tabs as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE: {
                try {
                    needRefresh = true;
                    // 刷新数据
                    getData(true);
                } catch (Exception e) {
                }
                break;
            }
        }
    }


    /**
     * One handler for the title bar and the floating action buttons, dispatched on the view id.
     */
    @OnClick({R.id.rl_share, R.id.iv_active_company, R.id.iv_sayhi_company, R.id.iv_gift_company, R.id.rl_finish, R.id.bt_care_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_share:
                share();
                break;
            // The button's label, set by the scroll listener and requestFollow, decides the
            // action: the follow label sends a follow and the chat label opens the chat.
            case R.id.bt_care_top:
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClicked();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    startChat();
                }
                break;
            // Toggles the say-hi and gift buttons. Say-hi appears only when the config enables it,
            // and gift is hidden while the app is in review.
            case R.id.iv_active_company:
                if (actionsExpanded) {
                    actionsExpanded = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    actionsExpanded = true;
                    // Re-read on every expand, so a config change shows up on the next tap.
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (BaseSettingUtils.getInstance().getInReview() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Greeting and gift both collapse the buttons first, so the next tap on the action
            // icon opens them again.
            case R.id.iv_sayhi_company:
                actionsExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            case R.id.iv_gift_company:
                actionsExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGift();
                break;
            case R.id.rl_finish:
                PersonHomeActivity.this.onBackPressed();
                break;
        }
    }

    /**
     * Matches the registration in init().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Applies a follow change from the bus, but only for events whose isReceive is true. It
     * updates the local flag and the share dialog, and reports the change to the source list. It
     * posts a FollowUserEvent and changes the shown fan count by one.
     */
    public void onEvent(FollowState data) {
        if (!data.isReceive()) {
            return;
        }
        final int relateState = data.isFollow();
        if (shareDialog != null) {
            boolean follow = relateState == 1;
            shareDialog.setRemarkNameVisible(follow);
        }
        isFollow = relateState;
        // A like-list source takes priority and gets a LevelRecord. The 24-hour and total active
        // lists get DisplayOptions. Other sources get neither.
        if (fromZanActive) {
            LevelRecord record = new LevelRecord();
            record.position = activePosition;
            record.followState = isFollow;
            record.fromZanActive = fromZanActive;
            record.beFollowedState = isBeFollowed;
            record.userListHowLong = userListHowLong;
            record.userListWho = userListWho;
            MyApplication.getBus().post(record);

        } else if (fromTwentyFourActive || fromTotalActive) {
            DisplayOptions displayOptions = new DisplayOptions();
            displayOptions.position = activePosition;
            displayOptions.fromTwentyFourActive = fromTwentyFourActive;
            displayOptions.fromTotalActive = fromTotalActive;
            displayOptions.followState = isFollow;
            displayOptions.beFollowedState = isBeFollowed;
            displayOptions.userListHowLong = userListHowLong;
            displayOptions.userListWho = userListWho;
            MyApplication.getBus().post(displayOptions);
        }
        // When now following, the top follow button is hidden and the follow helper is notified
        // with action code 2.
        if (relateState == 1) {
            btTopFollow.setVisibility(View.GONE);
            FollowHelper.INSTANCE.onUserAction(mContext, 2);
        }
        MyApplication.getBus().post(new FollowUserEvent(targetUid, relateState));
        // Edits the first top item in place, e.g. fans "12" becomes "13" on follow or "11" on
        // unfollow. It then rebinds the header. A missing item, null data or a non-numeric count
        // is swallowed and leaves the header as it was.
        try {
            List<ModuleItemEntity> headList = dataEntity.getTop();
            ModuleItemEntity entity = dataEntity.getTop().get(0);
            PersonHeadItemEntity data2 = getInfoFlowEntity(entity.getData(), PersonHeadItemEntity.class);
            int fans = Integer.parseInt(data2.getFans());
            if (relateState == 0) {
                data2.setFans((fans - 1) + "");
            } else {
                data2.setFans((fans + 1) + "");
            }
            data2.getUser().setIs_followed(relateState);
            // The item's data is turned back into a JSON value so the next getInfoFlowEntity call
            // can read it again.
            entity.setData(JSON.parse(JSON.toJSONString(data2)));
            headList.set(0, entity);
            dataEntity.setTop(headList);
            headerAdapter.bindHeaderData(dataEntity);
        } catch (Exception e) {
        }
    }

    /**
     * Follow entry point for the top button. Guests go to login. If the other user has blacklisted
     * this one, a toast is shown and no request is sent.
     */
    public final void onFollowClicked() {
        if (UserManager.getInstance().isLogin()) {
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followProgressDialog.setMessage("正在关注...");
                requestFollow(1);
            }
        } else {
            goToLogin();
        }
    }

    /**
     * Sends a follow (1) or unfollow (0) for targetUid while disabling the top button and showing
     * the spinner. A success with ret 0 updates isFollow, marks followChanged and posts the events
     * other screens use. onAfter re-enables the button and changes the header's fan count.
     */
    public final void requestFollow(final int action) {

        btTopFollow.setEnabled(false);
        // Dismissing first makes show() start from a closed dialog, so a dialog already showing is
        // replaced rather than shown twice.
        if (followProgressDialog != null) {
            if (followProgressDialog.isShowing()) {
                followProgressDialog.dismiss();
            }
            followProgressDialog.show();
        }
        ApiClient.getInstance().create(UserService.class).followUser(targetUid + "", action).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 changes state; other return codes and failures leave every field
                // alone.
                if (data.getRet() == 0) {
                    if (shareDialog != null) {
                        boolean follow = action == 1;
                        shareDialog.setRemarkNameVisible(follow);
                    }
                    isFollow = action;
                    followChanged = true;
                    // This FollowState is built with false as its last argument. The same event
                    // type passes through onEvent(FollowState), which returns early unless
                    // isReceive is true.
                    MyApplication.getBus().post(new FollowState(String.valueOf(targetUid), action, false));
                    if (fromZanActive) {
                        LevelRecord record = new LevelRecord();
                        record.position = activePosition;
                        record.followState = isFollow;
                        record.fromZanActive = fromZanActive;
                        record.beFollowedState = isBeFollowed;
                        record.userListHowLong = userListHowLong;
                        record.userListWho = userListWho;
                        MyApplication.getBus().post(record);

                    } else if (fromTwentyFourActive || fromTotalActive) {
                        DisplayOptions displayOptions = new DisplayOptions();
                        displayOptions.position = activePosition;
                        displayOptions.fromTwentyFourActive = fromTwentyFourActive;
                        displayOptions.fromTotalActive = fromTotalActive;
                        displayOptions.followState = isFollow;
                        displayOptions.beFollowedState = isBeFollowed;
                        displayOptions.userListHowLong = userListHowLong;
                        displayOptions.userListWho = userListWho;
                        MyApplication.getBus().post(displayOptions);
                    }
                    // After a follow, the collapsed-bar button turns into the chat button straight
                    // away, without waiting for the next scroll.
                    if (action == 1) {
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        FollowHelper.INSTANCE.onUserAction(mContext, 2);
                    }
                    MyApplication.getBus().post(new FollowUserEvent(targetUid, action));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpOrLocalCode) {

            }

            // Runs after every outcome. It re-enables the button, closes the spinner and changes
            // the fan count the same way as onEvent(FollowState): action 0 lowers it by one and
            // any other action raises it.
            @Override
            public void onAfter() {
                btTopFollow.setEnabled(true);
                if (followProgressDialog != null && followProgressDialog.isShowing()) {
                    followProgressDialog.dismiss();
                }
                try {
                    List<ModuleItemEntity> headList = dataEntity.getTop();
                    ModuleItemEntity entity = dataEntity.getTop().get(0);
                    PersonHeadItemEntity data = getInfoFlowEntity(entity.getData(), PersonHeadItemEntity.class);
                    int fans = Integer.parseInt(data.getFans());
                    if (action == 0) {
                        data.setFans((fans - 1) + "");
                    } else {
                        data.setFans((fans + 1) + "");
                    }
                    entity.setData(JSON.parse(JSON.toJSONString(data)));
                    headList.set(0, entity);
                    dataEntity.setTop(headList);
                    headerAdapter.bindHeaderData(dataEntity);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Creates the follow spinner if needed and builds a small popup whose tap unfollows targetUid.
     * The popup is focusable and gets a transparent background drawable so it can be dismissed by
     * touching outside.
     */
    public final void initUnfollowPopup() {
        if (followProgressDialog == null) {
            followProgressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            followProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        unfollowPopup = new PopupWindow(unfollowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        unfollowPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        // The popup closes before the request starts, and a guest is sent to login instead.
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.getInstance().isLogin()) {
                    followProgressDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    requestFollow(0);
                } else {
                    goToLogin();
                }
            }
        });
    }


    /**
     * Shows the action icon when say-hi is enabled or the app is not in review. For example,
     * say-hi 0 with in-review 1 hides it, and say-hi 0 with in-review 0 shows it.
     */
    public final void updateActiveVisibility() {
        int sayHi = getSayHi(mContext);
        if (sayHi == 1 || BaseSettingUtils.getInstance().getInReview() != 1) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes targetUid from the current user's fans with the follow endpoint. It passes the
     * StringUtil.appendUid string, action 2 and targetUid. Success shows a toast and posts
     * UpdateMyFollowEvent, which the follow lists react to; this page's own fields are not
     * changed.
     */
    public final void removeFan() {
        // 移除粉丝
        if (followProgressDialog != null) {
            if (followProgressDialog.isShowing()) {
                followProgressDialog.dismiss();
            }
            followProgressDialog.setMessage("正在移除粉丝...");
            followProgressDialog.show();
        }

        // The spinner is only used when it already exists.
        ApiClient.getInstance().create(UserService.class).followUser(StringUtil.appendUid(new StringBuilder(), ""), 2, targetUid).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                Toast.makeText(PersonHomeActivity.this.mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new UpdateMyFollowEvent());
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpOrLocalCode) {

            }

            // The spinner closes after every outcome.
            @Override
            public void onAfter() {
                if (followProgressDialog.isShowing()) {
                    followProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Finds the first head item of type 140 and parses it as the placeholder shown when there are
     * no tabs. On the first load (scroll=false) it picks the tab pager or the placeholder. A
     * refresh keeps the existing pager.
     */
    public final void updateContentVisibility(CompanyActivityEntity.DataEntity data, boolean scroll) {
        //获取黑名单占位数据
        NoDataEntity noDataEntity = null;
        // Only the first matching item is used; the loop stops there.
        List<ModuleItemEntity> headList = data.getHead();
        if (headList != null && headList.size() > 0) {
            for (int i = 0; i < headList.size(); i++) {
                ModuleItemEntity noDataList = headList.get(i);
                int type = noDataList.getType();
                if (type == 140) {
                    noDataEntity = getInfoFlowEntity(noDataList.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Refreshes skip the whole block, so initTabs never runs twice and existing fragments are
        // not recreated.
        if (!scroll) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (myUid == targetUid) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }

                initTabs();
            } else {

                // No tabs: the pager is swapped for the placeholder and collapsing is turned off.
                // The action icon shows only when a placeholder item was found.
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }


    /**
     * Passes a new attachment URL to the header.
     */
    public void onEvent(AttachUrlEvent event) {
        headerAdapter.updateAttachUrl(event.getAttachUrl());
    }

    /**
     * A successful gift reloads the page as a refresh, updating the header while the tabs stay.
     */
    public void onEvent(GiftResultEvent data) {
        if (data.getIsSuccess() == 1) {
            getData(true);
        }
    }

    /**
     * Updates the title text and the header to a new username.
     */
    public void onEvent(UsernameChangedEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.updateUsername(event.getUsername());
    }

    // 派·打招呼
    public void onEvent(PaiGreetEvent event) {
        LogUtils.e(TAG, "PaiGreetEvent");
        // Only greetings from this screen's dialog are sent, since the dialog was created with
        // TAG. Other screens use the same event type.
        if (event.getTag().equals(TAG)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    // 修改备注
    public void onEvent(RefreshEvent event) {
        // Stores the new remark name for later title and share updates. An empty value hides the
        // bracket label. A non-empty value sets the text but does not change visibility.
        remarkName = event.getText();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }

    /**
     * Passes the verify state and avatar carried by the event to the header.
     */
    public void onEvent(DeviceUtil event) {
        headerAdapter.updateAvatarAndVerify(event.getVerify(), event.getAvatar());
    }

    /**
     * The header reloads the signature itself, since the event carries no value here.
     */
    public void onEvent(SignatureChangedEvent event) {
        headerAdapter.updateSignature();

    }

}
