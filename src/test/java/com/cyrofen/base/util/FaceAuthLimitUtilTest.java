/*
 * Puts a face authentication limit into the user info held by BaseSettingUtils and checks
 * FaceAuthLimitUtil.isLimited against it. The limit has only its comment switch set to 1. With
 * status 0 no action is limited, and with status 1 only action 1 of 0, 1 and 2 is limited.
 */
package com.cyrofen.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.user.UserInfoEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceAuthLimitUtilTest {

    @Test
    public void onlyTheActionsTheSwitchedOnLimitCoversAreStopped() {
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        UserInfoEntity.FaceAuthLimitEntity limit = new UserInfoEntity.FaceAuthLimitEntity();
        limit.setComment(1);
        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setFace_auth_limit(limit);
        BaseSettingDataEntity data = new BaseSettingDataEntity();
        data.setUserInfoEntity(userInfo);
        BaseSettingUtils.setSettingData(data);

        // The status is set on the same limit object already handed to BaseSettingUtils, and the
        // results below follow each change.
        limit.setStatus("0");
        assertFalse(FaceAuthLimitUtil.isLimited(1));
        limit.setStatus("1");
        assertTrue(FaceAuthLimitUtil.isLimited(1));
        // Actions 0 and 2 stay allowed even while the limit is on.
        assertFalse(FaceAuthLimitUtil.isLimited(0));
        assertFalse(FaceAuthLimitUtil.isLimited(2));
    }
}
