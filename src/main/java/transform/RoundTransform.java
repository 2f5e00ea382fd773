/*
 * Glide bitmap transformation that redraws a picture onto a transparent bitmap of the same size as
 * a rounded rectangle inset by margin on every side. Equality, hash and disk cache key all come
 * from radius and margin, so Glide keeps one cache entry per combination and reuses it across
 * instances.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: the picture with rounded corners of radius pixels, drawn inset by margin
 * pixels on each side.
 */
public class RoundTransform extends BitmapTransformation {
    public final int radius;
    public final int margin;

    public RoundTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's own size; outWidth and outHeight play no part in the
        // result.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is switched on so the rounded corners and the margin strip outside the rectangle
        // stay see-through instead of opaque.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP tiling the shader paints each source pixel at its own coordinates, so the
        // rectangle shows the picture unscaled and unshifted, and the inset only trims the edges.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 100x80 picture with margin 4 and radius 10 draws the rectangle from (4,4) to
        // (96,76) with 10 px corners, and leaves a 4 px transparent border.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius && ((RoundTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // The same string feeds the disk cache key below, so equal objects produce equal hashes
        // and equal keys.
        return ("transform.RoundTransform" + radius + "," + margin).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("transform.RoundTransform" + radius + "," + margin).getBytes(Charset.forName("UTF-8")));
    }
}
