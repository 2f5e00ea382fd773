/*
 * Runs a floating live-stream player as a service. onStartCommand copies the room parameters from
 * its intent, restarts a one-second tick timer and opens a web socket if none exists. On the first
 * start only, it also inflates the float view, shows it through FloatingManager and starts
 * playback. Ticks reach handler as message 1000 and count watch seconds; ten seconds before
 * expireTime, checkLiveStatus rejoins the room for a fresh stream URL and expiry, or ends the live
 * if its status is 2. endLive calls the room exit API and, in onAfter, stops the service, cancels
 * the timer and nulls handler. Message 102 reports playback every 60 s.
 */
package com.zallalix.forum.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;

import calc.ArithUtil;
import app.live.LiveRoomDialogs;
import app.live.LiveSocketManager;
import app.live.LiveUrls;
import app.live.PlaybackController;
import app.live.TickCallback;
import app.live.TimerScheduler;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.live.LiveLookFinishActivity;
import com.zallalix.forum.activity.live.LookLiveActivity;
import com.zallalix.forum.entity.live.LiveBean;
import com.zallalix.forum.entity.live.LiveEntity;
import com.zallalix.forum.entity.live.LiveOtherEntity;
import com.cyrofen.base.entity.BaseEntity;
import app.config2.AppConstants;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.floatviewlib.FloatingViewListener;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import app.prinevo.PrineVoHolder;

import java.util.Timer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import callback.ApiCallback;
import retrofit2.Call;

import api.LiveApi;

import org.jetbrains.annotations.NotNull;

import floating.FloatingManager;

public class FloatViewService extends Service implements FloatingViewListener {

    public static final String TAG = "FloatingViewService";
    /**
     * -1 means no live id, and the join and leave calls then use the room-only API variants.
     */
    public int liveId = -1;
    /**
     * Value of time at the last status check, so time - watchOffset counts the seconds since then.
     */
    public int watchOffset = 0;
    public int roomId;
    public String username;//主播昵称
    public String avatar;//主播头像
    public String lookNum;//观看人数
    public int follow;//关注状态
    public int uid;//主播ID
    public int time;//观看时间
    /**
     * Compared with the seconds since the last check. With expireTime 300 and watchOffset 0, a
     * check fires at time 290; the next fires at 580.
     */
    public int expireTime;//过期时间
    public String liveTitle = "";
    /**
     * Set in endLive's onAfter; once true, timer ticks stop posting message 1000.
     */
    public boolean finished = false;
    public Timer mTimer = null;

    /**
     * Non-null means the float window is showing, which is how repeated start commands are
     * detected; release sets it back to null.
     */
    public FloatingManager mFloatingManager;
    public View mFloatView;
    public FrameLayout mFrameLayout;
    public String mUrl;
    public int floatWidth = 0;
    public String mWebsocketUrl;
    public WebSocket mWebSocket = null;
    /**
     * Remaining reconnect attempts after socket failures. It starts at 5, goes down by one per
     * reconnect and is never reset.
     */
    public int reconnect = 5;
    public String token = "";

    public ExoRenderView mPlayer;
    public ProgressBar mProgressBar;
    public PlaybackController playerController;
    /**
     * True only after the window has been shown; release and stopService set it back to false.
     */
    public static boolean running = false; //服务是否正在运行

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        // The bus is unregistered first so onEvent cannot start another endLive. endLive(true)
        // then leaves the room without opening the finish page.
        MyApplication.getBus().unregister(this);
        release();
        endLive(true);
        super.onDestroy();
    }

    @Override
    public boolean stopService(Intent name) {
        running = false;
        return super.stopService(name);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //获取屏幕宽度
        floatWidth = getResources().getDisplayMetrics().widthPixels;
        // Repeated start commands must not register this service on the bus a second time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // If the global token is empty, the token from an earlier start is kept.
        if (!TextUtils.isEmpty(AppConstants.token)){
            token = AppConstants.token;
        }
        //获取前台页面传过来的参数
        if (intent != null) {
            liveId = intent.getIntExtra("liveId", -1);
            roomId = intent.getIntExtra("roomId", -1);
            mUrl = intent.getStringExtra("url");
            mWebsocketUrl = intent.getStringExtra("websocketUrl");
            username = intent.getStringExtra("username");
            avatar = intent.getStringExtra("avatar");
            lookNum = intent.getStringExtra("looknum");
            follow = intent.getIntExtra("isfollow", 0);
            uid = intent.getIntExtra("uid", -1);
            time = intent.getIntExtra("time", 0);
            expireTime = intent.getIntExtra("expireTime", 0);
            liveTitle = intent.getStringExtra("liveTitle");
            // Cancelling the old timer stops repeated starts from stacking several tick timers
            // that would each advance time.
            if (mTimer != null) {
                mTimer.cancel();
            }
            // The tick runs on the timer's thread and only posts a message, so time is changed on
            // the thread that handler was created on.
            mTimer = TimerScheduler.schedule(1000L, new TickCallback() {
                @Override
                public void onTick() {
                    if (!finished) {
                        handler.sendEmptyMessage(1000);
                    }
                }
            });

            // An existing socket is kept even if a later intent carries a different websocketUrl.
            if (mWebSocket == null) {
                mWebSocket = LiveSocketManager.INSTANCE.createWebSocket(mWebsocketUrl, socketListener);
            }
        }
        // A repeated start command only refreshes the intent fields, timer and socket; the float
        // window and player are created just once.
        if (mFloatingManager != null) {
            // START_STICKY lets the system recreate a killed service with a null intent, which the
            // intent != null check above allows for; the first start returns
            // START_REDELIVER_INTENT instead.
            return START_STICKY;
        }
        // The view is inflated without a parent because FloatingManager adds it to a window
        // itself.
        mFloatView = LayoutInflater.from(this).inflate(R.layout.layout_floatview, null, false);
        mFrameLayout = (FrameLayout) mFloatView.findViewById(R.id.layout_floatview);
        mProgressBar = (ProgressBar) mFloatView.findViewById(R.id.progress_floatview);
        mPlayer = (ExoRenderView) mFloatView.findViewById(R.id.videoView_floatview);
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the app is in the foreground but the background-popup permission check fails,
                // only a toast is shown and the window stays open.
                if (ActivityStackUtils.isAppForeground() && !LiveRoomDialogs.INSTANCE.isAppOpAllowed(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "未开启后台弹出界面权限，请至应用-设置-权限中开启", Toast.LENGTH_SHORT).show();
                } else {
                    // stopSelf leads to onDestroy, which releases the window and leaves the room
                    // before LookLiveActivity opens. The ids are passed to that activity as
                    // strings.
                    stopSelf();
                    Intent intent = new Intent(FloatViewService.this, LookLiveActivity.class);
                    intent.putExtra("liveId", String.valueOf(liveId));
                    intent.putExtra("roomId", String.valueOf(roomId));
                    // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        mFloatingManager = new FloatingManager(this, this);
        FloatingManager.Params params = new FloatingManager.Params();
        // The window starts at half the screen width and a quarter of its height. The margin is -8
        // dp, for example -24 px at density 3.
        params.x = metrics.widthPixels / 2;
        params.y = metrics.heightPixels / 4;
        params.margin = -(int) (8 * metrics.density);
        mFloatingManager.show(mFloatView, params);
        // Playback starts only after the view is inflated, because startPlayback uses mPlayer and
        // mProgressBar.
        startPlayback();

        running = true;
        return START_REDELIVER_INTENT;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000://直播计时间隔
                    time++;
                    // Because watchOffset moves up to time, a failed check does not repeat each
                    // second; the next one waits another expireTime - 10 seconds.
                    if (time - watchOffset + 10 >= expireTime) {
                        watchOffset = time;
                        LogUtils.log("===悬浮窗", "还有10s播放地址将过期");
                        checkLiveStatus();
                    }
                    break;
                case 102:
                    PrineVoHolder.getProviderOrDefault().livePlayV2(UserUtils.getUserId(), String.valueOf(liveId), liveTitle, 60000, 1, 0, "");//当前登录用户的id
                    // The report reschedules itself every 60 s; startPlayback removes any pending
                    // 102 first, so only one loop runs.
                    sendEmptyMessageDelayed(102, 60000);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Socket text goes straight to LiveSocketManager, and a failure triggers syncWebSocket(false)
     * to reconnect.
     */
    public WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            LiveSocketManager.INSTANCE.dispatchMessage(text);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            syncWebSocket(false);
        }
    };

    /**
     * With flag true, the socket is closed and dropped. With flag false, it is closed and a new
     * one opened while reconnect attempts remain. Close code 1000 is the WebSocket normal-closure
     * code.
     */
    public final void syncWebSocket(boolean flag) {
        if (mWebSocket != null) {
            mWebSocket.close(1000, "bye");
        }
        if (flag) {
            mWebSocket = null;
        } else if (reconnect > 0) {
            mWebSocket = LiveSocketManager.INSTANCE.createWebSocket(mWebsocketUrl, this.socketListener);
            reconnect--;
        }
    }

    /**
     * 检查直播的状态 如果直播结束，就当前退出。
     */
    public final void checkLiveStatus() {
        Call<BaseEntity<LiveEntity>> call = null;
        // The join API variant depends on whether a liveId was supplied.
        if (liveId != -1) {
            call = ApiClient.getInstance().create(LiveApi.class).joinLive(LiveUrls.getRoomEnterUrl(), token, roomId, liveId);
        } else {
            call = ApiClient.getInstance().create(LiveApi.class).joinLiveByRoom(LiveUrls.getRoomEnterUrl(), token, roomId);
        }
        call.enqueue(new ApiCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuc(BaseEntity<LiveEntity> data) {
                LiveBean live = data.getData().getLive();
                // The expiry is updated before the status is checked, so it changes even when the
                // live has ended.
                expireTime = live.getData().getPlay_expire(); // 更新过期时间
                // Status 2 is handled as ended, the same value onEvent checks.
                if (live.getData().getStatus() == 2) {
                    Toast.makeText(FloatViewService.this, "直播已结束", Toast.LENGTH_SHORT).show();
                    endLive(false);
                } else {
                    //重新刷新直播地址
                    mUrl = live.getData().getPlay_stream();
                    // Playback restarts on the refreshed stream URL with a new controller.
                    startPlayback();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> entity, int isSvip) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Closes the socket, releases the player and removes the window. The timer and handler are
     * left to endLive.
     */
    public final void release() {
        syncWebSocket(true);
        if (playerController != null) {
            playerController.release();
        }
        if (mFloatingManager != null) {
            mFloatingManager.remove();
            mFloatingManager = null;
        }
        running = false;
    }

    /**
     * When isTimeOut is false, a successful exit opens LiveLookFinishActivity from the top
     * activity with the anchor details from the intent. When it is true, only the room is left.
     */
    public final void endLive(boolean isTimeOut) {
        Call<BaseEntity<String>> call = null;
        if (liveId != -1) {
            call = ApiClient.getInstance().create(LiveApi.class).leaveLiveInRoom(LiveUrls.getRoomExitUrl(), token, roomId, liveId);
        } else {
            call = ApiClient.getInstance().create(LiveApi.class).leaveLiveByRoom(LiveUrls.getRoomExitUrl(), token, roomId);
        }
        call.enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (!isTimeOut) {
                    LogUtils.log("===", "LiveLookFinishActivity");
                    //退出房间的时候，跳转到数据统计页面
                    Intent intent = new Intent(FloatViewService.this, LiveLookFinishActivity.class);
                    intent.putExtra("username", username);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("looknum", lookNum);
                    intent.putExtra("isfollow", follow);
                    intent.putExtra("uid", uid);
                    Activity activity = ActivityStackUtils.getTopActivity();
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int isSvip) {

            }

            @Override
            public void onAfter() {
                // This runs after success or failure, so the service stops even if the exit
                // request fails.
                stopSelf();
                finished = true;
                if (mTimer != null) {
                    mTimer.cancel();
                }
                // After this, handler is null, so any later call that posts to it, such as
                // startPlayback after a status check or a queued timer tick, would throw. finished
                // stops further timer messages from being sent; the queued ones, and the report
                // loop, are removed.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                handler = null;
            }
        });
    }

    @Override
    public void onFinishFloatingView() {
        stopSelf();
    }

    /**
     * An EventBus-style handler for live status events. The finish page is skipped if it is
     * already on top, so it is not opened twice.
     */
    public void onEvent(LiveOtherEntity otherEntity) {
        if (otherEntity.getStatus() == 2) {
            Activity activity = ActivityStackUtils.getTopActivity();
            if (!(activity instanceof LiveLookFinishActivity)) {
                endLive(false);
            }
        }
    }

    public final void startPlayback() {
        // A new controller is created on every call, including refreshes from checkLiveStatus; the
        // previous one is released first.
        if (playerController != null) {
            playerController.release();
        }
        playerController = PlaybackController.PlaybackControllerFactory.create(mPlayer, ExoRenderView.ScaleType.CENTER_CROP, false);
        playerController.getRenderView().setRenderListener(new ExoRenderView.DefaultRenderListener() {
            @Override
            public void onBufferChanged(boolean isPlaying) {
                super.onBufferChanged(isPlaying);
                // The progress bar is visible while the callback's flag is true and hidden
                // otherwise.
                mProgressBar.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onVideoSizeChanged(int mWidth, int mHeight) {
                super.onVideoSizeChanged(mWidth, mHeight);
                try {
                    //一半屏幕的
                    floatWidth = (int) Math.ceil(getResources().getDisplayMetrics().widthPixels / 2);
                    int playerHeight = 0;
                    // A landscape video gets half the screen width and a height from the aspect
                    // ratio rounded to two decimals. For a 1080 px screen and a 1920x1080 video,
                    // the ratio is 1.78 and the height is ceil(540 / 1.78) = 304. Portrait or
                    // square video uses a fixed 120x200 dp.
                    if (mHeight < mWidth) {
                        float aspectRatio = (float) ArithUtil.INSTANCE.div(mWidth, mHeight, 2);
                        playerHeight = (int) Math.ceil(floatWidth / aspectRatio);
                    } else {
                        floatWidth = DensityUtils.dpToPx(getApplicationContext(), 120.0F);
                        playerHeight = DensityUtils.dpToPx(getApplicationContext(), 200.0F);
                    }
                    // The same layout params object is applied to both the container and the
                    // player.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(floatWidth, playerHeight);
                    mFrameLayout.setLayoutParams(layoutParams);
                    mPlayer.setLayoutParams(layoutParams);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(@NotNull PlaybackException e) {
                super.onError(e);
                Toast.makeText(getApplicationContext(), e.errorCode + "", Toast.LENGTH_SHORT).show();
                // After showing the error code, endLive(true) leaves the room without the finish
                // page.
                endLive(true);
            }

            @Override
            public void onCompletion() {
                super.onCompletion();
                Activity activity = ActivityStackUtils.getTopActivity();
                // Completion opens the finish page through endLive(false) unless it is already on
                // top.
                if (!(activity instanceof LiveLookFinishActivity)) {
                    endLive(false);
                }
            }
        });
        playerController.playLive(mUrl, true);
        PrineVoHolder.getProviderOrDefault().livePlayV2(UserUtils.getUserId(), String.valueOf(liveId), liveTitle, 60000, 1, 0, "");//当前登录用户的id
        // Pending reports are cleared so repeated calls keep a single loop: one report now, then
        // one every 60 s.
        handler.removeMessages(102);
        handler.sendEmptyMessageDelayed(102, 60000);
    }
}
