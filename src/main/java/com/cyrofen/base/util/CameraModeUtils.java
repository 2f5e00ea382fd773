package com.cyrofen.base.util;

import com.cyrofen.base.business.photo.CameraConfig;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

/**
 * Whether the camera opened from a place may also take or pick videos: yes unless the site's
 * settings (forbid_video) forbid videos there.
 */
public class CameraModeUtils {

    public static boolean isVideoEnabled(int mode) {
        InitIndexEntity.ForbidVideoBean forbid = BaseSettingUtils.getInstance().getForbidVideo();
        if (forbid == null) {
            return true;
        }
        switch (mode) {
            case CameraConfig.CAMERA_USE_MODE.PAI:
                return forbid.getPai() != 1;
            case CameraConfig.CAMERA_USE_MODE.FORUM:
                return forbid.getForum() != 1;
            default:
                return forbid.getFriend() != 1;
        }
    }
}
