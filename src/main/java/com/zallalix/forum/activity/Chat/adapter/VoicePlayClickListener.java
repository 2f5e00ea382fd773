/*
 * Handles taps on a voice message bubble: it plays the local file when it exists, otherwise acts
 * on the message's download status and plays the file once a download succeeds. It shares state
 * with ChatActivityAdapter through the playing message id and currentVoicePlayer, so tapping the
 * message that is playing stops it and tapping another stops the old one first. While playing it
 * routes audio by headset and speaker preference, animates the icon and marks the message
 * listened. On completion, when continuePlay or playNext is set, the listener retargets itself to
 * the next entry in adapter.messages, plays it and drops the finished message from the adapter's
 * lists.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.download.VoiceDownloader;

import audio.AudioFocusManager;

import com.zallalix.forum.R;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.quadalio.qfim.http.download.DownloadListener;
import com.miterix.utilslibrary.ActivityStackUtils;

import preference.PreferenceHelper;

import java.util.List;

import filecheck.FileCheckUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 播放声音的点击事件
 */
public class VoicePlayClickListener implements View.OnClickListener {
    public static final String TAG = "VoicePlayClickListener";
    /**
     * message, voiceContent, voiceIcon and unreadIcon are reassigned when playback continues to
     * the next message.
     */
    public QfMessage message;
    public QfVoiceMessageContent voiceContent;
    public ImageView voiceIcon;
    public AnimationDrawable animationDrawable = null;
    public Context context;
    public ImageView unreadIcon;
    public ChatActivityAdapter adapter;
    /**
     * A new player is made for each playLocalFile call and released either on completion or in
     * stopAnimation.
     */
    public MediaPlayer mediaPlayer = null;

    /**
     * 是否连续播放
     */
    public boolean continuePlay =
            false;
    /**
     * One-shot request to continue to the next message; set by markPlayNext and cleared when it is
     * used at completion.
     */
    public boolean playNext = false;

    public VoicePlayClickListener(QfMessage message, ImageView v, ImageView iv_read_status, ChatActivityAdapter adapter, boolean continuePlay) {
        this.message = message;
        if (this.message != null) {
            this.voiceContent = (QfVoiceMessageContent) this.message.getContentObject();
        }
        unreadIcon = iv_read_status;
        this.adapter = adapter;
        // The adapter must be non-null, since the context is read from it.
        context = this.adapter.getContext();
        this.voiceIcon = v;
        this.continuePlay = continuePlay;
    }

    @Override
    public void onClick(View v) {
        playVoice();
    }

    public void playVoice() {
        String tip = context.getResources().getString(R.string.Is_download_voice_click_later);

        // Tapping the message already playing acts as a stop toggle and returns; for a different
        // message the old player's animation and audio are stopped before this one starts.
        if (adapter.isVoicePlaying()) {
            if (adapter.getPlayingMessageId() != null &&
                    adapter.getPlayingMessageId().equals(message.getId())) {
                if (adapter.getCurrentVoicePlayer() != null) {
                    adapter.getCurrentVoicePlayer().stopAnimation();
                }
                return;
            } else if (adapter.getCurrentVoicePlayer() != null) {
                adapter.getCurrentVoicePlayer().stopAnimation();
            }
        }
        String path = voiceContent.getLocal_path();
        // The local file is used only if the path is set and the file exists; otherwise the
        // download status decides.
        if (!TextUtils.isEmpty(path) && FileCheckUtils.exists(path)) {
            playLocalFile(path);
        } else {
            int audioStatus = voiceContent.getDownload_status();

            // Status 0 and 2 start a download, 1 only shows a tip, 3 shows a retry toast and
            // downloads again; any other value does nothing.
            switch (audioStatus) {
                case 0:
                    downloadVoice();
                    break;
                case 1:
                    Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    downloadVoice();
                    break;
                case 3:
                    Toast.makeText(context, "语音下载失败，正在重新下载", Toast.LENGTH_SHORT).show();
                    downloadVoice();
                    break;
            }
        }
    }

    public final void downloadVoice() {
        // Only success is handled: the adapter is refreshed and the downloaded path is played;
        // start, progress and failure are ignored.
        VoiceDownloader.INSTANCE.download(message, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@NotNull String path) {
                adapter.notifyDataSetChanged();
                playLocalFile(path);
            }

            @Override
            public void onFailure(@NotNull String msg) {

            }
        });

    }


    /**
     * True when any output device is a wired headphone, wired headset, or Bluetooth A2DP or SCO
     * device; a missing AudioManager counts as no headset.
     */
    public final boolean isHeadsetConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo deviceInfo : audioDevices) {
            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }


    /**
     * 播放本地路径语音
     *
     * @param path 本地路径
     */
    public void playLocalFile(String path) {
        // A missing file returns before any focus request, state change or animation.
        if (!FileCheckUtils.exists(path)) {
            return;
        }
        AudioFocusManager.INSTANCE.requestFocus(ActivityStackUtils.getTopActivity());
        // The id is set before playback so adapter.isVoicePlaying sees this message; stopAnimation
        // clears it.
        adapter.setPlayingMessageId(message.getId());
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // With a headset the speakerphone is off; without one, the "is_set_msg_no_speaker"
        // preference set to true selects the voice-call stream with speakerphone on, and false
        // turns speakerphone off.
        if (isHeadsetConnected(context)) {
            audioManager.setSpeakerphoneOn(false);
        } else {
            if (PreferenceHelper.getInstance().getBoolean("is_set_msg_no_speaker", false)) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                audioManager.setSpeakerphoneOn(true);
            } else {
                audioManager.setSpeakerphoneOn(false);
            }
        }

        try {
            mediaPlayer.setDataSource(path);
            // prepare runs synchronously; an exception here or later in this block is caught and
            // dropped, so an unreadable file gives no sound and no animation.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The field is nulled before stopAnimation so that method does not stop or
                    // release the already released player.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopAnimation();
                    try {
                        unreadIcon.setVisibility(View.INVISIBLE);
                        ImCore.INSTANCE.markVoiceMessageListened(message);
                        if (continuePlay || playNext) {
                            playNext = false;
                            List<QfMessage> currentMsgs = adapter.messages;
                            // The current message is found by id and the next entry is taken;
                            // finishing m1 in [m1, m2, m3] retargets this listener to m2, plays
                            // it, then removes m1 from messages and voiceHolders.
                            for (int i = 0; i < currentMsgs.size(); i++) {
                                if (currentMsgs.get(i).getId().equals(message.getId())) {
                                    // 找到下一条消息再播放
                                    QfMessage lastMessage = null;
                                    i++;
                                    if (i < currentMsgs.size()) {
                                        lastMessage = message;
                                        message = currentMsgs.get(i);
                                        voiceContent = (QfVoiceMessageContent) message.getContentObject();
                                        ChatActivityAdapter.ItemVoice_ReceivedViewHolder voiceReceivedViewHolder = adapter.voiceHolders.get(message.getId());

                                        // The next message's icons come from its holder in
                                        // adapter.voiceHolders, so the animation and unread mark
                                        // follow the new bubble.
                                        voiceIcon = voiceReceivedViewHolder.voiceIcon;
                                        unreadIcon = voiceReceivedViewHolder.unreadVoice;

                                        // 处理播放
                                        playVoice();

                                        adapter.messages.remove(lastMessage);
                                        adapter.voiceHolders.remove(lastMessage.getId());
                                    }
                                    break;

                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Registered as the adapter's current player so a later tap can stop this playback.
            adapter.currentVoicePlayer = this;
            mediaPlayer.start();
            startAnimation();
            // Only for messages whose getDirect() is 0: the message is sent when its status is not
            // 2, and an unlistened one is marked listened if its unread icon is still visible.
            if (message.getDirect() == 0) {
                if (message.getStatus() != 2)
                    ImCore.INSTANCE.sendMessage(message);
                if (!voiceContent.getListened()) {
                    if (unreadIcon != null && unreadIcon.getVisibility() == View.VISIBLE) {
                        unreadIcon.setVisibility(View.INVISIBLE);
                        ImCore.INSTANCE.markVoiceMessageListened(message);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void markPlayNext(Boolean playNext) {
        // The flag is read and cleared once in the completion callback.
        this.playNext = true;
    }

    // show the voice playing animation
    public final void startAnimation() {
        // The icon resource chosen by direction must be an AnimationDrawable, since it is cast and
        // started.
        if (message.getDirect() == 0) {
            voiceIcon.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceIcon.setImageResource(R.drawable.voice_to_icon);
        }
        animationDrawable = (AnimationDrawable) voiceIcon.getDrawable();
        animationDrawable.start();
    }

    // stop the voice playing animation
    public void stopAnimation() {
        // Needs a prior startAnimation, which sets animationDrawable; the method then resets the
        // icon, stops and releases any held player, clears the playing id, refreshes the list and
        // gives up audio focus.
        animationDrawable.stop();
        if (message.getDirect() == 0) {
            voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        } else {
            voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        adapter.setPlayingMessageId(null);
        adapter.notifyDataSetChanged();
        AudioFocusManager.INSTANCE.abandonFocus();
    }


}
