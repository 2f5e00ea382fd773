/*
 * Keeps the section labels of a ListView adapter that is a SectionIndexer and draws them as a
 * column in a strip along the list's right edge. It is a plain helper, not a view. It draws only
 * when draw is handed a canvas, handles touches only through onTouch, and learns its size only
 * through layout. A down on the strip starts a drag in which each move selects the section under
 * the finger, and up or cancel ends it.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Index bar drawn over the right edge of a list: the adapter's sections (its SectionIndexer) one
 * under the other; touching or dragging over one scrolls the list to that section.
 */
public class SideIndexBar {
    private final ListView listView;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private SectionIndexer indexer;
    /**
     * Never null. It is empty whenever the adapter has no indexer or reports no sections, which
     * hides the strip and makes it ignore touches.
     */
    private Object[] sections = new Object[0];
    /**
     * True from a down on the strip until up or cancel. It tints the strip and lets moves outside
     * the strip keep scrolling.
     */
    private boolean touching;

    public SideIndexBar(Context context, ListView listView) {
        this.listView = listView;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        if (listView.getAdapter() != null) {
            setAdapter(listView.getAdapter());
        }
        // The list may not be laid out yet, which gives a zero-size strip, so layout must be
        // called again with the real size before the strip can be seen or touched.
        layout(listView.getWidth(), listView.getHeight(), 0, 0);
    }

    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof SectionIndexer) {
            indexer = (SectionIndexer) adapter;
            Object[] found = indexer.getSections();
            sections = found == null ? new Object[0] : found;
        } else {
            indexer = null;
            sections = new Object[0];
        }
    }

    /**
     * Places the bar along the right edge of a list of this size.
     */
    public void layout(int w, int h, int oldw, int oldh) {
        float width = 24 * density;
        // The strip is 24 dp wide and as tall as the list. For example, a 1080 px wide list at
        // density 3 gets a strip from x 1008 to 1080.
        bounds.set(w - width, 0, w, h);
    }

    public boolean contains(float x, float y) {
        return sections.length > 0 && bounds.contains(x, y);
    }

    public void draw(Canvas canvas) {
        if (sections.length == 0) {
            return;
        }
        if (touching) {
            paint.setColor(0x33000000);
            canvas.drawRect(bounds, paint);
        }
        paint.setColor(Color.GRAY);
        float step = bounds.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            // Each section gets an equal slot. The label is centred across the strip, and its
            // baseline sits a third of the text size below the slot's middle so the glyphs look
            // roughly centred. With a 260 px strip and 26 sections, slot i has its middle at top +
            // 10i + 5.
            canvas.drawText(String.valueOf(sections[i]), bounds.centerX(), bounds.top + step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
    }

    /**
     * Handles a touch on the bar; false when the touch is not the bar's.
     */
    public boolean onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!contains(event.getX(), event.getY())) {
                    return false;
                }
                touching = true;
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    scrollTo(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    touching = false;
                    // Redraws so the tint drawn while touching goes away.
                    listView.invalidate();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void scrollTo(float y) {
        if (indexer == null || sections.length == 0) {
            return;
        }
        // Maps the finger's height in the strip to a section index. For example, y 137 on a 260 px
        // strip with 26 sections gives 137 / 260 * 26 = 13.7, which truncates to 13.
        int section = (int) ((y - bounds.top) / bounds.height() * sections.length);
        // During a drag the finger can leave the strip and give an index below 0 or past the last
        // section; clamping keeps the index in range.
        section = Math.max(0, Math.min(sections.length - 1, section));
        listView.setSelection(indexer.getPositionForSection(section));
        listView.invalidate();
    }
}
