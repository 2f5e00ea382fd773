package com.zallalix.forum.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;

import app.config2.AppConstants;

/**
 * Records one voice clip from the microphone into an AMR file.
 */
public class AudioRecorder {
    /**
     * What stopRecording returns when nothing could be recorded (no microphone permission).
     */
    public static final int ERROR_NO_PERMISSION = -1011;

    public final Handler handler;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;

    /**
     * @param handler the recording screen's handler (its timer runs on it)
     */
    public AudioRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * @param dir  folder of the clip; empty for the app's voice folder
     * @param name file name without extension
     */
    public void startRecording(String dir, String name) throws Exception {
        String folder = TextUtils.isEmpty(dir) ? AppConstants.voiceDir : dir;
        new File(folder).mkdirs();
        filePath = new File(folder, name + ".amr").getPath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        recorder.prepare();
        recorder.start();
        startTime = System.currentTimeMillis();
    }

    /**
     * @return the clip's length in whole seconds, or ERROR_NO_PERMISSION when the recorder could
     * not be stopped with a clip
     */
    public int stopRecording() {
        if (recorder == null) {
            return ERROR_NO_PERMISSION;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            return ERROR_NO_PERMISSION;
        } finally {
            recorder.release();
            recorder = null;
        }
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    /**
     * Stops without keeping the clip: the file is deleted.
     */
    public void cancelRecording() {
        stopRecording();
        if (filePath != null) {
            new File(filePath).delete();
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
