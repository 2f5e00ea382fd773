/*
 * Dialog fragment that shows a reply box and delivers what the user types. A caller stores the
 * target and options through showReply or showReplyDialog, and these then show the fragment.
 * onCreateDialog builds the box from the stored config, and its send button calls sendReply.
 * sendReply checks the content, then either hands the reply straight to replied or posts it with
 * ForumService.requestReplyThread and calls replied once that succeeds. replied runs the page's
 * JavaScript callback and the OnReplyCallback, then closes the dialog.
 */
package com.cyrofen.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.forum.ResultPublishForumEntity;
import com.cyrofen.base.entity.js.JsReplyData;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.wedgit.custom.ReplyConfig;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import web.bridge.WebJsBridge;
import webview.IWebview;

/**
 * The reply box a web page or a post asks for, laid out by its ReplyConfig (title, placeholder,
 * anonymous switch). showReply hands the reply to the page's callback (config.callBackName);
 * showReplyDialog sends it to the thread (forum/reply-thread) and then tells the post's screen
 * (ForumReplySuccessEvent), the page, when there is one, and the reply callback.
 */
public class JsReplyView extends DialogFragment {
    /** Whether the reply goes to the post itself (the page could not go back), not to a comment. */
    public boolean isPostOrPublish;

    /**
     * Gets null when the reply was not sent to the thread; after a sent reply it gets an entity
     * carrying the thread id.
     */
    public interface OnReplyCallback {
        void onCallBack(PaiReplyCallBackEntity replyEntity);
    }

    private ReplyConfig config;
    private IWebview webview;
    /** False: the page's callback alone takes the reply (showReply). */
    private boolean sendToThread;
    private int floor, fid, tid;
    private String quote, toUid, replyId, title;
    private Map<String, String> extraParams;
    private boolean repost;
    private PaiPublishZhuanFaEntity repostEntity;
    private OnReplyCallback onReplyCallback;
    private EditText contentText;
    private CheckBox anonymousBox;
    /**
     * True from the moment a thread request starts until onAfter, so extra taps on send meanwhile
     * are ignored.
     */
    private boolean sending;

    public void setIsPostOrPublish(boolean isPostOrPublish) {
        this.isPostOrPublish = isPostOrPublish;
    }

    public void setOnReplyCallback(OnReplyCallback onReplyCallback) {
        this.onReplyCallback = onReplyCallback;
    }

    public void showReply(FragmentManager manager, ReplyConfig config, IWebview webview) {
        this.config = config;
        this.webview = webview;
        // Reset so that a reused instance does not post to the thread; on this path the thread
        // fields are never read.
        sendToThread = false;
        show(manager, "JsReplyView");
    }

    public void showReplyDialog(FragmentManager manager, ReplyConfig config, IWebview webview, boolean sendToThread, int floor, int fid, int tid,
                                String quote, String toUid, String replyId, String title, Map<String, String> extraParams) {
        // A plain reply, not a repost.
        showReplyDialog(manager, config, webview, sendToThread, floor, fid, tid, quote, toUid, replyId, title, extraParams, false, null);
    }

    public void showReplyDialog(FragmentManager manager, ReplyConfig config, IWebview webview, boolean sendToThread, int floor, int fid, int tid,
                                String quote, String toUid, String replyId, String title, Map<String, String> extraParams,
                                boolean repost, PaiPublishZhuanFaEntity repostEntity) {
        // onCreateDialog and sendReply read these fields, so they must be set before show.
        this.config = config;
        this.webview = webview;
        this.sendToThread = sendToThread;
        this.floor = floor;
        this.fid = fid;
        this.tid = tid;
        this.quote = quote;
        this.toUid = toUid;
        this.replyId = replyId;
        this.title = title;
        this.extraParams = extraParams;
        this.repost = repost;
        this.repostEntity = repostEntity;
        show(manager, "JsReplyView");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // This is 10dp in pixels, so a density of 3 gives 30 px of padding.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(requireContext());
        String pageTitle = config == null ? null : config.pageTitle;
        // Without a page title, the title is pre + after, with null parts taken as empty; if that
        // is empty too, the title view is hidden.
        if (config != null && TextUtils.isEmpty(pageTitle)) {
            pageTitle = (config.page_title_pre == null ? "" : config.page_title_pre) + (config.page_title_after == null ? "" : config.page_title_after);
        }
        titleView.setText(pageTitle);
        titleView.setVisibility(TextUtils.isEmpty(pageTitle) ? View.GONE : View.VISIBLE);
        root.addView(titleView);
        contentText = new EditText(requireContext());
        contentText.setMinLines(3);
        contentText.setGravity(Gravity.TOP);
        contentText.setHint(config == null || TextUtils.isEmpty(config.contentPlaceholder) ? "请输入内容" : config.contentPlaceholder);
        root.addView(contentText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // hideUser 1 posts anonymously without asking, 2 lets the user choose.
        int hideUser = config == null ? 0 : config.hideUser;
        // The returned checkbox is read by sendReply for the anonymous flag.
        anonymousBox = VideoCommentView.addSendBar(bar, hideUser, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return VideoCommentView.bottomDialog(root);
    }

    private void sendReply() {
        final JsReplyData data = new JsReplyData();
        // Trimmed, so text made only of spaces counts as empty.
        data.content = contentText.getText().toString().trim();
        data.hide_user = anonymousBox.isChecked() ? 1 : 0;
        // An empty reply is refused only when config.content is 1; otherwise it goes through.
        if (config != null && config.content == 1 && TextUtils.isEmpty(data.content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The page-callback path sends no request and passes no entity.
        if (!sendToThread) {
            replied(data, null);
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        Map<String, Object> body = new HashMap<>();
        // extraParams go in first, so the named keys below overwrite any duplicates.
        if (extraParams != null) {
            body.putAll(extraParams);
        }
        body.put("fid", fid);
        body.put("tid", tid);
        body.put("floor", floor);
        body.put("reply_id", replyId);
        body.put("to_uid", toUid);
        body.put("quote", quote);
        body.put("content", data.content);
        body.put("hide_user", data.hide_user);
        // Only the flag is sent; repostEntity does not go into the body.
        body.put("repost", repost ? 1 : 0);
        ApiClient.getInstance().create(ForumService.class).requestReplyThread(body).enqueue(new ApiCallback<BaseEntity<ResultPublishForumEntity.ResultForumEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultPublishForumEntity.ResultForumEntity> response) {
                PaiReplyCallBackEntity entity = new PaiReplyCallBackEntity();
                // Uses the tid from the response and falls back to the tid this dialog was given
                // when the response has no data.
                entity.setId(response.getData() == null ? tid : response.getData().getTid());
                ForumReplySuccessEvent event = new ForumReplySuccessEvent();
                // The post's screen is told through the bus, tagged with the thread id as text.
                event.tag = String.valueOf(tid);
                event.replyContent = data.content;
                DefaultBus.post(event);
                replied(data, entity);
            }

            @Override
            public void onFail(Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> call, Throwable t, int httpCode) {
                // The dialog stays open with the typed text, and onAfter clears sending, so the
                // user can try again.
                Toast.makeText(getContext(), "回复失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<ResultPublishForumEntity.ResultForumEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
                // Runs after either outcome and re-enables sending.
                sending = false;
            }
        });
    }

    private void replied(JsReplyData data, PaiReplyCallBackEntity entity) {
        // The page gets the reply (status 1) only when there is a webview, a config and a callback
        // name.
        if (webview != null && config != null && !TextUtils.isEmpty(config.callBackName)) {
            WebJsBridge.callJsReply(webview, 1, data, config.callBackName);
        }
        if (onReplyCallback != null) {
            onReplyCallback.onCallBack(entity);
        }
        // Allows the dismiss to happen from a network callback that runs after the host's state
        // has been saved.
        dismissAllowingStateLoss();
    }
}
