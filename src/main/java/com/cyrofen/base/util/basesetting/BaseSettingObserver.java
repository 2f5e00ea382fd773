package com.cyrofen.base.util.basesetting;

/**
 * Told once when the base settings request ends; false when it failed.
 */
public interface BaseSettingObserver {
    void onBaseSettingReceived(boolean success);
}
