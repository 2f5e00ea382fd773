/*
 * Turns touches on a view into a like effect: a counter overlay in the activity's content view
 * plus bursts of emoji particles. attachTo must run first to add the overlay and install the touch
 * handler. While a press is held, a Timer repeatedly bursts particles and counts on the UI thread.
 * The release stops it, hides the overlay 800 ms later, and acts according to likeType and how
 * long the press lasted.
 */
package ui.like

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.zallalix.forum.R
import com.zallalix.forum.wedgit.LikeJet.LikeNumber
import com.zallalix.forum.wedgit.leonids.ParticleSystem
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.DensityUtils
import image.BitmapCompressor
import particle.ScaleModifier
import user.UserManager
import java.util.Timer
import java.util.TimerTask

class LikeController {
    companion object {
        /**
         * Milliseconds between ticks of a held press; the first tick waits 250 ms.
         */
        const val TICK_INTERVAL = 120L
        const val FLY_DURATION = 700L

        const val SMALL_SIZE = 26
        const val LARGE_SIZE = 33
    }

    interface ClickListener2 {
        fun onClick()
    }

    /**
     * Time of the last ACTION_DOWN; a release less than 200 ms later counts as a tap.
     */
    private var started: Long = 0
    /**
     * Set only by a type-2 tap. It is cleared by type-0 and type-3 taps, by long presses and by
     * resetRunnable.
     */
    private var isMoving: Boolean = false
    /**
     * The Timer runs on its own thread, which is why ClickTimerTask posts to the view.
     */
    private var timer: Timer? = null
    /**
     * Keeps growing across presses. It is reset only by attachTo and by a type-1 tap while
     * isMoving is false.
     */
    private var clickCount: Int = 0
    private var likeContainer: ViewGroup? = null
    /**
     * Values other than 0 to 3 do nothing on release beyond stopping the timer, scheduling the
     * hide and, on a long press, clearing isMoving.
     */
    private var likeType = 0
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the controller must be
     * created on a thread that has one. The hide runs on that thread.
     */
    private var handler: Handler = Handler()
    private var clickListener: ClickListener2? = null
    private var resetRunnable = Runnable {
        isMoving = false
    }

    private var hideRunnable = Runnable {
        hideLikeView()
    }

    private val likeEmojiList = intArrayOf(
        R.mipmap.like_emoji_1,
        R.mipmap.like_emoji_2,
        R.mipmap.like_emoji_3,
        R.mipmap.like_emoji_4,
        R.mipmap.like_emoji_5,
        R.mipmap.like_emoji_6,
        R.mipmap.like_emoji_7,
        R.mipmap.like_emoji_8,
    )

    /**
     * Each tick adds one to the count and bursts particles, with the work moved from the Timer
     * thread to the view's thread.
     */
    class ClickTimerTask(private val targetView: View, private val controller: LikeController) :
        TimerTask() {
        override fun run() {
            targetView.post {
                controller.showCounter()
                controller.burstParticles(targetView)
            }
        }
    }

    /**
     * Replaces root's touch listener, and each call adds another overlay.
     */
    fun attachTo(root: View, listener: ClickListener2) {
        this.clickListener = listener
        addLikeView(root)
        clickCount = 0
        root.setOnTouchListener { v, event ->
            onTouch(root, v, event)
        }
    }

    fun getLikeEmojis(): IntArray {
        return likeEmojiList
    }

    //表情放大到33dp时的缩放比例
    fun getLargeScale(): Float {
        // The scale is dp2px of 33 divided by the first emoji's shorter side, and it is used for
        // every emoji: 99 over a 66 by 80 bitmap gives 1.5.
        val size = BitmapCompressor.getBitmapSize(ActivityStackUtils.getTopActivity(), likeEmojiList[0])
        val minSide = Math.min(size.width, size.height).toFloat()
        return DensityUtils.dp2px(ActivityStackUtils.getContext(), LARGE_SIZE.toFloat()) / minSide
    }

    //表情缩小到26dp时的缩放比例
    fun getSmallScale(): Float {
        val size = BitmapCompressor.getBitmapSize(ActivityStackUtils.getTopActivity(), likeEmojiList[0])
        val minSide = Math.min(size.width, size.height).toFloat()
        return DensityUtils.dp2px(ActivityStackUtils.getContext(), SMALL_SIZE.toFloat()) / minSide
    }

    private fun addLikeView(view: View) {
        val context = (view.context as Activity)
        val content = context.findViewById<ViewGroup>(android.R.id.content)
        likeContainer = LayoutInflater.from(context)
            .inflate(R.layout.layout_like_counter, content, false) as ViewGroup
        content.addView(likeContainer)
        view.post {
            positionLikeView(view)
        }
    }

    fun setLikeType(type: Int) {
        this.likeType = type
    }

    private fun burstParticles(targetView: View) {
        val particleSystem = ParticleSystem(
            targetView.context as Activity, 5, likeEmojiList, FLY_DURATION
        )
        // Speeds are 0.6–0.8 px per ms at angles of 180–300 degrees, where 0 points right and 90
        // points down, so particles fly from left to up-right. The acceleration below pulls them
        // down.
        particleSystem.setSpeedRange(
            0.6f, 0.8f,
            180, 300
        )
        particleSystem.setAccelerationRange(
            0.0002f,
            0.0006f,
            90, 90
        )
        particleSystem.setRotationSpeedRange(90f, 180f)
        particleSystem.setFadeOut(
            100,
            AccelerateInterpolator()
        )
        // Grows each particle from the 26dp scale to the 33dp scale between 100 and 500 ms of its
        // life.
        particleSystem.addModifier(
            ScaleModifier(
                getSmallScale(),
                getLargeScale(),
                100,
                500,
                AccelerateInterpolator()
            )
        )
        particleSystem.oneShot(targetView, 5, DecelerateInterpolator(2f))
    }

    private fun showCounter() {
        likeContainer?.run {
            visibility = View.VISIBLE
        }
        // Incremented first, so the count is at least 1 and the else branch means 40 or more.
        clickCount++
        val countView = likeContainer?.findViewById<LikeNumber>(R.id.imv_count)
        val textView = likeContainer?.findViewById<ImageView>(R.id.imv_txt)
        countView?.setNumber(clickCount)
        when (clickCount) {
            in 1..19 -> {
                textView?.setImageResource(R.mipmap.icon_like_text_1)
            }
            in 20..39 -> {
                textView?.setImageResource(R.mipmap.icon_like_text_2)
            }
            else -> {
                textView?.setImageResource(R.mipmap.icon_like_text_3)
            }
        }
    }

    private fun hideLikeView() {
        likeContainer?.run {
            visibility = View.GONE
        }
    }

    private fun positionLikeView(targetView: View) {
        val targetLoc = intArrayOf(0, 0)
        targetView.getLocationInWindow(targetLoc)
        likeContainer?.translationX = targetLoc[0].toFloat() - DensityUtils.dp2px(targetView.context, 40f)
        likeContainer?.translationY = targetLoc[1].toFloat() - DensityUtils.dp2px(targetView.context, 60f)
    }

    /**
     * Always returns true, so every event is consumed. A logged-out user triggers the listener
     * only on ACTION_DOWN.
     */
    private fun onTouch(parent: View, view: View, event: MotionEvent): Boolean {
        //未登录时返回
        if (!UserManager.getInstance().isLogin()) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                clickListener?.onClick()
            }
            return true
        }
        when (event.action) {
            //点击开始时
            MotionEvent.ACTION_DOWN -> {
                // Drops any timer left by a press whose release never arrived.
                timer?.cancel()
                started = System.currentTimeMillis()
                timer = Timer().apply {
                    // The 250 ms delay exceeds the 200 ms tap limit, so taps get no ticks. A 230
                    // ms press counts as a long press with no ticks.
                    schedule(ClickTimerTask(parent, this@LikeController), 250, TICK_INTERVAL)
                }
            }
            //手指抬起
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                timer?.cancel()
                handler.removeCallbacks(hideRunnable)
                handler.postDelayed(hideRunnable, 800)

                // A 1000 ms press ticked seven times before this release, at 250, 370 … 970 ms.
                val elapsedTime = System.currentTimeMillis() - started
                //属于点击事件
                if (elapsedTime < 200) {
                    when (likeType) {
                        0 -> {
                            isMoving = false
                            showCounter()
                            burstParticles(parent)
                            clickListener?.onClick()
                        }
                        1 -> {
                            handler.removeCallbacks(resetRunnable)
                            // Only a type-2 tap sets isMoving, so this branch needs the type to
                            // have been switched from 2. Each tap here pushes the reset 400 ms
                            // later.
                            if (isMoving) {
                                handler.postDelayed(resetRunnable, 400)
                                burstParticles(parent)
                                showCounter()
                            } else {
                                clickCount = 0
                                clickListener?.onClick()
                            }
                        }
                        2 -> {
                            burstParticles(parent)
                            showCounter()
                            isMoving = true
                        }
                        3 -> {
                            isMoving = false
                            burstParticles(parent)
                            showCounter()
                        }
                    }
                } else {//其他的都算长按
                    // Every type bursts and counts once more, but only type 0 notifies the
                    // listener.
                    isMoving = false
                    if (likeType == 0) {
                        burstParticles(parent)
                        showCounter()
                        clickListener?.onClick()
                    } else if (likeType == 1) {
                        burstParticles(parent)
                        showCounter()
                    } else if (likeType == 2) {
                        burstParticles(parent)
                        showCounter()
                    } else if (likeType == 3) {
                        burstParticles(parent)
                        showCounter()
                    }
                }
            }
        }
        return true
    }
}
