/*
 * Contract for loading a bitmap: a start signal, then either success with a cache flag or failure
 * with a code and message.
 */
package app.callback2;

import android.graphics.Bitmap;

public interface LoadCallback {
    public void onStart();
    public void onLoaded(Bitmap bitmap, boolean isFromCache);
    public void onFail(int code, String msg);
}
