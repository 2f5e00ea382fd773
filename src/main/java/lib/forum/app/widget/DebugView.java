package lib.forum.app.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DebugView extends android.widget.FrameLayout {
    public DebugView(Context context) {
        this(context, null);
    }

    public DebugView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
