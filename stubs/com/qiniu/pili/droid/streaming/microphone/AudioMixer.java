package com.qiniu.pili.droid.streaming.microphone;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for the Qiniu PLDroid SDK's background music mixer (see
 * com.qiniu.pili.droid.streaming.MediaStreamingManager): it keeps the file and the play state it
 * is told, and mixes nothing, as there is no stream.
 */
public class AudioMixer {
    private String file;
    private boolean running;
    private PLAudioMixListener listener;
    private OnAudioMixListener mixListener;

    public void setOnAudioMixListener(PLAudioMixListener listener) {
        this.listener = listener;
    }

    public void setOnAudioMixListener(OnAudioMixListener listener) {
        this.mixListener = listener;
    }

    public void setFile(String path, boolean loop) throws IOException {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        this.file = path;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean play() {
        running = file != null;
        return running;
    }

    public boolean pause() {
        boolean wasRunning = running;
        running = false;
        return wasRunning;
    }

    public boolean stop() {
        boolean wasPlaying = running;
        running = false;
        return wasPlaying;
    }

    public void seek(float fraction) {
    }

    public void setVolume(float micVolume, float musicVolume) {
    }
}
