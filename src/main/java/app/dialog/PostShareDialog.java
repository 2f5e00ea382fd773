package app.dialog;

import android.content.Context;

public class PostShareDialog extends android.app.Dialog {
    public PostShareDialog(Context context) {
        this(context, 0);
    }

    public PostShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
