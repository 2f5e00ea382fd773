package com.cyrofen.base.util;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.zallalix.forum.wedgit.ConfirmDialog;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;

import app.chat.ChatSender;

/**
 * Shares a post, page or user card into chats: a confirmation names the picked chats, and on OK
 * the share message goes to each of them and the picking screen closes.
 */
public class ChatShareUtil {

    /**
     * @param multiChoose whether the chats were picked in multi-choice mode (the dialog then
     *                    counts them)
     */
    public static void showShareDialog(final Activity activity, FragmentManager fragmentManager, final List<ChatRecentlyEntity> chats,
                                       final ShareEntity shareEntity, boolean multiChoose) {
        StringBuilder names = new StringBuilder();
        for (ChatRecentlyEntity chat : chats) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(chat.getNickname());
        }
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        String title = multiChoose ? "分别发送给 " + chats.size() + " 个聊天" : "发送给";
        dialog.showWithButtons(title, names + "\n" + shareEntity.getTitle(), "发送", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                for (ChatRecentlyEntity chat : chats) {
                    send(activity, chat, shareEntity);
                }
                Toast.makeText(activity, "已发送", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private static void send(final Activity activity, ChatRecentlyEntity chat, ShareEntity share) {
        ChatSender.INSTANCE.sendShareMessage(chat.getUid(), chat.getType(), "[分享]" + share.getTitle(), chat.getNickname(), chat.getAvatar(),
                share.getTitle(), share.getContent(), share.getImageUrl(), share.getWebviewUrl(), share.getLink(),
                share.getShareType(), share.getIsUser(), new ImCore.ImSendMessageStatusListener() {
                    @Override
                    public void sendSuccess(QfMessage message) {
                    }

                    @Override
                    public void sendFailure(QfMessage message, int code, String reason) {
                        Toast.makeText(activity.getApplicationContext(), reason, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
