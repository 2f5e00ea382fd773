/*
 * Shows a live list of the files in one upload task, with thumbnail, progress bar and state texts
 * for each file. naveToActivity stores the task in a static field before starting the screen, and
 * init closes straight away if that field is null. init builds the adapter over
 * allFileUploadTasks, then refreshes it from uploadTask.getAllFile() once immediately and again
 * every 3 seconds through a self-reposting Runnable. The screen closes when the app bus reports a
 * PublishCancelEvent or DraftPublishEvent for the same task id. onDestroy stops the polling and
 * unregisters from the bus.
 */
package com.zallalix.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.BaseView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import imageloader.ImageLoader;

import app.util.FileSizeFormatter;

import event.DraftPublishEvent;
import publish.PublishCancelEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import text.TextJoiner;

import app.upload2.UploadTask;

import org.jetbrains.annotations.NotNull;

public class UploadFileDetailActivity extends BaseActivity {

    /**
     * Built in init and used by loadAllFileTasks, so loadAllFileTasks must not run before init has
     * created it.
     */
    public BaseQuickAdapter adapter;

    /**
     * Static, so it is shared by every instance and keeps the most recent task passed to
     * naveToActivity.
     */
    public static UploadTask uploadTask;
    /**
     * The adapter is given this exact list, so it is refilled in place and never reassigned.
     */
    public List<FileEntity> allFileUploadTasks = new ArrayList<>();
    public RecyclerView recyclerView;
    public RelativeLayout finishLayout;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Recreated after the process died, the screen no longer has the task it showed.
        if (uploadTask == null) {
            finish();
            return;
        }
        // Registering lets the two onEvent methods receive bus events; onDestroy unregisters.
        MyApplication.getBus().register(this);
        setContentView(R.layout.activity_upload_file_detail);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseQuickAdapter<FileEntity, BaseView>(R.layout.item_my_draft_uploading_detail, allFileUploadTasks) {

            @Override
            public void convert(@NonNull @NotNull BaseView helper, FileEntity item) {
                ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
                ImageView ivVideo = (ImageView) helper.getView(R.id.iv_video_begin);
                ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress);
                TextView tv_sate = (TextView) helper.getView(R.id.tv_sate);
                TextView tv_tip = (TextView) helper.getView(R.id.tv_tip);
                double progress = item.getProgress();
                progressBar.setMax(100);
                // Progress is read as a fraction from 0 to 1 and cut down to a whole percent, for
                // example 0.456 becomes 45.
                int percent = (int) (100.0 * progress);
                progressBar.setProgress(percent);
                // DateFormat.format accepts a Long and reads it as epoch milliseconds, which is
                // how the start times below are shown.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd/ HH:mm:ss");
                ImageLoader.INSTANCE.loadUrl(ivPic, item.getPath());
                String fileTotalSize = FileSizeFormatter.formatByteSize(item.getSize());
                // Uploaded bytes are estimated as fraction times total size, for example 0.5 of
                // 2,000,000 bytes gives 1,000,000.
                String fileUploadSize = FileSizeFormatter.formatByteSize((long) (progress * item.getSize()));

                // Type 0 hides the video play icon, and every other type shows it.
                if (item.getType() == 0) {
                    ivVideo.setVisibility(View.GONE);
                } else {
                    ivVideo.setVisibility(View.VISIBLE);
                }
                // Upload states 0 to 4 each set the two texts, and a state outside that range
                // leaves them untouched.
                if (item.getUploadState() == 0) {
                    tv_sate.setText("");
                    tv_tip.setText("");
                }

                if (item.getUploadState() == 1) {
                    tv_tip.setText("\u5f00\u59cb\u4e0a\u4f20\u65f6\u95f4" + formatter.format(item.getUploadStartTime()));
                    tv_sate.setText(TextJoiner.join(new StringBuilder("").append(percent), "", fileUploadSize, "", fileTotalSize));
                }

                if (item.getUploadState() == 2) {
                    // These Long values are unboxed when passed to formatDuration, so a null start
                    // or success time throws a NullPointerException.
                    Long start = item.getUploadStartTime();
                    Long end = item.getUploadSuccessTime();
                    String costSecond = formatDuration(end, start);

                    // For type 0 the tip shows the upload time; for other types it also shows the
                    // transcode time, from the start and finish transcode timestamps.
                    if (item.getType() == 0) {
                        tv_tip.setText("" + costSecond + "");
                        tv_sate.setText("\u4e0a\u4f20\u6210\u529f\u5927\u5c0f" + FileSizeFormatter.formatByteSize(item.getSize()));
                    } else {
                        Long startTransCodeTime = item.getStartTranscodeTime();
                        Long finishTransCodeTime = item.getTranscodeFinishTime();
                        String transfer = "" + costSecond + "" + formatDuration(finishTransCodeTime, startTransCodeTime) + "";
                        tv_tip.setText(transfer);
                        tv_sate.setText("\u4e91\u7aef\u8f6c\u7801\u4e2d,\u5927\u5c0f" + fileTotalSize + "");
                    }
                }

                if (item.getUploadState() == 3) {
                    tv_sate.setText("\u4e0a\u4f20\u5931\u8d25,\u539f\u56e0" + item.getErrorMessage());
                    tv_tip.setText("");
                }

                //转码状态
                if (item.getUploadState() == 4) {
                    Long start = item.getUploadStartTime();
                    Long end = item.getUploadSuccessTime();
                    String costSecond = formatDuration(end, start);
                    String startTransCodeTime = formatter.format(item.getStartTranscodeTime());
                    tv_tip.setText(""+costSecond + ""+startTransCodeTime);
                    tv_sate.setText("\u4e91\u7aef\u8f6c\u7801\u4e2d,\u5927\u5c0f" + fileTotalSize + "");
                }
            }
        };

        recyclerView.setAdapter(adapter);
        // The Runnable reposts itself after each refresh, giving a 3 second poll that runs until
        // onDestroy removes it; the direct call below fills the list without waiting for the first
        // tick.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                loadAllFileTasks();
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(runnable, 3000);
        loadAllFileTasks();
    }

    /**
     * Converts a millisecond span into seconds with two decimals, rounding half up. For example,
     * 1500 ms gives "1.50" and 61250 ms gives "61.25"; if end is before start the result is
     * negative.
     */
    public final String formatDuration(long end, long start) {
        float costSeconds = (end - start) / 1000.0f;
        BigDecimal b = new BigDecimal(costSeconds);
        return b.setScale(2, RoundingMode.HALF_UP).toString();
    }

    public Handler handler;
    public Runnable runnable;

    /**
     * Copies the task's current files into the adapter's own list and redraws every row, so
     * removed files disappear and new ones appear on each poll.
     */
    private void loadAllFileTasks() {
        allFileUploadTasks.clear();
        List<FileEntity> tasks = uploadTask.getAllFile();
        for (FileEntity task : tasks) {
            allFileUploadTasks.add(task);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The task must be stored before startActivity, because init reads the static field when the
     * new screen is created.
     */
    public static void naveToActivity(Context context, UploadTask task) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        uploadTask = task;
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Both may be null when init returned early, and removing the callback stops the poll from
        // touching a destroyed screen.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Only events for the displayed task close the screen; the event's task id is the receiver of
     * equals, so it must be non-null.
     */
    public void onEvent(PublishCancelEvent event) {
        if (event.getTaskId().equals(uploadTask.getTaskId())) {
            onBackPressed();
        }
    }

    /**
     * A draft publish event for the same task id closes the screen in the same way as a cancel
     * event.
     */
    public void onEvent(DraftPublishEvent event) {
        if (event.getTaskId().equals(uploadTask.getTaskId())) {
            onBackPressed();
        }
    }


}
