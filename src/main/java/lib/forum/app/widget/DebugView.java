/*
 * Frame layout that collects debug tasks: addItem appends each task to a list, and getItems
 * returns that same list, so callers see later additions and can change it.
 */
package lib.forum.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import welsatix.DevToolTask;

public class DebugView extends android.widget.FrameLayout {
    /**
     * Keeps the order tasks were added in and allows the same task twice.
     */
    private final List<DevToolTask> items = new ArrayList<>();

    public DebugView(Context context) {
        this(context, null);
    }

    public DebugView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds a debug function a screen offers (BaseActivity.addDebugFunction). */
    public void addItem(DevToolTask task) {
        items.add(task);
    }

    public List<DevToolTask> getItems() {
        return items;
    }
}
