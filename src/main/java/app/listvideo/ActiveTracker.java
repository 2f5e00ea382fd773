/*
 * Turns list scroll-state changes into activation work for a subclass. Each state change first
 * feeds the current first visible position to a ScrollDirectionDetector, whose listener stores the
 * last reported direction in scrollDirection. The idle state then calls onIdle, while touch
 * scrolling and fling call updateActive; any other state does nothing.
 */
package app.listvideo;

import android.widget.AbsListView;

import com.zallalix.forum.wedgit.listVideo.visibility.scroll.ScrollDirectionDetector;

import listsource.ListContainer;

public abstract class ActiveTracker implements ScrollListener {
    public final ListContainer list;
    public ActiveTracker(ListContainer list) {
        this.list = list;
    }
    /**
     * Starts as UP until the detector reports a change; subclasses read it to decide which edge of
     * the visible range to start from.
     */
    public ScrollDirectionDetector.ScrollDirection scrollDirection = ScrollDirectionDetector.ScrollDirection.UP;
    public final ScrollDirectionDetector scrollDetector = new ScrollDirectionDetector(new ScrollDirectionDetector.OnDirectionChangedListener() {
        @Override
        public void onDirectionChanged(ScrollDirectionDetector.ScrollDirection direction) {
            scrollDirection = direction;
        }
    });
    @Override
    public void onScrollState(int scrollState) {
        int firstVisibleItem = list.getFirstPosition();
        // Runs on every state change, idle included, so the stored direction tracks the list even
        // between flings.
        scrollDetector.detect(list, firstVisibleItem);
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                onIdle();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                this.updateActive(list);
                break;
        }
    }
    public abstract void updateActive(ListContainer listView);
    public abstract void resetActive();
}
