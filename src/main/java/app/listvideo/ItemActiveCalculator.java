/*
 * Tracks which visible list item is active and tells an ItemEventListener when that changes. When
 * scrolling stops, onIdle starts from the edge item on the side given by scrollDirection and scans
 * the children for the most visible item above 70%. During touch scrolling and fling, updateActive
 * only checks the neighbour of the current item. activeItem holds the chosen candidate and
 * lastActiveItem holds the item the listener was last told about. The listener is called only when
 * the two differ, first onInactive for the old item, then onActive for the new one.
 */
package app.listvideo;

import android.view.View;

import listitem.Item;
import app.entity.ItemRecord;
import listsource.ItemProvider;
import listsource.ListContainer;

//ListView item active calculator
public class ItemActiveCalculator extends ActiveTracker {
    public static final String TAG = "ListViewItemActiveCal";
    public static final boolean DEBUG = false;
    /**
     * The percent threshold. crossesThreshold needs a rise from below 70 to at least 70, while the
     * idle scans need strictly more than 70.
     */
    public static final int ACTIVE_PERCENT = 70;
    public final ItemEventListener<Item> itemListener;
    public final ItemProvider itemProvider;

    public ItemActiveCalculator(ItemProvider itemProvider, ListContainer list) {
        this(new ItemEventDispatcher(), itemProvider, list);
    }

    public ItemActiveCalculator(ItemEventListener<Item> itemListener, ItemProvider itemProvider, ListContainer list) {
        super(list);
        this.itemListener = itemListener;
        this.itemProvider = itemProvider;
    }

    /**
     * Set by activate and flagged as a candidate there; the candidate flag marks it as not yet
     * reported to the listener.
     */
    public final ItemRecord activeItem = new ItemRecord();
    /**
     * The item last passed to onActive; comparing it with activeItem prevents duplicate callbacks.
     */
    public final ItemRecord lastActiveItem = new ItemRecord();

    @Override
    public void resetActive() {
        // Only a valid active item gets onInactive; both records are then cleared to position 0
        // with no view or item.
        if (activeItem.isValid()) {
            itemListener.onInactive(activeItem.getItem(), activeItem.getView(), activeItem.getPosition());
        }
        activeItem.set(0, null, null);
        lastActiveItem.set(0, null, null);
    }

    @Override
    public void updateActive(ListContainer list) {
        // May replace activeItem with the adjacent item and flag it as a candidate.
        checkNeighbor(list, activeItem);

        if (activeItem.isCandidate()) {
            // Same item already reported as active, so no callbacks fire.
            if (lastActiveItem.equals(activeItem)) {
                return;
            }

            // The old item is deactivated before the new one is activated, so listeners see
            // inactive, then active.
            itemListener.onInactive(lastActiveItem.getItem(), lastActiveItem.getView(),
                    lastActiveItem.getPosition());
            activateItem(activeItem);
        }
    }

    @Override
    public void onIdle() {
        int firstVisiblePosition = list.getFirstPosition();
        int lastVisiblePosition = list.getLastPosition();

        // Updates activeItem through activate only when a better item differs from the current
        // one.
        findCandidate(list, firstVisiblePosition, lastVisiblePosition);

        if (activeItem.isCandidate()) {
            if (lastActiveItem.equals(activeItem)) {
                return;
            }
            // Skips onInactive when nothing has been active yet, for example just after
            // resetActive.
            if (lastActiveItem.isValid()) {
                itemListener.onInactive(lastActiveItem.getItem(), lastActiveItem.getView(), lastActiveItem.getPosition());
            }
            activateItem(activeItem);
        }

    }

    /**
     * Takes the edge item as the baseline, then lets any child more visible than it, and above
     * 70%, replace it. Example scrolling UP: last child at 40%, the one above at 90%, the next at
     * 75% gives 90%, because each replacement must beat the best so far.
     */
    public final void findCandidate(ListContainer list, int firstVisiblePosition, int lastVisiblePosition) {
        ItemRecord mostVisible = locateItem(list, firstVisiblePosition, lastVisiblePosition);

        int m = VisibilityCalculator.visiblePercent(mostVisible.getView(), mostVisible.getItem());

        switch (scrollDirection) {
            case UP:
                findBestUp(list, m, mostVisible);
                break;
            case DOWN:
                findBestDown(list, m, mostVisible);
                break;
            default:
                throw new RuntimeException("not handled mScrollDirection " + scrollDirection);
        }

        if (mostVisible.isCandidate()) {
            activate(mostVisible);
        }
    }

    /**
     * UP starts from the last child and DOWN from the child at childCount minus the visible span.
     * Example: positions 5 to 8 with 4 children gives child index 4 - (8 - 5 + 1) = 0.
     */
    public final ItemRecord locateItem(ListContainer list, int firstVisiblePosition, int lastVisiblePosition) {
        ItemRecord item;
        switch (scrollDirection) {
            case UP: {
                int index;
                // A negative last position falls back to the first position for the record's
                // position.
                if (lastVisiblePosition >= 0 ) {
                    index = lastVisiblePosition;
                } else {
                    index = firstVisiblePosition;
                }
                item = new ItemRecord().set(index, list.getChildAt(list.getChildCount() - 1), itemProvider.getItem(lastVisiblePosition));
                break;
            }
            case DOWN:
                item = new ItemRecord().set(firstVisiblePosition, list.getChildAt(list.getChildCount() - (lastVisiblePosition - firstVisiblePosition + 1)), itemProvider.getItem(firstVisiblePosition));
                break;
            default:
                throw new RuntimeException("not handled mScrollDirection " + scrollDirection);
        }
        return item;
    }

    /**
     * Compares the current item with the neighbour on the side the scroll moves toward: the
     * previous item when UP, the next when DOWN. Example: current at 55% and neighbour at 80%
     * switches; current at 72% and neighbour at 95% does not, since the current item has not
     * dropped below 70.
     */
    public final void checkNeighbor(ListContainer list, ItemRecord mostVisible) {

        int oldV = VisibilityCalculator.visiblePercent(mostVisible.getView(), mostVisible.getItem());

        ItemRecord newActive = new ItemRecord();

        switch (scrollDirection) {
            case UP:
                getPreviousItem(list, mostVisible, newActive);
                break;
            case DOWN:
                getNextItem(list, mostVisible, newActive);
                break;
        }

        // If no neighbour was found, newActive has no view, so this is 0 and nothing switches.
        int newV = VisibilityCalculator.visiblePercent(newActive.view, newActive.item);

        if (crossesThreshold(oldV, newV) && newActive.isValid()) {
            activate(newActive);
        }
    }

    /**
     * Fills newActive only when the next position is within the provider's count and a child view
     * follows the current one; otherwise newActive stays empty.
     */
    public final void getNextItem(ListContainer list, ItemRecord mostVisible,
                             ItemRecord newActive) {
        if (mostVisible.hasPosition()) {
            int mostVisiblePosition = mostVisible.getPosition();
            int nextPosition = mostVisiblePosition + 1;
            if (nextPosition < itemProvider.getCount()) {
                int childIndex = list.indexOfChild(mostVisible.getView());
                if (childIndex >= 0) {
                    int nextChildIndex = childIndex + 1;
                    View view = list.getChildAt(nextChildIndex);
                    if (view != null) {
                        newActive.set(nextPosition, view, itemProvider.getItem(nextPosition));
                    }
                }
            }
        }
    }

    public final void getPreviousItem(ListContainer list, ItemRecord mostVisible,
                                 ItemRecord newActive) {
        if (mostVisible.hasPosition()) {
            int mostVisiblePosition = mostVisible.getPosition();
            int previousPosition = mostVisiblePosition - 1;
            if (previousPosition >= 0) {
                // If the current view is not a child, indexOfChild gives -1, so this is -2 and
                // fails the check below.
                int previousChildIndex = list.indexOfChild(mostVisible.getView()) - 1;
                if (previousChildIndex >= 0) {
                    View view = list.getChildAt(previousChildIndex);
                    newActive.set(previousPosition, view, itemProvider.getItem(previousPosition));
                }
            }
        }
    }

    public final boolean crossesThreshold(int oldPercentage, int newPercentage) {
        return oldPercentage < ACTIVE_PERCENT && newPercentage >= ACTIVE_PERCENT;
    }

    /**
     * Walks child indexes down to 0 while the position counts down from the last visible position,
     * pairing child i with that position. The strict greater-than keeps the item found first, the
     * one lower in the list, when two are tied.
     */
    public final void findBestUp(ListContainer list, int m, ItemRecord mostVisible) {
        int bestPercentage = m;
        int startFrom = list.indexOfChild(mostVisible.getView());

        int position = list.getLastPosition();
        for (int i = startFrom; i >= 0; i--, position--) {
            Item item = itemProvider.getItem(position);
            View view = list.getChildAt(i);
            int visiblePercentage = VisibilityCalculator.visiblePercent(view, item);
            if (visiblePercentage > bestPercentage && visiblePercentage > ACTIVE_PERCENT) {
                bestPercentage = visiblePercentage;
                mostVisible.set(position, view, item);
            }
        }

        // The candidate flag is set only when the best item differs from activeItem, so finding
        // the current item again triggers nothing.
        mostVisible.setCandidate(!activeItem.equals(mostVisible));
    }

    public final void findBestDown(ListContainer list, int m, ItemRecord mostVisible) {
        int bestPercentage = m;
        int startFrom = list.indexOfChild(mostVisible.getView());

        // Counts positions up from the first visible one while child indexes rise to the end of
        // the children.
        int position = list.getFirstPosition();
        for (int i = startFrom; i < list.getChildCount(); i++, position++) {
            Item item = itemProvider.getItem(position);
            View view = list.getChildAt(i);
            int visiblePercentage = VisibilityCalculator.visiblePercent(view, item);
            if (visiblePercentage > bestPercentage && visiblePercentage > ACTIVE_PERCENT) {
                bestPercentage = visiblePercentage;
                mostVisible.set(position, view, item);
            }
        }

        mostVisible.setCandidate(!activeItem.equals(mostVisible));
    }

    /**
     * Only records and flags the candidate; the listener is not called until activateItem runs.
     */
    public final void activate(ItemRecord candidate) {
        int position = candidate.getPosition();
        View view = candidate.getView();
        Item item = candidate.getItem();

        activeItem.set(position, view, item);
        activeItem.setCandidate(true);
    }

    /**
     * Clearing the candidate flag means later passes call the listener again only after
     * checkNeighbor or findCandidate flags a new record.
     */
    public final void activateItem(ItemRecord itemRecord) {
        int position = itemRecord.getPosition();
        View view = itemRecord.getView();
        Item item = itemRecord.getItem();

        lastActiveItem.set(position, view, item);
        itemListener.onActive(item, view, position);
        itemRecord.setCandidate(false);
    }

    /**
     * In updateActive and onIdle, onInactive for the outgoing item is called before onActive for
     * the incoming one.
     */
    public interface ItemEventListener<T extends Item> {
        void onActive(T item, View view, int position);
        void onInactive(T item, View view, int position);
    }
}
