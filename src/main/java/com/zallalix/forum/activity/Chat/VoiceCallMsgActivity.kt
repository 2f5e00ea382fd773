/*
 * Shows an incoming voice-call screen for an IM message, rings until the user answers, rejects,
 * backs out or the wait runs out, and then rewrites that cached message's text to the outcome.
 * init reads the msgId, toEaseId and data extras, starts a looping ringtone, and starts a tick
 * timer that posts to the handler, where elapsed time is counted. Every exit path calls saveMsg.
 * Its msgSaved flag stops onBackPressed and onDestroy from writing the cancelled text a second
 * time.
 */
package com.zallalix.forum.activity.Chat

import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import jp.wasabeef.glide.transformations.BlurTransformation

import app.live.TickCallback
import app.live.TimerScheduler

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityVoicecallBinding
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity
import com.quadalio.qfim.core.ImMessageStore
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.event.chat.RefreshChatEvent
import com.cyrofen.base.util.AvatarLoader

import im.cache.ImMessageCache

import java.util.Timer

class VoiceCallMsgActivity : BaseActivity() {

    /**
     * Milliseconds counted by the handler, 1000 per tick message; null until the first tick
     * arrives.
     */
    private var elapsedTime: Long? = null

    private var timer: Timer? = null

    /**
     * Set once the wait runs out, so later timer ticks stop posting messages.
     */
    private var timedOut = false

    /**
     * True after any saveMsg call; guards the fallback saves in onBackPressed and onDestroy.
     */
    private var msgSaved = false

    private var mediaPlayer: MediaPlayer? = null

    private var toUid: String = ""

    private var msgId: String = ""

    /**
     * A no-argument Handler uses the looper of the thread that builds the activity, so the timeout
     * work runs there and not inside the tick callback.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                // Trace: from null, the first message gives 1000 and the 50th gives 50000, which
                // is not over the limit, so the 51st message (51000) ends the call.
                elapsedTime = (elapsedTime ?: 0L) + 1000
                // 计算已用时间
                if ((elapsedTime ?: 0L) > 50000L) {
                    timedOut = true
                    // Cancelling stops further ticks; timedOut also blocks a tick that fires
                    // before the cancel takes effect.
                    timer?.cancel()
                    saveMsg(msgId, "对方已取消呼叫", toUid)
                    finish()
                }
            }
        }
    }

    /**
     * First access inflates the layout, runs initExtraViews and only then sets it as the content
     * view; in init that first access is the title assignment, because the Glide callback runs
     * later.
     */
    private val binding by lazy {
        ActivityVoicecallBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        try {
            // MediaPlayer.create gives null where the ringtone can't be played; the call then rings silently.
            mediaPlayer = MediaPlayer.create(this, R.raw.outgoing)
            // Looping keeps it ringing for the whole wait; playback itself starts in onResume.
            mediaPlayer?.isLooping = true
            msgId = intent.getStringExtra("msgId") ?: ""
            // Each tick only posts message 1; counting and the timeout decision happen in the
            // handler.
            timer = TimerScheduler.schedule(1000, object : TickCallback {
                override fun onTick() {
                    if (!timedOut) {
                        handler.sendEmptyMessage(1)
                    }
                }
            })
            val ext = JSON.parseObject(intent.getStringExtra("data") ?: "")
            val showData = ext.getJSONObject("showData")
            val avatar = ext.getString("from_avatar")
            // The blurred avatar becomes the background once Glide delivers it; a null avatar is
            // loaded as an empty string.
            Glide.with(this).load(avatar ?: "").fitCenter().apply(RequestOptions.bitmapTransform(BlurTransformation(8, 1)))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.bgVoiceCallChat.background = resource

                    }
                })
            binding.titleVoiceCallChat.text = showData.getString("title")
            AvatarLoader.loadAvatar(binding.avatarVoiceCallChat, avatar ?: "", R.mipmap.icon_default_avatar)
            binding.nicknameVoiceCallChat.text = ext.getString("from_nickname")
            toUid = intent.getStringExtra("toEaseId") ?: ""
            // Reject opens no_url in a web view when present, otherwise opens a one-to-one chat
            // with the caller; either way it then records the rejected text and closes.
            binding.rejectVoiceCallChat.setOnClickListener {
                if (!TextUtils.isEmpty(showData.getString("no_url"))) {
                    SystemWebviewActivity.jump(this, showData.getString("no_url"))
                } else {
                    startActivity(Intent(mContext, ChatActivity::class.java).apply {
                        putExtra("uid", ext.getString("from_uid"))
                        putExtra("nickname", ext.getString("from_nickname"))
                        putExtra("headimagename", avatar)
                        putExtra("chatType", 1)
                    })
                }
                saveMsg(msgId, "已拒绝对方呼叫", toUid)
                finish()
            }
            // Answer opens yes_url only when present; the answered text is recorded either way.
            binding.answerVoiceCallChat.setOnClickListener {
                if (!TextUtils.isEmpty(showData.getString("yes_url"))) {
                    SystemWebviewActivity.jump(this, showData.getString("yes_url"))
                }
                saveMsg(msgId, "已接听对方呼叫", toUid)
                finish()

            }
        } catch (e: Exception) {
        }

    }

    /**
     * Writes the cancelled text before the default back handling finishes the activity; onDestroy
     * then sees msgSaved and skips its own save.
     */
    override fun onBackPressed() {
        if (!msgSaved) {
            saveMsg(msgId, "对方已取消呼叫", toUid)
        }
        super.onBackPressed()
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun onDestroy() {
        // The timer is cancelled first, so no new tick reaches the handler while the screen is
        // torn down.
        timer?.cancel()
        if (!msgSaved) {
            saveMsg(msgId, "对方已取消呼叫", toUid)
        }
        mediaPlayer?.stop()
        mediaPlayer?.release()
        super.onDestroy()
    }

    /**
     * Pausing here and starting in onResume means the ringtone only plays while the screen is in
     * front.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer?.start()
    }

    /**
     * Sets the flag first, then, where the message is still stored, changes its text, removes it
     * from the cache, notifies the store and posts a refresh for the chat with to_uid.
     */
    fun saveMsg(msgId: String, con: String, to_uid: String) {
        msgSaved = true
        // When no cached message has msgId, nothing is changed or posted, but msgSaved stays true,
        // so no later save is tried.
        ImMessageCache.getMessageById(msgId)?.apply {
            content = con
            ImMessageCache.deleteMessage(this)
            ImMessageStore.notifyMessageChanged(this)
            MyApplication.getBus().post(RefreshChatEvent(to_uid, msgId))
        }


    }
}
