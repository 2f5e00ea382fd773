/*
 * Records a voice introduction while the user holds the record button, then shows the kept clip as
 * a bar whose width grows with its length, and lets the user play or delete it. loadAudioState
 * fills recordPath and savedPath from the intent's AudioInfoEntity or from the "audio_record_path"
 * and "audio_record_time" preferences. The touch listener starts an AudioRecorder and a one-second
 * timer that posts to handler. A long enough release, or the 60-second cap, calls
 * saveRecordedAudio, which saves directly or goes through confirmOverwriteRecording when a clip is
 * already kept. Saving writes both preference keys and starts UpLoadService, while deleting clears
 * the path key and posts a BusEvent.
 */
package com.zallalix.forum.activity.My;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.service.UpLoadService;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.util.AudioRecorder;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import event.BusEvent;

import preference.PreferenceHelper;

import java.io.File;
import java.io.IOException;

import user.UserManager;

import com.zallalix.forum.wedgit.ConfirmDialog;

public class RecordAudioActivity extends BaseActivity {

    @BindView(R.id.btn_record)
    Button btn_record;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_text_time)
    TextView tv_text_time;
    /**
     * Taken from btn_record's background on each started press; it stays null until the first
     * press passes the permission check, hence the null checks before stop().
     */
    public AnimationDrawable recordAnim;
    public AnimationDrawable playAnim;
    /**
     * Set on ACTION_DOWN and compared with TIME_LIMIT on ACTION_UP to decide whether the hold
     * counts as too short.
     */
    public long touchDownTime;
    /**
     * True only once the permission check passed; a short release reads it to choose between the
     * too-short toast and the no-permission toast.
     */
    public boolean isRecording;
    /**
     * Rebuilt on every press with handler; saving adopts its getFilePath() as the kept clip.
     */
    public AudioRecorder audioRecorder;
    /**
     * Built in loadAudioState and replaced by confirmOverwriteRecording; confirmDeleteRecording
     * reuses whichever instance is current.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Playback player only; hasRecordPermission uses its own local player.
     */
    public MediaPlayer mediaPlayer;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;

    /**
     * Clip length in seconds: set to 1 on press, then raised by one on each timer tick, so a hold
     * of about 5.2 s gets ticks at 1 to 5 s and ends at 6.
     */
    public int recordSeconds = 0;
    /**
     * Intent extra "audio"; may be null, in which case the preferences decide what is shown.
     */
    public AudioInfoEntity audioInfo;
    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    /**
     * 录音存放的路径
     */
    public String recordPath;

    /**
     * 保存好的录音存放的路径
     */
    public String savedPath;

    /**
     * A server URL in audioInfo wins and overwrites both preferences; otherwise the stored path is
     * shown only if that file still exists.
     */
    private void loadAudioState() {
        UserDataEntity userAllDataEntity = UserManager.getInstance().getUserDataEntity();

        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
        // Must exist before confirmDeleteRecording runs, which does not create its own dialog.
        confirmDialog = new ConfirmDialog(RecordAudioActivity.this);
        audioInfo = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        if (audioInfo != null) {
            tv_tips.setText(audioInfo.getTxt()); // 设置录制功能提示
        }
        // With no user data the avatar is left unloaded.
        if (userAllDataEntity != null) {
            AvatarLoader.loadAvatar(img_head, Uri.parse(userAllDataEntity.getAvatar()));
        }
        //如果i.getUrl()为空，则退出界面时候未保存，下次进来的时候需要展示此前未保存的录音。
        if (audioInfo == null || StringUtils.isEmpty(audioInfo.getUrl())) {
            // The empty default means no clip was kept before.
            recordPath = PreferenceHelper.getInstance().getString("audio_record_path", "");
            if (!StringUtils.isEmpty(recordPath)) {
                File file = new File(recordPath);
                // A stored path whose file is gone shows the empty state; recordPath keeps the
                // path but savedPath stays null, so the next save takes the no-clip branch.
                if (!file.exists()) {
                    tv_description.setVisibility(View.VISIBLE);
                    ll_yuyintiao.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.GONE);
                } else {
                    tv_description.setVisibility(View.GONE);
                    ll_yuyintiao.setVisibility(View.VISIBLE);
                    // Bar width and label both come from the stored length, e.g. 10 shows 10''.
                    setRecordWidth(PreferenceHelper.getInstance().getInt("audio_record_time", 0));
                    tv_yuyin_time.setText(PreferenceHelper.getInstance().getInt("audio_record_time", 0) + "''");
                    ll_delete.setVisibility(View.VISIBLE);
                    // A non-null savedPath makes the next save ask before overwriting.
                    savedPath = recordPath;
                }
            } else {
                tv_description.setVisibility(View.VISIBLE);
                ll_yuyintiao.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
            }
        } else {
            // Writing the URL into the preferences matters because playRecording reads the path
            // from there, not from recordPath.
            recordPath = audioInfo.getUrl();
            PreferenceHelper.getInstance().putString("audio_record_path", audioInfo.getUrl());
            PreferenceHelper.getInstance().putInt("audio_record_time", audioInfo.getAttach_time());
            tv_description.setVisibility(View.GONE);
            ll_yuyintiao.setVisibility(View.VISIBLE);
            savedPath = recordPath;
            setRecordWidth(audioInfo.getAttach_time());
            ll_delete.setVisibility(View.VISIBLE);
            tv_yuyin_time.setText(audioInfo.getAttach_time() + "''");
        }
    }

    /**
     * Milliseconds; releases sooner than this after touch-down are not saved.
     */
    private static final int TIME_LIMIT = 3000;
    public Runnable timerRunnable;
    /**
     * Each message from the timer refreshes the seconds label; once recordSeconds passes 59, i.e.
     * at 60, it stops the animation and timer and saves, enforcing the one-minute cap.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tv_second.setText(String.valueOf(recordSeconds) + "''");
            if (recordSeconds > 59) {
                recordAnim.stop();
                // The timer has already re-posted itself before sending this message, so this
                // removal cancels that pending tick.
                handler.removeCallbacks(timerRunnable);
                saveRecordedAudio();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Each branch of onTouch returns false, so the event also reaches the button's own touch
     * handling.
     */
    private void setListener() {
        btn_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // ACTION_DOWN的时候执行录音操作
                    case MotionEvent.ACTION_DOWN:
                        touchDownTime = System.currentTimeMillis();
                        // Created before the permission check, so audioRecorder is non-null on the
                        // UP or CANCEL of this press even when recording never starts.
                        audioRecorder = new AudioRecorder(handler);

                        // On refusal no animation, timer or recording starts; isRecording false
                        // makes the later short release show the no-permission toast.
                        if(!PermissionUtil.checkRecordPermission(RecordAudioActivity.this, "交友录制语言介绍")){
                            isRecording = false;
                            return false;
                        }
                        //开始录音
                        btn_record.setBackgroundResource(R.drawable.record_audio_anim);
                        recordAnim = (AnimationDrawable) btn_record.getBackground();

                        isRecording = true;
                        // Starts at 1 so the label shows 1'' right away instead of 0.
                        recordSeconds = 1;
                        recordAnim.start();
                        ll_time.setVisibility(View.VISIBLE);
                        tv_text_time.setVisibility(View.GONE);
                        tv_second.setText(recordSeconds + "''");

                        try {
                            // 开始录音
                            audioRecorder.startRecording("", String.valueOf(System.currentTimeMillis()));
                            // The timer is created and scheduled only after startRecording
                            // returns; if it throws, the catch below resets the UI.
                            timerRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    recordSeconds = recordSeconds + 1;
                                    // Re-posting before sending the message keeps a one-second
                                    // cadence and leaves one pending callback for removeCallbacks
                                    // to cancel.
                                    handler.postDelayed(this, 1000L);
                                    handler.sendEmptyMessage(1);
                                }
                            };
                            handler.postDelayed(timerRunnable, 1000L);
                        } catch (Exception e) {
                            // Un-presses the button, cancels the recorder and restores the idle
                            // label, animation and background.
                            v.setPressed(false);
                            if (audioRecorder != null) {
                                audioRecorder.cancelRecording();
                            }

                            Toast.makeText(RecordAudioActivity.this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                            if (recordAnim != null) {
                                recordAnim.stop();
                            }
                            ll_time.setVisibility(View.GONE);
                            tv_text_time.setVisibility(View.VISIBLE);
                            tv_text_time.setText("0s/60s");
                            btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                            handler.removeCallbacks(timerRunnable);
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 录制结束
                        if (System.currentTimeMillis() - touchDownTime < TIME_LIMIT) {
                            try {
                                // A stopRecording result of -1011, or a file hasRecordPermission
                                // cannot open, takes the no-permission path.
                                int duration = audioRecorder.stopRecording();
                                boolean permission = hasRecordPermission();
                                if (duration == -1011 || !permission) {
                                    ll_time.setVisibility(View.GONE);
                                    tv_text_time.setVisibility(View.VISIBLE);
                                    tv_text_time.setText("0s/60s");
                                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                                    if (recordAnim != null) {
                                        recordAnim.stop();
                                    }
                                    btn_record.setBackgroundResource(R.mipmap.icon_recording_off);

                                    handler.removeCallbacks(timerRunnable);
                                    return false;
                                }
                                // A false isRecording means permission was refused at touch-down.
                                if (isRecording)
                                    Toast.makeText(RecordAudioActivity.this, "录制时间太短", Toast.LENGTH_LONG).show();
                                else
                                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                                // With no earlier clip the empty-state text returns; otherwise the
                                // kept clip's bar stays shown.
                                if (StringUtils.isEmpty(recordPath)) {
                                    ll_yuyintiao.setVisibility(View.GONE);
                                    tv_description.setVisibility(View.VISIBLE);
                                }
                                ll_time.setVisibility(View.GONE);
                                tv_text_time.setVisibility(View.VISIBLE);
                                tv_text_time.setText("0s/60s");
                            } catch (Exception e) {
                                // Any exception while stopping resets the record UI and still
                                // reports the clip as too short.
                                resetRecordState();
                                Toast.makeText(RecordAudioActivity.this, "录制时间太短", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // At 60 the handler already saved at the cap, and ticks have stopped,
                            // so a 65-second hold is saved once, not twice.
                            if (recordSeconds <60) {

                                saveRecordedAudio();
                            }
                        }

                        // Shared cleanup for both the short and the saved branch.
                        if (recordAnim != null) {
                            recordAnim.stop();
                        }
                        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);

                        handler.removeCallbacks(timerRunnable);//删除Handler中的Runnable
                        break;
                    // Cancel stops the animation, timer and recorder; the partial recording is
                    // discarded and nothing is saved. At the 60-second cap the clip was already
                    // saved, so it is kept.
                    case MotionEvent.ACTION_CANCEL:
                        if (audioRecorder != null && recordSeconds < 60) {
                            audioRecorder.cancelRecording();
                        }
                        if (recordAnim != null && recordAnim.isRunning()) {
                            recordAnim.stop();
                        }
                        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);

                        handler.removeCallbacks(timerRunnable);//删除Handler中的Runnable
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Tests whether the recorder's output file can be set as a MediaPlayer data source; any
     * exception gives false. The probe player is released in both cases and never prepared.
     */
    public final boolean hasRecordPermission() {
        boolean stat = true;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioRecorder.getFilePath());
        } catch (Exception e) {
            stat = false;
        }
        mediaPlayer.release();
        return stat;
    }


    /**
     * Stops the recorder first and gives up on the no-permission result; otherwise it asks whether
     * the new clip replaces the kept one.
     */
    public final void confirmOverwriteRecording() {
        if (audioRecorder != null) {
            try {
                int duration = audioRecorder.stopRecording();
                boolean permission = hasRecordPermission();
                if (duration == -1011 || !permission) {
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText("0s/60s");
                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                    if (recordAnim != null) {
                        recordAnim.stop();
                    }
                    btn_record.setBackgroundResource(R.mipmap.icon_recording_off);

                    handler.removeCallbacks(timerRunnable);
                    return;
                }
                // A fresh dialog on mContext, with both button listeners set again on each call.
                confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.showWithButtons("提示", "确定覆盖之前的录音吗？", "确定", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // Cancel discards the clip just recorded, not the saved one; recordPath
                        // keeps pointing at the saved clip.
                        String newPath = audioRecorder.getFilePath();
                        if (!StringUtils.isEmpty(newPath)) {
                            File file = new File(newPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText("0s/60s");


                    }
                });
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting deletes the old local file if present, adopts the new file as
                        // recordPath and savedPath, stores its path and length, then starts the
                        // upload.
                        confirmDialog.dismiss();
                        tv_description.setVisibility(View.GONE);
                        ll_yuyintiao.setVisibility(View.VISIBLE);
                        // recordSeconds is read when OK is clicked; the timer was removed before
                        // the dialog opened.
                        tv_yuyin_time.setText(recordSeconds + "''");
                        setRecordWidth(recordSeconds);
                        ll_delete.setVisibility(View.VISIBLE);
                        // Only an existing local file is deleted.
                        File file = new File(recordPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        recordPath= audioRecorder.getFilePath();
                        savedPath = recordPath;
                        PreferenceHelper.getInstance().putString("audio_record_path", recordPath);
                        PreferenceHelper.getInstance().putInt("audio_record_time", recordSeconds);

                        // The preferences are written before the service starts, with type 6 in
                        // the intent.
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 6);
                        startService(intent);

                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        // e.g. a 12-second clip shows 12s/60s.
                        tv_text_time.setText(recordSeconds + "s/60s");
                    }
                });
            } catch (Exception e) {
                resetRecordState();
                Toast.makeText(RecordAudioActivity.this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reuses confirmDialog from loadAudioState or the last overwrite prompt, setting both
     * listeners anew.
     */
    public final void confirmDeleteRecording() {
        confirmDialog.showWithButtons("提示", "确定删除这段录音吗？", "确定", "取消");
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                tv_description.setVisibility(View.VISIBLE);
                ll_yuyintiao.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
                // Carries only is_delete to the bus listener.
                AudioInfoEntity audioInfoEntity = new AudioInfoEntity();
                if (!StringUtils.isEmpty(savedPath)) {
                    // A remote clip is flagged with is_delete 1 and no file is touched; a local
                    // one is deleted from disk and flagged 0. Only the path preference is cleared;
                    // the stored length remains.
                    if (savedPath.contains("http://") || savedPath.contains("https://")) {
                        audioInfoEntity.setIs_delete(1);
                    } else {
                        File file = new File(savedPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        audioInfoEntity.setIs_delete(0);
                    }
                    PreferenceHelper.getInstance().putString("audio_record_path", "");
                    savedPath = null;
                     tv_text_time.setText("0s/60s");
                }
                // The event is posted even when savedPath was empty, with is_delete left at the
                // entity's default.
                BusEvent event = new BusEvent(0);
                event.type = 15;
                event.audioInfo = audioInfoEntity;
                MyApplication.getBus().post(event);
            }
        });
    }


    /**
     * The same UI rollback as the failure paths, without a toast or cancelling the recorder.
     */
    public final void resetRecordState() {
        ll_time.setVisibility(View.GONE);
        tv_text_time.setVisibility(View.VISIBLE);
        tv_text_time.setText("0s/60s");
        if (recordAnim != null) {
            recordAnim.stop();
        }
        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);

        handler.removeCallbacks(timerRunnable);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before loadAudioState and setListener, which both use them.
        setContentView(R.layout.activity_record_audio);
        setSlideBack();
        ButterKnife.bind(this);
        loadAudioState();
        setListener();
    }


    /**
     * Plays whatever path the "audio_record_path" preference holds, local file or URL, not
     * savedPath. Any earlier player is released first so only one plays at a time.
     */
    public final void playRecording() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        playAnim = (AnimationDrawable) btn_play_anim.getBackground();
        playAnim.start();


        mediaPlayer.reset();	// 初始化播放器MediaPlayer
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {

            mediaPlayer.setDataSource(PreferenceHelper.getInstance().getString("audio_record_path", ""));	// 设置数据源
            // prepare() is synchronous, so start() follows directly; an IOException stops the
            // animation and drops the player.
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            playAnim.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // Registered after start; on completion the player is released and the bar returns to its
        // still icon.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            //通过设置监听器，使语音文件播放完毕后，图片停止.
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // Clears the field only if it still holds this player, so a newer one from another
                // tap is kept.
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                }
                playAnim.stop();
                btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);

            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * 设置录制语音长度的父布局宽度
     */
    public void setRecordWidth(int value) {
        // Width is 78 dp plus 2 dp per second beyond the first, capped at 60: 10 s gives 78 + 18 =
        // 96 dp, and 60 s or more gives 78 + 120 = 198 dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        int width;
        if (value < 60) {
            width = DensityUtils.dp2px(RecordAudioActivity.this, 78) + DensityUtils.dp2px(RecordAudioActivity.this, 2) * (value - 1);
        } else {
            width = DensityUtils.dp2px(RecordAudioActivity.this, 78) + DensityUtils.dp2px(RecordAudioActivity.this, 2) * 60;
        }

        layoutParams.width = width;
        ll_yuyintiao.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // Closes without a prompt, like the finish button.
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only delegates; no result is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Tapping the bar plays the clip, the delete row asks for confirmation, and the finish row
     * closes the screen.
     */
    @OnClick({R.id.ll_yuyintiao, R.id.ll_delete, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuyintiao://点击语音进行播放

                playRecording();
                break;
            case R.id.ll_delete://删除录音
                confirmDeleteRecording();
                break;
            case R.id.rl_finish://点击完成关闭当前界面
                finish();
                break;
        }
    }

    /**
     * 保存录音
     */
    public final void saveRecordedAudio() {
        // Three cases: a kept clip that is remote or still on disk needs the overwrite prompt; a
        // kept path whose file is gone is replaced directly; with nothing kept, the clip is saved
        // only if long enough.
        if (!StringUtils.isEmpty(savedPath)) {
            // A URL is recognised here by the substring "http", a looser test than the delete path
            // uses.
            if (savedPath.contains("http")) {
                confirmOverwriteRecording();
            } else {
                File file = new File(savedPath);
                if (file.exists()) {
                    confirmOverwriteRecording();
                } else {
                    // No prompt, since nothing is left to overwrite, but the permission probe
                    // still runs.
                    int time = audioRecorder.stopRecording();
                    boolean permission = hasRecordPermission();
                    if (time == -1011 || !permission) {
                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText("0s/60s");
                        Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                    } else {
                        tv_description.setVisibility(View.GONE);
                        ll_yuyintiao.setVisibility(View.VISIBLE);
                        tv_yuyin_time.setText(recordSeconds + "''");
                        setRecordWidth(recordSeconds);
                        ll_delete.setVisibility(View.VISIBLE);

                        recordPath = audioRecorder.getFilePath();
                        savedPath = recordPath;
                        PreferenceHelper.getInstance().putString("audio_record_path", recordPath);
                        PreferenceHelper.getInstance().putInt("audio_record_time", recordSeconds);

                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 6);
                        startService(intent);

                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText(recordSeconds + "s/60s");
                    }

                }
            }
        } else {
            // Null only if no press has happened yet.
            if (audioRecorder != null) {
                int duration = audioRecorder.stopRecording();
                // This branch checks the -1011 result only, without the file probe.
                if (duration == -1011) {
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText("0s/60s");
                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                } else if (duration > 3 && recordSeconds > 3) {
                    tv_description.setVisibility(View.GONE);
                    ll_yuyintiao.setVisibility(View.VISIBLE);
                    tv_yuyin_time.setText(recordSeconds + "''");
                    setRecordWidth(recordSeconds);
                    ll_delete.setVisibility(View.VISIBLE);

                    recordPath = audioRecorder.getFilePath();
                    savedPath = recordPath;
                    PreferenceHelper.getInstance().putString("audio_record_path", audioRecorder.getFilePath());
                    PreferenceHelper.getInstance().putInt("audio_record_time", recordSeconds);

                    // Same persist-then-upload order as the other save paths.
                    Intent intent = new Intent(mContext, UpLoadService.class);
                    intent.putExtra("type", 6);
                    startService(intent);
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText(recordSeconds + "s/60s");
                } else {
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText("0s/60s");
                    Toast.makeText(RecordAudioActivity.this, "录制时间太短", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the button background after the base class teardown.
        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);

        // Stops and releases any playback still running so the player is freed with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
