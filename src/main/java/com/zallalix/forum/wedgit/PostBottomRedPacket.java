/*
 * Builds the red packet corner of a post page in code: a 56 dp image at the bottom-end corner and
 * a text line at the bottom-start corner, both hidden until data arrives. setFloatFrame controls
 * the image, and a tap on it opens its link through Router. setTaskReplyInfo controls the text
 * line, and getReplyPackageTaskInfo fetches the task from ForumService.taskInfo and passes the
 * result to it. showTaskReplyInfo only shows a toast and leaves both views as they are.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.TaskReplyInfo;
import com.miterix.utilslibrary.DensityUtils;
import router.Router;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The red packet corner of a post page: the site's floating packet icon (opens its link) and the
 * reply task's line (name and progress, while the task is open and not yet finished).
 */
public class PostBottomRedPacket extends android.widget.FrameLayout {
    /**
     * Hidden from construction until setFloatFrame is called with show 1.
     */
    private final ImageView floatIcon;
    private final TextView taskText;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = DensityUtils.dp2px(context, 56);
        floatIcon = new ImageView(context);
        floatIcon.setVisibility(View.GONE);
        // The image and the task line sit in opposite bottom corners, so they can both be visible
        // at once.
        addView(floatIcon, new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
        taskText = new TextView(context);
        taskText.setTextColor(Color.WHITE);
        taskText.setBackgroundColor(0xFFE8453C);
        taskText.setVisibility(View.GONE);
        addView(taskText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
    }

    /** show 1 puts up the icon; a tap opens direct. */
    public void setFloatFrame(int show, String icon, final String direct) {
        // Any value but 1 hides the image; a click listener from an earlier call stays set, but a
        // GONE view gets no taps.
        if (show != 1) {
            floatIcon.setVisibility(View.GONE);
            return;
        }
        floatIcon.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(icon).into(floatIcon);
        floatIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null link makes the tap do nothing.
                if (!TextUtils.isEmpty(direct)) {
                    Router.jumpWithLogin(getContext(), direct, false);
                }
            }
        });
    }

    public void setTaskReplyInfo(TaskReplyInfo info) {
        // The line is hidden for null info, for a task that is not open (is_open other than 1) or
        // for a finished task (is_finish 1); only is_open 1 with is_finish other than 1 shows it.
        if (info == null || info.is_open != 1 || info.is_finish == 1) {
            taskText.setVisibility(View.GONE);
            return;
        }
        // The name and the progress are joined by one space.
        taskText.setText(info.name + " " + info.progress);
        taskText.setVisibility(View.VISIBLE);
    }

    /** Tells the user when this report finished the task (now_finish 1). */
    public void showTaskReplyInfo(TaskReplyInfo info) {
        // Shows a toast only when now_finish is 1 and the name is not empty; the task line is not
        // changed here.
        if (info != null && info.now_finish == 1 && !TextUtils.isEmpty(info.name)) {
            Toast.makeText(getContext(), info.name, Toast.LENGTH_SHORT).show();
        }
    }

    /** Fetches the reply task's current state and shows it. */
    public void getReplyPackageTaskInfo() {
        // The request is asynchronous, and the line changes only when the answer arrives; data
        // that is null hides the line through setTaskReplyInfo.
        ApiClient.getInstance().create(ForumService.class).taskInfo().enqueue(new ApiCallback<BaseEntity<TaskReplyInfo>>() {
            @Override
            public void onSuc(BaseEntity<TaskReplyInfo> entity) {
                setTaskReplyInfo(entity.getData());
            }

            // Failures and other return codes leave the line as it was.
            @Override
            public void onFail(Call<BaseEntity<TaskReplyInfo>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<TaskReplyInfo> entity, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
