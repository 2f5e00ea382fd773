/*
 * refresh rebuilds the children from the adapter whenever the observer fires, adding the deepest
 * card first so the top card is the last child; cardAt counts back from the end. The drag handler
 * is built lazily in onLayout once a top card and the buttons exist, is attached only to the top
 * card, and is dropped on every rebuild. Its callbacks are turned into OnFlingListener and
 * OnItemClickListener calls.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;

import com.miterix.utilslibrary.DensityUtils;

/**
 * A stack of cards from an adapter (item 0 on top, up to three shown, each lower one shifted
 * down): the top card is dragged and thrown out by {@link FlingCardListener}; thrown right is a
 * like, left a dislike. The listener is told of the drag, the removed card and a running-low
 * adapter; the host removes the item and notifies the adapter, and the stack is rebuilt.
 */
public class DragCardsView extends android.widget.FrameLayout {

    public interface OnFlingListener {
        void onDragEnd();

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onCardRemoved(boolean isLike);

        void onDragProgress(double progress);

        void onLeftDragProgress(double progress);

        void onRightDragProgress(double progress);
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Object item);
    }

    /**
     * Also the threshold at which onAdapterAboutToEmpty is reported.
     */
    private static final int MAX_VISIBLE = 3;
    /**
     * 8 dp in pixels, the extra downward offset for each level of depth.
     */
    private final int cardsShift;
    private Adapter adapter;
    private OnFlingListener flingListener;
    private OnItemClickListener itemClickListener;
    private ImageView leftButton;
    private ImageView rightButton;
    private FlingCardListener cardListener;
    /**
     * True while a top card is waiting for its drag handler; onLayout clears it when the handler
     * is made.
     */
    private boolean listenerPending;
    /**
     * Both notifications rebuild the stack, so any adapter notify redraws the cards.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public DragCardsView(Context context) {
        this(context, null);
    }

    public DragCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cardsShift = DensityUtils.dp2px(context, 8);
    }

    /**
     * The old adapter is unregistered so it no longer triggers rebuilds; the new adapter must not
     * be null, since it is registered at once.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        refresh();
    }

    /**
     * The dislike and like buttons: a card thrown left or right plays its pulse on them.
     */
    public void setSwipeButtons(ImageView dislike, ImageView like) {
        leftButton = dislike;
        rightButton = like;
        // Marked pending only if a card already exists; requestLayout makes onLayout run again so
        // the handler is built with the buttons now known.
        listenerPending = getFirstCard() != null;
        requestLayout();
    }

    public void setFlingListener(OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void swipeLeft() {
        // Ignored while no handler exists or an animation is running; a handler exists only after
        // leftButton was set, because onLayout requires it.
        if (cardListener != null && !cardListener.isAnimating) {
            cardListener.animateQuickExitLeft();
            leftButton.startAnimation(cardListener.A_SMALL_TO_BIG);
        }
    }

    public void swipeRight() {
        if (cardListener != null && !cardListener.isAnimating) {
            cardListener.animateQuickExitRight();
            rightButton.startAnimation(cardListener.A_SMALL_TO_BIG);
        }
    }

    public View getFirstCard() {
        return cardAt(0);
    }

    public View getSecondCard() {
        return cardAt(1);
    }

    public View getThirdCard() {
        return cardAt(2);
    }

    public int getCARDS_SHIFT() {
        return cardsShift;
    }

    private View cardAt(int depth) {
        // E.g. with 3 children: depth 0 gives index 2, the last added, which is item 0; depth 3
        // gives −1 and so null.
        int index = getChildCount() - 1 - depth;
        return index >= 0 ? getChildAt(index) : null;
    }

    private void refresh() {
        removeAllViews();
        // The old handler belonged to a removed card; a new one is made at the next layout.
        cardListener = null;
        // E.g. count 5: shown is 3, and items 2, 1 and 0 are added in that order; item 0 lands on
        // top with offset 0 and item 2 sits 2 × cardsShift lower. Count 0 adds nothing and clears
        // pending.
        int shown = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        for (int i = shown - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            addView(card);
            card.setTranslationY(i * cardsShift);
        }
        listenerPending = shown > 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The drag handler reads the cards' laid-out positions and sizes, so it is made here.
        if (listenerPending && leftButton != null && getFirstCard() != null) {
            listenerPending = false;
            // getItem(0) is the data of the top card, handed back in onClick.
            cardListener = new FlingCardListener(this, adapter.getItem(0), 15f, leftButton, rightButton, new FlingCardListener.FlingListener() {
                @Override
                public void onCardExited(boolean isLeft) {
                    // Without a fling listener nothing removes the item, so the rebuild shows the
                    // same cards again.
                    if (flingListener == null) {
                        refresh();
                        return;
                    }
                    // isLeft is inverted, so a throw to the right is reported as a like.
                    flingListener.onCardRemoved(!isLeft);
                    // Read after onCardRemoved returns, so it counts any removal the host made
                    // there; e.g. 4 items, one removed in onCardRemoved: 3 ≤ 3, so
                    // onAdapterAboutToEmpty(3) fires.
                    if (adapter.getCount() <= MAX_VISIBLE) {
                        flingListener.onAdapterAboutToEmpty(adapter.getCount());
                    }
                }

                @Override
                public void onClick(Object dataObject) {
                    if (itemClickListener != null) {
                        // Position is always 0 because only the top card has the handler.
                        itemClickListener.onItemClicked(0, dataObject);
                    }
                }

                @Override
                public void onScroll(double progress) {
                    if (flingListener != null) {
                        flingListener.onDragProgress(progress);
                    }
                }

                @Override
                public void onSwipeLeft(double progress) {
                    if (flingListener != null) {
                        flingListener.onLeftDragProgress(progress);
                    }
                }

                @Override
                public void onSwipeRight(double progress) {
                    if (flingListener != null) {
                        flingListener.onRightDragProgress(progress);
                    }
                }

                @Override
                public void onCardReset() {
                    if (flingListener != null) {
                        flingListener.onDragEnd();
                    }
                }
            });
            // Only the top card gets the touch listener; lower cards do not react to drags.
            getFirstCard().setOnTouchListener(cardListener);
        }
    }
}
