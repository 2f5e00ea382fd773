/*
 * Builds a bottom reply dialog in code and posts its text to one of two reply endpoints. The
 * caller sets the target through show, and sets comeFrom and the listener on the instance.
 * onCreateDialog then lays out the text field and the bar from addSendBar, wrapped by
 * bottomDialog; those two static helpers are package-visible so other reply views can reuse them.
 * A tap on send runs sendReply, which checks the text, builds the request for the chosen target
 * and enqueues it. On success the server's reply entity goes to the listener and the dialog
 * closes, while the sending flag stops a second tap from posting twice.
 */
package com.cyrofen.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.Video_Reply_Parmer_Entity;
import com.cyrofen.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;

import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * The reply box under a short post or a video: one text field and a send button. The reply goes
 * to the side's reply list (comeFrom 0) or the video's (comeFrom 1); the new reply is handed to the
 * reply listener. replyId 0 replies to the post itself, else to that comment.
 */
public class VideoCommentView extends DialogFragment {

    /** 0: a short post (side), 1: a video. */
    public int comeFrom;
    /**
     * Id of the post or video being replied to; sent as side_id or as video_id depending on
     * comeFrom.
     */
    public int sideId;
    public int replyId;
    /**
     * Only shapes the hint: empty or null gives the generic prompt, otherwise the hint names this
     * user.
     */
    public String replyUsername;
    public String title;
    public boolean isDouble;
    /** 0: under the user's own name, 1: always anonymous, 2: the user chooses. */
    public int anonymousType;
    /**
     * Gets the entity returned by the server on success; when null the dialog simply closes.
     */
    private Function1<PaiReplyCallBackEntity, Unit> onReplyListener;
    /**
     * Both views are created in onCreateDialog, and sendReply reads them, so a send can only
     * happen after the dialog is built.
     */
    private EditText contentText;
    private CheckBox anonymousBox;
    /**
     * Set when a request is enqueued and cleared in the callback's onAfter; sendReply ignores taps
     * while it is true.
     */
    private boolean sending;

    /**
     * Fills the fields before calling show, so they are in place when onCreateDialog reads them;
     * comeFrom is not touched here and keeps its own value, 0 unless set beforehand.
     */
    public void show(FragmentManager manager, int sideId, int replyId, String replyUsername, String title, boolean isDouble, int anonymousType) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.title = title;
        this.isDouble = isDouble;
        this.anonymousType = anonymousType;
        show(manager, "VideoCommentView");
    }

    public void setOnReplyListener(Function1<PaiReplyCallBackEntity, Unit> onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // 10 dp in pixels, e.g. 20 px per side at density 2.0.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        contentText = new EditText(requireContext());
        contentText.setHint(TextUtils.isEmpty(replyUsername) ? "说点什么吧" : "回复 " + replyUsername);
        // Width 0 with weight 1 gives the field all the width left over after the checkbox and the
        // button.
        root.addView(contentText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The returned checkbox is kept so sendReply can turn its checked state into hide_user.
        anonymousBox = addSendBar(root, anonymousType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        return bottomDialog(root);
    }

    /**
     * Adds the anonymous switch (anonymousType as above) and the send button to the bar; returns
     * the switch. JsReplyView's bar is built the same way.
     */
    static CheckBox addSendBar(LinearLayout bar, int anonymousType, View.OnClickListener onSend) {
        CheckBox anonymousBox = new CheckBox(bar.getContext());
        anonymousBox.setText("匿名");
        // anonymousType 0 hides the box unchecked, so hide_user is 0; 1 shows it checked but
        // disabled, so hide_user is always 1; 2 shows it unchecked and enabled, so the user
        // decides.
        anonymousBox.setChecked(anonymousType == 1);
        anonymousBox.setEnabled(anonymousType == 2);
        anonymousBox.setVisibility(anonymousType > 0 ? View.VISIBLE : View.GONE);
        bar.addView(anonymousBox);
        Button send = new Button(bar.getContext());
        send.setText("发送");
        send.setOnClickListener(onSend);
        bar.addView(send);
        return anonymousBox;
    }

    /** The reply window: the content at the bottom, full width, no title, the keyboard up. */
    static Dialog bottomDialog(View content) {
        Dialog dialog = new Dialog(content.getContext());
        // Must come before setContentView, as the platform rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shows the keyboard when the window gets focus, so typing can start at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    private void sendReply() {
        // Trimmed, so input made only of spaces counts as empty and shows the toast instead of
        // sending.
        String content = contentText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after the empty test, so an empty tap still gets the warning while a request is
        // in flight.
        if (sending) {
            return;
        }
        sending = true;
        int hideUser = anonymousBox.isChecked() ? 1 : 0;
        Call<BaseEntity<PaiReplyCallBackEntity>> call;
        // Any comeFrom other than 1 takes the side branch, so 0 and unexpected values both post
        // through PaiService.
        if (comeFrom == 1) {
            Video_Reply_Parmer_Entity params = new Video_Reply_Parmer_Entity();
            params.video_id = sideId;
            params.reply_id = replyId;
            params.content = content;
            params.hide_user = hideUser;
            call = ApiClient.getInstance().create(VideoApiService.class).requestReply(params);
        } else {
            Pai_Reply_Parmer_Entity params = new Pai_Reply_Parmer_Entity();
            params.side_id = sideId;
            params.reply_id = replyId;
            params.content = content;
            params.hide_user = hideUser;
            call = ApiClient.getInstance().create(PaiService.class).requestReply(params);
        }
        // The request runs asynchronously, so these callbacks may arrive after the user has left
        // the dialog.
        call.enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                if (onReplyListener != null) {
                    onReplyListener.invoke(response.getData());
                }
                // The listener runs first, then the dialog closes; the state-loss variant still
                // dismisses if the host's state has already been saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                // getContext() is null once the fragment is detached, and the failure toast is
                // skipped then.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "回复失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
                // Cleared here and not in onSuc or onFail, so a failed or odd response also
                // re-enables sending.
                sending = false;
            }
        });
    }
}
