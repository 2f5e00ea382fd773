package com.zallalix.forum;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Robolectric's default graphics, which read a picture file's size but leave its type (outMimeType) unset where a
 * device's decoder gives it ("image/png"): the app's own compression reads the type before it uploads a picture.
 * Native graphics would give it, but have no runtime for Linux on Arm.
 */
@Implements(BitmapFactory.class)
public class ImageTypeBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
        Bitmap bitmap = ShadowBitmapFactory.decodeFile(pathName, options);
        if (options != null && options.outMimeType == null) {
            try (ImageInputStream in = ImageIO.createImageInputStream(new File(pathName))) {
                Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
                if (readers != null && readers.hasNext()) {
                    options.outMimeType = "image/" + readers.next().getFormatName().toLowerCase();
                }
            } catch (IOException ignored) {
                // not a picture: no type, as on a device
            }
        }
        return bitmap;
    }
}
