package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;

import network.ApiClient;

public final class ProgressDialogHelper {
    /**
     * Shows the dialog first and then returns an API service of the given type.
     */
    public static <T> T showDialogAndRequest(ProgressDialog pd, Class<T> service) {
        pd.show();
        return ApiClient.getInstance().create(service);
    }
}
