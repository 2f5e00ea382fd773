/*
 * Gives one shared entry point for loading images into ImageView instances from resources, Uris,
 * files and URL strings, with or without ImageOptions. Every load method does the same steps: it
 * returns early when the view's context is a destroyed or finishing Activity, turns off forced
 * dark inversion on the view, then passes the view and source to the current strategy. The
 * strategy, header map and default ids are shared mutable state here, and init must run before
 * anything reads applicationContext.
 */
package imageloader

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import com.quadalio.qfimage.base.BaseImageLoaderStrategy
import com.quadalio.qfimage.glide.GlideStrategy
import java.io.File

/**
 * 功能描述:【单例、静态类】 图片加载框架封装类，需先调用init方法进行初始化，才能使用
 */
object ImageLoader {

    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context
    /**
     * Both defaults stay 0 until init runs; ImageOptions.defaultOptions and defaultBuilder read
     * them at call time, so options built earlier keep the values from that moment.
     */
    var defaultPlaceId: Int = 0
    var defaultErrorId: Int = 0

    /**
     * Starts as a GlideStrategy and changes only through setStrategy; each load call uses
     * whichever instance is set at that moment.
     */
    private var strategy: BaseImageLoaderStrategy = GlideStrategy()

    /**
     * 请求头
     */
    var headerMap: Map<String, String> = HashMap()

    fun init(
        context: Context,
        defaultPlaceId: Int,
        defaultErrorId: Int
    ) {
        applicationContext = context
        this.defaultPlaceId = defaultPlaceId
        this.defaultErrorId = defaultErrorId
    }

    /**
     * Replaces the whole map reference rather than merging, so keys from an earlier call are
     * dropped.
     */
    fun setHeaders(headers: Map<String, String>) {
        this.headerMap = headers
    }

    fun getHeaders(): Map<String, String> {
        return headerMap
    }

    /**
     * 当Context对象所绑定的宿主是Activity时，如果Activity的界面已经销毁了，那么上下文则被认为是销毁的
     * @param context Context
     * @return Boolean
     */
    private fun isDestroyed(context: Context): Boolean {
        // Only a context that is itself an Activity is checked; any other context, such as the
        // application context or a wrapper around an Activity, counts as alive.
        if (context is Activity) {
            context.let {
                if (it.isDestroyed || it.isFinishing) {
                    return true
                }
            }
        }
        return false
    }

    fun loadResource(imageView: ImageView, resId: Int) {
        if (isDestroyed(imageView.context)) {
            return
        }
        disableForceDark(imageView)
        strategy.loadImage(imageView, resId)
    }

    fun loadResourceWith(imageView: ImageView, resId: Int, imageOptions: ImageOptions) {
        if (isDestroyed(imageView.context)) {
            return
        }
        disableForceDark(imageView)
        strategy.loadImage(imageView, resId,imageOptions)
    }

    fun loadUri(imageView: ImageView, uri: Uri) {
        if (isDestroyed(imageView.context)) {
            return
        }
        disableForceDark(imageView)
        strategy.loadImage(imageView, uri)
    }

    fun loadUriWith(imageView: ImageView, uri: Uri, imageOptions: ImageOptions) {
        if (isDestroyed(imageView.context)) {
            return
        }
        disableForceDark(imageView)
        strategy.loadImage(imageView, uri,imageOptions)
    }

    fun loadFile(imageView: ImageView, file: File) {
        if (isDestroyed(imageView.context)) {
            return
        }
        disableForceDark(imageView)
        strategy.loadImage(imageView, file)
    }

    fun loadFileWith(imageView: ImageView, file: File, imageOptions: ImageOptions) {
        if (isDestroyed(imageView.context)) {
            return
        }
        disableForceDark(imageView)
        strategy.loadImage(imageView, file,imageOptions)
    }

    fun loadUrl(imageView: ImageView, url: String) {
        if (isDestroyed(imageView.context)) {
            return
        }
        disableForceDark(imageView)
        strategy.loadImage(imageView, url)
    }

    /**
     * These two overloads only forward to the With variants, so both names share one guard and one
     * strategy call.
     */
    fun loadUrl(imageView: ImageView, url: String, imageOptions: ImageOptions) = loadUrlWith(imageView, url, imageOptions)

    fun loadResource(imageView: ImageView, resId: Int, imageOptions: ImageOptions) = loadResourceWith(imageView, resId, imageOptions)

    fun loadUrlWith(imageView: ImageView, url: String, imageOptions: ImageOptions) {
        if (isDestroyed(imageView.context)) {
            return
        }
        disableForceDark(imageView)
        strategy.loadImage(imageView, url,imageOptions)
    }

    fun setStrategy(imageLoaderStrategy: BaseImageLoaderStrategy) {
        strategy = imageLoaderStrategy
    }

    /**
     * Forwards to the strategy set at call time; a strategy installed later through setStrategy
     * does not receive this size.
     */
    fun setDiskCacheSize(size: Long) = strategy.setDiskCacheSize(size)

    private fun disableForceDark(view: ImageView) {
        //禁止系统在暗黑模式下对该控件强制反色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // isForceDarkAllowed exists from API 29 (Q) onward, so older devices skip the call and
            // keep the view unchanged.
            view.isForceDarkAllowed = false
        }
    }
}
