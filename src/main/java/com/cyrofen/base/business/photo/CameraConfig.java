package com.cyrofen.base.business.photo;

/**
 * Where the camera is opened from.
 */
public class CameraConfig {

    public interface CAMERA_USE_MODE {
        int PAI = 1;
        int FORUM = 2;
        int FRIEND = 3;
    }
}
