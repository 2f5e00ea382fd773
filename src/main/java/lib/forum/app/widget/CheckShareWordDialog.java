package lib.forum.app.widget;

import android.content.Context;

public class CheckShareWordDialog extends android.app.Dialog {
    public CheckShareWordDialog(Context context) {
        this(context, 0);
    }

    public CheckShareWordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
