/*
 * Bitmap helpers shrink a bitmap by re-encoding it as JPEG, stack several bitmaps into one tall
 * image, capture a view through ViewCaptureUtils and write a bitmap to a file as JPEG. Each method
 * returns null, or does nothing, when it is given a null bitmap, view or list.
 */
package app.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * 
 * Bitmap相关的工具类，用来把Bitmap图片作一些特殊的处理，如压缩、拼接等操作
 * 
 */
public class BitmapUtils {

	/**
	 * 将一Bitmap做压缩处理，控制变量的大小范围
	 */
	public final static Bitmap compressBitmap(@NonNull final Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}

		// 控制图片的大小，使得占用内存
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// Quality starts at 100 and drops by 10 per pass while the encoding is over 100 KB. The
		// lowest quality tried is 10, so the result can still exceed 100 KB.
		while (baos.toByteArray().length / 1024 > 100) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
			if (options < 10) {
				break;
			}
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		// The returned bitmap is decoded back from the JPEG bytes, so it is a new bitmap that
		// carries the compression loss.
		return BitmapFactory.decodeStream(isBm);
	}

	/**
	 * 将一个View变成一个bitmap图片控件
	 */
	public final static Bitmap captureViewBitmap(@NonNull View view) {
		if (view == null) {
			return null;
		}

		return ViewCaptureUtils.captureView(view);
	}

	/**
	 * 将一组图片拼凑成一个长图
	 */
	public final static Bitmap concatBitmaps(@NonNull final List<Bitmap> bitmaps, final int height) {
		return concatBitmapsVertically(bitmaps, height, 0);
	}

	/**
	 * 将一组图片拼凑成一个长图，最后一张只取底部lastCutHeight高度
	 */
	public final static Bitmap concatBitmapsVertically(@NonNull final List<Bitmap> bitmaps, final int height, final int lastCutHeight) {
		if (bitmaps != null && bitmaps.size() > 0) {
			Bitmap bitmap;
			// The canvas takes its width from the first bitmap and its height from the caller, so
			// anything drawn below that height is clipped. RGB_565 also drops transparency.
			bitmap = Bitmap.createBitmap(bitmaps.get(0).getWidth(), height, Bitmap.Config.RGB_565);

			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			Rect src = null;
			RectF dst = null;
			float left = 0;
			float top = 0;
			int size = bitmaps.size();
			for (int i = 0; i < size; i++) {
				Bitmap b = bitmaps.get(i);
				// Each row's top is its index times that bitmap's own height, so rows meet cleanly
				// only when all bitmaps share one height. For example, three 800-pixel images land
				// at 0, 800 and 1600.
				top = i * b.getHeight();
				if (i == size - 1 && lastCutHeight > 0) {
					// Only the bottom lastCutHeight pixels of the last bitmap are drawn. With
					// height 800 and a cut of 300, source rows 500 to 800 go to top through top +
					// 300.
					src = new Rect(0, b.getHeight() - lastCutHeight, b.getWidth(), b.getHeight());
					dst = new RectF(left, top, b.getWidth(), top + lastCutHeight);
				} else {
					src = new Rect(0, 0, b.getWidth(), b.getHeight());
					dst = new RectF(left, top, b.getWidth(), top + b.getHeight());
				}

				canvas.drawBitmap(b, src, dst, paint);
			}

			return bitmap;
		}

		return null;
	}

	/**
	 * 对Bitmap进行本地存储
	 */
	public final static void saveBitmap(@NonNull final Bitmap bitmap, @NonNull final String fileName) {
		if (bitmap == null || TextUtils.isEmpty(fileName)) {
			return;
		}

		File file = new File(fileName);
		Bitmap resultBitmap = Bitmap.createBitmap(bitmap);
		OutputStream fout = null;
		try {
			fout = new FileOutputStream(file);
			resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
		} catch (FileNotFoundException e) {
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
				}
			}
		}

	}
}
