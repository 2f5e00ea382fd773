/*
 * Retrofit callback that picks the image for a horn icon from a meet-reminder response. Failures,
 * other return codes and the final hook leave the icon unchanged.
 */
package com.zallalix.forum.activity.adapter

import android.widget.ImageView

import com.zallalix.forum.R
import com.zallalix.forum.entity.MeetReminderEntity
import com.cyrofen.base.entity.BaseEntity

import callback.ApiCallback

import retrofit2.Call

class HornStatusCallback(val hornImageView: ImageView) : ApiCallback<BaseEntity<MeetReminderEntity>>() {
    override fun onOtherRet(response: BaseEntity<MeetReminderEntity>?, ret: Int) {
    }

    override fun onFail(call: Call<BaseEntity<MeetReminderEntity>>?, t: Throwable?, httpCode: Int) {
    }

    override fun onSuc(response: BaseEntity<MeetReminderEntity>?) {
        // A null response, null data or any enable value other than 1 takes the else branch and
        // shows the unhorn image.
        if(response?.data?.enable == 1){
            hornImageView.setImageResource(R.mipmap.ic_line_horn)
        }else{
            hornImageView.setImageResource(R.mipmap.ic_line_unhorn)
        }

    }


    override fun onAfter() {
    }
}
