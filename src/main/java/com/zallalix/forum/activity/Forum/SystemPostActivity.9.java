package com.zallalix.forum.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.activity.Forum.JsonUtils;
import com.zallalix.forum.wedgit.PostBottomRedPacket;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.ChatUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.tencent.smtt.sdk.ValueCallback;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.MainHandler;

import user.UserManager;
import appevent.RefreshPostEvent;
import appevent.RewardJumpEvent;
import bitmap.BitmapLoader;
import callback.ApiCallback;
import imaging.BitmapEncoder;
import web.bridge.WebJsBridge;
import web.bridge.WebViewSelector;
import jsevent.ClosePageEvent;
import app.entity.FollowUserEvent;
import jsevent.OpenChatEvent;
import jsevent.PageChangeEvent;
import jsevent.ReplyFloorEvent;
import jsevent.RewardListEvent;
import jsevent.ShowReplyViewEvent;
import jsevent.ToggleLikeEvent;
import network.ApiClient;
import retrofit2.Call;
import app.dialog.ForumShareDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemPostActivity extends BaseActivity {
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    public boolean isFullScreen2 = false;
    public int currentPage2 = 1;
    public String pageUrl;
    public String content;
    public int totalPages = 1;
    public int thrITemCount;
    public String postId = null;
    public String lastReplyId = "0";
    public int likeStatus;
    public String replyPid = "";
    public int currentPage;
    public WxParams wxParams;
    public boolean isFirstLoad = true;
    public String coverUrl2;
    public String baseUrl;
    public ProgressDialog progressDialog;
    public String forumId2;
    public ShareEntity shareEntity;
    public int forumId;
    public String forumName2;
    public String fromUrl;
    public String pageLink;
    public ForumShareDialog shareDialog;
    public String shareAuthor;
    public String authorText;
    public boolean fromNewJs = false;
    public String postIdLabel;
    public String forumName;
    public String postTitle;
    public int userId;
    public boolean followRequesting = false;
    public int commentCount2;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public boolean loadFinished = false;

    public void onEvent(ShowReplyViewEvent showReplyViewEvent) {
        if (!showReplyViewEvent.getTag().equals(baseUrl))
            return;

        if (UserManager.getInstance().isLogin()) {
            isFirstLoad = false;
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!BindPhoneUtils.checkBindPhone(mContext, 3))
                return;
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1))
                return;
            showReplyView("0", "回复 ", getAuthorLabel(), userId + "", null, 1, null);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());

    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;
    }

    public void onEvent(ToggleLikeEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        isFullScreen2 = true;

        toggleLike("" + event.getJsCallbackName());
    }

    public void onEvent(RewardJumpEvent event) {
        jumpToReward();
    }

    public void onEvent(FollowUserEvent followEvent) {
        if (!followEvent.getTag().equals(baseUrl))
            return;

        final int followFlag;
        if (followEvent.getFollowStatus() == 1) {
            followFlag = 0;
        } else {
            followFlag = 1;
        }

        if (followRequesting) {
            return;
        }
        try {
            followRequesting = true;
            if (followFlag == 1) {
                showProgress("正在关注用户...");
            } else if (followFlag == 0) {
                showProgress("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception ignored) {

        }
        ApiClient.getInstance().create(UserService.class).followUser(userId + "", followFlag).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setHasLoaded(SystemPostActivity.this, false);
                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    WebJsBridge.evaluateJs(getWebviewOf(SystemPostActivity.this), followEvent.getCallbackName() + "(" + followFlag + ");");
                    if (followFlag == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        FollowHelper.INSTANCE.onUserAction(getLoginContext(SystemPostActivity.this), 2);//关注用户
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }
        });
    }

    public void onEvent(ForumReplySuccessEvent forumReplySuccessEvent) {
        try {
            if (!forumReplySuccessEvent.getTag().equals(postId)) {
                return;
            }
            FollowHelper.INSTANCE.onUserAction(mContext, 4);//回复帖子

            String replyId = isFirstLoad ? replyPid : "0";
            pageUrl = forumReplySuccessEvent.getReplyContent() + "";
            pageUrl = pageUrl.replace("'", "\\'");
            //表情
            Pattern patternFace = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher m = patternFace.matcher(pageUrl);
            while (m.find()) {
                String group = m.group();
                for (ExpressionClassification expression : ExpressionDataManager.getInstance().getCategories2()) {
                    for (EveryExpression emoticon : expression.allExpression) {
                        if (emoticon.getName().equals(group)) {
                            String localSmilePath = emoticon.getLocalSmilePath();
                            Bitmap bitmap;
                            if (localSmilePath.startsWith(ExpressionDataManager.offlineDir)) {
                                bitmap = BitmapFactory.decodeFile(localSmilePath);
                            } else {
                                bitmap = BitmapLoader.loadBitmap(mContext, localSmilePath);
                            }
                            String bitmap2Bse64 = BitmapEncoder.encodeBase64(bitmap);
                            String newImgUrl = "<img src='data:image/png;base64," + bitmap2Bse64 + "' width='24' height='24' />";
                            pageUrl = pageUrl.replace(group, newImgUrl).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }

            final String url = "javascript:client_comment_user(" + jsString(replyId) + ","
                    + jsString(UserManager.getInstance().getUid()) + "," + jsString(UserManager.getInstance().getUserName()) + "," + pageUrl
                    + "," + jsString(forumReplySuccessEvent.getReply_username())
                    + "," + jsString(forumReplySuccessEvent.getReply_avatar())
                    + "," + jsString(forumReplySuccessEvent.getPid())
                    + ")";
            LogUtils.e("ForumReplySuccessEvent", "url: " + url);
            // evaluateJavascript就是执行js代码

            if (WebViewSelector.isX5Enabled(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("onReceiveValue", "s==>" + s);
                    }
                });
            }

            commentCount2++;
            tv_reply_num.setText(formatCount(String.valueOf(commentCount2)));
            tv_reply_num.setVisibility(View.VISIBLE);
            positionCountViews();

            fromUrl = Integer.parseInt(fromUrl) + 1 + "";
            int allPage = computePageCount(Integer.parseInt(fromUrl));
            totalPages = allPage;
            setPageText(allPage, currentPage2);
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (forumReplySuccessEvent.getTask_reply_info() != null) {
                        postBottomRedPacket.setTaskInfo(forumReplySuccessEvent.getTask_reply_info());

                        postBottomRedPacket.showTaskInfo(forumReplySuccessEvent.getTask_reply_info());
                    }
                }
            }, 1000L);
        } catch (Exception ignored) {

        }
    }

    private static String jsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    public void onEvent(OpenChatEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            ChatUtil.openChat(mContext, Integer.valueOf(postId), Integer.valueOf(event.getTargetUid()), Integer.valueOf(event.getPid()));
        }
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(baseUrl))
                return;

            if (currentPage2 <= totalPages) {
                currentPage2 = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(currentPage2 + "/" + totalPages);
            }
        } catch (Exception ignored) {

        }
    }

    public void onEvent(ReplyFloorEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BindPhoneUtils.checkBindPhone(mContext, 3))
            return;
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1))
            return;
        String author = event.getUsername();
        if (!TextUtils.isEmpty(event.getUserTag()) && event.getUserTag().contains("楼主")) {
            author = event.getUsername() + "(楼主)";
        }
        showReplyView(event.getPid(), "回复", author, event.getUid(), null, 1, null);
        isFirstLoad = true;
        replyPid = event.getPid();
    }

    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        LogUtils.d("zhaomin", "postActivity rewardlist");
        event.getUrl();
        event.getField();
        String type_header = event.getTypeHeader();

        Intent intent = new Intent(SystemPostActivity.this, RankListActivity.class);
        intent.putExtra("tid", !StringUtils.isEmpty(postId) ? Integer.valueOf(postId) : 0);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", type_header);
        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        resetPagination();
        ensureSettingsThenLoad();
    }

    public void onEvent(RefreshPostEvent event) {
        resetPagination();
        ensureSettingsThenLoad();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        LogUtils.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());

        ShareHelper activityUtils = new ShareHelper(mContext, getSupportFragmentManager(),
                postId + "", getDisplayName() + "", shareAuthor + "", authorText + "", coverUrl2 + "", 0, currentPage, wxParams, forumName);
        activityUtils.screenshot = getIWebview().getIView().getDrawingCache();
        switch (event.getPlatform()) {
            case 1:
                activityUtils.shareToPlatform1();
                break;
            case 2:
                activityUtils.shareToPlatform2();
                break;
            case 3:
                activityUtils.shareToPlatform3();
                break;
            case 4:
                activityUtils.shareToPlatform4();
                break;
            case 5:
                activityUtils.shareToPlatform5();
                break;
            case 6:
                shareEntity = new ShareEntity(postId + "", getDisplayName() + "", shareAuthor + "", authorText + "", coverUrl2 + "", 0, currentPage, postTitle);
                MentionHelper.share(mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(postIdLabel)) {
                    JSON jsonObject = JsonUtils.singleJson("error", "分享平台错误，platforum:0不存在");
                    WebJsBridge.callJsCallback(getIWebview(), 0, jsonObject.toString(), postIdLabel);
                }
                break;
        }
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        forumId2 = event.getTitle() + "";
        shareAuthor = event.getUrl() + "";
        coverUrl2 = event.getImage() + "";
        authorText = event.getDescription() + "";
        currentPage = event.getShareType();
        postTitle = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        postIdLabel = event.getFunctionName();
        LogUtils.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + forumId2 + "; shareLink : " + shareAuthor + ": sahreimg: " + coverUrl2 + "; sharecontent: " + authorText + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + postIdLabel);
    }

    public void onEvent(QfH5_ShareSuccessEvent event) {
        if (StringUtils.isEmpty(postIdLabel)) {
            return;
        }
        if (null != webContainer) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());

                        JSONObject object = new JSONObject();
                        object.put("type", event.getPlatType());

                        if (isVideoPlaying(SystemPostActivity.this)) {
                            WebJsBridge.callJsCallback(getWebviewOf(SystemPostActivity.this), 1, object.toString(), postIdLabel);
                        }
                    } catch (Exception ignored) {

                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(postIdLabel)) {
            return;
        }
        if (null != webContainer) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject object = new JSONObject();
                    object.put("error", event.getFailedReason() + "");
                    if (isVideoPlaying(SystemPostActivity.this)) {
                        WebJsBridge.callJsCallback(getWebviewOf(SystemPostActivity.this), 0, object.toString(), postIdLabel);
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialog != null) {
                shareDialog.hideOpenInBrowser = true;
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialog != null) {
                shareDialog.hideOpenInBrowser = false;
            }
        }
    }

    public void onEvent(ClosePageEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        if (event.getType() == 1) {
            Intent home = new Intent(this, MainTabActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        }
        finish();
    }
}
