/*
 * Builds vertical slide animations for views. One slides in from an offset to the view's resting
 * place, and the other slides out from rest to an offset. Each lasts 350 ms and is wrapped in an
 * AnimationSet with fillAfter set, so the view holds its final position. Either method returns
 * null if building the animation throws.
 */
package com.zallalix.forum.wedgit.channel

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object ChannelSlideAnimator {

    const val DURATION_IN = 350
    const val DURATION_OUT = 350

    fun slideInFrom(context: Context, fromYDelta: Int): Animation? {
        try {
            val animationSet = AnimationSet(context, null)
            animationSet.fillAfter = true
            // Offsets are pixels relative to the view itself. For example, 200 starts the view 200
            // px below its place and moves it up to 0.
            val animation: Animation = TranslateAnimation(0f, 0f, fromYDelta.toFloat(), 0f)
            animation.duration = DURATION_IN.toLong()
            animationSet.addAnimation(animation)
            return animationSet
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun slideOutTo(context: Context, toYDelta: Int): Animation? {
        try {
            val animationSet = AnimationSet(context, null)
            animationSet.fillAfter = true
            // With fillAfter, the view stays drawn toYDelta px away after the animation ends.
            val animation: Animation = TranslateAnimation(0f, 0f, 0f, toYDelta.toFloat())
            animation.duration = DURATION_OUT.toLong()
            animationSet.addAnimation(animation)
            return animationSet
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
