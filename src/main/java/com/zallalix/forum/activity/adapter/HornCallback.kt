/*
 * Sets a horn icon from a reminder-setting response. enable equal to 1 shows ic_line_horn; any
 * other value, including a null response or null data, shows ic_line_unhorn. The other callbacks
 * do nothing, so a failure leaves the icon as it was.
 */
package com.zallalix.forum.activity.adapter

import android.widget.ImageView
import callback.ApiCallback
import com.zallalix.forum.R
import com.zallalix.forum.entity.MeetReminderEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call

class HornCallback(private val imageView: ImageView) : ApiCallback<BaseEntity<MeetReminderEntity>>() {


    override fun onSuc(response: BaseEntity<MeetReminderEntity>?) {

        if (response?.data?.enable == 1) {
            imageView.setImageResource(R.mipmap.ic_line_horn)
        } else {
            imageView.setImageResource(R.mipmap.ic_line_unhorn)
        }


    }

    override fun onOtherRet(response: BaseEntity<MeetReminderEntity>?, ret: Int) {

    }

    override fun onAfter() {

    }

    override fun onFail(call: Call<BaseEntity<MeetReminderEntity>>?, t: Throwable?, httpCode: Int) {

    }
}
