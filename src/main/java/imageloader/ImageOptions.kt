/*
 * Holds the display settings passed with each ImageLoader load call, filled in through a mutable
 * Builder and then fixed in the read-only ImageOptions. Builder setters return the same instance
 * for chaining, and the paired placeholder and error setters clear the other form, so a resource
 * id and a Drawable are not both set. Companion functions each create a fresh Builder with one
 * option already applied, or return a finished default set. The defaults and the dp conversion
 * read ImageLoader state, so ImageLoader.init must run first.
 */
package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Transformation

//如需添加，请认真阅读Glide文档，加入到策略代码里
class ImageOptions(
    val placeholderId: Int,
    val errorId: Int,
    val circleCrop: Boolean,
    val centerCrop: Boolean,
    val placeholderDrawable: Drawable?,
    val errorDrawable: Drawable?,
    val roundCorner: Int,
    val overrideWidth: Int,
    val overrideHeight: Int,
    val fadeDuration: Int,
    val crossFade: Boolean,
    val skipMemoryCache: Boolean,
    val skipDiskCache: Boolean,
    val transformation: Transformation<Bitmap>? = null
) {

    class Builder {
        /**
         * A value of 0 marks no resource; the paired Drawable setters write 0 here to clear it.
         */
        @JvmField var placeholderId: Int = 0
        @JvmField var errorId: Int = 0
        @JvmField var circleCrop: Boolean = false
        @JvmField var centerCrop: Boolean = false
        @JvmField var placeholderDrawable: Drawable? = null
        @JvmField var errorDrawable: Drawable? = null
        var roundCorner: Int = 0
        @JvmField var overrideWidth: Int = 0
        @JvmField var overrideHeight: Int = 0
        /**
         * Fading defaults to 300 with cross-fade on, so a caller must switch these off explicitly.
         */
        var fadeDuration: Int = 300
        var crossFade: Boolean = true
        var skipMemoryCache: Boolean = false
        var skipDiskCache: Boolean = false
        /**
         * Has no chained setter; assign the field directly before build.
         */
        @JvmField var transformation: Transformation<Bitmap>? = null

        /**
         * Int and Boolean fields are captured by value, so changing this Builder after build
         * leaves the returned options unchanged; the Drawable and Transformation references are
         * shared.
         */
        fun build(): ImageOptions {
            return ImageOptions(
                placeholderId,
                errorId,
                circleCrop,
                centerCrop,
                placeholderDrawable,
                errorDrawable,
                roundCorner,
                overrideWidth,
                overrideHeight,
                fadeDuration,
                crossFade,
                skipMemoryCache,
                skipDiskCache,
                transformation
            )
        }

        fun centerCrop(): Builder {
            centerCrop = true
            return this
        }

        /**
         * The Boolean form can switch cropping back off, for example after defaultBuilder has
         * turned it on.
         */
        fun centerCrop(centerCrop: Boolean): Builder {
            this.centerCrop = centerCrop
            return this
        }

        fun circleCrop(): Builder {
            circleCrop = true
            return this
        }

        fun crossFade(crossFade: Boolean): Builder {
            this.crossFade = crossFade
            return this
        }

        /**
         * Rounds to nearest for positive input: 8 dp at density 2.0 gives 8 * 2.0 + 0.5 = 16.5,
         * truncated to 16; 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
         */
        private fun Context.dpToPx(dpValue: Float): Int {
            val scale = resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }

        /**
         * Setting an id clears any Drawable chosen earlier, so whichever of error or errorDrawable
         * runs last wins.
         */
        fun error(resId: Int): Builder {
            errorId = resId
            errorDrawable = null
            return this
        }

        fun errorId(resId: Int): Builder = error(resId)

        /**
         * Passing null leaves both the id and the Drawable empty.
         */
        fun errorDrawable(drawable: Drawable?): Builder {
            errorDrawable = drawable
            errorId = 0
            return this
        }

        fun fadeDuration(duration: Int): Builder {
            fadeDuration = duration
            return this
        }

        fun override(width: Int, height: Int): Builder {
            overrideWidth = width
            overrideHeight = height
            return this
        }

        fun placeholder(resId: Int): Builder {
            placeholderId = resId
            placeholderDrawable = null
            return this
        }

        fun placeholderDrawable(drawable: Drawable?): Builder {
            placeholderDrawable = drawable
            placeholderId = 0
            return this
        }

        /**
         * Takes pixels as given; roundCornerDp converts from density-independent units instead.
         */
        fun roundCorner(corner: Int): Builder {
            roundCorner = corner
            return this
        }

        /**
         * Converts with the density of ImageLoader.applicationContext, so it throws if
         * ImageLoader.init has not run.
         */
        fun roundCornerDp(corner: Int): Builder {
            roundCorner = ImageLoader.applicationContext.dpToPx(corner.toFloat())
            return this
        }

        fun skipDiskCache(skip: Boolean): Builder {
            skipDiskCache = skip
            return this
        }

        fun skipMemoryCache(skip: Boolean): Builder {
            skipMemoryCache = skip
            return this
        }
    }

    companion object {
        /**
         * Reads the ImageLoader defaults at each call, so before init both ids are 0; the result
         * also has center crop plus the Builder's fade and cache defaults.
         */
        @JvmStatic
        fun defaultOptions(): ImageOptions {
            val builder = Builder()
            builder.centerCrop = true
            builder.placeholderId = ImageLoader.defaultPlaceId
            builder.placeholderDrawable = null
            builder.errorId = ImageLoader.defaultErrorId
            builder.errorDrawable = null
            return builder.build()
        }


        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        /**
         * builder and newBuilder return identical empty Builders.
         */
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }

        /**
         * Same settings as defaultOptions but returns the unbuilt Builder, so callers can change
         * them before build.
         */
        @JvmStatic
        fun defaultBuilder(): Builder {
            val builder = Builder()
            builder.centerCrop = true
            builder.placeholderId = ImageLoader.defaultPlaceId
            builder.placeholderDrawable = null
            builder.errorId = ImageLoader.defaultErrorId
            builder.errorDrawable = null
            return builder
        }

        /**
         * This and the following shortcuts each start a new Builder with one option applied;
         * callers chain further setters and then call build.
         */
        @JvmStatic
        fun centerCropBuilder(): Builder {
            val builder = Builder()
            builder.centerCrop = true
            return builder
        }

        @JvmStatic
        fun circleCropBuilder(): Builder {
            val builder = Builder()
            builder.circleCrop = true
            return builder
        }

        @JvmStatic
        fun crossFade(crossFade: Boolean): Builder {
            val builder = Builder()
            builder.crossFade = crossFade
            return builder
        }


        @JvmStatic
        fun error(resId: Int): Builder {
            val builder = Builder()
            builder.errorId = resId
            builder.errorDrawable = null
            return builder
        }

        /**
         * Like the instance setter, this clears the resource id, so a null drawable leaves neither
         * error field set.
         */
        @JvmStatic
        fun errorDrawable(drawable: Drawable?): Builder {
            val builder = Builder()
            builder.errorDrawable = drawable
            builder.errorId = 0
            return builder
        }

        @JvmStatic
        fun fadeDuration(duration: Int): Builder {
            val builder = Builder()
            builder.fadeDuration = duration
            return builder
        }

        /**
         * override sets fields directly and keeps the Builder default of 0 for the other options.
         */
        @Deprecated("Glide默认会使用控件宽高来展示图片，一般不需要使用", ReplaceWith("Builder().override(width, height)", "com.quadalio.qfimage.ImageOptions.Builder"))
        @JvmStatic
        fun override(width: Int, height: Int): Builder {
            val builder = Builder()
            builder.overrideWidth = width
            builder.overrideHeight = height
            return builder
        }

        @JvmStatic
        fun placeholder(resId: Int): Builder {
            val builder = Builder()
            builder.placeholderId = resId
            builder.placeholderDrawable = null
            return builder
        }

        @JvmStatic
        fun placeholderDrawable(drawable: Drawable?): Builder {
            val builder = Builder()
            builder.placeholderDrawable = drawable
            builder.placeholderId = 0
            return builder
        }

        @JvmStatic
        fun roundCorner(corner: Int): Builder {
            val builder = Builder()
            builder.roundCorner = corner
            return builder
        }

        /**
         * Delegates to the Builder's dp conversion, so it has the same need for ImageLoader.init.
         */
        @JvmStatic
        fun roundCornerDp(corner: Int): Builder {
            val builder = Builder()
            builder.roundCornerDp(corner)
            return builder
        }
    }
}
