/*
 * Stand-in for the easemob chat SDK (com.hyphenate), served only with native libraries that do not
 * load here. Only the members the app calls; it works over the app's own IM store and server
 * (com.quadalio.qfim.core.ImMessageStore).
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EMChatManager {
    private final OkHttpClient client = new OkHttpClient();

    /** The conversations of the signed-in account, by the other party's (or group's) id. */
    public Map<String, EMConversation> getAllConversations() {
        // A fresh map is built from the app's IM store on each call, unlike the SDK, which serves
        // the conversations it keeps itself.
        Map<String, EMConversation> conversations = new LinkedHashMap<>();
        for (QfConversation conversation : ImMessageStore.INSTANCE.getConversations()) {
            conversations.put(conversation.getId(), new EMConversation(conversation));
        }
        return conversations;
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        QfConversation conversation = ImMessageStore.INSTANCE.findConversation(username);
        if (conversation == null) {
            return false;
        }
        if (deleteMessages) {
            ImMessageStore.INSTANCE.clearConversation(conversation);
        } else {
            ImMessageStore.INSTANCE.getConversations().remove(conversation);
        }
        return true;
    }

    /** Downloads remoteUrl to localPath on a background thread, reporting progress in percent. */
    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, EMCallBack callback) {
        new Thread(() -> {
            Request.Builder request = new Request.Builder().url(remoteUrl);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            try (Response response = client.newCall(request.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onError(response.code(), response.message());
                    return;
                }
                long total = response.body().contentLength();
                File file = new File(localPath);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            callback.onProgress((int) (done * 100 / total), "");
                        }
                    }
                }
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(-1, String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
