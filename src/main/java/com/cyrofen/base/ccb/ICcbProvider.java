package com.cyrofen.base.ccb;

import android.app.Application;
import android.content.Context;

/**
 * The bank (CCB) plug-in: CcbProviderHolder hands out the registered one or an empty default.
 */
public interface ICcbProvider {
    void initSDK(Application application);

    void jumpCcb(Context context, int ccTransSource);
}
