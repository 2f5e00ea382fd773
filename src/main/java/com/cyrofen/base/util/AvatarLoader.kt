package com.cyrofen.base.util

import android.net.Uri
import android.widget.ImageView
import com.zallalix.forum.R
import imageloader.ImageLoader
import imageloader.ImageOptions

/**
 * Loads avatars and other pictures into views through the app's ImageLoader. An avatar shows the
 * default avatar while loading and when it cannot be loaded; other pictures the given placeholder.
 */
object AvatarLoader {

    private fun options(placeholder: Int): ImageOptions {
        val builder = ImageOptions.defaultBuilder()
        if (placeholder != 0) builder.placeholder(placeholder).error(placeholder)
        return builder.build()
    }

    @JvmStatic
    @JvmOverloads
    fun loadAvatar(view: ImageView, uri: Uri?, placeholder: Int = R.mipmap.icon_default_avatar) {
        loadImage(view, uri, placeholder)
    }

    @JvmStatic
    @JvmOverloads
    fun loadAvatar(view: ImageView, url: String?, placeholder: Int = R.mipmap.icon_default_avatar) {
        loadImage(view, url, placeholder)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, uri: Uri?, placeholder: Int = 0) {
        ImageLoader.loadUriWith(view, uri ?: Uri.EMPTY, options(placeholder))
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, placeholder: Int = 0) {
        ImageLoader.loadUrlWith(view, url ?: "", options(placeholder))
    }

    @JvmStatic
    fun loadImage(view: ImageView, resId: Int) {
        ImageLoader.loadResourceWith(view, resId, options(0))
    }
}
