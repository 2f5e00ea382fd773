/*
 * Static helpers report network reachability and external storage state, look up string resources,
 * and decide whether a message's version limit applies. isVersionLimited passes the message's
 * limitedVersion extra to isNewerVersion, which compares that dotted version with the app's
 * version from the inner_version string resource. The shorter version is padded with zeros and the
 * two are compared part by part.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.zallalix.forum.R;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.miterix.utilslibrary.ResUtils;

import java.util.Arrays;

public class CommonUtils {
    public static final String TAG = "CommonUtils";
    public static boolean enabled;

    /**
     * Returns false only when both the limitedVersion and limitedStr extras are empty; otherwise
     * the result is whether limitedVersion is newer than the client.
     */
    public static boolean isVersionLimited(QfMessage message) {
        if (TextUtils.isEmpty(message.getStringExt("limitedVersion"))
                && TextUtils.isEmpty(message.getStringExt("limitedStr"))) {
            return false;
        }
        return isNewerVersion(message.getStringExt("limitedVersion"));
    }

    public static String getResString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static boolean isExternalStorageMounted() {
        // Only the fully mounted state counts, so a read-only mount returns false.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context or no active network yields false.
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }

        return false;
    }

    /**
     * Returns true only when the server version is strictly greater; equal versions, a version
     * with no dot such as "3", an empty client version or any part that is not an integer all
     * return false.
     */
    public static boolean isNewerVersion(String serverVersion) {
        if (!serverVersion.contains(".")) {
            return false;
        }
        String[] server = serverVersion.split("\\.");
        String client = ResUtils.getString(R.string.inner_version);

        if (TextUtils.isEmpty(client)) {//text为空情况
            return false;
        }
        String[] text = client.split("\\.");
        // The shorter array is padded with "0" so both arrays have the same length. For example,
        // server "2.10" against client "2.9.1" becomes 2.10.0 against 2.9.1, and the loop returns
        // true at the second part because 10 > 9.
        if (server.length > text.length) {
            String[] copyOf = Arrays.copyOf(text, server.length);
            int textLength = text.length;
            Arrays.fill(copyOf, textLength, copyOf.length, "0");
            text = copyOf;
        } else if (server.length < text.length) {
            String[] copyOf = Arrays.copyOf(server, text.length);
            int serverLength = server.length;
            Arrays.fill(copyOf, serverLength, copyOf.length, "0");
            server = copyOf;
        }
        try {
            for (int i = 0; i < server.length; i++) {
                String s = server[i];
                String c = text[i];
                if ((Integer.parseInt(s) > Integer.parseInt(c))) {
                    return true;
                } else if ((Integer.parseInt(s) < Integer.parseInt(c))) {

                    return false;//客户端版本号大于该版本
                }

            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }
}
