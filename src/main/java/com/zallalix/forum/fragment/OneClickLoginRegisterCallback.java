/*
 * Handles the outcome of the phone registration started by OneClickLoginResponseCallback: success
 * posts a LoginStatusEvent with 0 on DefaultBus, and failure shows the given message as a short
 * toast in the fragment's context.
 */
package com.zallalix.forum.fragment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zallalix.forum.util.RegisterManager;
import com.cyrofen.base.util.DefaultBus;

import event.LoginStatusEvent;

public class OneClickLoginRegisterCallback implements RegisterManager.RegisterListener {
    public final OneClickLoginResponseCallback holder;

    public OneClickLoginRegisterCallback(OneClickLoginResponseCallback callback) {
        this.holder = callback;
    }

    @Override // com.zallalix.forum.util.RegisterManager.RegisterListener
    public void onSuccess() {
        DefaultBus.post(new LoginStatusEvent(0));
    }

    @Override // com.zallalix.forum.util.RegisterManager.RegisterListener
    public void onFailure(@NonNull String message) {
        Toast.makeText(this.holder.fragment.mContext, message, Toast.LENGTH_SHORT).show();
    }
}
