/*
 * Every loadImage overload passes its source (a resource id, File, Uri, or a URL string that may
 * be wrapped with headers) to load, together with its ImageOptions or null. load turns those
 * options into Glide RequestOptions and starts the request into the given view. setDiskCacheSize
 * instead initialises Glide itself, with an internal-cache disk cache.
 */
package com.quadalio.qfimage.glide

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quadalio.qfimage.base.BaseImageLoaderStrategy
import imageloader.ImageLoader
import imageloader.ImageOptions
import java.io.File

/**
 * The image loading strategy over Glide. Requests without options use ImageLoader's default
 * placeholder and error images; URLs carry ImageLoader's headers.
 */
class GlideStrategy : BaseImageLoaderStrategy {

    override fun setDiskCacheSize(cacheSize: Long) {
        val context = ImageLoader.applicationContext
        // cacheSize is in bytes, the unit InternalCacheDiskCacheFactory takes.
        Glide.init(context, GlideBuilder().setDiskCache(InternalCacheDiskCacheFactory(context, cacheSize)))
    }

    override fun loadImage(imageView: ImageView, resId: Int) = load(imageView, resId, null)

    override fun loadImage(imageView: ImageView, resId: Int, options: ImageOptions) = load(imageView, resId, options)

    /**
     * Only string URLs go through withHeaders; resource, File and Uri sources are loaded without
     * ImageLoader's headers.
     */
    override fun loadImage(imageView: ImageView, url: String) = load(imageView, withHeaders(url), null)

    override fun loadImage(imageView: ImageView, url: String, options: ImageOptions) = load(imageView, withHeaders(url), options)

    override fun loadImage(imageView: ImageView, file: File) = load(imageView, file, null)

    override fun loadImage(imageView: ImageView, file: File, options: ImageOptions) = load(imageView, file, options)

    override fun loadImage(imageView: ImageView, uri: Uri) = load(imageView, uri, null)

    override fun loadImage(imageView: ImageView, uri: Uri, options: ImageOptions) = load(imageView, uri, options)

    private fun withHeaders(url: String): Any {
        val headers = ImageLoader.getHeaders()
        // The "http" prefix also matches "https". Any other scheme, or an empty header map, keeps
        // the plain string as the model.
        if (headers.isEmpty() || !url.startsWith("http")) return url
        val builder = LazyHeaders.Builder()
        for ((name, value) in headers) builder.addHeader(name, value)
        // GlideUrl sends each header with the request, while the URL alone stays the cache key.
        return GlideUrl(url, builder.build())
    }

    private fun load(imageView: ImageView, model: Any, options: ImageOptions?) {
        var requestOptions = RequestOptions()
        if (options == null) {
            requestOptions = requestOptions.placeholder(ImageLoader.defaultPlaceId).error(ImageLoader.defaultErrorId)
            Glide.with(imageView).load(model).apply(requestOptions).into(imageView)
            return
        }
        // A drawable takes precedence over the resource id, both for the placeholder and, below,
        // for the error image.
        requestOptions = if (options.placeholderDrawable != null) requestOptions.placeholder(options.placeholderDrawable)
        else requestOptions.placeholder(options.placeholderId)
        requestOptions = if (options.errorDrawable != null) requestOptions.error(options.errorDrawable)
        else requestOptions.error(options.errorId)
        // In Glide each later bitmap transform replaces the earlier one, so only the last of these
        // takes effect. For example, circleCrop with roundCorner 8 gives rounded corners only.
        if (options.circleCrop) requestOptions = requestOptions.circleCrop()
        if (options.centerCrop) requestOptions = requestOptions.centerCrop()
        if (options.roundCorner > 0) requestOptions = requestOptions.transform(RoundedCorners(options.roundCorner))
        options.transformation?.let { requestOptions = requestOptions.transform(it) }
        // Both sizes must be positive; a single positive side leaves the size to the view.
        if (options.overrideWidth > 0 && options.overrideHeight > 0) {
            requestOptions = requestOptions.override(options.overrideWidth, options.overrideHeight)
        }
        // This is set on every request, so false keeps the memory cache in use.
        requestOptions = requestOptions.skipMemoryCache(options.skipMemoryCache)
        if (options.skipDiskCache) requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
        var request = Glide.with(imageView).load(model).apply(requestOptions)
        // fadeDuration is in milliseconds.
        if (options.crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade(options.fadeDuration))
        request.into(imageView)
    }
}
