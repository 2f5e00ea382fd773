/*
 * Acts as a function that inflates the channel tab edit layout and installs its root as the
 * PopupWindow's content view. Each invoke inflates a fresh binding and replaces the window's
 * previous content.
 */
package com.zallalix.forum.wedgit.channel

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.LayoutChannelTabEditWindowBinding

class ChannelTabEditPopWindowBindingInflater(private var context: Context,private var window:PopupWindow):()-> ViewBinding {
    override fun invoke(): ViewBinding {
        return LayoutChannelTabEditWindowBinding.inflate(LayoutInflater.from(context)).apply {
            window.contentView=root
        }
    }
}
