/*
 * Shows a person's home page, with a header list, a title bar that changes with scrolling, and
 * either a tabbed pager or a notice panel, all built from a JSON document embedded in getData.
 * init(Bundle) binds the views, then init() creates the header adapter and dialogs, then getData
 * parses the document and passes its ext block to bindUserInfo, setupContentArea and
 * applyUserTitleBar, which fill shared fields such as userId, userType, tabs, shareInfo and the
 * blacklist flags. Later actions read those fields: the share dialog, blacklist updates, chat,
 * gifts and greetings. Event-bus handlers registered in init() and removed in onDestroy rebuild
 * the pager, reload the data or patch the title and header when other screens post events.
 */
package com.zallalix.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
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
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.adapter.UserHeaderDelegateAdapter;
import com.zallalix.forum.activity.adapter.CompanyActivityPagerAdapter;
import com.zallalix.forum.entity.my.ResultUserCheckRelationEntity;
import com.zallalix.forum.fragment.person.AlbumFragment;
import com.zallalix.forum.fragment.person.BlendFragment;
import com.zallalix.forum.fragment.person.DataListFragment;
import com.zallalix.forum.webviewlibrary.SystemWebViewFragment;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog;
import app.dialog.ShareDialog;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.base.fragment.BaseScrollFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import api.PaiFriendApi;

import app.blacklist.BlacklistHelper;

import app.chat.ChatSender;

import app.dialog.BlacklistDialog;

import app.dialog.ProgressDialogFactory;

import event.HeaderResetEvent;
import event.PersonHomeRefreshEvent;
import event.UsernameChangeEvent;

import callback.ApiCallback;

import app.model3.RefreshEvent;

import retrofit2.Call;

import user.UserManager;

import ui.StatusBarHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity must be registered on the application bus before its onEvent methods can run;
 * init() registers it once and onDestroy unregisters it.
 */
public class AnonymousPersonHomeActivity extends BaseActivity {

    /**
     * Request code that onActivityResult answers by setting needsRefresh and calling getData
     * again.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    public static final String USER_ID = "uid";
    public static final String BLACK_LIST = "BLACK_LIST";
    /**
     * When true, setupContentArea leaves the pager and notice panel as they are; onActivityResult
     * sets it before reloading, and nothing here sets it back to false.
     */
    public boolean needsRefresh = false;
    public String fromSource;
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    public int activePosition = -1;
    /**
     * 1 means the viewed user is on the login user's blacklist; showShareDialog passes inBlacklist
     * == 1 to LocalShareEntity.
     */
    public int inBlacklist;
    public int inHerBlacklist = 0;
    public boolean blacklistLoaded = false;
    public String hxId;//环信id
    public String avatarUrl;
    public int genderValue;

    public ShareDialog shareDialog;
    public BlacklistHelper blacklistPresenter;//黑名单逻辑处理
    public PopupWindow popupWindow;
    public String intentAvatar = "";
    public String defaultInitial = "";
    public BlacklistDialog confirmDialog;
    public ProgressDialog loadingDialog;
    public ProgressDialog waitingDialog;

    public int isFollow;//是否已经关注
    public String userName, remarkName;
    public int userId;
    public int currentUserId;
    public int isBeFollowed;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    public PaiGreetDialog greetDialog;
    public static final String eventTag = "PersonHomeActivity";
    public int isServiceAccount;
    public boolean hasHeaderLoaded = false;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    public VirtualLayoutManager layoutManager;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    public UserHeaderDelegateAdapter headerAdapter;

    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.divider_bottom)
    View divider_bottom;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;//打招呼
    //top title
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    public ProgressDialog loadingDialogMain;
    public GiftDialog giftDialog;
    public CompanyActivityPagerAdapter pagerAdapter;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public String actionPrefix = "";
    public String resultMessage = "";
    /**
     * Pager position of the tab of type 3, recorded in setupViewPager; it stays -1 if no such tab
     * exists.
     */
    public int tabIndex = -1;
    /**
     * Copied from ext is_user; 1 selects the personal layout (black root, white icons, transparent
     * title bar that fades in on scroll), any other value the white company-style layout.
     */
    public int userType;
    public PagedList<ResultUserCheckRelationEntity> requestCache;
    /**
     * Privacy limits from home_page_privacy, handed to AlbumFragment; -1 until bindUserInfo runs.
     */
    public int listVisibilityWho = -1;
    public int listVisibilityDays = -1;
    public int isJoinMeet;
    public View popupView;
    public CompanyActivityEntity.DataEntity pageData;//整理
    /**
     * Stays null until bindUserInfo copies ext share; showShareDialog refuses to open while it is
     * null.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;

    /**
     * The PERSON_HOME extra is set to 1 so the login screen can tell where it was opened from.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Parses the embedded document and lays out the page from it. In this document ext.user is
     * null, so userId stays 0 and hxId is not set; is_user is 1, so the personal branch runs.
     * There, tabs is empty and head holds one type 140 item, so setupContentArea shows its notice
     * and locks scrolling, and shareInfo stays null.
     */
    private void getData() {
        String jsonString = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        pageData = JSON.parseObject(jsonString, CompanyActivityEntity.class).getData();

        CompanyActivityEntity.ExtItemEntity ext = pageData.getExt();
        // The try block keeps a failure while reading the user block from stopping the page layout
        // below.
        try {
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo info = ext.getUser();
                userId = info.getUser_id();
                if (info.getHx_id() != null) {
                    hxId = info.getHx_id();
                } else {
                    hxId = "";
                }
            }
        } catch (Exception e) {
        }

        // Only is_user == 1 builds the native header and content; any other value hides all of
        // that and loads the share URL in a web fragment in fl_shop_container.
        boolean isUserPage = pageData.getExt().getIs_user() == 1;//判断是个人还是企业
        if (isUserPage) {
            //个人
            headerAdapter.bindHeaderData(pageData);
            bindUserInfo(ext);
            setupContentArea(pageData);
            applyUserTitleBar(userType);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstanceWithBackFlag(pageData.getExt().getShare().getUrl(), "", true));
        }

        try {
            // A deactivated account (is_logoff 1) hides the say-hi bar.
            if (pageData.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // The header's name and avatar come from the launching intent, not from the parsed user
        // block.
        headerAdapter.updateUsername(userName);
        headerAdapter.updateAvatar(intentAvatar);
        headerAdapter.notifyDataSetChanged();

    }

    /**
     * Converts an item's untyped data into classOfT by writing it back to JSON text and parsing
     * that text. It returns null when the data is not a fastjson JSONObject, so callers must check
     * for null.
     */
    private <T> T getInfoFlowEntity(Object headData, Class<T> classOfT) {
        try {
            JSONObject dataObj = (JSONObject) headData;
            String dataJson = dataObj.toJSONString();
            return JSONObject.parseObject(dataJson, classOfT);
        } catch (ClassCastException e) {
            return null;
        }

    }

    private void setListener() {
        // The listener gets the current offset y and the maximum scroll h.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int h) {
                // Personal layout: the title bar goes from transparent to opaque white as the
                // header scrolls away. For example, y 150 and h 300 give ratio 0.5, a
                // half-transparent white bar and half-faded title text.
                if (userType == 1) {
                    float ratio = y / (float) h;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), ratio));
                    updateTitleColor(ratio);
                    // Only at full collapse does the divider appear and the icons turn grey on the
                    // now white bar; at every other offset they stay white over the dark header.
                    if (ratio == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateBackIcons(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateBackIcons(1);
                    }
                } else {
                    // Other layouts keep a white bar and only fade the title in over the first 200
                    // pixels. For example, y 50 gives alpha 0.25; past 200 the last alpha set
                    // stays in place.
                    if (y <= 200) {
                        updateTitleColor(y / 200f);
                    }
                }
            }
        });
    }

    /**
     * 黑名单处理
     *
     * @param action 0 添加黑名单  1 移除黑名单
     */
    public final void updateBlacklist(final int action, String her_uid) {
        // The helper is created on first use and reused for later requests.
        if (blacklistPresenter == null) {
            blacklistPresenter = new BlacklistHelper(0);
        }
        // Any action other than 0 or 1 keeps the previous actionPrefix and dialog message.
        if (action == 1) {
            actionPrefix = "移出黑名单";
            loadingDialogMain.setMessage("正在移出黑名单...");
        } else if (action == 0) {
            actionPrefix = "拉进黑名单";
            loadingDialogMain.setMessage("正在加入黑名单...");
        }
        // Share clicks are blocked while the request runs; onAfter turns them back on.
        rl_share.setClickable(false);
        loadingDialogMain.show();
        blacklistPresenter.updateBlacklist(String.valueOf(action), her_uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // After a block succeeds, the share dialog stops offering a remark name.
                try {
                    if (action == 0) {
                        if (shareDialog != null) {
                            shareDialog.setRemarkNameVisible(false);
                        }
                    }
                    resultMessage = actionPrefix + "成功";
                } catch (Exception e) {
                    resultMessage = actionPrefix + "失败";
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                resultMessage = ""
                        + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onAfter() {
                // Null and showing checks are made because the request can finish after the dialog
                // is gone or already dismissed.
                if (loadingDialogMain != null && loadingDialogMain.isShowing()) {
                    loadingDialogMain.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                // The toast shows whatever resultMessage was set by the outcome callback for this
                // request.
                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                // A non-success ret code shows the server's text.
                resultMessage = "" + data.getText();
            }
        });
    }

    public final void showShareDialog() {
        // Because shareInfo is only set in bindUserInfo, a page without a share block can only
        // reach this toast.
        if (this.shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        int shareId = userId;//分享id
        String title = shareInfo.getTitle();
        // An empty share title falls back to a "home page" sentence built from userName, with the
        // personal or company wording chosen by userType.
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String content = shareInfo.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String direct = shareInfo.getDirect();
        String url = shareInfo.getUrl();
        String cover = shareInfo.getPic();
        // The dialog is built once, so its report, remark-name and refresh options follow the
        // login uid and isFollow at first build. Report and remark name need another user's page,
        // remark name also needs isFollow == 1, and refresh is off on the user's own page.
        if (shareDialog == null) {
            ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 2);
            builder.setReportEnabled(UserManager.getInstance().getUid() != userId);
            builder.setRemarkNameEnabled(UserManager.getInstance().getUid() != userId && isFollow == 1);
            builder.setRefreshEnabled(!(userId == currentUserId));
            shareDialog = builder.build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(shareId), title, url, content, cover, 2, 0, 0, 1, direct);
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(userType);//个人 企业
        // The blacklist flag tells the dialog whether the viewed user is already blocked.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, userName,null);
        localShareEntity.setReportBelongId(userId);//归属id

        if (userType == 1) {
            localShareEntity.setReportType(1);//类型（1 个人 2 企业）
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);

        shareDialog.showWithLocalShare(shareEntity, localShareEntity, null);
        // Set after each show, so the callbacks act on the current userId and userName.
        shareDialog.setCallBack(new ShareActionListener() {

            @Override
            public void onAddToBlacklist() {
                //拉黑，先弹出确认框
                if (!UserManager.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new BlacklistDialog(mContext);
                }
                confirmDialog.showBlockDialogForName(userName, "确定", "取消");
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        updateBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveFromBlacklist() {
                //移除黑名单
                if (!UserManager.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                updateBlacklist(1, String.valueOf(userId));
            }
        });
    }

    public final void openPersonalPage() {
        // A logged-in user who has joined meet (isJoinMeet == 1) opens the editor with type 3;
        // other logged-in users open the detail page; everyone else goes to login.
        if (UserManager.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent personlnfoIntent = new Intent(mContext, EditPersonInfoActivity.class);
                personlnfoIntent.putExtra("type", 3);
                startActivity(personlnfoIntent);
            } else {
                Intent personlnfoIntent = new Intent(mContext, PersonDetailActivity.class);
                startActivity(personlnfoIntent);
            }

        } else {
            goToLogin();
        }
    }

    public final void openChat() {
        // The chat screen gets the viewed user's id as a string under the "uid" key, together with
        // the name and avatar from bindUserInfo.
        if (UserManager.getInstance().isLogin()) {
            Intent it = new Intent(mContext, ChatActivity.class);
            it.putExtra(USER_ID, userId + "");
            it.putExtra("nickname", userName);
            it.putExtra("headimagename", avatarUrl);
            startActivity(it);
        } else {
            goToLogin();
        }
    }

    public final void openGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            // Type 4 with the viewed user as both receiver and target; the result comes back as a
            // GiftResultEvent.
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
            // The reference is cleared after showing, so each call creates a new GiftDialog.
            giftDialog = null;
        } else {
            goToLogin();
        }
    }


    public final void onContentReady() {

    }

    /**
     * Picks what fills the area below the header: the tab pager when tabs exist, or the notice
     * panel. The notice panel uses the first head item of type 140 when one is present.
     */
    public final void setupContentArea(CompanyActivityEntity.DataEntity pageData) {
        // 取头部中类型为 140 的无数据提示
        List<ModuleItemEntity> head = pageData.getHead();
        NoDataEntity errorEntity = null;
        if (head != null && head.size() > 0) {
            // The loop stops at the first type 140 item; later ones are ignored, and a null or
            // empty head leaves errorEntity null.
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity item = head.get(i);
                if (item.getType() == 140) {
                    errorEntity = getInfoFlowEntity(item.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Skipped entirely on reloads flagged by needsRefresh, so the existing pager or panel
        // stays as it is.
        if (!needsRefresh) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupViewPager();
                onContentReady();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                // The notice icon is looked up from the notice's own type and the text is shown as
                // given.
                if (errorEntity != null) {
                    onContentReady();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(errorEntity.getType()));
                    tv_black_msg.setText(errorEntity.getText());
                } else {
                    // With no tabs and no notice, the panel shows no message and the say-hi bar is
                    // hidden.
                    ll_sayhi.setVisibility(View.GONE);
                }
                // With no pager there is nothing to scroll under the header, so the scrollable
                // layout is locked.
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Copies the ext block into the activity's fields, which the share, chat, pager and blacklist
     * code read later, and applies the root colour and status bar icons for the page type. A null
     * ext changes nothing. Name, avatar and remark name are only replaced when ext.user is
     * present, so otherwise the intent's username stays in use.
     */
    public final void bindUserInfo(CompanyActivityEntity.ExtItemEntity extEntity) {
        if (extEntity != null) {
            inHerBlacklist = extEntity.getIn_her_blacklist();
            tabs = extEntity.getTabs();
            isFollow = extEntity.getIs_follow();
            isBeFollowed = extEntity.getIs_be_followed();
            isServiceAccount = extEntity.getIs_service_account();
            userType = extEntity.getIs_user();
            if (extEntity.getUser() != null) {
                userName = extEntity.getUser().getUsername();
                avatarUrl = extEntity.getUser().getAvatar();
                remarkName = extEntity.getRemark_name();
                tv_title_username.setText(userName);
                updateTitleColor(0);
            }
            isJoinMeet = extEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extEntity.getHome_page_privacy();
            listVisibilityDays = privacyEntity.getUser_list_how_long();
            listVisibilityWho = privacyEntity.getUser_list_who();
            shareInfo = extEntity.getShare();
            inBlacklist = extEntity.getIn_blacklist();

            // Personal pages (userType 1) get a black root and light status bar icons; all others
            // get a white root and dark icons.
            if(userType==1){
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarHelper.setLightIcons(AnonymousPersonHomeActivity.this);
            }else{
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarHelper.setDarkIcons(AnonymousPersonHomeActivity.this);
            }
        }
    }

    /**
     * alpha runs from 0 (invisible) to 1 (opaque) and is applied to both title texts. The remark
     * name is shown in full-width brackets only when it is not empty; otherwise it is cleared and
     * hidden.
     */
    public final void updateTitleColor(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext,
                R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext,
                R.color.color_333333), alpha));
    }

    //用户页做处理
    public final void applyUserTitleBar(int type) {
        // The personal layout starts with a transparent bar and white icons. Its toolbar height of
        // 43 dp plus the status bar is the part that stays on screen when the header collapses.
        if (type == 1) {//个人
            updateBackIcons(type);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtils.dp2px(this, 43.0F) + StatusBarHelper.getStatusBarHeight(this));//可滚动区域
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateBackIcons(type);
        }
    }

    //更新返回icon
    public final void updateBackIcons(int type) {
        // Type 1 tints both icons white; any other value tints them grey, as setListener does once
        // the bar is fully opaque.
        if (type == 1) {
            Drawable arrowDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand);
            ImageTintUtil.tintImage(mContext, R.color.white, arrowDrawable, icon_arrow_left);
            Drawable moreDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white);
            ImageTintUtil.tintImage(mContext, R.color.white, moreDrawable, icon_more);
        } else {
            Drawable arrowDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand);
            ImageTintUtil.tintImage(mContext, R.color.color_666666, arrowDrawable, icon_arrow_left);
            Drawable moreDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white);
            ImageTintUtil.tintImage(mContext, R.color.color_666666, moreDrawable, icon_more);
        }

    }

    /**
     * Builds one fragment per tab whose type is 1 to 6 and skips other types, so fragmentList can
     * be shorter than tabs. Each fragment is cast to ScrollableContainer, so the fragment classes
     * used here must implement it.
     */
    public final void setupViewPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final ArrayList<BaseScrollFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragmentList.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    //相册
                    fragmentList.add(AlbumFragment.newInstance(userId, listVisibilityWho, listVisibilityDays, isFollow, isBeFollowed));
                    break;
                case 3:
                    //资料
                    fragmentList.add(DataListFragment.newInstance(userId));
                    // Remembers the pager position of the type 3 tab so an "enter_jiayou" entry
                    // can open on it.
                    tabIndex = i;
                    break;
                case 4:
                    fragmentList.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragmentList.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    //自定义h5页面
                    fragmentList.add(SystemWebViewFragment.newInstanceWithToolbar(tabs.get(i).getUrl(), "", false, true));
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragmentList.size() > 0) {
            // The scrollable layout forwards scrolling to one inner container; it starts with the
            // first page and follows the selected page below.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(this.mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only an "enter_jiayou" source that has a type 3 tab opens on that tab; otherwise the
        // first page stays selected.
        if ("enter_jiayou".equals(fromSource)) {
            if (tabIndex != -1) {
                mViewPager.setCurrentItem(tabIndex);
            }
        }
    }

    /**
     * 个人首页 拍打招呼
     */
    public int getSayHi(Context mContext) {
        // Reads the chat say_hi flag from the app config; a missing config level or any exception
        // along the chain gives 0.
        int say_hi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    say_hi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            say_hi = 0;
        }
        return say_hi;
    }

    private void init() {
        // The check keeps the activity from registering a second time when init runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        userName = getIntent().getStringExtra("username");
        // Concatenating with "" turns a missing avatar extra into the text "null" rather than a
        // null reference.
        intentAvatar = "" + getIntent().getStringExtra("avatar");
        genderValue = getIntent().getIntExtra("gender", 0);
        getIntent().getAction();
        Intent intent = getIntent();
        enterFrom24Active = intent.getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = intent.getBooleanExtra("enter_from_total_active", false);
        activePosition = intent.getIntExtra("active_position", -1);
        enterFromZanActive = intent.getBooleanExtra("enter_from_zan_active", false);

        currentUserId = UserManager.getInstance().getUid();
        // initial is null when checked, so defaultInitial ends up "0".
        String initial = null;
        if (StringUtils.isEmpty(initial)) {
            initial = "0";
        }
        LinearLayout.LayoutParams topSpaceLayoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        topSpaceLayoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        topSpace.setLayoutParams(topSpaceLayoutParams);
        defaultInitial = initial;
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(),
                layoutManager, true);
        if (rv_header.getItemAnimator() != null) {
            // A zero change duration makes updated header items redraw without the cross-fade
            // animation.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);
        // Created here, before getData can trigger blacklist updates, because updateBlacklist uses
        // it without a null check.
        loadingDialogMain = ProgressDialogFactory.createProgressDialog(mContext);
        loadingDialogMain.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialogMain.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the bound views and the adapter from
        // init() must exist before getData and setListener use them.
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        // The share button is hidden, so showShareDialog is only reached by a direct call.
        rl_share.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored; only an OK album result reloads, and
        // needsRefresh keeps the content area as it is.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    needsRefresh = true;
                    getData();
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;


        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init() so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }


    public void onEvent(GiftResultEvent event) {
        // The pager is rebuilt from the current tabs, and the data is reloaded only when the gift
        // succeeded (getIsSuccess 1).
        setupViewPager();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    public void onEvent(PersonHomeRefreshEvent event) {
        setupViewPager();
        getData();
    }

    public void onEvent(UsernameChangeEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.updateUsername(event.getUsername());
    }


    public void onEvent(RefreshEvent event) {
        // Updates the remark name in the title and header. A non-empty name sets the bracketed
        // text; an empty one clears and hides it.
        remarkName = event.getText();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }


    public void onEvent(HeaderResetEvent event) {
        headerAdapter.resetPersonUserId();
    }

    public void onEvent(PaiGreetEvent event) {
        // An open greet dialog is closed first, before the tag check.
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        LogUtils.e(eventTag, "PaiGreetEvent");
        // Only events tagged with this activity's eventTag send a greeting, so greet events from
        // other screens are ignored.
        if (event.getTag().equals(eventTag)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Sends the say-hi request for uid with the chosen text id. A chat message is forwarded over
     * IM only when the reply holds a non-empty message. Failure and other ret codes show nothing.
     */
    public final void sendGreeting(int uid, int tag) {
        PaiFriendApi paiFriendApi = ApiClient.getInstance().create(PaiFriendApi.class);
        paiFriendApi.sayHi(uid, tag, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int code) {
            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData chatData = data.getData();
                if (chatData != null && chatData.getMessage() != null && chatData.getMessage().length() > 0) {
                    ChatSender.INSTANCE.sendPaiChatMessage(chatData, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(@NotNull QfMessage qfMessage) {
                            //发送成功回调
                        }

                        @Override
                        public void sendFailure(@NotNull QfMessage qfMessage, int i, @NotNull String s) {
                            //发送失败回调
                        }
                    });
                }
                // The success toast appears on every successful reply, even when no chat message
                // was forwarded.
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
