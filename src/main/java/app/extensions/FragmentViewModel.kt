/*
 * Builds a fragment-scoped ViewModel whose class is taken from the fragment's generic superclass
 * type arguments.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * position counts only the arguments that are plain classes and skips parameterized ones. A
 * non-generic superclass throws ClassCastException.
 */
fun <VM : ViewModel> Fragment.createViewModel(position: Int): VM {
    val types = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    val typeClasses = mutableListOf<Type>()
    types.forEach {
        if (it is Class<*>) {
            typeClasses.add(it)
        }
    }
    @Suppress("UNCHECKED_CAST")
    val type = typeClasses[position] as Class<VM>
    return ViewModelProvider(this).get(type)
}
