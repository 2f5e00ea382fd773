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

    /**
     * A picked chat's type (1 a group, else a user) as the sender's chat type (1 a private chat, 2 a group); a picture
     * (share type 2) that the picker has fetched to the device goes as the picture itself; a share without an app link
     * (a page's share keeps none) opens its link on the other side.
     */
    private static void send(final Activity activity, ChatRecentlyEntity chat, ShareEntity share) {
        int chatType = chat.getType() == 1 ? 2 : 1;
        ImCore.ImSendMessageStatusListener listener = new ImCore.ImSendMessageStatusListener() {
            @Override
            public void sendSuccess(QfMessage message) {
            }

            @Override
            public void sendFailure(QfMessage message, int code, String reason) {
                Toast.makeText(activity.getApplicationContext(), reason, Toast.LENGTH_SHORT).show();
            }
        };
        if (share.getShareType() == 2 && !share.getImageUrl().startsWith("http")) {
            ChatSender.INSTANCE.sendFileMessage(chat.getUid(), chatType, share.getImageUrl(), chat.getNickname(), chat.getAvatar(), listener);
            return;
        }
        ChatSender.INSTANCE.sendShareMessage(chat.getUid(), chatType, "[分享]" + share.getTitle(), chat.getNickname(), chat.getAvatar(),
                share.getTitle(), share.getContent(), share.getImageUrl(),
                share.getWebviewUrl() == null ? "" : share.getWebviewUrl(), share.getLink(),
                share.getShareType(), share.getIsUser(), listener);
    }
}
