/*
 * Opens tel URLs with ACTION_VIEW from the current activity, which shows the dialer without
 * placing the call. Any exception is ignored, for example when no activity can take the intent,
 * and null is returned.
 */
package scheme.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.miterix.utilslibrary.ActivityStackUtils
import deeplink.SchemeResolver

class TelSchemeHandler : SchemeResolver() {
    override fun resolveIntent(context: Context, url: String, extras: Bundle?): Intent? {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ActivityStackUtils.getCurrentActivity().startActivity(intent)
        } catch (e: Exception) {
        }
        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean = ("tel" == scheme)
}
