package app.viewutil

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

// Creates the ViewModel whose class is the superclass's class type argument at [position].
fun <VM : ViewModel> Fragment.createViewModel(position: Int): VM {
    // Only Class type arguments count, so position indexes the filtered list, not the declared
    // argument order.
    val type =
        ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments).filterIsInstance<Class<*>>()
    // Throws if position is past the filtered list; the cast itself is unchecked.
    val vmClass = type[position] as Class<VM>
    return ViewModelProvider(this).get(vmClass)
}
