package com.quadalio.qfimage.base

import android.net.Uri
import android.widget.ImageView
import imageloader.ImageOptions
import java.io.File

/**
 * Contract for swapping image libraries; each source type (resource ID, URL string, File, Uri) has
 * a default overload and one taking ImageOptions, so an implementation must handle all eight
 * loadImage variants.
 */
interface BaseImageLoaderStrategy {

    /**
     * 设置磁盘缓存大小
     */
    fun setDiskCacheSize(cacheSize: Long)

    /**
     * 默认加载图片
     * @param resId 图片资源文件的ID
     */
    fun loadImage(imageView: ImageView, resId: Int)

    /**
     * 采用ImageOptions参数加载图片
     * @param resId     图片资源文件的ID
     * @param options   图片加载的配置项
     */
    fun loadImage(imageView: ImageView, resId: Int, options: ImageOptions)

    /**
     * 默认加载网络图片
     * @param url   网络图片请求地址
     */
    fun loadImage(imageView: ImageView, url: String)

    /**
     * 采用ImageOptions参数加载网络图片
     * @param url   网络图片请求地址
     * @param options   图片加载的配置项
     */
    fun loadImage(imageView: ImageView, url: String, options: ImageOptions)

    /**
     * 默认加载本地文件图片
     * @param file  本地图片文件
     */
    fun loadImage(imageView: ImageView, file: File)

    /**
     * 采用ImageOptions参数加载本地文件图片
     * @param file  本地图片文件
     * @param options   图片加载的配置项
     */
    fun loadImage(imageView: ImageView, file: File, options: ImageOptions)

    /**
     * 默认加载本地Uri图片
     * @param uri file:///storage/emulated/0/pp.jpg
     */
    fun loadImage(imageView: ImageView, uri: Uri)

    /**
     * 采用ImageOptions参数加载本地Uri图片
     * @param uri   file:///storage/emulated/0/pp.jpg
     * @param options   图片加载的配置项
     */
    fun loadImage(imageView: ImageView, uri: Uri, options: ImageOptions)

}
