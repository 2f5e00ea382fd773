/*
 * Runs the help screen: it restores and saves a network-debug switch in preferences, and sends row
 * taps to log upload, log sharing, closing, or a hidden debug page. Upload first writes a snapshot
 * of instant-message state to the chat log when a user is logged in, then asks the crash handler
 * to upload logs. The settings title keeps tap times in a sliding window in clickTimes and opens
 * the debug page once enough taps fall within the interval.
 */
package com.zallalix.forum.activity.Setting.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.DebugInfoActivity;
import com.zallalix.forum.util.log.ChatLogManager;
import com.zallalix.forum.wedgit.ToggleButton;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.ChatUtils;

import java.util.Arrays;

import app.crash.CrashHandler;
import preference.PreferenceHelper;
import user.UserManager;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rl_upload_error)
    RelativeLayout rlUploadError;
    @BindView(R.id.tb_network)
    ToggleButton tbNetwork;
    /**
     * Number of taps needed within clickIntervalMillis to open the debug page; it also sets the
     * size of clickTimes, both at start and at each reset.
     */
    public int maxClickCount = 5; //上限点击次数
    public long clickIntervalMillis = 2 * 1000L;  //点击的判断间隔时间
    /**
     * Uptime stamps of the most recent taps, oldest first; slots that no tap has filled yet stay
     * 0.
     */
    public long[] clickTimes = new long[maxClickCount];

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // The key "open_network_debug" defaults to false, and the toggle is set to match before
        // its listener is attached; the listener then writes every change back under the same key.
        boolean isToggle = PreferenceHelper.getInstance().getBoolean("open_network_debug", false);
        if (isToggle) {
            tbNetwork.turnOn();
        } else {
            tbNetwork.turnOff();
        }
        tbNetwork.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {

            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    PreferenceHelper.getInstance().putBoolean("open_network_debug", true);
                } else {
                    PreferenceHelper.getInstance().putBoolean("open_network_debug", false);
                }
            }
        });
    }

    /**
     * Builds a multi-line report of the unread count, muted group ids and each conversation's id,
     * unread count, stored message count and last message, and logs it under a tag; with no
     * logged-in user the report is skipped but the upload still runs.
     */
    public final void dumpImState() {
        StringBuilder sb = new StringBuilder();
        if (UserManager.getInstance().isLogin()) {
            sb.append("im unread count:").append(ImMessageStore.INSTANCE.getUnreadCount());
            sb.append("\nChatUtils.getUnreadMsgCountTotal:").append(ChatUtils.getImUnreadCount());
            sb.append("\nChatUtils.getNoLoginMsgCount:0");
            sb.append("\nmute group:").append(Arrays.toString(ImCore.INSTANCE.getImGroupIds().toArray()));
            sb.append("\n每个会话：\n");
            // This total adds up each conversation's unread count, not the stored message counts.
            long totalMessageNum = 0;
            for (QfConversation con : ImMessageStore.INSTANCE.getConversations()) {
                int unRead = con.getUnReadMessageCount();
                totalMessageNum += unRead;
                sb.append("im_id:").append(con.getId()).append(" unRead:").append(unRead).
                        append(" messageNum:").append(ImMessageStore.INSTANCE.getMessageNum(con.getId()));
                // Empty message lists are skipped so get(size - 1) never runs with size 0.
                if (!con.getMessageList().isEmpty()) {
                    sb.append(" message:").append(con.getMessageList().get(con.getMessageList().size() - 1).toString());
                }
                sb.append("\n");
            }
            sb.append("总共消息数：").append(totalMessageNum).append("\n");
            ChatLogManager.INSTANCE.logWithTag(sb.toString(), "当前会话状态");
        }
        CrashHandler.getInstance().uploadLogs();
    }

    @OnClick({R.id.rl_finish, R.id.tv_setting, R.id.rl_share_error, R.id.rl_upload_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_upload_error:
                dumpImState();
                break;
            case R.id.rl_share_error:
                CrashHandler.getInstance().shareLogFile(mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_setting:
                //间隔时间内连续点击指定次数后打开调试页
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                // Opens the debug page when the oldest stamp in the window is within two seconds
                // of now. For example, taps at 50000, 50300, 50600, 50900 and 51200 ms leave 50000
                // first, which is at least 51200 - 2000 = 49200. Resetting the array afterwards
                // means a full new run of taps is needed.
                if (clickTimes[0] >= SystemClock.uptimeMillis() - clickIntervalMillis) {
                    startActivity(new Intent(this, DebugInfoActivity.class));
                    clickTimes = new long[maxClickCount];
                }
                break;
        }
    }
}
