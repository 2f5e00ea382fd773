/*
 * Reports the result of registering with the one-click phone record. A failure shows its message
 * as a toast in the originating fragment's context; success posts a BindSuccessEvent on
 * DefaultBus.
 */
package com.zallalix.forum.fragment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import event.BindSuccessEvent;

import com.zallalix.forum.util.RegisterManager;
import com.cyrofen.base.util.DefaultBus;

public class VerifyCallback implements RegisterManager.RegisterListener {
    public final OneClickLoginCallback callback;

    public VerifyCallback(OneClickLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull String message) {
        Toast.makeText(callback.fragment.mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        DefaultBus.post(new BindSuccessEvent());
    }
}
