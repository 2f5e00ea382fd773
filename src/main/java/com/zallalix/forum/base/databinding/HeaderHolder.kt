package com.zallalix.forum.base.databinding

import android.view.View
import com.cyrofen.base.BaseView

/**
 * 扩展为头部
 * @param itemView View
 */
internal class HeaderHolder(itemView: View) : BaseView(itemView) {
}
