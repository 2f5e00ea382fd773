/*
 * Keeps an item row's view together with its binding, which the adapter sets after inflating.
 */
package com.zallalix.forum.base.databinding

import android.view.View
import com.cyrofen.base.BaseView

/**
 * 封装DataBinding的RecycleView
 * @property binding B?
 */
internal class CommonHolder<B>(itemView: View) : BaseView(itemView) {
    var binding: B? = null
}
