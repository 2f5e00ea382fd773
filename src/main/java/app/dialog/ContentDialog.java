package app.dialog;

import android.content.Context;

/**
 * Shows a piece of text with a single 知道了 button.
 */
public class ContentDialog extends MessageDialog {

    public ContentDialog(Context context, String content) {
        super(context);
        setMessage(null, content, "知道了");
    }
}
