/*
 * A dismissible banner that asks the user to turn on push notifications. Each constructor inflates
 * the same layout and wires the open button to the notification settings screen through
 * FollowHelper. setNotiLocation then picks the title text and the close action from one of two
 * preference keys. Closing hides the banner and writes a date string under that key, so the close
 * button does nothing until setNotiLocation has been called with a known key.
 */
package com.zallalix.forum.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.date.DateUtils
import com.zallalix.forum.R
import com.cyrofen.base.util.FollowHelper
import preference.PreferenceHelper

class GuidePushLine : RelativeLayout {


    private lateinit var titleText: TextView

    private lateinit var openPushButton: TextView

    private lateinit var closeButton: ImageView

    /**
     * All three constructors repeat the same inflation and wiring, so any change to the layout ids
     * or the open-button action has to be made in each of them.
     */
    constructor(context: Context?) : super(context) {
        val mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_push_line, this, true)
        titleText = mView.findViewById<TextView>(R.id.tv_guide_text)!!
        openPushButton =  mView.findViewById<TextView>(R.id.tv_open_push)!!
        closeButton = mView.findViewById<ImageView>(R.id.iv_guide_push_close)!!
        openPushButton.setOnClickListener { v -> openPushSettings(v) }
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_push_line, this, true)
         titleText = mView.findViewById<TextView>(R.id.tv_guide_text)!!
         openPushButton =  mView.findViewById<TextView>(R.id.tv_open_push)!!
         closeButton = mView.findViewById<ImageView>(R.id.iv_guide_push_close)!!
         openPushButton.setOnClickListener { v -> openPushSettings(v) }
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_push_line, this, true)
        titleText = mView.findViewById<TextView>(R.id.tv_guide_text)!!
        openPushButton =  mView.findViewById<TextView>(R.id.tv_open_push)!!
        closeButton = mView.findViewById<ImageView>(R.id.iv_guide_push_close)!!
        openPushButton.setOnClickListener { v -> openPushSettings(v) }
    }
     private  fun openPushSettings(view: View) {
          FollowHelper.openNotificationSetting(context)
    }

    /**
     * Hides the banner and stores the date under the chat-history key; the date is the one
     * captured when setNotiLocation ran, not the moment the user tapped close.
     */
    private fun dismissChatHistoryTip(currentDate:String,view: View){
        this.visibility = GONE
        PreferenceHelper.getInstance().putString("notification_chathistory_dialog_close_date", currentDate)
    }
    /**
     * Same as the chat-history case, but writes to the chat-activity key.
     */
    private fun dismissChatActivityTip(currentDate:String,view: View){
        this.visibility = GONE
        PreferenceHelper.getInstance().putString("notification_chatactivity_dialog_close_date", currentDate)
    }

    /**
     * The location string doubles as the preference key written on close. Any other value leaves
     * the layout's title and no close listener. The date is formatted as yyyy-MM-dd once here and
     * shared by the close lambda.
     */
    public fun setNotiLocation(location:String){
        var currentDate: String = DateUtils.formatCurrentTime("yyyy-MM-dd")
        if(location.equals("notification_chathistory_dialog_close_date")){
            titleText.setText("打开推送，接收重要信息")
            closeButton.setOnClickListener { v -> dismissChatHistoryTip(currentDate,v) }
        }
        else if (location.equals("notification_chatactivity_dialog_close_date")){
            titleText.setText("不要错过TA给您发的重要信息")
            closeButton.setOnClickListener { v -> dismissChatActivityTip(currentDate,v) }
        }

    }
}
