package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;

import network.ApiClient;

public final class ProgressDialogHelper {
    /**
     * Shows the dialog first and then returns an API service of the given type. Callers cast the
     * result.
     */
    public static Object showDialogAndRequest(ProgressDialog pd, Class service) {
        pd.show();
        return ApiClient.getInstance().create(service);
    }
}
