/*
 * A ViewPager that can loop endlessly and advance on its own. With pagerType 1, the default,
 * setAdapter wraps the adapter in LoopPagerAdapter, which adds a copy of the last page before the
 * first and a copy of the first page after the last. LoopPageChangeListener then jumps from a copy
 * to its real page without animation once scrolling stops. With pagerType 0 the adapter and
 * listener are used as given, and since both setters read pagerType, setPagerType must come before
 * them. Auto play posts autoScrollTask on autoPlayHandler every intervalMillis while autoPlaying
 * is set, stepping currentPosition through the real pages.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 无限轮播的viewpager
 */
public class CyclePaiViewPager extends ViewPager {

    public CyclePaiViewPager(Context context) {
        super(context);
        // Installs a loop listener with no user listener, so looping works even if the caller
        // never sets one; pagerType is already 1 here because field initializers run before the
        // constructor body.
        setOnPageChangeListener(null);
    }

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    public class LoopPagerAdapter extends PagerAdapter {
        public PagerAdapter wrappedAdapter;

        public LoopPagerAdapter(PagerAdapter adapter) {
            wrappedAdapter = adapter;
            // Any change reported by the wrapped adapter is passed on as a change of this adapter,
            // so the ViewPager recounts, including the two extra pages.
            wrappedAdapter.registerDataSetObserver(new DataSetObserver() {

                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            // 首尾各多加一页用于循环
            return wrappedAdapter.getCount() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return wrappedAdapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return wrappedAdapter.instantiateItem(container, realPosition(position));
        }

        // 此处 修正 position 的值到 [0,mCount-1]的范围
        private int realPosition(int position) {
            // With 3 real pages, positions 0..4 map to 2, 0, 1, 2, 0.
            if (position == 0) {
                position = wrappedAdapter.getCount() - 1;
            } else if (position == wrappedAdapter.getCount() + 1) {
                position = 0;
            } else {
                position -= 1;
            }
            return position;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // position is mapped to [0,mCount-1] the same way as in instantiateItem.
            wrappedAdapter.destroyItem(container, realPosition(position), object);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the ViewPager touch handling means the event is not
        // intercepted, instead of the exception propagating.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }

    }

    public class LoopPageChangeListener implements OnPageChangeListener {
        public OnPageChangeListener userListener;

        public LoopPageChangeListener(OnPageChangeListener tlistener) {
            userListener = tlistener;
        }

        /**
         * Last selected adapter position, checked when scrolling goes idle.
         */
        public int currentPage;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (userListener != null) {
                userListener.onPageScrollStateChanged(state);
            }
            // With 3 real pages the loop adapter has 5. Settling on 4, the copy of page 0, jumps
            // to 1; settling on 0, the copy of page 2, jumps to 3. Both jumps are made without
            // animation.
            if (state == SCROLL_STATE_IDLE && loopAdapter != null) {
                if (currentPage == loopAdapter.getCount() - 1) {
                    // 在最后一个item翻页到到item1
                    setCurrentItem(1, false);
                } else if (currentPage == 0) {
                    // 在第一个item往前翻页到倒数第二个item
                    setCurrentItem(loopAdapter.getCount() - 2, false);
                }
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (userListener != null) {
                userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // Lets autoScrollTask continue from the page the user reached, and re-queues
            // MSG_AUTO_PLAY on autoPlayHandler after another interval.
            if (position != currentPosition) {
                currentPosition = position;
                autoPlayHandler.removeMessages(MSG_AUTO_PLAY);
                autoPlayHandler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, intervalMillis);
            }
            if (userListener != null) {
                userListener.onPageSelected(position);
            }
        }

    }

    public boolean autoPlaying = false;
    public static final int MSG_AUTO_PLAY = 4;
    /**
     * Adapter position that the next autoScrollTask run shows; 1 is the first real page in the
     * loop adapter.
     */
    public int currentPosition = 1;

    /**
     * 自动滚动任务
     */
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Shows currentPosition, then advances it and wraps after realCount: with 3 real pages
            // the task visits 1, 2, 3, 1, 2, 3, which are the real pages in the loop adapter.
            CyclePaiViewPager.this.setCurrentItem(currentPosition);
            if (currentPosition < realCount) {
                currentPosition = currentPosition + 1;
            } else {
                currentPosition = 1;
            }
            // Reposts itself only while autoPlaying is set, so stopAutoPlay takes effect after at
            // most one more run.
            if (autoPlaying) {
                autoPlayHandler.postDelayed(autoScrollTask, intervalMillis);
            }
        }
    };

    public Handler autoPlayHandler = new Handler();

    /**
     * 开始自动播放。
     */
    public void startAutoPlay() {
        // Auto play needs more than one page; removing the task first keeps a second call from
        // starting a second chain of posts.
        if (realCount > 1) {
            autoPlaying = true;
            autoPlayHandler.removeCallbacks(autoScrollTask);
            autoPlayHandler.postDelayed(autoScrollTask, intervalMillis);

        }
    }

    /**
     * 停止自动播放。
     */
    public void stopAutoPlay() {
        autoPlaying = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto play that was on at detach time, because onDetachedFromWindow removes the
        // task but leaves autoPlaying set.
        if (autoPlaying) {
            autoPlayHandler.removeCallbacks(autoScrollTask);
            autoPlayHandler.postDelayed(autoScrollTask, intervalMillis);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the tasks posted to autoPlayHandler, which is a separate Handler.
        autoPlayHandler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * Number of real pages; setAdapter sets it from the adapter and setItemCount can override it.
     * It bounds autoScrollTask's steps.
     */
    public int realCount = 0;

    /**
     * 当前图片循环的数量
     */
    public void setItemCount(int count) {
        realCount = count;
    }

    /**
     * Delay in milliseconds between auto-play steps.
     */
    public int intervalMillis = 3000;

    /**
     * 1 loops and 0 uses the adapter directly; the value is read only when setAdapter or
     * setOnPageChangeListener is called.
     */
    public int pagerType = 1;

    /**
     * 设置轮播的类型
     */
    public void setPagerType(int type) {
        pagerType = type;
    }

    public LoopPagerAdapter loopAdapter;

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // realCount is taken before wrapping, so it counts real pages only; a pagerType other than
        // 0 or 1 sets no adapter.
        realCount = adapter.getCount();
        switch (pagerType) {
            case 0:
                super.setAdapter(adapter);
                break;
            case 1:
                loopAdapter = new LoopPagerAdapter(adapter);
                super.setAdapter(loopAdapter);
                // Starts on adapter position 1, the first real page, so the copy at 0 is there for
                // a backward swipe.
                setCurrentItem(1);
                break;
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        switch (pagerType) {
            case 0:
                super.setOnPageChangeListener(listener);
                break;
            case 1:
                // The caller's listener, which may be null, is wrapped and still receives every
                // callback, with positions given in the loop adapter's numbering.
                super.setOnPageChangeListener(new LoopPageChangeListener(listener));
                break;
        }
    }

}
