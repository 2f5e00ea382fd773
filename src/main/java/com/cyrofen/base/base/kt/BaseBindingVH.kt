package com.cyrofen.base.base.kt

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row holding the view binding of its item layout.
 */
open class BaseBindingVH<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
