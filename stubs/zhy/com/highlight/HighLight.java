/*
 * Dims the anchor with an even-odd path so that each highlighted view's shape stays clear, and
 * places each tip layout at the gravity and margins its callback fills in, measured from the
 * view's position relative to the anchor. After enableNext, each layer draws one item and a tap
 * moves to the next until the last. Otherwise a tap closes the guide. A view id not found under
 * the anchor yields an empty rectangle.
 */
package zhy.com.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HighLight guide library (not served by the registries): dims the anchor view,
 * leaves the highlighted views clear in the given shape and shows a tip layout beside each. A tap
 * moves on to the next tip when enableNext was called, and closes the guide after the last one.
 */
public class HighLight {

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Adds the clear area of one highlighted rectangle to the dimmed layer's path. */
    public interface LightShape {
        void addTo(Path path, RectF rect);
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Item {
        int viewId;
        int decorLayoutId;
        OnPosCallback callback;
        LightShape shape;
    }

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private ViewGroup anchor;
    private boolean next;
    private int shown;
    private FrameLayout layer;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight anchor(View anchor) {
        this.anchor = (ViewGroup) anchor;
        return this;
    }

    public HighLight enableNext() {
        next = true;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback callback, LightShape shape) {
        Item item = new Item();
        item.viewId = viewId;
        item.decorLayoutId = decorLayoutId;
        item.callback = callback;
        item.shape = shape;
        items.add(item);
        return this;
    }

    public void show() {
        if (anchor == null || items.isEmpty()) {
            return;
        }
        remove();
        if (shown >= items.size()) {
            shown = 0;
        }
        layer = new FrameLayout(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final Path path = new Path();

            @Override
            protected void dispatchDraw(Canvas canvas) {
                path.reset();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                for (Item item : current()) {
                    item.shape.addTo(path, rectOf(item));
                }
                paint.setColor(0xCC000000);
                canvas.drawPath(path, paint);
                super.dispatchDraw(canvas);
            }
        };
        layer.setWillNotDraw(false);
        for (Item item : current()) {
            RectF rect = rectOf(item);
            MarginInfo margin = new MarginInfo();
            item.callback.getPos(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, rect, margin);
            View decor = LayoutInflater.from(context).inflate(item.decorLayoutId, layer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    (margin.rightMargin != 0 ? Gravity.END : Gravity.START) | (margin.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP));
            params.setMargins((int) margin.leftMargin, (int) margin.topMargin, (int) margin.rightMargin, (int) margin.bottomMargin);
            layer.addView(decor, params);
        }
        layer.setOnClickListener(v -> {
            shown++;
            if (next && shown < items.size()) {
                show();
            } else {
                remove();
            }
        });
        anchor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (layer != null) {
            anchor.removeView(layer);
            layer = null;
        }
    }

    private List<Item> current() {
        return next ? items.subList(shown, shown + 1) : items;
    }

    private RectF rectOf(Item item) {
        View view = anchor.findViewById(item.viewId);
        if (view == null) {
            return new RectF();
        }
        int[] at = new int[2];
        int[] base = new int[2];
        view.getLocationInWindow(at);
        anchor.getLocationInWindow(base);
        float left = at[0] - base[0];
        float top = at[1] - base[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
