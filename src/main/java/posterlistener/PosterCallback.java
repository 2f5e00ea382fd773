package posterlistener;

import android.graphics.Bitmap;

/**
 * The steps of drawing a share poster: started, ready (isLong for a long image), or failed.
 */
public interface PosterCallback {
    void onStart();

    void onPosterReady(Bitmap bitmap, boolean isLong);

    void onFail(int code, String message);
}
