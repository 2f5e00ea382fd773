package app.config4;

import com.cyrofen.base.util.basesetting.BaseSettingObserver;

/**
 * Told when the base settings have been loaded, or failed to load.
 */
public interface BaseSettingListener extends BaseSettingObserver {
    void onBaseSettingReceived(boolean isSuccess);
}
