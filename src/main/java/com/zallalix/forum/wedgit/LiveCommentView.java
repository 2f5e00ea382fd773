/*
 * A bottom dialog that posts the typed comment to the live bullet endpoint, together with the room
 * id, live id and play second given to show. The three ids are stored before the dialog appears.
 * initListener relies on sendButton having been found in initView. On success the text goes to
 * onSendListener and the dialog closes; on failure a toast appears and the dialog stays open.
 */
package com.zallalix.forum.wedgit;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment;

import api.LiveApi;
import app.live.LiveUrls;
import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * The comment (bullet) input of a live room: sends what is typed to the room, at the second of the
 * live it is written at, then hands it to onSendListener, which shows it in the room's list.
 */
public class LiveCommentView extends BaseBottomDialogFragment {
    /**
     * Receives the trimmed text that was sent. When it is null, nothing else is told.
     */
    public Function1<String, Unit> onSendListener;
    private int roomId;
    private int liveId;
    private int playSecond;
    private EditText input;
    private Button sendButton;

    /**
     * These values hold for this showing; calling show again with new ids replaces them.
     */
    public void show(FragmentManager fragmentManager, int roomId, int liveId, int playSecond) {
        this.roomId = roomId;
        this.liveId = liveId;
        this.playSecond = playSecond;
        show(fragmentManager, "LiveCommentView");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_comment;
    }

    @Override
    public void initView() {
        input = viewRoot.findViewById(R.id.et_live_comment);
        sendButton = viewRoot.findViewById(R.id.btn_live_comment_send);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        sendButton.setOnClickListener(v -> send());
    }

    /** Empty input sends nothing; the input stays open until the room has taken the comment. */
    private void send() {
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Disabled while the request runs, so a second tap cannot send the same comment twice.
        // onAfter enables it again.
        sendButton.setEnabled(false);
        ApiClient.getInstance().create(LiveApi.class)
                .sendLiveBullet(LiveUrls.getRoomBulletUrl(), roomId, content, liveId, playSecond)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        if (onSendListener != null) {
                            onSendListener.invoke(content);
                        }
                        // State loss is allowed because the response may arrive after the activity
                        // has saved its state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                        // The dialog may already be detached when the call fails, and getContext
                        // is then null.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        sendButton.setEnabled(true);
                    }
                });
    }
}
