/*
 * A ListView that can overlay a side index bar on top of its rows. setFastScrollEnabled creates or
 * drops the SideIndexBar. While a bar exists, the list passes it the adapter, size changes and the
 * canvas after its own drawing, and lets it claim touches that fall inside its area before normal
 * list handling. An optional TouchListener hears press and release for every touch event that
 * reaches onTouchEvent.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/*
 * 类似于ios的快速索引的ListView
 */
public class IndexableListView extends ListView {

	/**
	 * A null value means no index bar; every hook below checks it before use.
	 */
	public SideIndexBar fastScroller = null;

	public GestureDetector gestureDetector = null;
	public boolean fastScrollEnabled = false;
	public TouchListener touchListener;

	public interface TouchListener {
		void onTouchRelease();

		void onTouchDown();
	}

	public void setTouchListener(TouchListener touchListener) {
		this.touchListener = touchListener;
	}

	public IndexableListView(Context context) {
		super(context);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexableListView(Context context, AttributeSet attrs,
							 int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Only a bar that already exists receives the adapter; a bar created later by
		// setFastScrollEnabled is not given the current adapter here.
		if (fastScroller != null) {
			fastScroller.setAdapter(adapter);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The list draws first, so the bar is painted on top of the rows.
		super.draw(canvas);

		// Overlay the ListView with a FastScroller
		if (fastScroller != null) {
			fastScroller.draw(canvas);
		}
	}

	@Override
	public boolean isFastScrollEnabled() {
		return fastScrollEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// Intercept ListView's touch event
		if (fastScroller != null && fastScroller.contains(ev.getX(), ev.getY())) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (fastScroller != null) {
			fastScroller.layout(w, h, oldw, oldh);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Intercept ListView's touch event
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				if (touchListener != null)
					touchListener.onTouchDown();
				break;
			default:
				if (touchListener != null)
					touchListener.onTouchRelease();
		}

		// When the bar consumes the event, the list does not scroll for it.
		if (fastScroller != null && fastScroller.onTouch(event)) {
			return true;
		}

		// The detector is built lazily on the first touch the bar does not consume. Its fling
		// callback returns false, so flings are left to the ListView.
		if (gestureDetector == null) {
			gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
					return false;
				}
			});
		}

		gestureDetector.onTouchEvent(event);

		return super.onTouchEvent(event);
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		// Disabling discards the bar entirely; enabling again builds a fresh one.
		fastScrollEnabled = enabled;
		if (enabled) {
			if (fastScroller == null) {
				fastScroller = new SideIndexBar(getContext(), this);
			}
		} else {
			if (fastScroller != null) {
				fastScroller = null;
			}
		}
	}
}
