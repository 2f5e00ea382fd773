/*
 * Drives a circular progress view that advances while a logged-in user stays on a screen, and
 * reports each completed round to the server. buildCircleAngles splits 360 degrees into per-circle
 * shares. startCircleIfNeeded or onResumeCheck moves finishedCircles on, and scheduleTick raises
 * angle every 100 ms on the main handler until the cumulative share is reached. After the last
 * circle, finishTask posts completion and the task info and setting are fetched again. angle,
 * finishedCircles, round and scheduled carry this state between calls. Screen-off or backgrounding
 * stops the ticks, and unlock or foregrounding resumes them.
 */
package app.redpacket;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.PreviewConfigResult;
import com.cyrofen.base.entity.forum.PreviewSetting;
import com.cyrofen.base.entity.forum.TaskReplyInfo;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;
import network.ApiClient;
import preference.PreferenceHelper;
import retrofit2.Call;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class RedPacketTaskManager {
    /**
     * Server ring configuration: circle_number sizes the shares and circle_second paces the ticks.
     * While it is null, every start path returns early.
     */
    public PreviewSetting setting;
    // 圆环进度控件
    public CircleTaskProgress progressView;
    /**
     * Holds the only tick chain cancelTick can remove, and each scheduleTick replaces it. The
     * scheduled checks keep a second chain from starting while this one runs.
     */
    public Runnable tickRunnable;
    public View tipView;
    /**
     * Degrees filled so far, summed over all circles. finishTask sets it to 360 or 0 from the
     * reply, and reloadPreview and reset set it to 0.
     */
    public float angle = 0;// 进度
    /**
     * Circles started in the current round; circle k ends when angle reaches the sum of the first
     * k shares.
     */
    public int finishedCircles = 0;
    /**
     * Starts at 1 and multiplies the per-circle time in scheduleTick, so each later round spins
     * slower. finishTask increments it; reset and loadPreview(true) set it back to 1.
     */
    public int round = 1;
    /**
     * True from scheduleTick until cancelTick or reset, including while the completion request is
     * in flight. Every start path returns early while it is set.
     */
    public boolean scheduled = false;
    public static RedPacketTaskManager instance;
    /**
     * Latest server task state. is_open 0 or is_finish 1 stops the ring, and progress plus one is
     * sent back on completion.
     */
    public TaskReplyInfo taskInfo;
    /**
     * Passed through Integer.valueOf in finishTask, so it must hold a decimal int or
     * NumberFormatException is thrown.
     */
    public String taskId = "0";


    /**
     * Lazily creates the shared instance under the class lock; the first call runs the
     * constructor, which registers the screen and app-state listeners.
     */
    public static synchronized RedPacketTaskManager getInstance() {
        if (instance == null) {
            instance = new RedPacketTaskManager();
        }
        return instance;
    }

    public static void setInstance(RedPacketTaskManager instance) {
        RedPacketTaskManager.instance = instance;
    }

    public void setProgressView(CircleTaskProgress progressView) {
        this.progressView = progressView;
    }

    public boolean pending = false;


    /**
     * Attaches the view and the task id, then shows or hides the view from taskInfo; nothing
     * changes until taskInfo has been loaded.
     */
    public void bindProgress(CircleTaskProgress progressView, String taskId) {
        this.progressView = progressView;
        this.taskId = taskId;
        updateVisibility();
    }

    public RedPacketTaskManager() {
        // Screen-off and backgrounding stop the chain without touching angle, so unlock or
        // foregrounding continues the same circle through resumeCircle. startListening reports the
        // current screen state at once; a screen-off report here only clears scheduled.
        new ScreenStateMonitor(ActivityStackUtils.getTopActivity()).startListening(new ScreenStateMonitor.ScreenStateListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onUserPresent() {
                resumeCircle();
            }

            @Override
            public void onScreenOff() {
                cancelTick();
            }
        });


        ActivityStackUtils.registerAppStateListener(this, new ActivityStackUtils.AppStateListener() {
            @Override
            public void onBackground() {
                cancelTick();
            }

            @Override
            public void onForeground() {
                resumeCircle();
            }
        });
    }


    /**
     * progress is taskInfo.progress plus one, captured when the chain was scheduled.
     */
    public void finishTask(int progress) {
        ApiClient.getInstance().create(ForumService.class)
                .taskViewComplete(progress, Integer.valueOf(taskId))
                .enqueue(new ApiCallback<BaseEntity<TaskReplyInfo>>() {

                    @Override
                    public void onAfter() {
                        // Clears scheduled so a new round can start. Raising round lengthens each
                        // circle: with 30 seconds over 3 circles, a circle that took 10 s now
                        // takes 20 s.
                        cancelTick();
                        finishedCircles = 0;
                        round++;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<TaskReplyInfo>> call, Throwable error, int errCode) {
                        // A failed or rejected report resets angle to 0 and redraws from a fresh
                        // setting fetch.
                        reloadPreview();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<TaskReplyInfo> data, int code) {
                        reloadPreview();
                    }

                    @Override
                    public void onSuc(BaseEntity<TaskReplyInfo> data) {
                        TaskReplyInfo taskReplyInfo = data.getData();
                        if (taskReplyInfo != null) {
                            taskInfo = taskReplyInfo;
                            if (taskReplyInfo.is_finish == 1) {
                                angle = 360;
                            } else {
                                angle = 0;
                            }

                            // When now_finish is 1, the name tip and finish state are shown and
                            // the setting is fetched again. The popup appears only while the
                            // stored isfirstfinish flag is true, and the flag is then stored
                            // false.
                            if (taskReplyInfo.now_finish == 1) {
                                if (!StringUtils.isEmpty(taskReplyInfo.name)) {
                                    showTip(progressView, taskReplyInfo.name);
                                }
                                progressView.showFinish(taskInfo);
                                ApiClient.getInstance().create(ForumService.class)
                                        .taskViewSetting()
                                        .enqueue(new ApiCallback<BaseEntity<PreviewConfigResult>>() {
                                            @Override
                                            public void onAfter() {

                                            }

                                            @Override
                                            public void onFail(Call<BaseEntity<PreviewConfigResult>> call, Throwable error, int errCode) {

                                            }

                                            @Override
                                            public void onOtherRet(BaseEntity<PreviewConfigResult> data, int code) {

                                            }

                                            @Override
                                            public void onSuc(BaseEntity<PreviewConfigResult> data) {
                                                PreviewConfigResult result = data.getData();
                                                taskInfo = result.task_info;
                                                setting = result.setting;
                                                progressView.updateProgress(taskInfo, setting, angle);
                                                if (PreferenceHelper.getInstance().getBoolean("isfirstfinish", true)) {
                                                    RedPacketTipPopup redPacketTipPopup = new RedPacketTipPopup(ActivityStackUtils.getTopActivity());
                                                    redPacketTipPopup.setText("红包到账啦，点击领取、多看多赚");
                                                    redPacketTipPopup.showAtAnchorView(progressView, 2, 3, -DensityUtils.dp2px(ActivityStackUtils.getContext(), 10), 0);
                                                    PreferenceHelper.getInstance().putBoolean("isfirstfinish", false);
                                                }
                                            }
                                        });
                            }
                            // Runs before the nested fetch returns because enqueue is
                            // asynchronous, so the view is first drawn with this reply's task info
                            // and the previous setting.
                            progressView.updateProgress(taskInfo, setting, angle);
                        }
                    }
                });
    }

    public void release() {
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Returns the counters and flags to their start values; taskInfo, setting and the views are
     * kept.
     */
    public void reset() {
        cancelTick();
        angle = 0f;
        finishedCircles = 0;
        scheduled = false;
        round = 1;
        pending = false;
    }

    /**
     * Does nothing while the review flag is 1. With start true it also resets round to 1 and, for
     * a logged-in user, starts the first circle once the setting arrives; with false it only
     * refreshes the view.
     */
    public void loadPreview(boolean start) {
        if (BaseSettingUtils.getInstance().getInReview() == 1) {
            return;
        }
        if (start) {
            round = 1;
        }
        ApiClient.getInstance().create(ForumService.class)
                .taskViewSetting()
                .enqueue(new ApiCallback<BaseEntity<PreviewConfigResult>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PreviewConfigResult>> call, Throwable error, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PreviewConfigResult> data, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PreviewConfigResult> data) {
                        PreviewConfigResult result = data.getData();
                        taskInfo = result.task_info;
                        setting = result.setting;
                        if (taskInfo.is_finish == 1 || taskInfo.is_open == 0) {
                            progressView.setVisibility(View.GONE);
                            return;
                        }
                        progressView.setVisibility(View.VISIBLE);
                        progressView.updateProgress(taskInfo, setting, angle);
                        // 开始转圈
                        if (UserManager.getInstance().isLogin() && start) {
                            startCircleIfNeeded();
                        }
                    }
                });
    }

    /**
     * Unlike loadPreview, it skips the review check, never hides the view and never starts the
     * ring. It redraws at angle 0 and may show the first-finish popup.
     */
    public final void reloadPreview() {
        angle = 0;
        ApiClient.getInstance().create(ForumService.class)
                .taskViewSetting()
                .enqueue(new ApiCallback<BaseEntity<PreviewConfigResult>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PreviewConfigResult>> call, Throwable error, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PreviewConfigResult> data, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PreviewConfigResult> data) {
                        PreviewConfigResult result = data.getData();
                        taskInfo = result.task_info;
                        setting = result.setting;
                        progressView.updateProgress(taskInfo, setting, angle);
                        if (PreferenceHelper.getInstance().getBoolean("isfirstfinish", true)) {
                            RedPacketTipPopup redPacketTipPopup = new RedPacketTipPopup(ActivityStackUtils.getTopActivity());
                            redPacketTipPopup.setText("红包到账啦，点击领取、多看多赚");
                            redPacketTipPopup.showAtAnchorView(progressView, 2, 3, -DensityUtils.dp2px(ActivityStackUtils.getContext(), 10), 0);
                            PreferenceHelper.getInstance().putBoolean("isfirstfinish", false);
                        }
                    }
                });
    }

    /**
     * Only continues an interrupted circle: it schedules when angle is below the sum of the
     * finished shares and never advances finishedCircles. With finishedCircles at 0 that sum is 0,
     * so nothing is scheduled.
     */
    public void resumeCircle() {
        if (BaseSettingUtils.getInstance().getInReview() == 1) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (taskInfo == null) {
            return;
        }
        if (setting == null) {
            return;
        }

        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            return;
        }
        if (scheduled) {
            return;
        }


        List<Integer> angles = buildCircleAngles(setting.circle_number);
        float tempAngle = 0f;
        // 当前角度还没达到已完成圈的总角度时继续转圈
        for (int i = 0; i < finishedCircles; i++) {
            tempAngle += angles.get(i);
        }
        if (angle < tempAngle) {
            scheduleTick();
        }
    }


    /**
     * Same start logic as startCircleIfNeeded, but also checks the review flag. It first removes
     * from the top activity's content root a tip that has been up for 3 s.
     */
    public void onResumeCheck() {
        if (BaseSettingUtils.getInstance().getInReview() == 1) {
            return;
        }
        Activity activity = ActivityStackUtils.getTopActivity();
        final ViewGroup rootView = (FrameLayout) activity.findViewById(android.R.id.content);
        if (tipView != null && tipShown) {
            rootView.removeView(tipView);
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (taskInfo == null) {
            return;
        }
        if (setting == null) {
            return;
        }
        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            return;
        }
        if (scheduled) {
            return;
        }
        List<Integer> angles = buildCircleAngles(setting.circle_number);
        float tempAngle = 0f;
        // 当前角度达到已完成圈的总角度时进入下一圈
        for (int i = 0; i < finishedCircles; i++) {
            if (i <= angles.size() - 1) {
                tempAngle += angles.get(i);
            }
        }
        // Example with 3 circles and shares [210, 90, 60]. At angle 210 with finishedCircles 1,
        // the sum is 210, so finishedCircles becomes 2 and the new chain runs to 300. At angle 150
        // the first circle simply continues.
        if (angle < tempAngle) {
            scheduleTick();
        } else {
            // The cap keeps finishedCircles within the share list, which scheduleTick indexes at
            // finishedCircles - 1.
            if (finishedCircles + 1 <= angles.size()) {
                finishedCircles++;
            }
            scheduleTick();
        }
        progressView.startRotate();
    }

    /**
     * 根据圈数构建每圈的角度数组
     */
    public List<Integer> buildCircleAngles(int circleNumber) {
        // Shares sum to 360 up to 9 circles: 3 give [210, 90, 60] and 7 give [90, 90, 60, 30, 30,
        // 30, 30]. From 10 circles on, the later shares use integer division, so 10 give eight
        // shares of 26 and a total of 358. Zero, negative or more than 15 circles give an empty
        // list, and no division runs for zero because the loops are empty.
        List<Integer> rst = new ArrayList<>();
        int i;
        int maxCircles = circleNumber;
        if (maxCircles <= 2) {
            // 平均分配
            for (i = 0; i < circleNumber; i++) {
                rst.add(360 / circleNumber);
            }
        } else if (maxCircles <= 7) {
            // 3-7 圈
            for (i = 0; i < circleNumber; i++) {
                if (i == 0) {
                    rst.add((10 - circleNumber) * 30);
                } else if (i == 1) {
                    rst.add(90);
                } else if (i == 2) {
                    rst.add(60);
                } else {
                    rst.add(30);
                }
            }
        } else if (maxCircles <= 15) {
            // 8-15 圈
            for (i = 0; i < circleNumber; i++) {
                if (i == 0) {
                    rst.add(90);
                } else if (i == 1) {
                    rst.add(60);
                } else {
                    rst.add(210 / (circleNumber - 2));
                }
            }
        }
        return rst;
    }

    /**
     * Same as onResumeCheck without the review check. With finishedCircles 0 and angle 0, it moves
     * to circle 1 and schedules a chain toward the first share.
     */
    public void startCircleIfNeeded() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (taskInfo == null) {
            return;
        }
        if (setting == null) {
            return;
        }

        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            return;
        }
        if (scheduled) {
            return;
        }

        List<Integer> angles = buildCircleAngles(setting.circle_number);
        float tempAngle = 0f;
        // 当前角度达到已完成圈的总角度时进入下一圈
        for (int i = 0; i < finishedCircles; i++) {
            if (i <= angles.size() - 1) {
                tempAngle += angles.get(i);
            }
        }
        if (angle < tempAngle) {
            scheduleTick();
        } else {
            if (finishedCircles + 1 <= angles.size()) {
                finishedCircles++;
            }
            scheduleTick();
        }
        progressView.startRotate();
    }

    /**
     * 安排动画启动，但不立即执行
     */
    public void scheduleTick() {
        // Needs setting, taskInfo and finishedCircles of at least 1, since the current share is
        // angles.get(finishedCircles - 1). Each circle's time is circle_second divided by
        // circle_number, then multiplied by round.
        int times = setting.circle_number;
        float temp = setting.circle_second / times;
        int progress = taskInfo.progress + 1;
        float time = temp * round;
        // step is degrees per second, because each tick adds step / 10 every 100 ms. Example: 30
        // seconds over 3 circles in round 1 gives 10 s per circle and step 21 for the 210-degree
        // first share, which is 2.1 degrees per tick over 100 ticks.
        List<Integer> angles = buildCircleAngles(times);
        // 计算当前圈的转动速度
        float step = (float) angles.get(finishedCircles - 1) / (time);
        // 创建新的Runnable
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                angle += step / 10;
                progressView.updateProgress(taskInfo, setting, angle);
                float tempDegree = 0f;
                for (int i = 0; i < finishedCircles; i++) {
                    tempDegree += angles.get(i);
                }
                // The target is cumulative, so angle runs on across circles instead of restarting
                // at each one.
                if (angle >= tempDegree) {
                    // Only the last circle reports completion. An inner circle stops here until
                    // onResumeCheck or startCircleIfNeeded advances it. On the last circle,
                    // scheduled stays true until finishTask's onAfter clears it.
                    if (finishedCircles == times) {
                        finishTask(progress);
                    } else {
                        cancelTick();
                    }
                } else {
                    MainHandler.getInstance().postDelayed(tickRunnable, 100);
                }
            }
        };
        // 安排执行动画
        MainHandler.getInstance().postDelayed(tickRunnable, 100);
        scheduled = true;
    }

    /**
     * 取消动画
     */
    public void cancelTick() {
        // Removes only the runnable in tickRunnable and keeps angle and finishedCircles, so a
        // later start resumes where the ring stopped.
        if (tickRunnable != null) {
            MainHandler.getInstance().removeCallbacks(tickRunnable);
        }
        scheduled = false;
    }

    public void updateVisibility() {
        if (BaseSettingUtils.getInstance().getInReview() == 1) {
            return;
        }
        if (taskInfo == null || progressView == null) return;
        if (taskInfo.is_finish == 1 || taskInfo.is_open == 0) {
            progressView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressView.updateProgress(taskInfo, setting, angle);
        }
    }

    public boolean tipShown = false;

    /**
     * 显示提示信息
     */
    public final void showTip(CircleTaskProgress progressView, String name) {
        // Adds the tip only when the top activity's simple class name is SystemPostActivity or
        // VideoDetailActivity.
        Activity activity = ActivityStackUtils.getTopActivity();
        if (activity.getClass().getSimpleName().equals("SystemPostActivity") || activity.getClass().getSimpleName().equals("VideoDetailActivity")) {
            final ViewGroup rootView = (FrameLayout) activity.findViewById(android.R.id.content);
            tipView = View.inflate(activity, R.layout.popupwindow_redpacket_tip, null);
            if (tipView != null) {
                rootView.removeView(tipView);
            }
            // tipShown stays false for 3 s, so onResumeCheck leaves a fresh tip in place and
            // removes it only after the delayed runnable sets the flag.
            tipShown = false;
            rootView.addView(tipView);
            int[] location = new int[2];
            progressView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            LogUtils.d("location[0]" + x);
            LogUtils.d("location[1]" + y);
            TextView tvTip = tipView.findViewById(com.zallalix.forum.R.id.tv_tip);
            RelativeLayout root = tipView.findViewById(com.zallalix.forum.R.id.root);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            // Places the tip 42 dp below and 10 dp left of the progress view's on-screen position.
            // The layout's root must have margin layout params for the cast.
            params.topMargin = DensityUtils.dp2px(activity, 42) + y;
            params.leftMargin = x - DensityUtils.dp2px(activity, 10);
            root.setLayoutParams(params);
            tvTip.setText(name);

            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipShown = true;
                }
            }, 3 * 1000);
        }
    }
}
