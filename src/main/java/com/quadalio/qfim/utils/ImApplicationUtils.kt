package com.quadalio.qfim.utils

import android.app.Application
import android.content.Context

/**
 * The application the IM library runs in, set by ImCore.init.
 */
object ImApplicationUtils {
    private lateinit var application: Application

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun context(): Context = application.applicationContext

    @JvmStatic
    fun getContext(): Context = context()
}
