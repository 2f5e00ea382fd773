package com.qiniu.pili.droid.shortvideo;

/** Stand-in for the Qiniu short video SDK's camera setting (see PLShortVideoTrimmer): which camera. */
public class PLCameraSetting {
    public enum CAMERA_FACING_ID { CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD }
}
