/*
 * Interface for a camera recorder that covers flash state, lens facing, beauty level, mirroring,
 * named filters, recording status, thumbnail capture and release of resources.
 */
package camera;

import android.content.Context;
import android.graphics.Bitmap;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;

public interface CameraController {
    boolean isFlashOn();

    PLCameraSetting.CAMERA_FACING_ID getCameraFacingId();

    void setCameraFacingId(PLCameraSetting.CAMERA_FACING_ID camera_facing_front_id);

    void setBeautyLevel(int level);

    void setMirrored(boolean isEnabled);

    void setFilter(String filter);

    String getFilter();

    int getBeautyLevel();

    boolean isRecording();

    Bitmap captureThumbnail(Context applicationContext);

    void release();
}
