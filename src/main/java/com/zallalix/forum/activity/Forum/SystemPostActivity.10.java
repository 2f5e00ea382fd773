package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.activity.advertisement.RewardVideoActivity;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.wedgit.PostBottomRedPacket;
import com.zallalix.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.event.forum.CustomForumReplyEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.JsAddRedPacketEvent;
import com.cyrofen.base.entity.event.pai.RedPacketReceiveEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.UpdateInsipreTask;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.List;

import user.UserManager;
import app.entity.JsEventTriple;
import app.entity.RedPacketTarget;
import web.bridge.WebJsBridge;
import event.DraftPublishEvent;
import publish.PublishCancelEvent;
import publish.PublishFailedEvent;
import publish.UploadSucceedEvent;
import forum.model.JsPopupEvent;
import reward.RewardEvent;
import app.dialog.ForumShareDialog;
import task.TaskProgressEvent;
import task.TaskProgressManager;
import task.TaskRefreshEvent;

public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    public String adUrl;
    public String shareUrl;
    public String forumName;
    public String forumName2;
    public String postId = null;
    public int userId;
    public float density;
    public int likeTotal;
    public ImageView imageView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View fullscreenView;
    public FrameLayout webContainer;

    public ForumShareDialog shareDialog;

    public String content;
    public String pageLink;
    public String baseUrl;
    public int clickCount = 0;//点击次数
    public int likeStatus;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    public int commentCount2;

    public int pageLimit = 2;
    public int firstPage = 0;
    public WapAppInterface wapInterface;
    public boolean adShown = false;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    public void onEvent(RewardEvent event) {
        //加一个判断，避免所有webview都广播回调
        String Tag = event.getTag();
        // Every open webview receives these broadcasts, so events whose tag is not this page's
        // baseUrl are ignored; a null tag throws here.
        if (!Tag.equals(baseUrl)) {
            return;
        }
        if (event.getStatus() == 1) {
            if (event.getResult() == 1) {
                // Type 4 returns gold to the page at once, while type 3 only stores the order id,
                // amount and text that the later PayResultEvent checks and sends on.
                if (event.getRewardType() == 4) {
                    try {
                        String content = "";
                        // 内容为空时再取一次
                        String text = event.getReward().getContent();
                        // The reward content is read a second time only when the first read is
                        // empty; content stays "" if both are empty.
                        if (!StringUtils.isEmpty(text)
                                || !StringUtils.isEmpty(text = event.getReward().getContent())) {
                            content = text;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("order_id", 0);
                        jsonObject.put("cash", 0);
                        jsonObject.put("gold", event.getAmount());
                        jsonObject.put("desc", content);
                        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                    } catch (Exception e) {
                    }
                } else if (event.getRewardType() == 3) {
                    likeTotal = event.getOrderId();
                    density = event.getAmount();
                    forumName2 = event.getText();
                }
            } else if (event.getResult() == 2) {
                JSONObject jsonObject = new JSONObject();
                // The "" prefix turns the error into a string, so a null error becomes "null".
                jsonObject.put("error", "" + event.getError());
                WebJsBridge.callJsCallback(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
            }
        }
    }

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray array = new JSONArray();
            JSONObject result;
            // The event object is converted into a JSONObject so that open and err can be added
            // beside its own fields; with no object the result carries only those two keys.
            if (event.object != null) {
                result = (JSONObject) JSON.toJSON(event.object);
            } else {
                result = new JSONObject();
            }
            result.put("open", event.open);
            result.put("err", event.err);
            array.add(result);
            // The open flag doubles as the callback status code, and the page gets a one-element
            // array rather than a bare object.
            WebJsBridge.callJsCallback(getIWebview(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
        }
    }

    public void onEvent(TaskProgressEvent event) {
        TaskProgressManager.getInstance().attach(circle_task_progress, postId);
    }

    public void onEvent(final PayResultEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        //打赏成功
        if (event.getResultCode() == 9000 && likeTotal == event.getOrderId()) {
            // Name, face URL and text go through JSON.toJSONString so they arrive as quoted,
            // escaped JavaScript string literals; String.valueOf turns a null into the text "null"
            // first. The uid and density are inserted bare as numbers.
            final String url = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + ","
                    + JSON.toJSONString(String.valueOf(UserManager.getInstance().getUserName()))
                    + "," + JSON.toJSONString(String.valueOf(UserManager.getInstance().getAvatar())) + ",2," + density + ","
                    + JSON.toJSONString(String.valueOf(forumName2)) + ")";
            // The script is only loaded while webContainer is set.
            if (webContainer != null) {
                getIWebview().loadUrl(url);
            }
        } else if (event.getResultCode() == 9000) {//支付成功
            // The callback is sent 200 ms later on the main thread, and the webview is looked up
            // again inside the runnable rather than captured now.
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", event.getOrderId());
                    WebJsBridge.callJsCallback(getWebviewOf(SystemPostActivity.this), 1, jsonObject.toString(), event.getFunctionName());
                }
            }, 200L);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", event.getResultText());
            WebJsBridge.callJsCallback(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
        }
    }

    /**
     * 更改点击次数
     *
     * @param event
     */
    public void onEvent(JsEventTriple event) {
        if (event.getTag().equals(baseUrl)) {
            // Takes the three values from the event only when it belongs to this page.
            clickCount = event.getFirst();
            pageLimit = event.getSecond();
            firstPage = event.getThird();
        } else {
            return;
        }
    }

    /**
     * web弹出分享弹窗
     *
     * @param qfH5_openShareDialog
     */
    public void onEvent(QfH5_OpenShareDialogEvent qfH5_openShareDialog) {
        if (qfH5_openShareDialog.getTag().equals(baseUrl)) {
            try {
                showShareDialog();
            } catch (Exception e) {
            }
        } else {
            return;
        }
    }

    /**
     * 本地圈发布成功回调
     *
     * @param publishCancelEvent
     */
    public void onEvent(PublishCancelEvent publishCancelEvent) {
        // pageLink is set by PostSideEvent; until the page has registered a callback name there is
        // no one to notify.
        if (TextUtils.isEmpty(pageLink)) {
            return;
        }
        String sid = publishCancelEvent.getSid() + "";
        // uid is built by appending to an empty builder, with "" as the second argument.
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", sid);
        jsonObject.put("uid", uid);
        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), pageLink);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * 本地圈发布失败回调
     *
     * @param publishFailedEvent
     */
    public void onEvent(PublishFailedEvent publishFailedEvent) {
        if (TextUtils.isEmpty(pageLink)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String error = ConfigHelper.getPaiName(mContext) + "发布失败";
        jsonObject.put("error", error + "");
        WebJsBridge.callJsCallback(getIWebview(), 0, jsonObject.toJSONString(), pageLink);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * 新的回调信息
     *
     * @param event
     */
    public void onEvent(PostSideEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        // Stores the JS callback name used by the local-circle publish success and failure
        // handlers.
        pageLink = event.getFunctionName();
    }

    /**
     * 帖子上传失败
     *
     * @param event
     */
    public void onEvent(UploadSucceedEvent event) {
        // content holds the post callback name set by PostThreadEvent, not post text; nothing is
        // reported until the page has registered it.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JSON json = JsonUtils.singleJson("error", "帖子发布失败");
        WebJsBridge.callJsCallback(getIWebview(), 2, json.toString(), content);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * 帖子发布成功之后 调用js 给回调
     */
    public void onEvent(DraftPublishEvent draftPublishEvent) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String tid = draftPublishEvent.getTid() + "";
        String fid = draftPublishEvent.getFid() + "";
        String title = draftPublishEvent.getTitle() + "";
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tid", tid);
        jsonObject.put("fid", fid);
        jsonObject.put("title", title);
        jsonObject.put("uid", uid);
        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), content);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * 跳转新Webview 的回调通知
     *
     * @param event
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Appending "" means a null function name becomes "null" and passes this check, so only an
        // empty name returns here.
        if (TextUtils.isEmpty(event.getFunctionName() + "")) {
            return;
        }
        if (!baseUrl.equals(event.getFromTag())) {
            return;
        }
        WebJsBridge.callJsCallback(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * 接收发帖回调名
     *
     * @param event
     */
    public void onEvent(PostThreadEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        // Stores the callback name used by UploadSucceedEvent and DraftPublishEvent.
        content = event.getFunctionName();
    }

    /**
     * 礼物赠送结果
     *
     * @param event
     */
    public void onEvent(GiftResultEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (event.getIsSuccess() == 1) {
            jsonObject.put("order_id", event.getOrderId());
            jsonObject.put("name", event.getDisplayEntity().getGiftName());
            jsonObject.put("num", event.getDisplayEntity().getGiftCount());
            WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getJsCallbackName());
            LogUtils.d("赠送礼物成功");
        } else {
            // On failure the page still gets a callback, with status 0 and an empty object.
            WebJsBridge.callJsCallback(getIWebview(), 0, jsonObject.toString(), event.getJsCallbackName());
            LogUtils.d("赠送礼物失败");
        }
    }

    /**
     * 是否发送成功
     *
     * @param redPacketTarget
     */
    public void onEvent(RedPacketTarget redPacketTarget) {
        if (redPacketTarget.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // postId is compared as text with the numeric id; it starts as null, so this throws
            // until a post id has been set.
            if (postId.equals(Integer.toString(redPacketTarget.getCount()))) {
                ensureSettingsThenLoad();
            }
        }
    }

    /**
     * 领取红包成功
     *
     * @param redPacketReceiveEvent
     */
    public void onEvent(RedPacketReceiveEvent redPacketReceiveEvent) {
        if (redPacketReceiveEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (postId.equals(Integer.toString(redPacketReceiveEvent.getId()))) {
                ensureSettingsThenLoad();
            }
        }
    }

    /**
     * js图片选择回调js
     *
     * @param event
     */
    public void onEvent(JsUploadEvent event) {
        String Tag = event.getTag();
        if (!Tag.equals(baseUrl)) {
            return;
        } else {
            LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
            WebJsBridge.callJsCallback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
        }
    }

    /**
     * 接收分享口令
     *
     * @param event
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        } else {
            LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord()
                    + "\nJsCallbackName==>" + event.getJsCallbackName());
            // shareUrl holds the share word and forumName the JS callback name; both are
            // overwritten on each event for this page.
            shareUrl = event.getWord();
            forumName = event.getJsCallbackName();
            // An empty word is answered with status 2 and an error message instead of being
            // accepted.
            if (!TextUtils.isEmpty(shareUrl)) {
                WebJsBridge.callJsCallback(getIWebview(), 1, "", forumName);
            } else {
                JSON json = JsonUtils.singleJson("error", "口令不能为空哦");
                WebJsBridge.callJsCallback(getIWebview(), 2, json.toString(), forumName);
            }
        }
    }

    /**
     * 增加红包后回调js
     *
     * @param event
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", event.getOrder_id());
        jsonObject.put("package_id", event.getPackage_id());
        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFuncationName());
    }

    /**
     * js触发回复弹窗
     *
     * @param event
     */
    public void onEvent(JsPopupEvent event) {
        if (baseUrl.equals(event.getTag())) {
            // When the limit for case 1 applies, the reply view is not opened.
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("additionalParams", event.getContent());
            params.put("requestUrl", event.getTitle());
            params.put("callbackName", event.getJsCallbackName());
            // jsTag carries baseUrl so the reply result can be sent back to this page as a
            // CustomForumReplyEvent.
            params.put("jsTag", baseUrl);
            showReplyView("", "回复 ", getAuthorLabel(), "0", event.getUrl(), 2, params);
        }
    }

    /**
     * web自定义回复列表
     *
     * @param event
     */
    public void onEvent(CustomForumReplyEvent event) {
        if (baseUrl.equals(event.getTag())) {
            // The local reply count is raised before the page is told, so the label changes even
            // if parsing the callback params fails.
            commentCount2++;
            tv_reply_num.setText(formatCount(String.valueOf(commentCount2)));
            // The page's own params are sent back with is_anonymous added; parseObject returns
            // null for empty input, which would throw on the put.
            JSONObject params = JSON.parseObject(event.getCallbackParams());
            params.put("is_anonymous", event.getAnonymous());
            WebJsBridge.callJsQuoted(getIWebview(), params.toString(), event.getCallbackName());
        }
    }

    /**
     * js通知更新侧标
     */
    public void onEvent(UpdateInsipreTask updateInsipreTask) {
        if (baseUrl.equals(updateInsipreTask.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * 自定义分享事件
     *
     * @param cusShareEvent
     */
    public void onEvent(CusShareEvent cusShareEvent) {
        List<CusShareEntity> list = cusShareEvent.getList();
        // This handler does not check the tag, so share items from any page replace this dialog's
        // items; shareDialog must already exist.
        shareDialog.setShareItems(list);
        shareDialog.adapter.webview = getIWebview();
    }

    //h5控制全屏
    public void onEvent(FullVideoSizeEvent fullVideoSizeEvent) {
        LogUtils.e("Debug", "收到FullVideoSizeEvent==》width==>" + fullVideoSizeEvent.getWidth() + " height==>" + fullVideoSizeEvent.getHeight());
        // This only applies while a custom fullscreen view is being shown, which is when
        // customViewCallback is set.
        if (customViewCallback != null && baseUrl.equals(fullVideoSizeEvent.getTag())) {
            View systemuiView = fullscreenView;
            if (systemuiView != null) {
                systemuiView.setVisibility(View.VISIBLE);
            }
            // Wider-than-tall video switches to landscape; other sizes leave the orientation as it
            // is.
            if (fullVideoSizeEvent.getWidth() > fullVideoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * 预加载广告事件
     *
     * @param preloadInspireEvent
     */
    public void onEvent(PreloadInspireEvent preloadInspireEvent) {
        LogUtils.e("webview", "PreloadInspireEvent==》" + preloadInspireEvent.getType() + preloadInspireEvent.getJsCallbackName());
        if (baseUrl.equals(preloadInspireEvent.getTag())) {
            // Marks that a reward ad was requested ahead of time, so the ad screen started later
            // is told it may use the preloaded ad.
            adShown = true;
            CloudAdUtils.INSTANCE.requestRewardAd(mContext, preloadInspireEvent.getType(), baseUrl);
        }
    }

    /**
     * 广告事件
     *
     * @param inspireVideoEvent
     */
    public void onEvent(InspireVideoEvent inspireVideoEvent) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + inspireVideoEvent.getType() + inspireVideoEvent.getJsCallbackName());
        if (baseUrl.equals(inspireVideoEvent.getTag())) {
            // The callback name is kept so the result can be sent to the page after the ad screen
            // finishes.
            adUrl = inspireVideoEvent.getJsCallbackName();
            //压后台 跳广告页 播放广告
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", inspireVideoEvent.getType());
            // wap_tag lets the ad screen tag its result with this page's baseUrl, which the tag
            // checks above compare against.
            intent.putExtra("wap_tag", baseUrl);
            intent.putExtra("has_preload", adShown);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(TaskRefreshEvent event) {
        // A null event is skipped, but a null baseUrl would still throw on equals.
        if (event != null) {
            String tag = event.getTag();
            if (baseUrl.equals(tag)) {
                TaskProgressManager.getInstance().refresh();
            }
        }
    }

}
