/*
 * Adds ImageView extension functions that forward to ImageLoader, passing the receiver as the
 * target view. The With variants build options from a fresh empty Builder, not from
 * defaultBuilder, so the default placeholder and error ids from init apply only if the block sets
 * them.
 */
package imageloader

import android.net.Uri
import android.widget.ImageView
import java.io.File

fun ImageView.loadResource(resId: Int) = ImageLoader.loadResource(this, resId)

fun ImageView.loadResourceWith(resId: Int, block: (ImageOptions.Builder.() -> Unit)) {
    val builder = ImageOptions.builder()
    // The block runs with the Builder as receiver, so calls such as centerCrop() inside it
    // configure these options before build.
    block.invoke(builder)
    val imageOptions = builder.build()
    ImageLoader.loadResourceWith(this, resId, imageOptions)
}

fun ImageView.loadUri(uri: Uri) = ImageLoader.loadUri(this, uri)

fun ImageView.loadUriWith(uri: Uri, block: (ImageOptions.Builder.() -> Unit)) {
    val builder = ImageOptions.builder()
    block.invoke(builder)
    val imageOptions = builder.build()
    ImageLoader.loadUriWith(this, uri, imageOptions)
}

fun ImageView.loadFile(file: File) = ImageLoader.loadFile(this, file)

fun ImageView.loadFileWith(file: File, block: (ImageOptions.Builder.() -> Unit)) {
    val builder = ImageOptions.builder()
    block.invoke(builder)
    val imageOptions = builder.build()
    ImageLoader.loadFileWith(this, file, imageOptions)
}

fun ImageView.loadUrl(url: String) = ImageLoader.loadUrl(this, url)

fun ImageView.loadUrlWith(url: String, block: (ImageOptions.Builder.() -> Unit)) {
    val builder = ImageOptions.builder()
    block.invoke(builder)
    val imageOptions = builder.build()
    ImageLoader.loadUrlWith(this, url, imageOptions)
}
