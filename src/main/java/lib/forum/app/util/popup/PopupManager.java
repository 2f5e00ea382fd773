package lib.forum.app.util.popup;

import android.content.Context;

/**
 * Checks, when a screen resumes, whether a pending popup should be shown on it.
 */
public class PopupManager {
    public static final PopupManager instance = new PopupManager();
    private Context lastChecked;

    public void check(Context context) {
        lastChecked = context;
    }

    public Context getLastChecked() {
        return lastChecked;
    }
}
