/*
 * Keeps one push WebSocket connection, queues outgoing messages while it is unavailable and
 * reconnects after failures. connect signs a request and opens the socket with a
 * PushSocketListener; the listener tracks connection state, forwards parsed text messages to
 * PushManager's callback, flushes the MMKV queue on open and schedules a delayed
 * PushManager.registerPush on close or failure. Almost all state is static, so it is shared across
 * the process however instances are obtained; only the reconnect timer belongs to the singleton.
 * close ends the socket on purpose, because it detaches the socket before closing so no reconnect
 * follows.
 */
package push3;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quadalio.push.bean.QFPushMsg;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import retrofit2.converter.gson.GsonConverterFactory;
import security.SignUtils;
import json.JsonUtil;
import push.PushManager;

import retrofit2.Retrofit;

public class PushSocketManager {

    /**
     * Double-checked locking in getInstance depends on this being volatile so other threads do not
     * see a partly constructed instance.
     */
    public static volatile PushSocketManager instance;
    public static boolean socketConnected = false;
    public static final int RECONNECT_DELAY_MS = 10000; // 设置重连延迟时间为10秒

    /**
     * Stays -1 until setPushChannel runs, and PushStateReporter puts this value into each of its
     * reports.
     */
    public static int pushChannel = -1;
    public static boolean pushActive = false;
    /**
     * The socket the manager currently owns; the listener compares against it to tell a deliberate
     * close from an unexpected one.
     */
    public static WebSocket webSocket;
    public static Retrofit retrofit;
    public static String channelToken = "";
    public static String vendorToken = "";
    public static OkHttpClient client;
    public static Request request;
    public static OkHttpClient.Builder clientBuilder;
    public static String socketUrl = "";
    /**
     * Guarded by the synchronized start and stop methods; non-null means a reconnect is already
     * pending.
     */
    public Timer reconnectTimer;
    public static int reconnectCount = 0;

    public static PushSocketManager getInstance() {
        if (instance == null) {
            synchronized (PushSocketManager.class) {
                if (instance == null) {
                    instance = new PushSocketManager();
                }
            }
        }
        return instance;
    }


    /**
     * With no socket, or when the socket refuses the send, non-empty messages are kept in MMKV
     * under "pushMsg" and resent on open.
     * Empty or null messages are dropped.
     */
    public void sendMessage(String message) {
        // Short-circuit order matters: send is only attempted on a non-null socket with a
        // non-empty message, and a false return from send falls through to the queue.
        if (webSocket != null && !TextUtils.isEmpty(message) && webSocket.send(message)) {
            PushLogger.logMessage("发送了消息：" + message);
        } else {
            if (!TextUtils.isEmpty(message)) {
                PushLogger.logMessage("存储了消息：" + message);
                // The whole stored list is read, appended to and rewritten as one JSON string, so
                // queued messages keep their send order.
                List<String> msgList = loadCachedMessages();
                msgList.add(message);
                MMKV.defaultMMKV().putString("pushMsg", JsonUtil.toJson(msgList));
            }
        }
    }

    /**
     * Returns an empty list when the key is absent; otherwise the list decoded from the stored
     * JSON.
     */
    public static List<String> loadCachedMessages() {
        MMKV mmkv = MMKV.defaultMMKV();
        List<String> msgList = new ArrayList<>();
        if (mmkv.containsKey("pushMsg")) {
            String listStr = mmkv.decodeString("pushMsg");
            msgList = JsonUtil.fromJson(listStr, new TypeToken<List<String>>() {
            }.getType());
        }
        return msgList;
    }

    public void close(int code, String reason) {
        if (webSocket != null) {
            // Clearing the field before closing makes onClosed see a socket that is no longer
            // current, so it skips scheduling a reconnect.
            WebSocket closing = webSocket;
            webSocket = null;
            closing.close(code, reason);
        }
        stopReconnectTimer();
    }

    public void setVendorToken(String token) {
        vendorToken = token;
    }

    public void setPushChannel(int channel) {
        pushChannel = channel;
    }

    public void setPushActive(boolean active) {
        pushActive = active;
    }

    public void setReconnectCount(int count) {
        reconnectCount = count;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    public String getVendorToken() {
        return vendorToken;
    }

    public boolean isPushActive() {
        return pushActive;
    }


    public int getReconnectCount() {
        return reconnectCount;
    }

    public String buildSocketUrl(String token) {
        // Only the first call builds the URL; later calls return it unchanged even when given
        // another token, and connect uses this cached value both for logging and for the request.
        if (TextUtils.isEmpty(socketUrl)) {
            socketUrl = "wss://push.example/liveroom/ws?token=" + token;
        }
        return socketUrl;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            if (clientBuilder == null) {
                clientBuilder = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS) // 设置连接超时
                        .writeTimeout(30, TimeUnit.SECONDS) // 设置写入超时
                        .readTimeout(30, TimeUnit.SECONDS)  // 设置读取超时
                        .callTimeout(30, TimeUnit.SECONDS); // 设置请求超时
            }

            Retrofit.Builder builder = new Retrofit.Builder();
            // Built once and reused; the client given to Retrofit sets only 30-second write and
            // read timeouts, and responses are converted with Gson.
            retrofit = builder.client(new OkHttpClient.Builder()
                            .writeTimeout(30, TimeUnit.SECONDS) // 设置写入超时
                            .readTimeout(30, TimeUnit.SECONDS).build())
                    .baseUrl("https://push.example/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }


    /**
     * The signature is the lowercased hash of "token=" + token + timestamp + access key. Client
     * is reused once built; the request is rebuilt on every call with a fresh timestamp and signature.
     */
    public void connect(String qfToken, String qfAppId, String qfAccessKey) {
        // Marks the link down and cancels any pending reconnect before a new socket is requested,
        // so a timer left by an earlier failure cannot fire on top of this attempt.
        socketConnected = false;
        stopReconnectTimer();

        // The request is rebuilt on every call. The client is built only while it is null and
        // kept after the first connect.
        long requestTimeStamp = System.currentTimeMillis();
        // Example: token "t", timestamp 1000 and key "k" give the input "token=t1000k"; the
        // timestamp header below must carry this same value.
        String aaa = "token=" + qfToken + requestTimeStamp + qfAccessKey;
        String xSignature = SignUtils.md5(aaa).toLowerCase();

        Headers headers = new Headers.Builder()
                .add("x-access-key", "" + qfAppId)
                .add("x-request-timestamp", "" + requestTimeStamp)
                .add("x-signature", "" + xSignature)
                .build();
        PushLogger.logMessage("x-access-key==>" + qfAccessKey + "\nx-request-timestamp==>" + requestTimeStamp + "\nx-signature==>" + xSignature + "\nqfToken==>" + qfToken + "\naaa==>" + aaa);
        PushLogger.logMessage("wws Url==>" + buildSocketUrl(qfToken));

        // The 10-second ping interval lets OkHttp detect a silent connection and report it through
        // onFailure.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .pingInterval(10, TimeUnit.SECONDS)
                    .build();
        }

        request = new Request.Builder()
                .url(buildSocketUrl(qfToken))
                .headers(headers)
                .build();

        // The returned socket becomes the current one that onClosed checks against; a new listener
        // is created for each socket.
        webSocket = client.newWebSocket(request, new PushSocketListener());
    }

    public final synchronized void startReconnectTimer() {
        // Only one reconnect can be pending at a time; further close or failure events while a
        // timer waits are ignored.
        if (reconnectTimer == null) {
            reconnectTimer = new Timer();
            reconnectTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Runs on the timer's background thread after the delay.
                        PushManager.registerPush();
                        // Cancelling from inside the task is allowed by Timer; it ends the timer
                        // thread and clears the field so a later failure can schedule again. If
                        // registerPush throws, this line is skipped and the field stays set, so
                        // startReconnectTimer does nothing until connect or close stops the timer.
                        stopReconnectTimer();
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }
            }, RECONNECT_DELAY_MS); // 设置重连延迟时间
        }
    }

    public final synchronized void stopReconnectTimer() {
        if (reconnectTimer != null) {
            // cancel discards the scheduled task if it has not run yet.
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    public void notifyFailure(String errCode, String errMsg) {
        // Without a registered callback the failure is dropped without any report.
        if (PushManager.getCallback() != null) {
            PushManager.getCallback().onFailure(errCode, errMsg);
        }
    }

    public void notifyError(String errCode, String errMsg) {
        if (PushManager.getCallback() != null) {
            PushManager.getCallback().onError(errCode, errMsg);
        }
    }

    // 重连逻辑
    public static class PushSocketListener extends WebSocketListener {
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            PushLogger.logMessage("QFSocket 断开连接！code=>" + code + " reason==>" + reason);
            socketConnected = false;
            // Only the socket the manager still holds triggers a reconnect; one detached by close
            // or replaced by a later connect does not.
            if (webSocket == PushSocketManager.webSocket) {
                PushSocketManager.getInstance().startReconnectTimer();
            }
            push.PushLogger.getInstance().writeLog("QFSocket 断开连接！code=>" + code + " reason==>" + reason);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            PushLogger.logMessage("QFSocket 断开连接ing");
            push.PushLogger.getInstance().writeLog("QFSocket 断开连接ing");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            push.PushLogger.getInstance().writeLog("QFSocket 连接WebSocket失败" + t);
            PushLogger.logMessage("QFSocket 连接WebSocket失败" + t.toString());
            socketConnected = false;
            // Unlike onClosed, no socket check is made here, so a failure of any socket, including
            // a replaced one, schedules a reconnect.
            PushSocketManager.getInstance().startReconnectTimer();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            push.PushLogger.getInstance().writeLog("QFSocket 客户端收到消息:" + text);
            PushLogger.logMessage("QFSocket 客户端收到消息:" + text);
            // Any inbound text marks the link as up, even when it fails to parse below.
            socketConnected = true;
            // 处理消息
            QFPushMsg msg;
            try {
                msg = JsonUtil.fromJson(text, QFPushMsg.class);
            } catch (Exception e) {
                PushLogger.logMessage("QFSocket 客户端收到消息 QFPushMsg转换崩溃");
                e.printStackTrace();
                // Unparseable text is dropped without reaching the callback.
                return;
            }
            if (msg != null && PushManager.getCallback() != null) {
                PushManager.getCallback().onPushMessage(msg);
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            push.PushLogger.getInstance().writeLog("QFSocket 连接成功！");
            PushLogger.logMessage("QFSocket 连接成功！");
            socketConnected = true;
            List<String> msgList = PushSocketManager.loadCachedMessages();
            // Drains the stored queue head first; after each send the stored JSON is overwritten
            // with what remains of the local list, so the store holds an empty list once the loop
            // ends.
            while (msgList.size() > 0) {
                String msg = msgList.get(0);
                PushSocketManager.getInstance().sendMessage(msg);
                msgList.remove(0);
                MMKV.defaultMMKV().putString("pushMsg", JsonUtil.toJson(msgList));
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            push.PushLogger.getInstance().writeLog("QFSocket 客户端收到消息:bytes");
            PushLogger.logMessage("QFSocket 客户端收到消息:bytes");
            // Binary frames only mark the link as up; their content is not used.
            socketConnected = true;
        }
    }

    public void handleChannelToken(String token) {
        // A null or empty token stores nothing and reports error code "88" through onError
        // instead.
        if (!TextUtils.isEmpty(token)) {
            if (PushManager.getCallback() != null) {
                // The callback sees the new token before it is stored in channelToken and passed
                // to PushManager.unregisterOldToken.
                PushManager.getCallback().onChannelToken(token);
            }
            channelToken = token;
            PushManager.unregisterOldToken(token);
        } else {
            PushLogger.logMessage("获取厂商通道Token为空");
            notifyError("88", "获取厂商通道Token为空");
        }
    }


}
