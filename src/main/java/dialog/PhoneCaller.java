package dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the dialer with a number a page asked to call; the user places the call there.
 */
public class PhoneCaller {

    private final Activity activity;

    public PhoneCaller(Activity activity) {
        this.activity = activity;
    }

    public void call(String phoneNumber) {
        if (activity == null || TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
