package com.cyrofen.base.base

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view binding made on first read by the given factory, usually XBinding.bind(viewRoot), and
 * kept afterwards.
 */
class FragmentBindingDelegate<T : ViewBinding>(private val factory: () -> T) : ReadOnlyProperty<Any, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return binding ?: factory().also { binding = it }
    }
}
