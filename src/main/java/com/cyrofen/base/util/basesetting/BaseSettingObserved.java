package com.cyrofen.base.util.basesetting;

/**
 * Holds base setting observers and tells them of a result.
 */
public interface BaseSettingObserved {
    void addObserver(BaseSettingObserver observer);

    void notifyObservers();
}
