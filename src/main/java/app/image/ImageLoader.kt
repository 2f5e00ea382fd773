package app.image

import android.net.Uri
import android.widget.ImageView
import imageloader.ImageOptions
import java.io.File

/**
 * 图片加载器接口
 */
interface ImageLoader {
    
    /**
     * 加载URL图片
     */
    fun loadUrl(imageView: ImageView, url: String)
    
    /**
     * 加载URL图片 - 自定义选项
     */
    fun loadUrlWithOptions(imageView: ImageView, url: String, options: ImageOptions)
    
    /**
     * 加载资源图片
     */
    fun loadResource(imageView: ImageView, resId: Int)
    
    /**
     * 加载资源图片 - 自定义选项
     */
    fun loadResourceWithOptions(imageView: ImageView, resId: Int, options: ImageOptions)
    
    /**
     * 加载URI图片
     */
    fun loadUri(imageView: ImageView, uri: Uri)
    
    /**
     * 加载URI图片 - 自定义选项
     */
    fun loadUriWithOptions(imageView: ImageView, uri: Uri, options: ImageOptions)
    
    /**
     * 加载文件图片
     */
    fun loadFile(imageView: ImageView, file: File)
    
    /**
     * 加载文件图片 - 自定义选项
     */
    fun loadFileWithOptions(imageView: ImageView, file: File, options: ImageOptions)
    
    /**
     * 设置图片缓存大小
     */
    fun setCacheSize(cacheSize: Long)
}
