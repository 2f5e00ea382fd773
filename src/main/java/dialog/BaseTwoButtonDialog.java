package dialog;

import android.content.Context;

public class BaseTwoButtonDialog extends android.app.Dialog {
    public BaseTwoButtonDialog(Context context) {
        this(context, 0);
    }

    public BaseTwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
