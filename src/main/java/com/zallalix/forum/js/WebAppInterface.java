/*
 * Exposes native app features to pages shown in a webview. Page script calls each
 * @JavascriptInterface method, and the method moves its work onto the UI thread through the owning
 * activity. Most methods first pass isInWhiteList, which looks at the current URL only when
 * needCheckHost is set. The work then takes one of three routes: starting an activity with extras
 * that carry this page's tag and callback name, posting a tagged event on the application bus for
 * the host screen to act on, or calling a server API and answering through WebJsBridge with a
 * numeric status and a JSON string. The activity, webview, host-check flag, thread id, title
 * height and web model are fixed at construction and shared by all methods.
 */
package com.zallalix.forum.js;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.greendao.UserLoginEntityDao;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.JoinGroupConfirmActivity;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.Forum.Forum_AllActivity;
import com.zallalix.forum.activity.Forum.JsonUtils;
import com.zallalix.forum.activity.Forum.SelectTypeActivity;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.GiftListActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.BindPhoneActivity;
import com.zallalix.forum.activity.My.PersonDetailActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.My.RedPacketListActivity;
import com.zallalix.forum.activity.My.wallet.MyShippingAddressActivity;
import com.zallalix.forum.activity.My.wallet.MyWalletDetailActivity;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.activity.NewFriendMeetActivity;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.activity.Pai.PaiFriendActivity;
import com.zallalix.forum.activity.Pai.PaiLikeListActivity;
import com.zallalix.forum.activity.Pai.PaiPublishActivity;
import com.zallalix.forum.activity.Pai.PaiTagActivity;
import com.zallalix.forum.activity.Pai.PaiTopicActivity;
import com.zallalix.forum.activity.Pai.RewardActivity;
import com.zallalix.forum.activity.Pai.VideoDetailActivity;
import com.zallalix.forum.activity.VideoFullScreenActivity;
import com.zallalix.forum.activity.photo.CaptureActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.activity.redpacket.SendRedPacketActivity;
import com.zallalix.forum.base.retrofit.NetErrorHandler;
import com.zallalix.forum.base.retrofit.QfInterceptor;
import com.zallalix.forum.entity.JsRewardEntity;
import com.zallalix.forum.entity.PosEntity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.AffairHandler;
import com.zallalix.forum.util.BlacklistNoticeHelper;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.util.ThirdLoginHelper;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.dialog.MapListDialog;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.ForbidEntity;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.cyrofen.base.entity.event.BaseJsEvent;
import com.cyrofen.base.entity.event.webview.ClassifyDetailActivityHideLoadingEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.H5AuthSceneEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QFH5CloseEvent;
import com.cyrofen.base.entity.event.webview.QFH5IsShowScanEvent;
import com.cyrofen.base.entity.event.webview.QFH5_Bottom_ReplyEvent;
import com.cyrofen.base.entity.event.webview.QFH5_Reply_ComponentEvent;
import com.cyrofen.base.entity.event.webview.QfH5_GetLocationEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_InitMapEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshPaiPostActivityEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShowEvent;
import com.cyrofen.base.entity.event.webview.UpdateInsipreTask;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.js.JsChatClassifyParams;
import com.cyrofen.base.entity.my.Envelope_skin;
import com.cyrofen.base.entity.packet.ReceiveRedPacketEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.packet.SharePacketEntity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.entity.reward.RewardDataEntity;
import com.cyrofen.base.entity.reward.RewardInfoEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.cyrofen.base.map.LocationListener;
import app.config2.AppConstants;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.util.DeviceUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.ChatRedPacketDialog;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.NotificationCloseDialog;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.NetworkUtils;
import com.miterix.utilslibrary.NotificationSettingUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import page.PageEvent;

import app.config.AppConfig;
import app.config2.AppGlobals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Headers;

import retrofit2.HttpException;
import retrofit2.Response;

import api.AccountApi;
import api.PaymentApi;
import api.QiNiuApi;
import api.RewardApi;

import app.dialog.OpenRedPacketDialog;
import dialog.PhoneCaller;
import app.dialog.ProgressDialogFactory;

import event.SetClassifyDetailEvent;
import event.UserInfoChangedEvent;

import app.logging.LoggerHolder;

import app.model2.TagKeyword;
import app.model2.TagUrl;

import classify.ClassifyViewInfoEvent;

import callback.ApiCallback;

import forum.model.JsPopupEvent;

import app.model3.RefreshEvent;

import preference.PreferenceHelper;

import logging.Logger;

import database.DaoSessionManager;

import user.UserManager;

import webview.IWebview;

import web.bridge.WebJsBridge;

import location.LocationManager2;

/**
 * One instance is bound to one activity and one webview for its whole life. Page script never
 * receives a return value from these methods; every answer goes back asynchronously by calling a
 * named JS function through WebJsBridge, usually with status 1 for success and 2 for failure, and
 * 0 in a few cases noted per method.
 */
public class WebAppInterface {
    private static final String TAG = "WebAppInterface";
    private BaseActivity activity;
    /**
     * The webview whose URL is tested by isInWhiteList and whose script receives every callback
     * sent from this class through getIWebView. getTag and isInWhiteList treat a null webview as
     * an empty tag and as not whitelisted.
     */
    private IWebview iWebView;
    /**
     * When false, isInWhiteList accepts every page without reading its URL. The same flag also
     * picks reward target type 3 or 1, setMenu type 1 or 2, and whether openPacket builds a
     * webview scheme or a thread scheme for its envelope skins.
     */
    private boolean needCheckHost;
    private String responseStr = "";
    //windowHeight是减去titleHeight的
    private int titleHeight = 50;
    /**
     * Thread id, set only by the six-argument constructor and otherwise null. openPacket builds a
     * thread scheme from it, and reward parses it as an int target tid when it is non-empty, so
     * there it must be numeric text.
     */
    private String mTid;

    private int mAuthorId;
    /**
     * Read by provideLogin through getBindThirdPlatformCallbackName and forwarded inside
     * Webview_ThirdWebLoginEvent as the callback name for the login result.
     */
    private String mBindThirdPlatformCallbackName;

    /**
     * Delegates to the five-argument constructor for the shared fields, then records the thread
     * id. Callers without a thread use the other constructor, which leaves mTid null and makes
     * openPacket skip the thread scheme.
     */
    public WebAppInterface(BaseActivity activity, IWebview iWebView, boolean needCheckHost, String tid, int webModel, int titleHeight) {
        this(activity, iWebView, needCheckHost, webModel, titleHeight);
        this.mTid = tid;
    }


    /**
     * 校验同时跳转绑定授权
     *
     * @param type             登录类型  1 qq  2 weibo  3 wechat
     * @param loginCallback    该回调用来收第三方平台的授权结果
     * @param jsCallbackName   向js发结果的callback方法
     */
    private void confirmAndGoBind(int type, ThirdLoginHelper.LoginCallback loginCallback, String jsCallbackName) {
        // The dialog is built on the webview's own context. The platform label chosen below only
        // feeds the prompt text; a type outside 1 to 3 leaves the label empty and makes the
        // confirm button do nothing but dismiss.
        Custom2btnDialog custom2btnDialog = new Custom2btnDialog(iWebView.getWebView().getContext());
        String realType = "";
        switch (type) {
            case 1:
                realType = "QQ";
                break;
            case 2:
                realType = "微博";
                break;
            case 3:
                realType = "微信";
                break;
            default:
                break;
        }
        custom2btnDialog.showInfoWithTitle("授权弹窗", "即将离开应用，跳转到" + realType + "，绑定" + realType + "账号", "同意", "取消");
        custom2btnDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts the binding flow for the same type. Its outcome comes back
                // through loginCallback, which jumpBindThirdPlatform turns into status 1 with the
                // ids or status 2 with a message. The dialog is dismissed after the helper call
                // returns.
                switch (type) {
                    case 1:
                        ThirdLoginHelper.bindQQ(getActivity(WebAppInterface.this), loginCallback);
                        break;
                    case 2:
                        ThirdLoginHelper.bindWeibo(getActivity(WebAppInterface.this), loginCallback);
                        break;
                    case 3:
                        ThirdLoginHelper.bindWeChat(getActivity(WebAppInterface.this), loginCallback);
                        break;
                    default:
                        break;
                }
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel answers JS directly with status 2 and an error object, so the page is not
                // left waiting for a binding that will never start.
                JSON json = JsonUtils.singleJson("error", "取消授权");
                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                custom2btnDialog.dismiss();
            }
        });
    }


    /**
     * 校验同时跳转登录授权
     *
     * @param type           登录类型  1 qq  2 weibo  3 wechat
     * @param jsCallbackName 取消授权时向js发结果的callback方法
     */
    private void confirmAndGoLogin(int type, String jsCallbackName) {
        // Same dialog flow as confirmAndGoBind, but confirm starts a login instead of a binding
        // and no result callback is passed in. On confirm this method sends nothing to JS; only
        // the cancel button answers, with status 2.
        Custom2btnDialog custom2btnDialog = new Custom2btnDialog(iWebView.getWebView().getContext());
        String realType = "";
        switch (type) {
            case 1:
                realType = "QQ";
                break;
            case 2:
                realType = "微博";
                break;
            case 3:
                realType = "微信";
                break;
            default:
                break;
        }
        custom2btnDialog.showInfoWithTitle("授权弹窗", "即将离开应用，跳转到" + realType + "，进行" + realType + "授权登录", "同意", "取消");
        custom2btnDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        // qq 登录
                        ThirdLoginHelper.loginQQ(getActivity(WebAppInterface.this), getActivity(WebAppInterface.this), false);
                        break;
                    case 2:
                        // weibo 登录
                        ThirdLoginHelper.loginWeibo(getActivity(WebAppInterface.this), getActivity(WebAppInterface.this), false);
                        break;
                    case 3:
                        // wechat 登录
                        ThirdLoginHelper.loginWeChat(getActivity(WebAppInterface.this), getActivity(WebAppInterface.this), false);
                        break;
                    default:
                        break;
                }
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSON json = JsonUtils.singleJson("error", "取消授权");
                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                custom2btnDialog.dismiss();
            }
        });
    }

    /**
     * Returns the webview view's tag as text, or an empty string when there is no webview. Bus
     * events from this class carry this value to name the webview they come from, and intents
     * carry it as the tag extra for the same purpose.
     */
    private String getTag() {
        return iWebView != null ? "" + iWebView.getIView().getTag().toString() : "";
    }

    /**
     * Gate run by most bridge methods before they act. It returns true at once when host checking
     * is off, false when there is no webview, and otherwise the answer of
     * SystemCookieUtil.isInWhiteList for the current URL. A rejected URL shows a dialog only in
     * debug builds; in other builds the caller simply stops.
     */
    private boolean isInWhiteList() {
        if (!needCheckHost) {
            return true;
        }
        if (iWebView != null) {
            String URL = iWebView.getUrl2();
            // Prefixing an empty string turns a null URL into the text null, so the whitelist
            // lookup never receives null.
            URL = "" + URL;
            boolean isInWhiteList = SystemCookieUtil.isInWhiteList(URL);
            if (!isInWhiteList) {
                Context context = iWebView.getIView().getContext();
                final String finalURL = URL;
                // The debug dialog offers to copy the rejected URL to the clipboard. Cancel does
                // nothing, clipboard errors are swallowed, and the method returns false whatever
                // the user picks.
                if (AppGlobals.isDebug() && context != null) {
                    Custom2btnDialog custom2btnDialog = new Custom2btnDialog(context);
                    custom2btnDialog.showInfo(finalURL + "域名不在白名单内", "复制网址", "关闭");
                    custom2btnDialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // 复制
                            try {
                                ClipboardManager cmb = (ClipboardManager) context
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("SignLabel", finalURL + "");
                                cmb.setPrimaryClip(mClipData);
                            } catch (Exception e) {

                            }
                        }
                    });


                }

                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * Creates an order from a raw JSON body through AccountApi and returns its id. JS receives
     * status 1 with order_id on success, or status 2 with an error on a network failure or a
     * non-success ret. A logged-out user is sent to the login screen and JS gets no callback at
     * all.
     */
    @JavascriptInterface
    public void Order(String json, String callbackName) {
        //js调用创建订单 创建订单成功后返回订单id
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 Order");
                if (UserManager.getInstance().isLogin()) {
                    //已登录
                    ApiClient.getInstance().create(AccountApi.class).createOrder(json).enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(retrofit2.Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable ex, int errCode) {
                            //网络错误
                            JSON json = JsonUtils.singleJson("error", "网络错误");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toString(), callbackName);

                        }

                        @Override
                        public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> data, int ret) {
                            //其他错误
                            JSONObject object = new JSONObject();
                            // Concatenating an empty string makes a null server text arrive as the
                            // text null rather than as a missing key.
                            object.put("error", data.getText() + "");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), callbackName);

                        }

                        @Override
                        public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                            //成功
                            JSONObject object = new JSONObject();
                            object.put("order_id", data.getData().getOrder_id());
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toString(), callbackName);
                        }
                    });

                } else {
                    //去登录
                    Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                    getActivity(WebAppInterface.this).startActivity(intent);
                }
            }
        });
    }


    /**
     * Mirrors a rename done by the page into local state: the in-memory user data, the user data
     * table and the matching login record, then posts UserInfoChangedEvent. Logged-out calls do
     * nothing. Any exception is swallowed, so if a later step fails the earlier writes stay in
     * place.
     */
    @JavascriptInterface
    public void afterChangeName(String userName, String rename_card) {
        //js通知用户名已修改 参数 userName 用户名 rename_card 改名卡
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 afterChangeName");
                try {
                    if (UserManager.getInstance().isLogin()) {
                        UserDataEntity loginEntity = UserManager.getInstance().getUserDataEntity();
                        // The entity is changed before insertOrReplace so that the stored row
                        // carries both the new name and the rename card value.
                        loginEntity.setUsername(userName);
                        loginEntity.setRename_card(rename_card);
                        UserManager.getInstance().getUserDataEntity().setUsername(userName);
                        DaoSessionManager.getUserDataDao().insertOrReplace(loginEntity);
                        // The login record is found by uid. unique() returns null when no row
                        // matches, which skips the update; more than one match throws and lands in
                        // the outer catch.
                        UserLoginEntity userFromDB = DaoSessionManager.getUserLoginDao().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(loginEntity.getUser_id())).unique();
                        if (userFromDB != null) {
                            userFromDB.setUserName(userName);
                            DaoSessionManager.getUserLoginDao().insertOrReplace(userFromDB);
                        }
                        // The event goes out last, after both writes, so listeners that reload
                        // user data find the new name already stored.
                        MyApplication.getBus().post(new UserInfoChangedEvent(userName, rename_card));
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Accepts the flag only to log the call once the page passes the whitelist; the allow value is
     * not applied to the webview anywhere in this method.
     */
    @JavascriptInterface
    public void allowOverScroll(int allow) {
        // Bridge methods are invoked on a WebView background thread, so each one moves its work to
        // the UI thread before touching views, dialogs or activities. Any result therefore reaches
        // JS later and asynchronously, never as a return value.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 allowOverScroll");
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Forwards the raw buttons text for the bottom reply bar as a QFH5_Bottom_ReplyEvent tagged
     * with this webview. Repeat calls that ClickUtils.isFastClick rejects within 1000 ms are
     * dropped before the whitelist is even consulted.
     */
    @JavascriptInterface
    public void bottomReplyComponent(String buttons) {
        //底部工具条
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "收到button  button==>" + buttons);
                if (!isInWhiteList()) {
                    return;
                }
                QFH5_Bottom_ReplyEvent qfh5_bottom_replyEvent = new QFH5_Bottom_ReplyEvent();
                qfh5_bottom_replyEvent.buttons = buttons;
                qfh5_bottom_replyEvent.setTag(getTag());
                MyApplication.getBus().post(qfh5_bottom_replyEvent);
            }
        });
    }


    /**
     * How the page closes depends on the host screen. A SystemWebviewActivity is told through
     * QFH5CloseEvent and handles its own closing, a MainTabActivity is left open because its
     * webview lives in a tab, and any other activity is finished directly.
     */
    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 close");
                    if (getActivity(WebAppInterface.this) instanceof Activity) {
                        //如果是直接跳转webview
                        if (getActivity(WebAppInterface.this) instanceof SystemWebviewActivity) {
                            MyApplication.getBus().post(new QFH5CloseEvent(getTag()));
                        } else if (!((Activity) getActivity(WebAppInterface.this) instanceof MainTabActivity)) {
                            //首页tab中的webview不关闭
                            getActivity(WebAppInterface.this).finish();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Creates an order through PaymentApi and returns its id: status 1 with order_id on success,
     * status 2 on a non-success ret or when logged out. The progress dialog is created in every
     * case but shown only for logged-in users, and onAfter dismisses it. onFail is empty, so after
     * a network failure only the dialog goes away and JS hears nothing.
     */
    @JavascriptInterface
    public void createOrder(int product_type, String product_para, int send_type, String address, int type, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 createOrder");
                    final ProgressDialog progressDialog = ProgressDialogFactory.createProgressDialog(getActivity(WebAppInterface.this));
                    progressDialog.setTitle("正在生成订单");
                    if (UserManager.getInstance().isLogin()) {
                        progressDialog.show();
                        // The fifth createOrder argument is 0 here and in jumpPay, while jumpPayQF
                        // passes 1 there and 0 in place of type.
                        ApiClient.getInstance().create(PaymentApi.class).createOrder(product_type, product_para, send_type, address, 0, type).enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onAfter() {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onFail(retrofit2.Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable ex, int errCode) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> data, int ret) {
                                JSON json = JsonUtils.singleJson("error", "创建订单失败");
                                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toString(), callbackName);
                            }

                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                                JSONObject object = new JSONObject();
                                object.put("order_id", data.getData().getOrder_id());
                                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toString(), callbackName);
                            }
                        });
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("error", "用户未登录");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), callbackName);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts a typed hide-loading event tagged with this webview after the whitelist check.
     * hideLoading, by contrast, posts an untagged plain string and skips the check.
     */
    @JavascriptInterface
    public void dismissLoading() {
        //隐藏全局loading
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 dismissLoading");
                    MyApplication.getBus().post(new ClassifyDetailActivityHideLoadingEvent(getTag()));
                } catch (Exception ignored) {
                }
            }
        });
    }

    // 文件下载
    @JavascriptInterface
    public void downloadSource(int platform, final String resource_url, String resource_name, String mime_type) {
        // Only resource_url is used; platform, name and mime type play no part. The URL is offered
        // to any app that can view it, started from the top activity, and nothing happens when no
        // app resolves. No whitelist check is made, and a null URL becomes the text null.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //调用系统浏览器打开
                    Uri uri = Uri.parse(resource_url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(ActivityStackUtils.getTopActivity().getPackageManager()) != null) {
                        ActivityStackUtils.getTopActivity().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Passes the page's reported video width and height to the host as FullVideoSizeEvent, tagged
     * with this webview and without a whitelist check.
     */
    @JavascriptInterface
    public void fullVideoSize(int width, int height) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new FullVideoSizeEvent(getTag(), width, height));
                }
            });
        }
    }




    /**
     * Does not answer JS itself. It posts ClassifyViewInfoEvent with the tag, info id and callback
     * name, so the reply has to come from whatever handles that event.
     */
    @JavascriptInterface
    public void getClassifyViewInfo(int infoId, String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 getClassifyViewInfo\ninfoId=>" + infoId + "\njsCallbackName=>" + jsCallbackName);
                    MyApplication.getBus().post(new ClassifyViewInfoEvent(getTag(), infoId, jsCallbackName));
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Returns the device id from UrlRouter: status 1 with a deviceid key, or status 0 with an
     * error when the id text is empty.
     */
    @JavascriptInterface
    public void getDeviceId(String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 getDeviceId");
                    // The empty-string prefix turns a null id into the text null before the
                    // emptiness check runs.
                    String deviceToken = "" + UrlRouter.getDeviceId();

                    if (!StringUtils.isEmpty(deviceToken)) {
                        JSONObject object = new JSONObject();
                        object.put("deviceid", "" + deviceToken);
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toString(), callbackName);
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("error", "获取设备号失败！");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 0, object.toString(), callbackName);
                    }
                } catch (Exception ignored) {
                }


            }
        });
    }

    /**
     * Asks for location permission on the top activity, then for one location fix. JS gets status
     * 1 with latitude, longitude and address, each as a string, or status 2 with an error when
     * permission is refused or the fix fails.
     */
    @JavascriptInterface
    public void getLocation(String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    PermissionUtil.checkLocationPermission(ActivityStackUtils.getTopActivity(), "", new PermissionUtil.PermissionCallback() {
                        @Override
                        public void hasPermission() {
                            LocationManager2.getInstance().getLocation(ActivityStackUtils.getTopActivity(), new LocationListener() {
                                @Override
                                public void locationError(String errMsg) {
                                    JSON json = JsonUtils.singleJson("error", "定位失败");
                                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toString(), callbackName);

                                }

                                @Override
                                public void locationSuccess(LocationResultEntity entity) {
                                    // convertLocationData runs on the fix before its fields are
                                    // read, so the reported values are those left after that call.
                                    LocationManager2.getInstance().convertLocationData(entity);
                                    JSONObject object = new JSONObject();
                                    object.put("latitude", "" + entity.getLatitude());
                                    object.put("longitude", "" + entity.getLongitude());
                                    object.put("address", "" + entity.getAddress());
                                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toString(), callbackName);

                                }
                            }, true);

                        }

                        @Override
                        public void noPermission() {
                            JSON json = JsonUtils.singleJson("error", "未获取到定位权限");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toString(), callbackName);

                        }
                    });

                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Reports whether notifications are enabled as isopen 1 or 0. The status is always 1, and no
     * whitelist check is made.
     */
    @JavascriptInterface
    public void getNotificationStatus(String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean hasOpen = NetworkUtils.isNotificationEnabled(getActivity(WebAppInterface.this));
                JSONObject object = new JSONObject();
                object.put("isopen", hasOpen ? 1 : 0);
                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toJSONString(), callbackName);
            }
        });
    }

    /**
     * Returns the values of selected request headers. options is turned into headers by
     * QfInterceptor.buildHeaders, and paramsList must be a JSON array of header names. Every
     * requested name appears in the reply; for example paramsList ["a","b"] with a header a: 1
     * yields {"a":"1","b":""}.
     */
    @JavascriptInterface
    public void getRequestParams(String paramsList, String options, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Headers header = QfInterceptor.buildHeaders(options);

                JSONArray array = JSON.parseArray(paramsList);
                JSONObject object = new JSONObject();
                // Names are compared with String.equals, so matching is case-sensitive. If a
                // header name occurs more than once, each later value overwrites the earlier one
                // in the reply.
                for (int i = 0; i < header.size(); i++) {
                    for (int j = 0; j < array.size(); j++) {
                        if (array.get(j).toString().equals(header.name(i))) {
                            object.put(header.name(i), header.value(i));
                        }
                    }

                }
                // A second pass gives every requested name that matched no header an empty string,
                // so the page can read each key without first testing whether it exists.
                for (int j = 0; j < array.size(); j++) {
                    if (!object.containsKey(array.get(j).toString())) {
                        object.put(array.get(j).toString(), "");
                    }
                }
                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toJSONString(), callbackName);

            }
        });
    }


    /**
     * Reports device and layout metrics to the page. Sizes are converted to dp using the AutoSize
     * initial density, which is also reported as pixelRatio. platform is the fixed text 2,
     * webStyle comes from the skin config and webModel from the constructor. Any exception drops
     * the reply entirely, so the page gets no callback.
     */
    @JavascriptInterface
    public void getSystemInfo(String callbackName) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        int statusBarHeightA = ClickUtil.getStatusBarHeight(getActivity(WebAppInterface.this));
                        int WindowHeight = DensityUtils.getScreenHeight(getActivity(WebAppInterface.this).getWindowManager());
                        float pixelRatio = AutoSizeConfig.getInstance().getInitDensity();
                        int webStyle = ConfigProvider.getInstance(getActivity(WebAppInterface.this)).getConfig().getOther_setting().getH5().getNav_style();

                        boolean is_old_mode = PreferenceHelper.getInstance().getBoolean("is_old_mode", false);
                        boolean is_open_young_mode = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false);
                        // appModel is 0 for normal, 1 when the old-mode preference is set and 2
                        // when young mode is on. Young mode is tested first, so with both flags
                        // set the result is 2.
                        int appModel = 0;
                        if (is_open_young_mode) {
                            //青少年模式
                            appModel = 2;
                        } else if (is_old_mode) {
                            //老年模式
                            appModel = 1;
                        }


                        JSONObject object = new JSONObject();
                        object.put("brand", DensityUtils.getBrand());
                        object.put("model", "" + DensityUtils.getModel());
                        object.put("pixelRatio", pixelRatio);
                        object.put("screenWidth", DensityUtils.px2dp(getActivity(WebAppInterface.this), DensityUtils.getScreenWidth(getActivity(WebAppInterface.this)), pixelRatio));
                        object.put("screenHeight", DensityUtils.px2dp(getActivity(WebAppInterface.this), WindowHeight, pixelRatio));
                        object.put("version", AppUtils.getVersionName(getActivity(WebAppInterface.this)));
                        object.put("inneVersion", ResUtils.getString(R.string.inner_version));
                        object.put("systemVersion", DeviceUtil.getSystemVersion());
                        object.put("platform", "2");
                        object.put("webStyle", webStyle);
                        object.put("webModel", webModel);
                        // The window height is reduced in pixels before conversion. For example, a
                        // 2400 px screen with an 80 px status bar and a 150 px title bar gives
                        // 2170 px, which px2dp then converts with pixelRatio.
                        object.put("windowHeight", DensityUtils.px2dp(getActivity(WebAppInterface.this), WindowHeight - statusBarHeightA - titleHeight, pixelRatio));
                        object.put("statusBarHeight", DensityUtils.px2dp(getActivity(WebAppInterface.this), statusBarHeightA, pixelRatio));
                        object.put("appModel", appModel);
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toJSONString(), callbackName);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    /**
     * Answers status 1 when notifications are enabled and 2 when they are not, both with the state
     * text under the error key. When needTips is true and notifications are off, a
     * NotificationCloseDialog is then shown on the top activity after the callback; a failure to
     * show it is ignored.
     */
    @JavascriptInterface
    public void getSystemNotice(boolean needTips, String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                boolean hasOpen = NetworkUtils.isNotificationEnabled(ActivityStackUtils.getContext());
                JSONObject object = new JSONObject();
                if (hasOpen) {
                    object.put("error", "已经打开");
                } else {
                    object.put("error", "未打开");
                }
                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), hasOpen ? 1 : 2, object.toString(), jsCallbackName);
                if (needTips && !hasOpen) {

                    try {
                        NotificationCloseDialog notificationCloseDialog = new NotificationCloseDialog(ActivityStackUtils.getTopActivity(), 0);
                        notificationCloseDialog.show();
                    } catch (Exception ignored) {
                    }
                }

            }
        });
    }

    /**
     * Returns the push token from AppConstants and the id from UmengId under um_devicetoken and
     * um_id, always with status 1 once the page passes the whitelist.
     */
    @JavascriptInterface
    public void getUmengInfo(String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("um_devicetoken", AppConstants.pushToken);
                object.put("um_id", com.cyrofen.base.util.UmengId.getUmid());
                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toJSONString(), callbackName);
            }
        });
    }

    /**
     * Unlike most methods, a page outside the whitelist gets an explicit status 2 error here
     * instead of silence. When logged in, JS gets status 1 with uid, username, the avatar as face,
     * the device id and the phone, each turned into a string. When logged out, it gets status 2.
     */
    @JavascriptInterface
    public void getUserInfo(String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        JSONObject object = new JSONObject();
                        object.put("error", "当前域名不在白名单中，无法获取用户信息哦~");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), callbackName);
                        return;
                    }
                    LogUtils.e(TAG, "收到 getUserInfo jsCallbackName==>" + callbackName);
                    if (UserManager.getInstance().isLogin()) {
                        //登录状态
                        LogUtils.e("getUserInfo", "获取当前用户信息");
                        JSONObject object = new JSONObject();
                        object.put("uid", "" + UserManager.getInstance().getUid());
                        object.put("username", "" + UserManager.getInstance().getUserName());
                        object.put("face", "" + UserManager.getInstance().getAvatar());
                        object.put("deviceid", "" + UrlRouter.getDeviceId());
                        // With international mode on (getOpenNational() returns 1) and a non-empty
                        // phone, the value is the country code, a space, then the number. In every
                        // other case it is the bare phone, which may be empty.
                        object.put("phone", "" + (BaseSettingUtils.getInstance().getOpenNational() == 1 ? TextUtils.isEmpty(UserManager.getInstance().getPhone()) ? UserManager.getInstance().getPhone() : UserManager.getInstance().getPhoneCountryCode() + " " + UserManager.getInstance().getPhone() : UserManager.getInstance().getPhone()));

                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toString(), callbackName);
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("error", "您还未登录哦……");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), callbackName);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts the bare string hideLoading on the bus, with no tag and no whitelist check. Compare
     * dismissLoading, which posts a typed, tagged event.
     */
    @JavascriptInterface
    public void hideLoading() {
        //关闭全局loading
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post("hideLoading");
                }
            });

        }

    }


    /**
     * Posts QfH5_InitMapEvent carrying the callback name, with no tag and no whitelist check. Any
     * reply to the page has to come from the handler of that event.
     */
    @JavascriptInterface
    public void initMap(String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("收到initMap jsCallbackName==>" + callbackName);
                final QfH5_InitMapEvent qfH5_showEvent = new QfH5_InitMapEvent(callbackName);
                MyApplication.getBus().post(qfH5_showEvent);
            }
        });
    }

    /**
     * Opens the shipping-address screen for logged-in users with the extras from_js, tag and
     * functionName, which name this page and its callback. Logged-out users are sent to login
     * instead, and JS gets no reply.
     */
    @JavascriptInterface
    public void jumpAddress(String callbackName) {
        //跳转至我的收货地址
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //白名单限制
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpAddress");
                try {
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getActivity(WebAppInterface.this), MyShippingAddressActivity.class);
                        intent.putExtra("from_js", true);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", callbackName + "");
                        getActivity(WebAppInterface.this).startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Opens phone binding for logged-in users with the extras webview_bind_phone, functionName and
     * tag. Logged-out users get status 2 rather than a login screen.
     */
    @JavascriptInterface
    public void jumpBindMobile(String callbackName) {
        //跳转到绑定手机号
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到jumpBindMobile");
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getActivity(WebAppInterface.this), BindPhoneActivity.class);
                        intent.putExtra("webview_bind_phone", true);
                        intent.putExtra("functionName", callbackName + "");
                        intent.putExtra("tag", getTag());
                        getActivity(WebAppInterface.this).startActivity(intent);

                    } else {
                        JSONObject object = new JSONObject();
                        object.put("error", "您还未登录哦……");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), callbackName);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Binds a QQ (1), Weibo (2) or WeChat (3) account to the logged-in user after a confirmation
     * dialog. A platform is offered only when its has_ flag resource is true; otherwise, and for
     * any other number, JS gets status 2. A logged-out user also gets status 2 before any platform
     * is tried.
     */
    @JavascriptInterface
    public void jumpBindThirdPlatform(int platform, String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                if (!UserManager.getInstance().isLogin()) {
                    JSON json = JsonUtils.singleJson("error", "请先登录");
                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);

                    return;
                }
                ThirdLoginHelper.LoginCallback loginCallback = new ThirdLoginHelper.LoginCallback() {
                    @Override
                    public void onFailure(String msg) {
                        JSON json = JsonUtils.singleJson("error", msg);
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                    }

                    @Override
                    public void onSuccess(String token, String unionid, String openid) {
                        // The token passed to onSuccess is not forwarded; the page receives only
                        // unionid and openid.
                        JSONObject object = new JSONObject();
                        object.put("unionid", unionid);
                        object.put("openid", openid);
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toJSONString(), jsCallbackName);
                    }
                };

                // Each supported case hands the same loginCallback and callback name to
                // confirmAndGoBind, so the final reply arrives only after the user confirms and
                // the platform answers.
                switch (platform) {
                    case 1: {
                        if (ResUtils.getBoolean(R.string.has_qq)) {
                            confirmAndGoBind(1, loginCallback, jsCallbackName);
                        } else {
                            JSON json = JsonUtils.singleJson("error", "不支持的三方登录类型");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                        }
                        break;
                    }
                    case 2: {
                        if (ResUtils.getBoolean(R.string.has_weibo)) {
                            confirmAndGoBind(2, loginCallback, jsCallbackName);
                        } else {
                            JSON json = JsonUtils.singleJson("error", "不支持的三方登录类型");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                        }
                        break;
                    }
                    case 3: {
                        if (ResUtils.getBoolean(R.string.has_weixin)) {
                            confirmAndGoBind(3, loginCallback, jsCallbackName);
                        } else {
                            JSON json = JsonUtils.singleJson("error", "不支持的三方登录类型");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                        }
                        break;
                    }
                    default: {
                        JSON json = JsonUtils.singleJson("error", "不支持的三方登录类型");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                    }
                }
            }
        });
    }

    /**
     * Unlike the other bridge methods, this one calls NavigationUtils directly on the calling
     * thread, without runOnUiThread and without the whitelist check.
     */
    @JavascriptInterface
    public void jumpDisclaimer() {
        //跳转到免责声明
        NavigationUtils.openServicePolicy(activity);
    }

    /**
     * Opens the red-packet list for logged-in users and the login screen otherwise; nothing is
     * sent back to JS in either case.
     */
    @JavascriptInterface
    public void jumpEnvelopeList() {
        //跳转到红包列表
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpEnvelopeList");
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(WebAppInterface.this), RedPacketListActivity.class);
                    getActivity(WebAppInterface.this).startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                    getActivity(WebAppInterface.this).startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens the full forum list screen once the page passes the whitelist. There is no login check
     * and no callback.
     */
    @JavascriptInterface
    public void jumpForum() {
        //跳转至论坛
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpForum");
                    Intent intent = new Intent(getActivity(WebAppInterface.this), Forum_AllActivity.class);
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Only types 17 and 18 are accepted. Any other value shows a toast instead of navigating, and
     * no login check is made first.
     */
    @JavascriptInterface
    public void jumpFriendContainer(int type) {
        // 跳转type 17=同城交友 18=附近的人
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //白名单限制
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpFriendContainer");
                try {
                    switch (type) {
                        case 17:
                            getActivity(WebAppInterface.this).startActivity(new Intent(getActivity(WebAppInterface.this), PaiFriendActivity.class));
                            break;
                        case 18:
                            getActivity(WebAppInterface.this).startActivity(new Intent(getActivity(WebAppInterface.this), NewFriendMeetActivity.class));
                            break;
                        default:
                            Toast.makeText(getActivity(WebAppInterface.this), "跳转类型错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Starts the join-group confirmation with gid as an int extra. The confirmation screen is
     * opened without a login check.
     */
    @JavascriptInterface
    public void jumpGroup(int gid) {
        //跳转至加入群聊确认页 参数 群id
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpGroup");
                Intent intent = new Intent(getActivity(WebAppInterface.this), JoinGroupConfirmActivity.class);
                intent.putExtra("gid", gid);
                getActivity(WebAppInterface.this).startActivity(intent);
            }
        });
    }

    /**
     * The id is sent as the side_id extra in string form, and list_type is fixed at 2 for this
     * list.
     */
    @JavascriptInterface
    public void jumpLikeList(int id) {
        //跳转至点赞列表
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //白名单限制
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpLikeList");
                Intent intent = new Intent(getActivity(WebAppInterface.this), PaiLikeListActivity.class);
                intent.putExtra("side_id", id + "");
                intent.putExtra("list_type", 2);

                getActivity(WebAppInterface.this).startActivity(intent);
            }
        });
    }

    /**
     * Logged out: opens login in a new task with the extras isNeedCakkback, functionName and tag,
     * which say where to report the result. Logged in: replies with status 2 and then clears
     * stored user info and webview cookies. No whitelist check is made here.
     */
    @JavascriptInterface
    public void jumpLogin(String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, "收到jumpLogin==》" + callbackName);
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isNeedCakkback", true);
                    intent.putExtra("functionName", callbackName + "");
                    intent.putExtra("tag", getTag());
                    getActivity(WebAppInterface.this).startActivity(intent);
                } else {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("error", "您已登录……");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), callbackName);

                        // Clearing happens after the callback, so the page hears first. The same
                        // pair of steps, clearUserInfo then removeCookie, also runs in refresh
                        // when its argument is 1.
                        BaseSettingUtils.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();

                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Opens a map screen. With uniapp equal to 1 the user picks a point, which is reported to JS;
     * with any other value the given point is only shown with navigation and JS is never called
     * back. Both paths first require a map key, unless the configured provider is the one exempted
     * below.
     */
    @JavascriptInterface
    public void jumpMap(String latitude, String longitude, String desc, int uniapp, String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpMap\nlat=>" + latitude + "\nlng=>" + longitude + "\njsCallbackName=>" + jsCallbackName);

                    //是否有key,是否可以导航
                    if (isMapClose() && !"tianditu".equals(ActivityStackUtils.getTopActivity().getString(R.string.lbs_type))) {
                        // isMapClose is true when the key for the configured provider is empty.
                        // One provider value is exempt from this test, so pages using it continue
                        // without a key; all others end here with status 2.
                        JSONObject object = new JSONObject();
                        object.put("error", "地图key为空");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), jsCallbackName);

                        return;
                    }


                    // The point-picker path is the only one that reports to JS; its listener
                    // replies only when a callback name was given.
                    if (uniapp == 1) {
                        MapLauncher.startPoiSelection(getActivity(WebAppInterface.this), latitude, longitude, "", new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                String address = data.poi_name;
                                String lat = data.latitude;
                                String lng = data.lontitude;
                                //回调数据
                                if (!TextUtils.isEmpty(jsCallbackName)) {
                                    // When the picker returns the default place name, nothing was
                                    // chosen and status 2 is sent. A real choice returns address,
                                    // latitude and longitude, the last under the key lontitude as
                                    // written here.
                                    if (address.equals("显示位置")) {
                                        //未选择位置
                                        JSON json = JsonUtils.singleJson("error", "未选择位置");
                                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toString(), jsCallbackName);

                                    } else {
                                        JSONObject object = new JSONObject();
                                        object.put("address", address);
                                        object.put("latitude", lat);
                                        object.put("lontitude", lng);
                                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toString(), jsCallbackName);
                                    }
                                }
                            }
                        });
                    } else {
                        //导航显示位置
                        MapLauncher.startAddressSelection(getActivity(WebAppInterface.this), latitude, longitude, desc, true, "", new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {

                            }
                        });
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens a WeChat mini program by original id and page path through MentionHelper. callbackName
     * is only logged, and JS gets no reply.
     */
    @JavascriptInterface
    public void jumpMiniProgram(String original_id, String pagepath, String callbackName) {
        //original_id 小程序原始id pagepath 小程序路径
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpMiniProgram\nwxUsername=>" + original_id + "\npath=>" + pagepath + "\njsCallbackName=>" + callbackName);
                    MentionHelper.openMiniProgram(original_id, pagepath);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens the wallet for logged-in users; a logged-out call does nothing at all and sends
     * nothing to JS.
     */
    @JavascriptInterface
    public void jumpMyPackage() {
        //跳转至我的钱包
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpMyPackage");
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(WebAppInterface.this), MyWalletDetailActivity.class);
                    getActivity(WebAppInterface.this).startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens url in a new web page with no extra data. The two-argument overload further down also
     * passes a function name and this page's tag, so the new page can report back.
     */
    @JavascriptInterface
    public void jumpNewWebview(String url) {
        //跳转至新的webview
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebview");
                    if (!TextUtils.isEmpty(url)) {
                        NavigationUtils.openWebPage(getActivity(WebAppInterface.this), url, null);
                    } else {
                        Toast.makeText(getActivity(WebAppInterface.this), "链接不能为空哦！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Routes direct through UrlRouter. When that yields an intent, the new screen is started first
     * and onBackPressed then leaves the current one, so the page is replaced rather than stacked.
     * A direct value that yields no intent does nothing.
     */
    @JavascriptInterface
    public void jumpNewWebviewWithClose(String direct) {
        //跳转至direct对应的页面并关闭当前页
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebviewWithClose\ndirect=>" + direct);
                    Intent mIntent = UrlRouter.createRouteIntent(getActivity(WebAppInterface.this), direct, null);
                    if (mIntent != null) {
                        getActivity(WebAppInterface.this).startActivity(mIntent);
                        getActivity(WebAppInterface.this).onBackPressed();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens the system notification settings for this app, with no whitelist check and no reply.
     */
    @JavascriptInterface
    public void jumpNotificationSetting() {
        //跳转到系统通知设置
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new NotificationSettingUtils(getActivity(WebAppInterface.this)).openSettings();
            }
        });
    }

    /**
     * Sends the same order request as createOrder, but on success opens PayActivity with the order
     * id as pay_info together with the tag and callback name, instead of returning the id. Any
     * later reply to the page has to come from that screen.
     */
    @JavascriptInterface
    public void jumpPay(int product_type, String product_para, int send_type, String address, int type, String callbackName) {
        //创建订单后跳转至支付页
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPay");
                    final ProgressDialog progressDialog = ProgressDialogFactory.createProgressDialog(getActivity(WebAppInterface.this));
                    progressDialog.setTitle("正在生成订单");
                    if (UserManager.getInstance().isLogin()) {
                        progressDialog.show();
                        ApiClient.getInstance().create(PaymentApi.class).createOrder(product_type, product_para, send_type, address, 0, type).enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onAfter() {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onFail(retrofit2.Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable ex, int errCode) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> data, int ret) {
                                JSON json = JsonUtils.singleJson("error", "创建订单失败");
                                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toString(), callbackName);
                            }

                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                                Intent intent = new Intent(getActivity(WebAppInterface.this), PayActivity.class);
                                intent.putExtra("tag", getTag(WebAppInterface.this));
                                intent.putExtra("functionName", callbackName + "");
                                intent.putExtra("from_js", true);
                                intent.putExtra("pay_info", data.getData().getOrder_id());
                                getActivity(WebAppInterface.this).startActivity(intent);
                            }
                        });

                    } else {
                        JSONObject object = new JSONObject();
                        object.put("error", "用户未登录");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), callbackName);

                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens PayActivity for an order that already exists. When logged out, JS gets status 0, not
     * the 2 used by the order-creating methods.
     */
    @JavascriptInterface
    public void jumpPayOrder(int order_id, String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPayOrder  orderId==>" + order_id);
                try {
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getActivity(WebAppInterface.this), PayActivity.class);
                        intent.putExtra("tag", getTag());

                        intent.putExtra("functionName", jsCallbackName + "");
                        intent.putExtra("pay_info", order_id);
                        intent.putExtra("from_js", true);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("error", "用户未登录");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 0, object.toString(), jsCallbackName);

                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Same flow as jumpPay, but createOrder receives 1 and 0 in its last two slots instead of 0
     * and type.
     */
    @JavascriptInterface
    public void jumpPayQF(int product_type, String product_para, int send_type, String address, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPayQF");
                try {
                    final ProgressDialog progressDialog = ProgressDialogFactory.createProgressDialog(getActivity(WebAppInterface.this));
                    progressDialog.setTitle("正在生成订单");
                    if (UserManager.getInstance().isLogin()) {
                        progressDialog.show();
                        // The progress dialog shown just before is dismissed in onAfter. onFail is
                        // empty, so after a network failure only the dialog goes away.
                        ApiClient.getInstance().create(PaymentApi.class).createOrder(product_type, product_para, send_type, address, 1, 0).enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onAfter() {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onFail(retrofit2.Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable ex, int errCode) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> data, int ret) {
                                JSON json = JsonUtils.singleJson("error", "创建订单失败");
                                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toString(), callbackName);
                            }

                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                                Intent intent = new Intent(getActivity(WebAppInterface.this), PayActivity.class);
                                intent.putExtra("tag", getTag(WebAppInterface.this));
                                intent.putExtra("functionName", callbackName + "");
                                intent.putExtra("pay_info", data.getData().getOrder_id());
                                intent.putExtra("from_js", true);
                                getActivity(WebAppInterface.this).startActivity(intent);
                            }
                        });

                    } else {
                        JSONObject object = new JSONObject();
                        object.put("error", "用户未登录");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, object.toString(), callbackName);

                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts an empty PosEntity on the bus with no tag, and sends no reply to JS.
     */
    @JavascriptInterface
    public void jumpPos() {
        //Pos机
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPos");
                MyApplication.getBus().post(new PosEntity());
            }
        });
    }

    /**
     * Starts publishing a post from the page. A logged-in user for whom
     * FaceAuthLimitUtil.isLimited(1) is true is stopped with no reply. Otherwise PostSideEvent
     * with the callback and tag is posted before the publish screen opens, with title as its
     * initial content.
     */
    @JavascriptInterface
    public void jumpPostSide(String title, String callbackName) {
        //跳转至发布动态
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPostSide");
                    if (UserManager.getInstance().isLogin()) {
                        //已登录
                        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                            return;
                        }

                        MyApplication.getBus().post(new PostSideEvent(callbackName, getTag()));
                        Intent intent = new Intent(getActivity(WebAppInterface.this), PaiPublishActivity.class);
                        intent.putExtra("webview_publish_pai", true);
                        intent.putExtra("content", title + "");
                        getActivity(WebAppInterface.this).startActivity(intent);
                    } else {
                        //去登录
                        Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * For logged-in users, posts PostThreadEvent first, then opens the type selection screen with
     * fid, fname, callback and tag as extras. The content argument is not passed on.
     */
    @JavascriptInterface
    public void jumpPostThread(int fid, String fname, String content, String callbackName) {
        //fid 板块id fname 板块名称 callbackName 发送成功后的回调
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPostThread");
                    if (UserManager.getInstance().isLogin()) {
                        //已登录
                        MyApplication.getBus().post(new PostThreadEvent(callbackName, getTag()));

                            Intent intent = new Intent(getActivity(WebAppInterface.this), SelectTypeActivity.class);
                            intent.putExtra("webview_publish_forum", true);
                            intent.putExtra("fid", fid + "");
                            intent.putExtra("fname", fname + "");
                            intent.putExtra("functionName", callbackName + "");
                            intent.putExtra("tag", getTag());
                            getActivity(WebAppInterface.this).startActivity(intent);

                    } else {
                        //去登录
                        Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens the profile settings screen for logged-in users and the login screen otherwise;
     * nothing is sent back to JS.
     */
    @JavascriptInterface
    public void jumpProfile() {
        //跳转至资料设置
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //白名单限制
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpProfile");
                    if (UserManager.getInstance().isLogin()) {

                        Intent intent = new Intent(getActivity(WebAppInterface.this), PersonDetailActivity.class);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    } else {
                        //去登录
                        Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens the reward screen for the uid named in jsonData after fetching that user's reward
     * settings. It parses JsRewardEntity, requests getRewardUserInfo, and in onSuc chooses the
     * gold and cash options from reward_type and the server's open flags. A failed request, or a
     * non-success ret, sends nothing to JS.
     */
    @JavascriptInterface
    public void jumpReward(String jsonData, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpReward json==>" + jsonData);

                    if (UserManager.getInstance().isLogin()) {
                        final JsRewardEntity jsRewardEntity = JSON.parseObject(jsonData, JsRewardEntity.class);
                        // Parsing happens before the request, so JSON that cannot be parsed ends
                        // the call in the outer catch and no request is made.
                        ApiClient.getInstance().create(RewardApi.class).getRewardUserInfo(jsRewardEntity.getUid()).enqueue(new ApiCallback<BaseEntity<RewardInfoEntity>>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(retrofit2.Call<BaseEntity<RewardInfoEntity>> call, Throwable ex, int errCode) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<RewardInfoEntity> data, int ret) {

                            }

                            @Override
                            public void onSuc(BaseEntity<RewardInfoEntity> data) {
                                //获取个人信息赞赏项
                                RewardInfoEntity.RewradUserInfoEntity userInfo = data.getData().getUser();
                                RewardInfoEntity.RewardOtherInfoEntity settingsInfo = data.getData().getReward();

                                // Page-supplied text wins when it is non-empty. Otherwise the
                                // server's default description and default placeholder are used.
                                String desc = StringUtils.isEmpty(jsRewardEntity.getDesc()) ? "" + userInfo.getDefault_desc() : "" + jsRewardEntity.getDesc();

                                String defMsg = StringUtils.isEmpty(jsRewardEntity.getDescplaceholder()) ? userInfo.getDefault_placeholder_desc() : jsRewardEntity.getDescplaceholder();
                                boolean openGold = settingsInfo.getGold().getIs_open() == 1 ? true : false;
                                boolean openCash = settingsInfo.getCash().getIs_open() == 1 ? true : false;

                                int showGoldItem = 0;
                                int showCashItem = 0;
                                // reward_type 1 needs gold open, 2 needs cash open, and 3 needs
                                // both. For example, type 3 with gold open and cash closed shows
                                // the no-cash toast and stops, even though gold alone could have
                                // been offered. Any other type shows a toast and stops.
                                switch (jsRewardEntity.getReward_type()) {
                                    case 1://金币
                                        if (!openGold) {
                                            Toast.makeText(getActivity(WebAppInterface.this), "不支持金币打赏", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        showGoldItem = 1;
                                        showCashItem = 0;
                                        break;
                                    case 2://现金
                                        if (!openCash) {
                                            Toast.makeText(getActivity(WebAppInterface.this), "不支持现金打赏", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        showGoldItem = 0;
                                        showCashItem = 1;
                                        break;
                                    case 3://金币和现金
                                        if (!openGold && !openCash) {
                                            Toast.makeText(getActivity(WebAppInterface.this), "未开启打赏功能", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (!openGold) {
                                            Toast.makeText(getActivity(WebAppInterface.this), "不支持金币打赏", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (!openCash) {
                                            Toast.makeText(getActivity(WebAppInterface.this), "不支持现金打赏", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        showGoldItem = 1;
                                        showCashItem = 1;
                                        break;
                                    default:
                                        Toast.makeText(getActivity(WebAppInterface.this), "不支持的打赏类型", Toast.LENGTH_SHORT).show();
                                        return;
                                }
                                // The self-reward check comes after the type checks, so for one's
                                // own uid an unsupported type still shows the type toast first.
                                if (jsRewardEntity.getUid() == UserManager.getInstance().getUid()) {
                                    Toast.makeText(getActivity(WebAppInterface.this), "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Login is checked again inside the network callback, because the
                                // state may have changed while the request was pending.
                                if (UserManager.getInstance().isLogin()) {
                                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                                    rewardDataEntity.setFaceUrl("" + userInfo.getAvatar()); //头像
                                    rewardDataEntity.setDesc(desc);  //描述
                                    rewardDataEntity.setToUid(jsRewardEntity.getUid()); //被打赏人的id
                                    rewardDataEntity.setTargetLink("");
                                    rewardDataEntity.setUserName("" + userInfo.getUsername());  //被打赏人的昵称
                                    // The target type is 3 for pages with host checking and 1
                                    // otherwise. The target tid comes from the page's JSON here,
                                    // while reward takes it from mTid.
                                    if (isNeedCheckHost(WebAppInterface.this)) {
                                        rewardDataEntity.setTargetType(3);
                                    } else {
                                        rewardDataEntity.setTargetType(1);
                                    }
                                    rewardDataEntity.setTargetTid(jsRewardEntity.getTarget_id());
                                    rewardDataEntity.setGoldStep(settingsInfo.getGold().getStep());
                                    rewardDataEntity.setCashStep(settingsInfo.getCash().getStep());
                                    rewardDataEntity.setDefaultReply(defMsg);
                                    rewardDataEntity.setTargetSource(0);
                                    rewardDataEntity.setOpenGold(showGoldItem == 1);
                                    rewardDataEntity.setOpenCash(showCashItem == 1);
                                    Intent intent = new Intent(getActivity(WebAppInterface.this), RewardActivity.class);
                                    intent.putExtra("tag", getTag(WebAppInterface.this));
                                    intent.putExtra("functionName", callbackName + "");
                                    intent.putExtra("data", rewardDataEntity);
                                    getActivity(WebAppInterface.this).startActivity(intent);
                                } else {
                                    //去登录
                                    Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                                    getActivity(WebAppInterface.this).startActivity(intent);
                                }
                            }
                        });

                    } else {
                        //去登录
                        Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens the scanner with type 1, the tag and the callback name as extras, naming the page that
     * should receive the scan result.
     */
    @JavascriptInterface
    public void jumpScan(String callbackName) {
        //扫描二维码
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpScan");
                    Intent intent = new Intent(getActivity(WebAppInterface.this), CaptureActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("tag", getTag());
                    intent.putExtra("functionName", callbackName + "");
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens post detail with the id sent as a string extra. No login check is made and nothing is
     * sent back.
     */
    @JavascriptInterface
    public void jumpSide(int id) {
        //跳转至动态详情
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpSide");
                    Intent intent = new Intent(getActivity(WebAppInterface.this), PaiDetailActivity.class);
                    intent.putExtra("id", id + "");
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Only tagId is passed on, as the tag_id string extra; tagType is not used.
     */
    @JavascriptInterface
    public void jumpSideList(int tagId, String tagType) {//参数 tag 标签id
        //跳转至标签列表
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpSideList");
                    Intent intent = new Intent(getActivity(WebAppInterface.this), PaiTagActivity.class);
                    intent.putExtra("tag_id", tagId + "");
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens a chat with the given user for logged-in users. When logged out, only a toast is
     * shown; there is no login screen and no reply.
     */
    @JavascriptInterface
    public void jumpTalk(int uid, String username, String face) {
        //跳转至聊天页
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpTalk");
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getActivity(WebAppInterface.this), ChatActivity.class);
                        intent.putExtra("uid", uid + "");
                        intent.putExtra("nickname", username + "");
                        intent.putExtra("headimagename", face + "");
                        getActivity(WebAppInterface.this).startActivity(intent);

                    } else {
                        Toast.makeText(getActivity(WebAppInterface.this), "您还没登录哦……", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens a chat carrying classify parameters. Chatting with oneself is refused with a toast,
     * logged-out users go to login, and parameters that parse to null are simply not attached.
     */
    @JavascriptInterface
    public void jumpTalkWithClassify(int uid, String username, String face, String jsChatClassifyData) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    // The parameters are parsed before the login check, so malformed JSON ends the
                    // call in the catch even for a logged-in user.
                    JsChatClassifyParams jsChatClassifyParams = JSON.parseObject(jsChatClassifyData, JsChatClassifyParams.class);
                    LogUtils.e(TAG, "收到 jumpTalkWithParams\nuid=>" + uid + "\nusername=>" + username + "\navatar=>" + face + "\njsChatClassifyParams=>" + jsChatClassifyData);
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUid() == uid) {
                            Toast.makeText(getActivity(WebAppInterface.this), "不能给自己发消息", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent intent = new Intent(getActivity(WebAppInterface.this), ChatActivity.class);
                        intent.putExtra("uid", uid + "");
                        intent.putExtra("nickname", username + "");
                        intent.putExtra("headimagename", face + "");
                        if (jsChatClassifyParams != null) {
                            intent.putExtra("classify_params", jsChatClassifyParams);
                        }
                        getActivity(WebAppInterface.this).startActivity(intent);

                    } else {

                        //去登录
                        Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Hands the number to PhoneCaller after the whitelist check. A null number becomes the text
     * null.
     */
    @JavascriptInterface
    public void jumpTel(String phoneNum) {
        //跳转至电话拨打
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpTel");
                new PhoneCaller(getActivity(WebAppInterface.this)).call(phoneNum + "");
            }
        });
    }

    /**
     * Uses the same platform gating and error replies as jumpBindThirdPlatform, but with no login
     * requirement and no whitelist check. Confirmation leads to confirmAndGoLogin instead of a
     * binding.
     */
    @JavascriptInterface
    public void jumpThirdLogin(int platform, String jsCallbackName) {
        //三方登录 platform 1：QQ 2：微博 3：微信
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (platform) {
                    case 1: {
                        if (ResUtils.getBoolean(R.string.has_qq)) {
                            confirmAndGoLogin(1, jsCallbackName);
                        } else {
                            JSON json = JsonUtils.singleJson("error", "不支持的三方登录类型");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                        }
                        break;
                    }
                    case 2: {
                        if (ResUtils.getBoolean(R.string.has_weibo)) {
                            confirmAndGoLogin(2, jsCallbackName);
                        } else {
                            JSON json = JsonUtils.singleJson("error", "不支持的三方登录类型");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                        }
                        break;
                    }
                    case 3: {
                        if (ResUtils.getBoolean(R.string.has_weixin)) {
                            confirmAndGoLogin(3, jsCallbackName);
                        } else {
                            JSON json = JsonUtils.singleJson("error", "不支持的三方登录类型");
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                        }
                        break;
                    }
                    default: {
                        JSON json = JsonUtils.singleJson("error", "不支持的三方登录类型");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);
                    }
                }
            }
        });
    }

    /**
     * The value is the thread id, sent as the tid string extra to the thread detail screen.
     */
    @JavascriptInterface
    public void jumpThread(int tagId) {
        //跳转至帖子详情
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpThread ==>" + tagId);
                    Intent intent = new Intent(getActivity(WebAppInterface.this), SystemPostActivity.class);
                    intent.putExtra("tid", tagId + "");
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Gift dialog for a thread. Logged-out users are sent to login, and gifting oneself only shows
     * a toast. Otherwise GiftDialog is shown with type 1, the callback name and the tag.
     */
    @JavascriptInterface
    public void jumpThreadGiftDialog(final int targetId, final int fid, final int uid, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e("tid------>" + targetId + "\tfid---->" + fid + "\tuid----->" + uid, "\tjsCallbackName--->" + jsCallbackName);
                if (!UserManager.getInstance().isLogin()) {
                    NavigationUtils.openLoginPage(getActivity(WebAppInterface.this));
                } else {
                    if (UserManager.getInstance().getUid() == uid) {
                        Toast.makeText(getActivity(WebAppInterface.this), "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        GiftDialog giftRankDialog = new GiftDialog();
                        GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                        giftSourceEntity.setTargetId(targetId);
                        giftSourceEntity.setToUid(uid);
                        giftSourceEntity.setFid(fid);
                        giftSourceEntity.setType(1);
                        // The dialog uses the top activity's fragment manager, so the top activity
                        // must be a FragmentActivity or the cast throws.
                        giftRankDialog.showGift(((FragmentActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), giftSourceEntity, jsCallbackName, getTag());
                    }
                }
            }
        });
    }

    /**
     * Opens the gift list for a thread with from_type 1, reading author_id from preferences with 0
     * as default, and starts it for a result with request code 564.
     */
    @JavascriptInterface
    public void jumpThreadGiftRank(final int targetId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Intent intent = new Intent(getActivity(WebAppInterface.this), GiftListActivity.class);
                intent.putExtra("target_id", targetId);
                intent.putExtra("from_type", 1);
                intent.putExtra("author_id", PreferenceHelper.getInstance().getInt("author_id", 0));
                getActivity(WebAppInterface.this).startActivityForResult(intent, 564);
            }
        });
    }

    /**
     * The value is sent as the fid extra in string form, opening that board's thread list.
     */
    @JavascriptInterface
    public void jumpThreadList(int tagId) {
        //跳转至版块帖子列表
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpThreadList ==>" + tagId);

                    Intent intent = new Intent(getActivity(WebAppInterface.this), ForumPlateActivity.class);
                    intent.putExtra("fid", tagId + "");
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }

            }
        });
    }

    /**
     * Opens the topic page once the page passes the whitelist, without a login check.
     */
    @JavascriptInterface
    public void jumpTopic() {
        //跳转至话题页
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpTopic");
                    Intent intent = new Intent(getActivity(WebAppInterface.this), PaiTopicActivity.class);
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens the user's home page with uid as a string extra, without a login check.
     */
    @JavascriptInterface
    public void jumpUser(int uid) {
        //跳转至用户主页
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpUser");
                    Intent intent = new Intent(getActivity(WebAppInterface.this), PersonHomeActivity.class);
                    intent.putExtra("uid", uid + "");
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @JavascriptInterface
    public void openAlibc(String url, String options, String jsCallbackName) {
        //未实现
    }

    /**
     * Launches another installed app through its package manager launch intent; a package without
     * one gets a toast. NEW_TASK with RESET_TASK_IF_NEEDED starts it in its own task rather than
     * on top of this app.
     */
    @JavascriptInterface
    public void openApp(String packageName) {
        //拉起第三方app packageName包名
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 openApp");
                    if (!StringUtils.isEmpty(packageName)) {
                        Intent mainIntent = getActivity(WebAppInterface.this).getPackageManager().getLaunchIntentForPackage(packageName);
                        if (mainIntent == null) {
                            Toast.makeText(getActivity(WebAppInterface.this), "App Not Found!", Toast.LENGTH_SHORT).show();
                        } else {
                            //跳转App
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            getActivity(WebAppInterface.this).startActivity(mainIntent);
                        }
                    } else {
                        LogUtils.e("openApp", "参数不能为空哦……");
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * InspireVideoEvent with the tag, type and callback is posted only when getInReview() returns
     * 0. Otherwise a toast says there is no video, and JS gets no reply.
     */
    @JavascriptInterface
    public void openInspireVideo(int type, String callbackName) {
        //type 激励广告类型
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (BaseSettingUtils.getInstance().getInReview() == 0) {
                        MyApplication.getBus().post(new InspireVideoEvent(getTag(), type, callbackName));
                    } else {
                        Toast.makeText(getActivity(WebAppInterface.this), "暂时没有视频哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * Gets the user's current location, then shows MapListDialog with that position as the origin
     * and lat and lon as the destination. A refused permission or failed fix shows a settings
     * dialog instead. lat and lon must be decimal text, since Double.parseDouble reads them.
     */
    @JavascriptInterface
    public void openMapList(final String lon, final String lat) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "longitude" + lon);
                LogUtils.e(TAG, "latitude" + lat);
                if (!isInWhiteList()) {
                    return;
                }
                PermissionUtil.checkLocationPermission(ActivityStackUtils.getTopActivity(), "", new PermissionUtil.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        LocationManager2.getInstance().getLocation(ActivityStackUtils.getTopActivity(), new LocationListener() {
                            @Override
                            public void locationError(String errorMsg) {
                                PermissionUtil.showSettingDialog("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                            }

                            @Override
                            public void locationSuccess(LocationResultEntity locationResultBean) {
                                LocationManager2.getInstance().convertLocationData(locationResultBean);
                                double groupLatitude = locationResultBean.getLatitude();
                                double groupLongitude = locationResultBean.getLongitude();
                                String address = locationResultBean.getAddress();
                                // The current address comes from the fix after convertLocationData
                                // has run, while the destination gets no address here, only an
                                // empty string.
                                MapListDialog mapListDialog = new MapListDialog(ActivityStackUtils.getTopActivity(), groupLatitude, groupLongitude, address, Double.parseDouble(lat), Double.parseDouble(lon), "");
                                mapListDialog.show();
                            }
                        }, true);

                    }

                    @Override
                    public void noPermission() {
                        PermissionUtil.showSettingDialog("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }
                });
            }
        });
    }

    /**
     * Shows the red-packet open dialog for page-supplied envelope skins. First each skin gets a
     * scheme that points back at this content. Logged-out users are sent to login with
     * isNeedCakkback and see no dialog.
     */
    @JavascriptInterface
    public void openPacket(final String data, final String functionName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到openPacket");
                LogUtils.e("openPacket==>", "json==>" + data + "\nfunctionName==>" + functionName);

                if (UserManager.getInstance().isLogin()) {
                    //登录状态
                    try {
                        List<Envelope_skin> envelope_skins = JSON.parseArray(data, Envelope_skin.class);
                        if (envelope_skins != null) {

                            // Pages with host checking get a webview scheme carrying the current
                            // URL. Other pages get a thread scheme built from mTid, but only when
                            // mTid is set; otherwise the skins keep whatever scheme they came
                            // with.
                            if (isNeedCheckHost(WebAppInterface.this)) {
                                String url = "" + getIWebView(WebAppInterface.this).getUrl2();
                                for (Envelope_skin envelope_skin : envelope_skins) {
                                    envelope_skin.setScheme(ResUtils.getString(R.string.app_name_pinyin) + "://webview/?url=" + url);
                                }
                            } else {
                                if (!StringUtils.isEmpty(getTid(WebAppInterface.this))) {
                                    for (Envelope_skin envelope_skin : envelope_skins) {
                                        envelope_skin.setScheme(ResUtils.getString(R.string.app_name_pinyin) + "://thread/?tid=" + getTid(WebAppInterface.this));
                                    }
                                }
                            }
                        }
                        // Only the first skin sets up the dialog, while setEnvelopeData receives
                        // the whole list and the callback name. An empty list shows nothing.
                        if (envelope_skins.size() > 0) {
                            OpenRedPacketDialog openRedPacketDialog = new OpenRedPacketDialog(ActivityStackUtils.getTopActivity(), envelope_skins.get(0));
                            openRedPacketDialog.setEnvelopeData(envelope_skins, functionName);
                            openRedPacketDialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    //去登录
                    Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                    intent.putExtra("isNeedCakkback", true);
                    getActivity(WebAppInterface.this).startActivity(intent);
                }
            }
        });
    }

    /**
     * Claims a post red packet by id, then shows ChatRedPacketDialog built from the response. JS
     * hears status 1 only when opening succeeds, and status 0 on cancel or a failed open, always
     * with empty data. A failed request sends nothing. packageId must be numeric text for
     * Integer.valueOf.
     */
    @JavascriptInterface
    public void openRedPackage(String packageId, String status, String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "openRedPackage==>" + status + "=====" + jsCallbackName);
                if (!isInWhiteList()) {
                    return;
                }

                // Repeat calls rejected by the 1000 ms fast-click check never reach this request.
                ApiClient.getInstance().create(PackageService.class).requestRecRedPackage(Integer.valueOf(packageId)).enqueue(new ApiCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable ex, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> data) {
                        ChatRedPacketDialog chatRedPacketDialog = new ChatRedPacketDialog();
                        ReceiveRedPacketEntity.DataBean dataBean = data.getData();
                        SharePacketEntity.DataEntity packetData = data.getData().getJs_data();

                        // The entity combines three sources: the packet id from the argument,
                        // status and msg from the claim response, and the remaining fields from
                        // its js_data block.
                        ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, Integer.valueOf(packageId), packetData.getPid(), dataBean.getStatus(), packetData.getText(), dataBean.getMsg(), packetData.getUsername(), packetData.getAvatar(), packetData.getUid(), packetData.getNeed_read(), packetData.getRead_time_max(), packetData.getAmt(), packetData.getRead_amt());

                        chatRedPacketDialog.showForJs(getActivity(WebAppInterface.this).getSupportFragmentManager(), chatRedPacketEntity, new ChatRedPacketDialog.JsNeedListener() {
                            @Override
                            public void dialogCancel() {
                                WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 0, "", jsCallbackName);
                            }

                            @Override
                            public void openResult(boolean isOpenSuc) {
                                if (isOpenSuc) {
                                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, "", jsCallbackName);
                                } else {
                                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 0, "", jsCallbackName);

                                }
                            }
                        });
                    }
                });

            }
        });
    }


    /**
     * Sends the share event for one platform type, tagged with this webview. Type 4 is refused
     * with a toast when the has_qq resource reads false; other types are passed on unchanged.
     */
    @JavascriptInterface
    public void openShare(int type) {
        //打开分享
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (!isInWhiteList()) {
                        return;
                    }
                    //type=4  qq分享需要判断是否支持
                    if (4 == type) {
                        // The flag is compared as the text false here, while other methods read
                        // the same resource through ResUtils.getBoolean.
                        if (activity.getResources().getString(R.string.has_qq).equals("false")) {
                            Toast.makeText(getActivity(WebAppInterface.this), "暂不支持QQ分享", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    LogUtils.e(TAG, "收到 openShare platform==>" + type);

                    BaseJsEvent baseJsEvent = new QfH5_OpenShareEvent(type);
                    baseJsEvent.setTag(getTag());
                    MyApplication.getBus().post(baseJsEvent);
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Posts QfH5_OpenShareDialogEvent tagged with this webview after the whitelist check; the host
     * screen opens the share dialog.
     */
    @JavascriptInterface
    public void openShareDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //校验地址
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 openShareDialog");
                    BaseJsEvent baseJsEvent = new QfH5_OpenShareDialogEvent();
                    baseJsEvent.setTag(getTag());
                    MyApplication.getBus().post(baseJsEvent);
                    LogUtils.e("openShareDialog", "收到openShareDialog");
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * JS gets status 1 with {} before any navigation happens. PageEvent(0) is posted with the tag,
     * and then a fresh video detail screen is started at mCursor 0 with the first target's mode,
     * type, id and relate id.
     */
    @JavascriptInterface
    public void openSmallVideo(int mode, int type, int id, int relate_id, String callbackName) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //跳转短视频
                    PageEvent pageEvent = new PageEvent(0);
                    pageEvent.setTag(getTag());
                    MyApplication.getBus().post(pageEvent);
                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, new JSONObject().toJSONString(), callbackName);

                    // Any open VideoDetailActivity is finished first, so only the new one is left
                    // on the stack.
                    ActivityStackUtils.finishActivity(VideoDetailActivity.class);
                    Intent intent = new Intent(getActivity(WebAppInterface.this), VideoDetailActivity.class);
                    intent.putExtra("mode", mode);
                    intent.putExtra("first_target_type", type);
                    intent.putExtra("first_target_id", id + "");
                    intent.putExtra("first_relate_id", relate_id);
                    intent.putExtra("mCursor", "0");  //分页参数
                    getActivity(WebAppInterface.this).startActivity(intent);
                }
            });
        }

    }

    /**
     * Starts a WeChat merchant transfer with mchId and packageInfo through the open SDK. When the
     * installed WeChat supports an API level below the threshold, or sendReq fails, JS gets status
     * 2 at once. Otherwise the reply waits for the result string delivered to LoggerHolder.logger.
     */
    @JavascriptInterface
    public void openWxBusinessView(String mchId, String packageInfo, String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String appId = AppConstants.wxId;
                IWXAPI msgApi = WXAPIFactory.createWXAPI(ActivityStackUtils.getTopActivity(), appId);
                int wxSdkVersion = msgApi.getWXAppSupportAPI();
                JSONObject errObj = new JSONObject();

                // The threshold is compared with getWXAppSupportAPI, which reports the API level
                // of the installed app.
                if (wxSdkVersion >= 620889344) {
                    WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
                    req.businessType = "requestMerchantTransfer";
                    // mchId and appId are URL-encoded, but packageInfo is appended as given, so it
                    // must already be safe to place in a query string.
                    req.query = "mchId=" + Uri.encode(mchId) + "&appId=" + Uri.encode(appId) + "&package=" + packageInfo;
                    // LoggerHolder.logger is one static slot, so a second call made before the
                    // first result arrives replaces the first handler, and only the later page is
                    // answered.
                    boolean isOk = msgApi.sendReq(req);
                    if (isOk) {
                        // 等待微信返回的结果后回调js
                        LoggerHolder.logger = new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String s) {
                                // success maps to status 1 with empty data, cancel to 0, and fail
                                // or any other text to 2. The handler then clears the slot, so it
                                // runs at most once.
                                switch (s) {
                                    case "success": {
                                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, "", jsCallbackName);
                                        break;
                                    }
                                    case "cancel": {
                                        errObj.put("error", "操作取消");
                                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 0, errObj.toString(), jsCallbackName);
                                        break;
                                    }
                                    case "fail": {
                                        errObj.put("error", "操作失败");
                                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, errObj.toString(), jsCallbackName);
                                        break;
                                    }
                                    default: {
                                        errObj.put("error", "操作失败");
                                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, errObj.toString(), jsCallbackName);
                                        break;
                                    }
                                }
                                // 回调只处理一次
                                LoggerHolder.logger = null;
                                return null;
                            }
                        };
                    } else {
                        errObj.put("error", "操作失败");
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, errObj.toString(), jsCallbackName);
                    }
                } else {
                    errObj.put("error", "微信版本过低或未安装微信");
                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, errObj.toString(), jsCallbackName);
                }
            }
        });
    }


    /**
     * Opens url in any app that can view it, after the whitelist check and only for a non-empty
     * url. When no app resolves, nothing happens and nothing is sent back.
     */
    @JavascriptInterface
    public void outOpen(String url) {
        // 跳转至外部浏览器
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 outOpen");
                    if (!StringUtils.isEmpty(url)) {
                        //调用系统浏览器打开
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getActivity(WebAppInterface.this).getPackageManager()) != null) {
                            getActivity(WebAppInterface.this).startActivity(intent);
                        }
                    } else {
                        LogUtils.e("outOpen", "参数不能为空哦……");
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts PreloadInspireEvent with the type, tag and callback only when getInReview() returns 0;
     * otherwise it only logs, and JS gets no reply.
     */
    @JavascriptInterface
    public void preloadInspireVideo(int type, String callbackName) {
        //广告预加载
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (BaseSettingUtils.getInstance().getInReview() == 0) {
                        MyApplication.getBus().post(new PreloadInspireEvent(type, getTag(), callbackName));
                    } else {
                        LogUtils.log("InspireVideo", "审核期间激励视频不进行预加载");
                    }
                }
            });

        }
    }

    /**
     * Turns a page-side third-party login into Webview_ThirdWebLoginEvent, then finishes the
     * activity. Null ids or nickname become the text null.
     */
    @JavascriptInterface
    public void provideLogin(String loginType, String openid, String unionid, String nickname) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e("privodeLogin", "收到privodeLogin==>loginType==>" + loginType + "\nopenid==>" + openid + "\nunionid==>" + unionid + "\nnickname==>" + nickname);
                // qq and wechat map to their SHARE_MEDIA values and any other text maps to SINA
                // with sinaweibo. loginType must not be null, since equals is called on it.
                if (loginType.equals("qq")) {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.QQ, "qq", openid + "", unionid + "", nickname + "", "from_login", getBindThirdPlatformCallbackName(WebAppInterface.this)));
                } else if (loginType.equals("wechat")) {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.WEIXIN, "wechat", openid + "", unionid + "", nickname + "", "from_login", getBindThirdPlatformCallbackName(WebAppInterface.this)));
                } else {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.SINA, "sinaweibo", openid + "", unionid + "", nickname + "", "from_login", getBindThirdPlatformCallbackName(WebAppInterface.this)));
                }

                // The activity is finished only after the event is posted, so the login result is
                // already on the bus when the page closes.
                if (getActivity(WebAppInterface.this) instanceof Activity) {
                    getActivity(WebAppInterface.this).finish();
                }
            }
        });
    }


    /**
     * Makes an HTTP request for the page and reports to JS functions whose names come in the
     * request. rawRequestData is a JSON object with url, method, timeout in ms, optional data and
     * header objects, and the names of the success, fail and complete functions. request() below
     * does exactly the same.
     */
    @JavascriptInterface
    public void proxyRequest(String rawRequestData) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //代发请求 结果通过 success fail complete 回调给js
                    if (!isInWhiteList()) {
                        LogUtils.log(TAG, "不在白名单中");
                        return;
                    }
                    if (TextUtils.isEmpty(rawRequestData)) {
                        LogUtils.log(TAG, "参数为空");
                        return;
                    }
                    Logger.c("调用了webAppInterface的 proxyRequest 方法");
                    Logger.c("请求参数raw:" + rawRequestData);
                    LogUtils.json("请求参数", rawRequestData);
                    // An empty argument, and JSON that parses to null, both stop with only a log
                    // line; the page is never called back in those cases.
                    JSONObject rawRequest = JSON.parseObject(rawRequestData);
                    if (rawRequest == null) {
                        LogUtils.log(TAG, "参数解析错误");
                        return;
                    }

                    String slaveUrl = rawRequest.getString("url");//api地址
                    String method = rawRequest.getString("method");
                    // The timeout defaults to 30000 ms when the key is missing. A present key is
                    // read as a long, so the page gives milliseconds.
                    long timeout = 30000;//超时时间
                    if (rawRequest.containsKey("timeout")) {
                        timeout = rawRequest.getLong("timeout");//超时时间
                    }

                    String successFuncName = rawRequest.getString("success");
                    String failFuncName = rawRequest.getString("fail");
                    String completeFuncName = rawRequest.getString("complete");


                    Map<String, Object> filedMap;
                    // A non-empty data object becomes form fields and selects uploadWithParams; a
                    // missing or empty one selects upload.
                    if (rawRequest.getJSONObject("data") == null) {
                        filedMap = new HashMap<>();
                    } else {
                        filedMap = rawRequest.getJSONObject("data").getInnerMap();
                    }

                    Map<String, Object> headerMap;
                    if (rawRequest.getJSONObject("header") == null) {
                        headerMap = new HashMap<>();
                    } else {
                        headerMap = rawRequest.getJSONObject("header").getInnerMap();
                    }
                    // The HTTP method travels in the header map under the key method, defaulting
                    // to GET. It is added after the page's own headers, so it replaces any page
                    // header with that name.
                    headerMap.put("method", TextUtils.isEmpty(method) ? "GET" : method);
                    QiNiuApi iq = ApiClient.getInstance().create(QiNiuApi.class);

                    io.reactivex.Flowable<Response<String>> flowable;
                    // The null test is always true here, because both branches above assign a map;
                    // only the size decides which API method is used.
                    if (filedMap != null && filedMap.size() > 0) {
                        Logger.c("调用包含filed的方法");
                        flowable = iq.uploadWithParams(slaveUrl, headerMap, filedMap);
                    } else {
                        Logger.c("调用不包含filed的方法");
                        flowable = iq.upload(slaveUrl, headerMap);
                    }

                    // applySchedulers sets the threads, then timeout cuts off a slower call with
                    // an error that reaches onError's non-HTTP branch. For example, a timeout of
                    // 5000 fails a 6-second call with only a statusText.
                    ObservableTransformers.applySchedulers(flowable).timeout(timeout, TimeUnit.MILLISECONDS).subscribe(new org.reactivestreams.Subscriber<Response<String>>() {
                        @Override
                        public void onSubscribe(org.reactivestreams.Subscription subscription) {
                            // Requesting Long.MAX_VALUE lifts backpressure, so every response the
                            // flowable emits is delivered without further requests.
                            subscription.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // An HttpException carries a response, so fail gets data (the error
                            // body text), status, statusText and headers. Other errors, timeouts
                            // included, give only statusText from the message. complete is not
                            // called after an error, because a stream ends with either onError or
                            // onComplete.
                            if (t instanceof HttpException) {
                                HttpException httpException = (HttpException) t;

                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("data", httpException.response().errorBody().string());
                                } catch (IOException e) {
                                }
                                jsonObject.put("status", httpException.code());
                                jsonObject.put("statusText", httpException.response().raw().message());

                                JSONObject headers = new JSONObject();
                                for (String s : httpException.response().raw().headers().names()) {
                                    headers.put(s, httpException.response().raw().headers().get(s));
                                }
                                jsonObject.put("headers", headers);


                                if (!TextUtils.isEmpty(failFuncName)) {
                                    WebJsBridge.callJsString(getIWebView(WebAppInterface.this), jsonObject.toJSONString(), failFuncName);
                                }
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("statusText", t.getMessage());
                                if (!TextUtils.isEmpty(failFuncName)) {
                                    WebJsBridge.callJsString(getIWebView(WebAppInterface.this), jsonObject.toJSONString(), failFuncName);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            // The complete function is called with no arguments and only when a
                            // name was given; it runs after onNext has already called success or
                            // fail.
                            if (!TextUtils.isEmpty(completeFuncName)) {
                                WebJsBridge.callJsNoArgs(getIWebView(WebAppInterface.this), completeFuncName);
                            }
                        }

                        @Override
                        public void onNext(Response<String> stringResponse) {
                            // Only status exactly 200 counts as success. Any other code, for
                            // example 201 or 204, goes to fail with the error body as text. On
                            // success, data is the body parsed as JSON and is left out when
                            // parsing throws.
                            if (stringResponse.raw().code() == 200) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("data", JSON.parse(stringResponse.body()));
                                } catch (Exception ignored) {
                                }
                                jsonObject.put("status", stringResponse.raw().code());
                                jsonObject.put("statusText", stringResponse.raw().message());
                                JSONObject headers = new JSONObject();
                                // OkHttp's names() lists each header name once and get returns its
                                // last value, so repeated headers collapse to a single value in
                                // the reply.
                                for (String s : stringResponse.raw().headers().names()) {
                                    headers.put(s, stringResponse.raw().headers().get(s));
                                }
                                jsonObject.put("headers", headers);

                                if (!TextUtils.isEmpty(successFuncName)) {
                                    WebJsBridge.callJsString(getIWebView(WebAppInterface.this), jsonObject.toJSONString(), successFuncName);
                                }
                            } else {
                                JSONObject jsonObject2 = new JSONObject();
                                try {
                                    jsonObject2.put("data", stringResponse.errorBody().string());
                                } catch (IOException e) {
                                }
                                jsonObject2.put("status", stringResponse.raw().code());
                                jsonObject2.put("statusText", stringResponse.raw().message());
                                JSONObject headers = new JSONObject();
                                for (String s : stringResponse.raw().headers().names()) {
                                    headers.put(s, stringResponse.raw().headers().get(s));
                                }
                                jsonObject2.put("headers", headers);
                                if (!TextUtils.isEmpty(failFuncName)) {
                                    WebJsBridge.callJsString(getIWebView(WebAppInterface.this), jsonObject2.toJSONString(), failFuncName);
                                }
                            }
                        }
                    });

                }
            });


        }
    }


    /**
     * refreshcookie 1 clears stored user info and cookies, then posts a tagged QfH5_RefreshEvent.
     * 0 reloads the webview in place. Any other value does nothing.
     */
    @JavascriptInterface
    public void refresh(int refreshcookie) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, "收到refresh  refreshcookie==>" + refreshcookie);
                if (!isInWhiteList()) {
                    return;
                }
                if (refreshcookie == 1) {
                    //刷新 重新获取cookie
                    LogUtils.e("refresh", "刷新cookie");
                    BaseSettingUtils.getInstance().clearUserInfo();
                    SystemCookieUtil.removeCookie();
                    BaseJsEvent baseJsEvent = new QfH5_RefreshEvent();
                    baseJsEvent.setTag(getTag());
                    MyApplication.getBus().post(baseJsEvent);
                } else if (refreshcookie == 0) {
                    getIWebView(WebAppInterface.this).reload();

                }
            }
        });
    }

    /**
     * Posts an untagged refresh event for the post detail screen. jsCallbackName is not used, and
     * no check is made.
     */
    @JavascriptInterface
    public void refreshSideView(String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新动态详情
                QfH5_RefreshPaiPostActivityEvent event = new QfH5_RefreshPaiPostActivityEvent();

                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * Opens the reply component described by replyConfigText. After the fast-click and whitelist
     * checks, login is required when the config asks for it and phone binding at level 3 is always
     * required. The server is then asked whether the config's forbid_type is blocked for this
     * user.
     */
    @JavascriptInterface
    public void replyComponent(String replyConfigText, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "replyConfig" + replyConfigText);
                if (!isInWhiteList()) {
                    return;
                }

                QFH5_Reply_ComponentEvent qfh5_bottom_replyEvent = new QFH5_Reply_ComponentEvent(replyConfigText, callbackName);
                qfh5_bottom_replyEvent.setTag(getTag());
                // The event is built first so that its parsed config can say whether login is
                // needed; a logged-out user is sent to login and the event is dropped.
                if (qfh5_bottom_replyEvent.getReplyConfig().isNeedLogin()) {
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(ActivityStackUtils.getTopActivity(), LoginActivity.class);
                        ActivityStackUtils.getTopActivity().startActivity(intent);
                        return;
                    }
                }
                if (!BindPhoneUtils.checkBindPhone(ActivityStackUtils.getTopActivity(), 3)) {

                    return;
                }

                //先查看是否被禁止
                final QFH5_Reply_ComponentEvent finalReplyCom = qfh5_bottom_replyEvent;
                // The event is posted only when the server answers is_forbid 0. A failed request,
                // or a non-success ret, does nothing at all.
                ApiClient.getInstance().create(UserService.class).isForbid(qfh5_bottom_replyEvent.getReplyConfig().getForbid_type()).enqueue(new ApiCallback<BaseEntity<ForbidEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ForbidEntity>> call, Throwable ex, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForbidEntity> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<ForbidEntity> data) {
                        // Any non-zero is_forbid shows the server's forbid_reason as a toast
                        // instead of opening the component.
                        if (data.getData().is_forbid == 0) {
                            MyApplication.getBus().post(finalReplyCom);
                        } else {
                            Toast.makeText(ActivityStackUtils.getTopActivity(), data.getData().forbid_reason, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Identical to proxyRequest: the same JSON fields, defaults, success test on status 200 and
     * callback shapes. A change to one needs the same change in the other.
     */
    @JavascriptInterface
    public void request(String args) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //代发请求 结果通过 success fail complete 回调给js
                    if (!isInWhiteList()) {
                        LogUtils.log(TAG, "不在白名单中");
                        return;
                    }
                    if (TextUtils.isEmpty(args)) {
                        LogUtils.log(TAG, "参数为空");
                        return;
                    }

                    Logger.c("调用了webAppInterface的request方法");
                    Logger.c("请求参数raw:" + args);

                    LogUtils.json("请求参数", args);

                    JSONObject rawRequest = JSON.parseObject(args);
                    if (rawRequest == null) {
                        LogUtils.log(TAG, "参数解析错误");
                        return;
                    }

                    String slaveUrl = rawRequest.getString("url");//api地址
                    String method = rawRequest.getString("method");
                    long timeout = 30000;//超时时间
                    if (rawRequest.containsKey("timeout")) {
                        timeout = rawRequest.getLong("timeout");//超时时间
                    }


                    String successFuncName = rawRequest.getString("success");
                    String failFuncName = rawRequest.getString("fail");
                    String completeFuncName = rawRequest.getString("complete");

                    Map<String, Object> filedMap;
                    if (rawRequest.getJSONObject("data") == null) {
                        filedMap = new HashMap<>();
                    } else {
                        filedMap = rawRequest.getJSONObject("data").getInnerMap();
                    }

                    Map<String, Object> headerMap;
                    if (rawRequest.getJSONObject("header") == null) {
                        headerMap = new HashMap<>();
                    } else {
                        headerMap = rawRequest.getJSONObject("header").getInnerMap();
                    }
                    headerMap.put("method", TextUtils.isEmpty(method) ? "GET" : method);
                    QiNiuApi iq = ApiClient.getInstance().create(QiNiuApi.class);
                    io.reactivex.Flowable<Response<String>> flowable;
                    if (filedMap != null && filedMap.size() > 0) {
                        Logger.c("调用包含filed的方法");
                        flowable = iq.uploadWithParams(slaveUrl, headerMap, filedMap);
                    } else {
                        Logger.c("调用不包含filed的方法");
                        flowable = iq.upload(slaveUrl, headerMap);

                    }
                    ObservableTransformers.applySchedulers(flowable).timeout(timeout, TimeUnit.MILLISECONDS).subscribe(new org.reactivestreams.Subscriber<Response<String>>() {
                        @Override
                        public void onSubscribe(org.reactivestreams.Subscription subscription) {
                            subscription.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (t instanceof HttpException) {
                                HttpException httpException = (HttpException) t;
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("data", httpException.response().errorBody().string());
                                } catch (IOException e) {
                                }
                                jsonObject.put("status", httpException.code());
                                jsonObject.put("statusText", httpException.response().raw().message());
                                JSONObject headers = new JSONObject();
                                for (String s : httpException.response().raw().headers().names()) {
                                    headers.put(s, httpException.response().raw().headers().get(s));
                                }
                                jsonObject.put("headers", headers);


                                if (!TextUtils.isEmpty(failFuncName)) {
                                    WebJsBridge.callJsString(getIWebView(WebAppInterface.this), jsonObject.toJSONString(), failFuncName);
                                }
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("statusText", t.getMessage());
                                if (!TextUtils.isEmpty(failFuncName)) {
                                    WebJsBridge.callJsString(getIWebView(WebAppInterface.this), jsonObject.toJSONString(), failFuncName);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (!TextUtils.isEmpty(completeFuncName)) {
                                WebJsBridge.callJsNoArgs(getIWebView(WebAppInterface.this), completeFuncName);
                            }

                        }

                        @Override
                        public void onNext(Response<String> stringResponse) {
                            if (stringResponse.raw().code() == 200) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("data", JSON.parse(stringResponse.body()));
                                } catch (Exception ignored) {
                                }
                                jsonObject.put("status", stringResponse.raw().code());
                                jsonObject.put("statusText", stringResponse.raw().message());
                                JSONObject headers = new JSONObject();
                                for (String s : stringResponse.raw().headers().names()) {
                                    headers.put(s, stringResponse.raw().headers().get(s));
                                }
                                jsonObject.put("headers", headers);

                                if (!TextUtils.isEmpty(successFuncName)) {
                                    WebJsBridge.callJsString(getIWebView(WebAppInterface.this), jsonObject.toJSONString(), successFuncName);
                                }
                            } else {
                                JSONObject jsonObject2 = new JSONObject();
                                try {
                                    jsonObject2.put("data", stringResponse.errorBody().string());
                                } catch (IOException e) {
                                }
                                jsonObject2.put("status", stringResponse.raw().code());
                                jsonObject2.put("statusText", stringResponse.raw().message());
                                JSONObject headers = new JSONObject();
                                for (String s : stringResponse.raw().headers().names()) {
                                    headers.put(s, stringResponse.raw().headers().get(s));
                                }
                                jsonObject2.put("headers", headers);

                                if (!TextUtils.isEmpty(failFuncName)) {
                                    WebJsBridge.callJsString(getIWebView(WebAppInterface.this), jsonObject2.toJSONString(), failFuncName);
                                }
                            }
                        }
                    });

                }
            });


        }
    }

    /**
     * Opens the reward screen using details supplied entirely by the page, without a server
     * lookup. Logged-out users go to login. The target tid comes from mTid rather than from the
     * arguments.
     */
    @JavascriptInterface
    public void reward(int uid, String username, String avatar, String desc, String defText, String tid, String rewardType, int id, int showCash, int showGold, String[] goldStep, String[] cashStep, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 reward ");

                    if (UserManager.getInstance().isLogin()) {
                        //金额档位转为float数组
                        final float[] resultGold = new float[goldStep.length];
                        // Gold and cash steps are parsed to floats first; for example ["1","5.5"]
                        // becomes [1.0, 5.5]. A non-number throws into the catch and nothing
                        // happens.
                        for (int i = 0; i < goldStep.length; i++) {
                            resultGold[i] = Float.parseFloat(goldStep[i]);
                        }

                        final float[] resultCash = new float[cashStep.length];
                        for (int i = 0; i < cashStep.length; i++) {
                            resultCash[i] = Float.parseFloat(cashStep[i]);
                        }

                        // Rewarding oneself shows a toast and sends status 0 with the error nested
                        // under data, a different shape from the flat error objects used
                        // elsewhere.
                        if (uid == UserManager.getInstance().getUid()) {
                            Toast.makeText(getActivity(WebAppInterface.this), "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                            JSONObject object = new JSONObject();
                            JSONObject err = new JSONObject();
                            err.put("error", "不能给自己打赏");
                            object.put("data", err);
                            WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 0, object.toString(), "" + callbackName);
                            return;
                        }
                        if (UserManager.getInstance().isLogin()) {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setFaceUrl("" + avatar); //头像
                            rewardDataEntity.setDesc(desc); //描述
                            rewardDataEntity.setToUid(uid); //被打赏人的id
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setUserName(username); //被打赏人的昵称
                            if (isNeedCheckHost(WebAppInterface.this)) {
                                rewardDataEntity.setTargetType(3);
                            } else {
                                rewardDataEntity.setTargetType(1);
                            }
                            // mTid is set only by the six-argument constructor. When present it
                            // must be numeric text, or parseInt throws into the catch and the
                            // screen never opens.
                            if (!StringUtils.isEmpty(getTid(WebAppInterface.this))) {
                                rewardDataEntity.setTargetTid(Integer.parseInt(getTid(WebAppInterface.this)));
                            }

                            rewardDataEntity.setGoldStep(resultGold);
                            rewardDataEntity.setCashStep(resultCash);
                            rewardDataEntity.setDefaultReply(defText);
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setOpenGold(showGold == 1);
                            rewardDataEntity.setOpenCash(showCash == 1);
                            Intent intent = new Intent(getActivity(WebAppInterface.this), RewardActivity.class);
                            intent.putExtra("tag", getTag());
                            intent.putExtra("functionName", callbackName + "");
                            intent.putExtra("data", rewardDataEntity);
                            getActivity(WebAppInterface.this).startActivity(intent);
                            return;
                        }
                        getActivity(WebAppInterface.this).startActivity(new Intent(getActivity(WebAppInterface.this), LoginActivity.class));
                        return;
                    }
                    //去登录
                    Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                    getActivity(WebAppInterface.this).startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts TagUrl with the tag and the raw data; the saving itself is done by whatever handles
     * that event. No whitelist check is made.
     */
    @JavascriptInterface
    public void saveImage(String data) {
        //保存图片到本地
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new TagUrl(getTag(), data));
                }
            });
        }
    }

    /**
     * Opens the send screen for a red packet tied to source and source_id. Nothing opens unless
     * phone binding at level 1 passes and getOpenPay() returns 1, and JS is not called back here.
     */
    @JavascriptInterface
    public void sendRedPackage(String source, String source_id, String amount, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "sendRedPackage==>" + amount);
                LogUtils.e(TAG, "sendRedPackageCallback==>" + callbackName);
                if (!isInWhiteList()) {
                    return;
                }

                // source_id text that is not a number leaves the target id at 0 rather than
                // failing.
                int targetId = 0;
                try {
                    targetId = Integer.parseInt(source_id);
                } catch (NumberFormatException e) {

                }
                SendPacketEntity.RedPacketTargetType redPacketTargetType = null;
                SendPacketEntity.RedPacketTargetType[] types = SendPacketEntity.RedPacketTargetType.values();
                for (SendPacketEntity.RedPacketTargetType type : types) {
                    // Integer.valueOf(source) throws for non-numeric text. The loop has no break,
                    // so if two types share an index the last one wins, and no match leaves the
                    // type null.
                    if (type.getIndex() == Integer.valueOf(source)) {
                        redPacketTargetType = type;
                    }
                }
                if (BindPhoneUtils.checkBindPhone(ActivityStackUtils.getTopActivity(), 1) && BaseSettingUtils.getInstance().getOpenPay() == 1) {
                    SendPacketEntity entity = new SendPacketEntity(redPacketTargetType, targetId);
                    entity.setFromJs(true);
                    entity.setFuncationName(callbackName);
                    // The share-packet tip flag is set to true the first time this path runs and
                    // stays true after that.
                    boolean showSharePacketTips = PreferenceHelper.getInstance().getBoolean("forum_add_share_red_packet", false);
                    if (!showSharePacketTips) {
                        PreferenceHelper.getInstance().putBoolean("forum_add_share_red_packet", true);

                    }

                    Intent intent = new Intent(ActivityStackUtils.getTopActivity(), SendRedPacketActivity.class);
                    intent.putExtra("red_packet_entity", entity);
                    ActivityStackUtils.getTopActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens the SMS composer on smsto: with the body prefilled; an empty body only logs. No
     * resolveActivity check is made, so without an SMS app the start throws into the catch.
     */
    @JavascriptInterface
    public void sendSMS(String mobile, String body, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 sendSMS");
                    if (!StringUtils.isEmpty(body)) {
                        //调用系统短信发送
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                        intent.putExtra("sms_body", body);
                        getActivity(WebAppInterface.this).startActivity(intent);
                    } else {
                        LogUtils.e("sendSMS", "参数不能为空哦……");
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts SetClassifyDetailEvent with all eight values and the tag after the whitelist check;
     * nothing is sent back to JS.
     */
    @JavascriptInterface
    public void setClassifyDetail(int source_id, int author_id, int is_collect, int can_get_envelope, int category_id, int group_id, int envelope_id, int share_envelope) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setClassifyDetail\nsource_id=>" + source_id + "\nauthor_id=>" + author_id + "\nis_collect=>" + is_collect + "\ncan_get_envelope=>" + can_get_envelope + "\ncategory_id=>" + category_id + "\ngroup_id=>" + group_id + "\nenvelope_id=>" + envelope_id + "\nshare_envelope=>" + share_envelope);
                    MyApplication.getBus().post(new SetClassifyDetailEvent(getTag(), source_id, author_id, is_collect, can_get_envelope, category_id, group_id, envelope_id, share_envelope));
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Posts QfH5_GetLocationEvent with the given coordinates as text, with no tag and no whitelist
     * check.
     */
    @JavascriptInterface
    public void setMapPOI(String lat, final String lng) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("收到lat lng" + lat + "=========" + lng);
                final QfH5_GetLocationEvent qfH5_showEvent = new QfH5_GetLocationEvent(lat, lng);
                MyApplication.getBus().post(qfH5_showEvent);
            }
        });
    }


    /**
     * Both branches post the same QfH5_HideMenuEvent with the received status and differ only in
     * their log text.
     */
    @JavascriptInterface
    public void setMenu(int status) {
        // 是否隐藏webview右上角的菜单  1隐藏  其他不隐藏
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setMenu");
                    if (status == 1) {
                        // type is 1 for pages with host checking and 2 otherwise, letting the host
                        // screen tell the two kinds of page apart.
                        int type = isNeedCheckHost(WebAppInterface.this) ? 1 : 2;
                        BaseJsEvent baseJsEvent = new QfH5_HideMenuEvent(status, type);
                        baseJsEvent.setTag(getTag());
                        MyApplication.getBus().post(baseJsEvent);
                        LogUtils.e("setMenu", "隐藏WebView右上角菜单按钮");
                    } else {
                        int type = isNeedCheckHost(WebAppInterface.this) ? 1 : 2;
                        BaseJsEvent baseJsEvent = new QfH5_HideMenuEvent(status, type);
                        baseJsEvent.setTag(getTag());
                        MyApplication.getBus().post(baseJsEvent);
                        LogUtils.e("setMenu", "不隐藏WebView右上角菜单按钮");
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Both branches post the same tagged QfH5_SetOutOpenEvent carrying status and differ only in
     * their log text.
     */
    @JavascriptInterface
    public void setOutOpen(int status) {
        //是否隐藏 外部浏览器打开 1 隐藏 其他不隐藏
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setOutOpen");
                    if (status == 1) {
                        BaseJsEvent baseJsEvent = new QfH5_SetOutOpenEvent(status);
                        baseJsEvent.setTag(getTag());
                        MyApplication.getBus().post(baseJsEvent);
                        LogUtils.e("setOutOpen", "隐藏外部浏览器打开按钮）");
                    } else {
                        BaseJsEvent baseJsEvent = new QfH5_SetOutOpenEvent(status);
                        baseJsEvent.setTag(getTag());
                        MyApplication.getBus().post(baseJsEvent);
                        LogUtils.e("setOutOpen", "不隐藏外部浏览器打开按钮");
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Parses sceneInfo into H5Auth entries and posts them in a tagged H5AuthSceneEvent. No
     * whitelist check is made, and bad JSON is ignored.
     */
    @JavascriptInterface
    public void setPermissionScene(String sceneInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    List<InitIndexEntity.H5Auth> list = JSON.parseArray(sceneInfo, InitIndexEntity.H5Auth.class);
                    final H5AuthSceneEvent h5AuthSceneEvent = new H5AuthSceneEvent(list, getTag());
                    MyApplication.getBus().post(h5AuthSceneEvent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts a tagged QfH5_ShowEvent with the flag as received after the whitelist check; the host
     * screen decides what each value means.
     */
    @JavascriptInterface
    public void setRefresh(int isShowRefresh) {
        //是否显示刷新按钮
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    //校验地址
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setRefresh");
                    final QfH5_ShowEvent qfH5_showEvent = new QfH5_ShowEvent(isShowRefresh);
                    qfH5_showEvent.setTag(getTag());
                    MyApplication.getBus().post(qfH5_showEvent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts QFH5IsShowScanEvent with the flag and tag after the whitelist check.
     */
    @JavascriptInterface
    public void setScan(final int isShowScan) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到setScan ===>" + isShowScan);
                MyApplication.getBus().post(new QFH5IsShowScanEvent(isShowScan, getTag()));
            }
        });
    }


    /**
     * Posts TagKeyword with the tag and keyword, with no whitelist check.
     */
    @JavascriptInterface
    public void setSearchInpKeyword(final String keyword) {
        //设置搜索框关键词
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new TagKeyword(getTag(), keyword));
                }
            });

        }
    }

    /**
     * Both branches post the same tagged QfH5_SetSharableEvent with status and differ only in
     * their log text.
     */
    @JavascriptInterface
    public void setSharable(int status) {
        //是否隐藏分享按钮和复制链接按钮  1隐藏  其他不隐藏
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //校验地址
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setSharable");
                    if (status == 1) {
                        BaseJsEvent baseJsEvent = new QfH5_SetSharableEvent(status);
                        baseJsEvent.setTag(getTag());
                        MyApplication.getBus().post(baseJsEvent);
                        LogUtils.e("setSharable", "隐藏分享按钮（同时隐藏复制链接地址）");
                    } else {
                        BaseJsEvent baseJsEvent = new QfH5_SetSharableEvent(status);
                        baseJsEvent.setTag(getTag());
                        MyApplication.getBus().post(baseJsEvent);
                        LogUtils.e("setSharable", "不隐藏分享按钮（同时隐藏复制链接地址）");
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Converts each array element to CusShareEntity and posts the list in an untagged
     * CusShareEvent, with no whitelist check. Bad JSON, or an element that is not an object, ends
     * in the catch and nothing is posted.
     */
    @JavascriptInterface
    public void setShareDialog(String list) {
        // 设置分享渠道
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    ArrayList<CusShareEntity> cusShareEntities = new ArrayList<>();

                    JSONArray jsonArray = JSON.parseArray(list);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        CusShareEntity entity = obj.toJavaObject(CusShareEntity.class);
                        cusShareEntities.add(entity);
                    }
                    CusShareEvent cusShareEvent = new CusShareEvent();
                    cusShareEvent.setList(cusShareEntities);
                    MyApplication.getBus().post(cusShareEvent);
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * Short form of setShareInfo: shareType is fixed at 1 and the app link is empty, with no
     * mini-program parameters. Null strings become the text null.
     */
    @JavascriptInterface
    public void setShareInfo(String title, String srcUrl, String desc, String linkUrl, String jsCallbackName) {
        //设置分享信息  title 分享标题 srcUrl 缩略图 desc 分享描述 linkUrl 分享链接
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareInfo");
                    // The event carries the callback name, so any share result is reported by the
                    // event's handler, not by this method.
                    QfH5_SetShareInfoEvent baseJsEvent = new QfH5_SetShareInfoEvent(getTag(), jsCallbackName, title + "", srcUrl + "", desc + "", linkUrl + "", 1, "");
                    MyApplication.getBus().post(baseJsEvent);
                    LogUtils.e("setShareInfo", "title  " + title + "\n" + "image  " + srcUrl + "\n" + "description  " + desc + "\n" + "url  " + linkUrl + "\n" + "jsCallbackName  " + jsCallbackName);

                } catch (Exception ignored) {
                }
            }
        });


    }

    /**
     * Posts the share code word as a tagged QfH5_SetShareWordEvent with the callback name.
     */
    @JavascriptInterface
    public void setShareWord(final String word, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareWord");
                    //如果已登录，则在口令前加上用户名
                    String finalWord = word;
                    // When logged in and the word is non-empty, the username and a fixed phrase
                    // are placed before it; for example user A sharing X gets A, the phrase, then
                    // X. Otherwise the word is passed unchanged.
                    if (UserManager.getInstance().isLogin()) {
                        //已登录
                        if (!TextUtils.isEmpty(word)) {
                            finalWord = UserManager.getInstance().getUserName() + "分享的口令" + word;
                        }
                    }
                    QfH5_SetShareWordEvent baseJsEvent = new QfH5_SetShareWordEvent(getTag(), finalWord, jsCallbackName);
                    MyApplication.getBus().post(baseJsEvent);
                    LogUtils.e("QfH5_SetShareWordEvent", "word==》" + word + "\nfinalWord==>" + finalWord);

                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * Posts a tagged QfH5_SetTitleEvent after the whitelist check. Empty titles are ignored, so
     * the current title stays.
     */
    @JavascriptInterface
    public void setTitle(String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }


                    LogUtils.e(TAG, "收到 setTitle");
                    if (!StringUtils.isEmpty(title)) {
                        BaseJsEvent baseJsEvent = new QfH5_SetTitleEvent(title + "");
                        baseJsEvent.setTag(getTag());
                        MyApplication.getBus().post(baseJsEvent);

                    }
                } catch (Exception ignored) {
                }


            }
        });
    }

    /**
     * Posts RefreshEvent with the text 0 after the whitelist check; the event is not tagged.
     */
    @JavascriptInterface
    public void shouldUpdateGoldLevel() {
        //设置金币等级界面刷新
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 shouldUpdateGoldLevel");
                    MyApplication.getBus().post(new RefreshEvent("0"));
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts a tagged UpdateInsipreTask event with no whitelist check and no reply.
     */
    @JavascriptInterface
    public void shouldUpdateInsipreTask() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseJsEvent baseJsEvent = new UpdateInsipreTask();
                    baseJsEvent.setTag(getTag());
                    MyApplication.getBus().post(baseJsEvent);
                }
            });

        }
    }

    /**
     * Passes forbid_type as the ret code, together with the text, to NetErrorHandler.handleRet,
     * which decides by that code what to show. Any exception shows a generic toast.
     */
    @JavascriptInterface
    public void showClientDialog(final int forbid_type, final String forbidCopyWriting) {
        //按返回码显示客户端弹框
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseEntity entity = new BaseEntity<>();
                    entity.setRet(forbid_type);
                    entity.setText(forbidCopyWriting);


                    // The BaseEntity only carries the two values; handleRet receives them
                    // directly, with an empty third argument.
                    NetErrorHandler.handleRet(entity.getRet(), entity.getText(), "");

                } catch (Exception e) {
                    Toast.makeText(getActivity(WebAppInterface.this), "异常了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Both buttons report status 1 with {} and differ only in which function they call, so the
     * page tells the choices apart by function name. No whitelist check is made.
     */
    @JavascriptInterface
    public void showCustomDialog(String content, String cancel, String confirm, String cancelFuncName, final String confirmFuncName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(getActivity(WebAppInterface.this));
                custom2btnDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击确定
                        JSONObject object = new JSONObject();
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toJSONString(), confirmFuncName);
                        custom2btnDialog.dismiss();
                    }
                });
                custom2btnDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消
                        JSONObject object = new JSONObject();
                        WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 1, object.toJSONString(), cancelFuncName);
                        custom2btnDialog.dismiss();
                    }
                });
                // showInfo takes the confirm label before the cancel label, the reverse of this
                // method's argument order.
                custom2btnDialog.showInfo(content, confirm, cancel);
            }
        });
    }

    /**
     * Requires login, otherwise JS gets status 2 and the login screen opens, and phone binding at
     * level 3, otherwise status 2. It then posts a tagged JsPopupEvent.
     */
    @JavascriptInterface
    public void showCustomEditor(String requestUrl, String additionalParams, String componentControl, String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.c("showCustomEditor-->requestUrl:" + requestUrl + "\nadditionalParams：" + additionalParams + "\ncomponentControl:" + componentControl);
                //先检测登录和绑定手机号的情况
                if (!UserManager.getInstance().isLogin()) {
                    JSON json = JsonUtils.singleJson("error", "请先登录");
                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);

                    Intent intent = new Intent(getActivity(WebAppInterface.this), LoginActivity.class);
                    getActivity(WebAppInterface.this).startActivity(intent);
                    return;
                }
                if (!BindPhoneUtils.checkBindPhone(getActivity(WebAppInterface.this), 3)) {
                    JSON json = JsonUtils.singleJson("error", "请先绑定手机号");
                    WebJsBridge.callJsCallback(getIWebView(WebAppInterface.this), 2, json.toJSONString(), jsCallbackName);

                    return;
                }
                // requestUrl goes into title, additionalParams into content and componentControl
                // into url; whatever handles the event reads them under those fields.
                JsPopupEvent jsPopupEvent = new JsPopupEvent();
                jsPopupEvent.setTag(getTag());
                jsPopupEvent.title = requestUrl;
                jsPopupEvent.content = additionalParams;
                jsPopupEvent.url = componentControl;
                jsPopupEvent.jsCallbackName = jsCallbackName;
                MyApplication.getBus().post(jsPopupEvent);
            }
        });
    }

    /**
     * Shows NotificationCloseDialog on the owning activity, with no check and no reply.
     */
    @JavascriptInterface
    public void showNotificationDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                NotificationCloseDialog notificationCloseDialog = new NotificationCloseDialog(getActivity(WebAppInterface.this), 0);
                notificationCloseDialog.show();

            }
        });

    }

    /**
     * Shows the blacklist dialog for the given URL, with no whitelist check and no reply.
     */
    @JavascriptInterface
    public void showUnTrust(String untrustUrl) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BlacklistNoticeHelper.showBlacklistDialog(getActivity(WebAppInterface.this), untrustUrl);
            }
        });

    }

    @JavascriptInterface
    public void toast(int toastType, String text, int type) {
        //toastType 1正确 2错误 其他普通
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    //校验地址
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 toast---->" + text);
                    // type 2 selects the short form, passed as 1 to AffairHandler; any other type
                    // passes 0.
                    boolean isShort = 2 == type;

                    switch (toastType) {
                        case 1:
                            AffairHandler.showSuccess(text, isShort ? 1 : 0);
                            break;
                        case 2:
                            AffairHandler.showError(text, isShort ? 1 : 0);
                            break;
                        default:
                            AffairHandler.showNormal(text, isShort ? 1 : 0);
                            break;

                    }
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Hands this instance and the arguments to UploadRunnable, which runs on the UI thread.
     */
    @JavascriptInterface
    public void uploadImageOrVideo(int type, String floor, String callbackName) {
        activity.runOnUiThread(new UploadRunnable(this, type, floor, callbackName));
    }

    /**
     * Opens the image viewer at index for the given URLs.
     */
    @JavascriptInterface
    public void viewImages(final int index, final String[] imgs) {
        //查看图片 index 当前图片下标 imgs 图片地址
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    //校验地址
                    if (!isInWhiteList()) {
                        return;
                    }

                    LogUtils.e(TAG, "收到 viewImages");
                    ArrayList<String> list = new ArrayList<>();
                    // PageEvent(0) is posted only when at least one URL is given. index is passed
                    // to the viewer unchecked.
                    if (imgs != null && imgs.length > 0) {
                        for (int i = 0; i < imgs.length; i++) {
                            list.add("" + imgs[i].toString());
                        }

                        ArrayList<PhotoPreviewEntity> previewEntities = new ArrayList<>();
                        for (String url : list) {
                            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                            photoPreviewEntity.src = url;
                            previewEntities.add(photoPreviewEntity);
                        }
                        PageEvent pageEvent = new PageEvent(0);
                        pageEvent.setTag(getTag());
                        MyApplication.getBus().post(pageEvent);
                        if (previewEntities.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(getActivity(WebAppInterface.this), previewEntities, index, false);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Takes a JSON array of PhotoPreviewEntity instead of plain URLs.
     */
    @JavascriptInterface
    public void viewOriginImages(final int index, final String jsonImgInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 viewImages" + jsonImgInfo);

                    // PageEvent(0) is posted before parsing, so it fires even when the list turns
                    // out empty or cannot be parsed.
                    PageEvent pageEvent = new PageEvent(0);
                    pageEvent.setTag(getTag());
                    MyApplication.getBus().post(pageEvent);

                    List<PhotoPreviewEntity> previewEntities = JSON.parseArray(jsonImgInfo, PhotoPreviewEntity.class);

                    if (previewEntities.size() > 0) {
                        PhotoSeeAndSaveChatActivity.navToActivity(getActivity(WebAppInterface.this), previewEntities, index, false);
                    }

                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Opens the full-screen player for url with fixed options, with no whitelist check and no
     * reply.
     */
    @JavascriptInterface
    public void viewVideo(final String url) { //播放视频
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent mVideoIntent = new Intent(getActivity(WebAppInterface.this), VideoFullScreenActivity.class);
                    mVideoIntent.putExtra("video_path", url);
                    mVideoIntent.putExtra("show_long_click_dialog", false);
                    mVideoIntent.putExtra("no_loop", false);
                    mVideoIntent.putExtra("isBackInit", true);
                    getActivity(WebAppInterface.this).startActivity(mVideoIntent);

                }
            });

        }
    }

    /**
     * Stores the activity and webview used by every later call and records the host-check flag and
     * web model.
     */
    public WebAppInterface(BaseActivity activity, IWebview iWebView, boolean needCheckHost, int webModel, int topHeight) {
        this.activity = activity;
        this.iWebView = iWebView;
        this.needCheckHost = needCheckHost;
        this.webModel = webModel;
        // topHeight arrives in dp and is stored in pixels; getSystemInfo subtracts it from the
        // window height in pixels.
        this.titleHeight = DensityUtils.dp2px(activity, topHeight);
    }

    //jumpNewWebview 有 functionName就传递过去 需要回调
    @JavascriptInterface
    public void jumpNewWebview(String url, String functionName) {
        // The callback name and tag travel in a Bundle as newFunctionName and wap_tag, so the new
        // page can find this one for its reply. A null functionName becomes the text null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebview 有functionName==》" + functionName);
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("newFunctionName", "" + functionName);
                        bundle.putString("wap_tag", getTag());
                        NavigationUtils.openWebPage(getActivity(WebAppInterface.this), url, bundle);
                    } else {
                        Toast.makeText(getActivity(WebAppInterface.this), "链接不能为空哦！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Full form of setShareInfo: shareType and shareAppLink are passed through, and WxMiniProgram
     * is parsed as WxParams.
     */
    @JavascriptInterface
    public void setShareInfo(String title, String image, String description, String url, String jsCallbackName, int shareType, String shareAppLink, String WxMiniProgram) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //白名单限制
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareInfo");
                    WxParams wxParams = null;
                    try {
                        // A value that cannot be parsed leaves wxParams null, and the share event
                        // is still posted without mini-program data.
                        wxParams = JSON.parseObject(WxMiniProgram, WxParams.class);
                    } catch (Exception ignored) {
                    }
                    QfH5_SetShareInfoEvent baseJsEvent = new QfH5_SetShareInfoEvent(getTag(), jsCallbackName, "" + title, "" + image, "" + description, "" + url, shareType, shareAppLink, wxParams);
                    MyApplication.getBus().post(baseJsEvent);
                    LogUtils.e("setShareInfo", "title  " + title + "\nimage  " + image + "\ndescription  " + description + "\nurl  " + url + "\njsCallbackName  " + jsCallbackName + "\nshareType  " + shareType + "\nshareAppLink  " + shareAppLink + "\nWxMiniProgram  " + WxMiniProgram + "\nwxParams  " + wxParams);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Static accessors give read access to this instance's private state; the inner listeners in
     * this class use them through WebAppInterface.this.
     */
    public static BaseActivity getActivity(WebAppInterface webAppInterface) {
        return webAppInterface.activity;
    }

    public static IWebview getIWebView(WebAppInterface webAppInterface) {
        return webAppInterface.iWebView;
    }

    /**
     * Returns the callback name that provideLogin forwards with the third-party login event.
     */
    public static String getBindThirdPlatformCallbackName(WebAppInterface webAppInterface) {
        return webAppInterface.mBindThirdPlatformCallbackName;
    }


    /**
     * Returns the thread id, which is null unless the six-argument constructor was used.
     */
    public static String getTid(WebAppInterface webAppInterface) {
        return webAppInterface.mTid;
    }


    /**
     * Set by the five-argument constructor and reported unchanged by getSystemInfo as webModel.
     */
    private int webModel;

    /**
     * Exposes the host-check flag that selects reward target types, menu types and envelope
     * schemes.
     */
    public static boolean isNeedCheckHost(WebAppInterface webAppInterface) {
        return webAppInterface.needCheckHost;
    }

    public static int getTitleHeight(WebAppInterface webAppInterface) {
        return webAppInterface.titleHeight;
    }

    public static int getWebModel(WebAppInterface webAppInterface) {
        return webAppInterface.webModel;
    }


    /**
     * Static form of getTag for code that holds an instance, such as the payment and reward
     * intents built inside callbacks.
     */
    public static String getTag(WebAppInterface webAppInterface) {
        return webAppInterface.getTag();
    }

    /**
     * Static form of the whitelist gate; it shows the same debug dialog as the instance method.
     */
    public static boolean isInWhiteList(WebAppInterface webAppInterface) {
        return webAppInterface.isInWhiteList();
    }


    /**
     * 判断地图key是否失效 为null或空字符串为失效
     */
    private boolean isMapClose() {
        // Picks the key resource that matches lbs_type among three recognised provider values. Any
        // other type yields an empty key.
        String mapKey = "";
        if ("gaode".equals(ActivityStackUtils.getTopActivity().getString(R.string.lbs_type))) {
            mapKey = ActivityStackUtils.getTopActivity().getString(R.string.map_api_key);
        } else if ("baidu".equals(ActivityStackUtils.getTopActivity().getString(R.string.lbs_type))) {
            mapKey = ActivityStackUtils.getTopActivity().getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(ActivityStackUtils.getTopActivity().getString(R.string.lbs_type))) {
            LogUtils.d("huawei 初始化");
            mapKey = ActivityStackUtils.getTopActivity().getString(R.string.huawei_map_api_key);
        } else {
            mapKey = "";
        }
        // An empty key, including the one from an unrecognised provider, counts as closed and
        // makes this return true.
        if (StringUtils.isEmpty(mapKey)) {
            return true;
        }
        return false;
    }
}
