/*
 * Shows a finish page that leaves by itself after a countdown, or at once when close or skip is
 * tapped. All three exits send message 1 to the handler. The handler cancels the timer, posts
 * AuthStatusEvent(0) on the application bus and finishes the activity. The binding is inflated
 * lazily the first time init touches it, and that also sets the content view. onDestroy cancels
 * any timer still running.
 */
package com.zallalix.forum.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import com.zallalix.forum.MyApplication
import com.zallalix.forum.databinding.ActivityIdentificationFinishBinding
import com.zallalix.forum.wedgit.SafeCountDownTimer
import com.zallalix.forum.base.BaseActivity
import status.holder.AuthStatusEvent

class IdentificationFinishActivity : BaseActivity() {
    var myCountDownTimer: ReturnCountDownTimer? = null
    /**
     * The countdown length in milliseconds, passed to the timer together with a 1000 ms tick.
     */
    var show_time: Long = 6000
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Stops the countdown, posts the event and closes the page
                1 -> {
                    // Nulling the timer after cancelling it means onDestroy finds nothing left to
                    // cancel.
                    myCountDownTimer?.let {
                        it.cancel()
                        myCountDownTimer = null
                    }
                    MyApplication.getBus().post(AuthStatusEvent(
                        0
                    ))
                    finish()
                }
            }
        }
    }



    override fun setAppTheme() {

    }
    // Inflates the binding reflectively and installs it as the content view
    val binding: ActivityIdentificationFinishBinding by lazy {
        (ActivityIdentificationFinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(
            null,
            layoutInflater
        ) as ActivityIdentificationFinishBinding).also {
            // Extra views are set up before the binding root becomes the content view.
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // This first access to binding triggers the lazy inflation and setContentView.
        binding.btnClose.setOnClickListener { onCloseClick() }
        binding.btnSkip.setOnClickListener { onSkipClick() }
        myCountDownTimer = ReturnCountDownTimer(show_time, 1000)
        myCountDownTimer?.start()
    }
    private fun onCloseClick() {
        handler.sendEmptyMessage(1)
    }
    private fun onSkipClick() {
        handler.sendEmptyMessage(1)
    }

    inner class ReturnCountDownTimer: SafeCountDownTimer {
        constructor(
            millisInFuture: Long,
            countDownInterval: Long
        ) : super(millisInFuture, countDownInterval)


        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }

        override fun onTick(time: Long) {
            try {
                // Integer division truncates, so 5400 ms remaining shows as "5s". The label text
                // itself reads "returns automatically in Ns".
                binding.tvCountdown.text = "${time / 1000}s后自动返回"
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        myCountDownTimer?.let {
            it.cancel()
            myCountDownTimer = null
        }
    }
}
