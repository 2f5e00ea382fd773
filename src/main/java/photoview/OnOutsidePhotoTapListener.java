package photoview;

import android.widget.ImageView;

/**
 * Told of a single tap on a zoomable photo view that falls outside the shown picture.
 */
public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
