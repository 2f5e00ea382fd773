/*
 * Forwards every base-setting update to IpHostManager.selectHappyDnsIp with the new settings
 * entity; neither constructor holds state or does any work.
 */
package com.zallalix.forum.base.retrofit;

import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

public final class IpHostUpdateListener implements BaseSettingUtils.OnBaseSettingUpdateListener {

    public IpHostUpdateListener() {
    }

    @Override
    public final void OnUpdate(BaseSettingDataEntity entity) {
        IpHostManager.selectHappyDnsIp(entity);
    }

    public IpHostUpdateListener(int i) {
    }
}
