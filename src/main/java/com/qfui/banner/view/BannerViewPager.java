/*
 * Wraps a ViewPager whose pages are inflated from one layout and filled by an ItemBinder, and can
 * advance them on a timer. The turn runnable, posted on a main-thread Handler, moves to the next
 * page, wrapping to the first, and reposts itself every INTERVAL ms. startLoop and stopLoop post
 * and remove it and keep looping in step. setData also watches the given Lifecycle so the loop
 * stops on ON_DESTROY. setIndicator should come after setData, because it reads the page count
 * only once.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.List;

/**
 * Banner: pages made from one layout per item, turned every few seconds while looping; the loop
 * stops when the page's lifecycle ends.
 */
public class BannerViewPager extends android.widget.FrameLayout {

    /** Fills one page's view with its item. */
    public interface ItemBinder<T> {
        void bind(View view, T item, int position);
    }

    /**
     * Delay in milliseconds between page turns.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean looping;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps past the last page: with 4 pages, page 3 goes to (3 + 1) % 4 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposts even when there are fewer than two pages, so the loop keeps running until
            // stopLoop removes it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public <T> BannerViewPager setData(Lifecycle lifecycle, List<T> items, int layoutId, ItemBinder<T> binder) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items == null ? 0 : items.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand, so the returned view is
                // the page itself, which isViewFromObject matches by identity.
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(view, items.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Each setData call adds another observer, and any of them stops the loop on destroy.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    /** The indicator shows as many dots as there are pages and follows the page shown. */
    public BannerViewPager setIndicator(NormalIndicator indicator) {
        // Reads the count now, so a later setData does not update the number of dots.
        indicator.setPageCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
        indicator.setCurrentPage(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPage(position);
            }
        });
        return this;
    }

    public void startLoop() {
        // The flag keeps a second startLoop from posting turn twice, which would double the
        // turning rate.
        if (!looping) {
            looping = true;
            handler.postDelayed(turn, INTERVAL);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turn);
    }
}
