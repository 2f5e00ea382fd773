/*
 * Receives the server reply to a start-live request and hands a successful payload to
 * handleLiveResponse with false; failures and other return codes are ignored here.
 */
package com.zallalix.forum.activity.live

import callback.ApiCallback
import com.zallalix.forum.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import org.json.JSONException
import retrofit2.Call

class StartLiveResultCallback(private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>?>() {
    /**
     * Dismisses the loading dialog if one exists and re-enables the start and switch buttons on
     * both prepareLayout and prepareOverlay.
     */
    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        activity.binding.prepareLayout.startButton.isEnabled = true
        activity.binding.prepareOverlay.startButton.isEnabled = true
        activity.binding.prepareLayout.switchButton.isEnabled = true
        activity.binding.prepareOverlay.switchButton.isEnabled = true
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>?>?, t: Throwable?, httpCode: Int) {}
    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

    @Throws(JSONException::class)
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        // A null response or null data is passed on as null.
        activity.handleLiveResponse(response?.data, false)
    }
}
