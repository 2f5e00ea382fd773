package com.cyrofen.base.tondun;

import android.content.Context;

/**
 * The device-fingerprint (anti-fraud) plug-in: TDProviderHolder hands out the registered one or an
 * empty default.
 */
public interface ITDProvider {
    void initTD(Context context, String primaryKey);

    /**
     * The device fingerprint sent with sign-in requests.
     */
    String getBlacBox(Context context);
}
