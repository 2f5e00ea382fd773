/*
 * A stateless factory: needsCompatDialog is evaluated again on every createProgressDialog call, so
 * nothing is cached and the choice follows the current network check.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import com.miterix.utilslibrary.NetworkUtils;

/**
 * NetworkUtils.isAvailable() 为真且系统为 API 23 时使用系统 ProgressDialog，
 * 否则使用 ThemedProgressDialog。
 */
public class ProgressDialogFactory {

    public static ProgressDialog createProgressDialog(Context context) {
        if (needsCompatDialog()) {
            return new ProgressDialog(context);
        }
        return new ThemedProgressDialog(context);
    }

    public static boolean needsCompatDialog() {
        return NetworkUtils.isAvailable() && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }

}
