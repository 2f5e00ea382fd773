/*
 * Keeps one process-wide stack of activities so they can all be closed together. Callers add and
 * remove activities as they come and go. finishAll finishes each activity still held, then empties
 * the stack. getSharedInstance creates the single shared instance on first request.
 */
package com.zallalix.forum.util

import android.app.Activity
import java.util.Stack

/**
 * Activity栈类
 */
class ActivityStack {
    var activities: Stack<Activity?>? = Stack<Activity?>()

    /**
     * Rebuilds the stack if it was set to null. A null activity is never pushed.
     */
    fun addActivity(activity: Activity?) {
        if (this.activities == null) {
            this.activities = Stack<Activity?>()
        }
        if (activity != null) {
            this.activities?.add(activity)
        }
    }

    fun removeActivity(activity: Activity?) {
        activities?.remove(activity)
    }

    fun finishAll() {
        if (activities == null) {
            return
        }

        activities!!.forEach {
            it!!.finish()
        }
        activities?.clear()
    }

    companion object {
        private var instance: ActivityStack? = null

        @JvmStatic
        @Synchronized
        fun getSharedInstance(): ActivityStack? {
            return this.orCreateInstance
        }

        private val orCreateInstance: ActivityStack?
            get() {
                if (instance == null) {
                    instance = ActivityStack()
                }
                return instance
            }
    }
}
