package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup built from a layout: the subclass sets the layout and size in initAttributes and binds
 * the inflated views in initViews; apply() builds it (showing builds it when apply was not called).
 * It is shown next to an anchor by a vertical and a horizontal gravity.
 */
public abstract class BasePopup<T extends BasePopup<T>> extends PopupWindow {

    public static final int CENTER = 0;
    /** Vertical: above the anchor. Horizontal: left of the anchor. */
    public static final int ABOVE = 1;
    public static final int LEFT = 1;
    /** Vertical: below the anchor. Horizontal: right of the anchor. */
    public static final int BELOW = 2;
    public static final int RIGHT = 2;
    /** Vertical: top edges lined up. Horizontal: left edges lined up. */
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_LEFT = 3;
    /** Vertical: bottom edges lined up. Horizontal: right edges lined up. */
    public static final int ALIGN_BOTTOM = 4;
    public static final int ALIGN_RIGHT = 4;

    protected Context context;
    private int layoutId;
    private boolean built;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        setFocusable(enable);
        setOutsideTouchable(enable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return self();
    }

    public abstract void initAttributes();

    public abstract void initViews(View view, T popup);

    public T apply() {
        if (!built) {
            built = true;
            initAttributes();
            View view = LayoutInflater.from(context).inflate(layoutId, null, false);
            setContentView(view);
            initViews(view, self());
        }
        return self();
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        showAtAnchorView(anchor, vertGravity, horizGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        apply();
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        showAsDropDown(anchor, x + horizontalOffset(anchor.getWidth(), width, horizGravity),
                y + verticalOffset(anchor.getHeight(), height, vertGravity));
    }

    /**
     * Offset from the anchor's bottom edge, where a drop-down starts.
     */
    static int verticalOffset(int anchorHeight, int height, int gravity) {
        switch (gravity) {
            case ABOVE:
                return -(anchorHeight + height);
            case ALIGN_TOP:
                return -anchorHeight;
            case ALIGN_BOTTOM:
                return -height;
            case CENTER:
                return -(anchorHeight + height) / 2;
            default:
                return 0;
        }
    }

    /**
     * Offset from the anchor's left edge.
     */
    static int horizontalOffset(int anchorWidth, int width, int gravity) {
        switch (gravity) {
            case LEFT:
                return -width;
            case RIGHT:
                return anchorWidth;
            case ALIGN_RIGHT:
                return anchorWidth - width;
            case CENTER:
                return (anchorWidth - width) / 2;
            default:
                return 0;
        }
    }
}
