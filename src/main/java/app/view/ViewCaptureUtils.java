/*
 * Turns views into bitmaps in two ways. One copies a view's drawing cache after re-measuring and
 * re-laying out the view at its current size and position. The other draws a view group straight
 * onto a new canvas and then trims the result with cropBitmap. overlayBitmaps combines two bitmaps
 * onto one fixed-size canvas.
 */
package app.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;


/**
 * 
 * 用于对View变成Bitmap以及合成Bitmap等视图的相关操作
 * 
 */
public class ViewCaptureUtils {

	/**
	 * 将View对象变成一个Bitmap
	 */
	public static Bitmap captureView(View view) {
		if (view == null)
			return null;

		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();

		// The view is measured EXACTLY at its current width and height and laid out at its own x
		// and y, so its on-screen size does not change before the cache is read.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(),
				View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(view.getHeight(),
				View.MeasureSpec.EXACTLY);
		view.measure(widthSpec, heightSpec);

		view.layout((int) view.getX(), (int) view.getY(),
				(int) view.getX() + view.getMeasuredWidth(),
				(int) view.getY() + view.getMeasuredHeight());

		// 创建一个bitmap
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
				view.getMeasuredWidth(), view.getMeasuredHeight());
		// The cache is released only after the bitmap has been cut from it, because createBitmap
		// reads from the cache.
		view.setDrawingCacheEnabled(false); // 清除何种的缓存
		view.destroyDrawingCache();

		return bitmap;
	}

	/**
	 * 将View对象变成一个Bitmap，不包含底部内边距
	 */
	public static Bitmap captureViewExcludingPadding(View view) {
		if (view == null)
			return null;

		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();

		// Same steps as captureView, except that the bottom padding is cut from the height. A
		// 400-pixel-tall view with 24 pixels of bottom padding gives a 376-pixel bitmap.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(),
				View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(view.getHeight(),
				View.MeasureSpec.EXACTLY);
		view.measure(widthSpec, heightSpec);

		view.layout((int) view.getX(), (int) view.getY(),
				(int) view.getX() + view.getMeasuredWidth(),
				(int) view.getY() + view.getMeasuredHeight());

		// 创建一个bitmap
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
				view.getMeasuredWidth(), view.getMeasuredHeight() - view.getPaddingBottom());
		view.setDrawingCacheEnabled(false); // 清除何种的缓存
		view.destroyDrawingCache();

		return bitmap;
	}

	/**
	 * 捕捉一个布局控件并且转换为Bitmap对象
	 */
	public static Bitmap captureViewGroup(ViewGroup group) {
		// Uses the measured size, so a group that has not been measured has size zero, which
		// Bitmap.createBitmap rejects. ARGB_8888 keeps transparency.
		Bitmap bitmap = Bitmap.createBitmap(group.getMeasuredWidth(),
				group.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		group.draw(canvas);

		return cropBitmap(bitmap, group.getMeasuredWidth(),
				group.getMeasuredHeight());
	}

	/**
	 * 捕捉一个布局控件变成指定宽高的Bitmap
	 */
	public static Bitmap captureViewGroupSized(ViewGroup group, int width,
			int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		group.draw(canvas);

		// The crop uses the requested width and height, matching the created bitmap.
		return cropBitmap(bitmap, width, height);
	}

	/**
	 * 重叠给定的两个Bitmap
	 */
	public static Bitmap overlayBitmaps(int height, int width, Bitmap bitmap1,
			float left1, float top1, Bitmap bitmap2, float left, float top) {
		if (bitmap1 == null || bitmap2 == null)
			return null;

		// 生成合成后的Bitmap
		Bitmap bmpOverlay = Bitmap.createBitmap(width, height,
				Bitmap.Config.RGB_565);
		// 下面这个Canvas类不可少，是连接bitmap和即将画在上面的图形、文字之间的库梁
		Canvas canvas = new Canvas(bmpOverlay);
		// bitmap2 is drawn second, so it covers bitmap1 where they overlap. The parameters take
		// height before width.
		canvas.drawBitmap(bitmap1, left1, top1, null);
		canvas.drawBitmap(bitmap2, left, top, null);
		canvas.save();
		canvas.restore();

		return bmpOverlay;
	}

	/**
	 * 把这个空白区域部分剪切掉。
	 */
	public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null)
			return null;

		int h = bitmap.getHeight();
		int w = bitmap.getWidth();
		// The crop starts at the top-left corner, so width and height must not exceed the source's
		// size or createBitmap throws.
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
		// The source is recycled here unless it is itself the result, so callers must not use
		// the passed bitmap afterwards.
		if (newBitmap != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return newBitmap;
	}
}
