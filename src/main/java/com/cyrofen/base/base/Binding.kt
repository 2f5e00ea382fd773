package com.cyrofen.base.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cyrofen.base.BaseFragment
import kotlin.properties.ReadOnlyProperty

/**
 * `val binding by binding<XBinding>()` in an activity: on first read the layout is inflated with
 * XBinding.inflate and becomes the content view. The app's BaseActivity first makes its extra
 * (loading, debug, night) views through initExtraViews, as its setContentView(int) does.
 */
inline fun <reified T : ViewBinding> Activity.binding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val bin = T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    javaClass.methods.firstOrNull { it.name == "initExtraViews" && it.parameterTypes.isEmpty() }?.invoke(this)
    setContentView(bin.root)
    bin
}

/**
 * `val binding by binding<XBinding>()` in a fragment: XBinding.bind on the fragment's content (a
 * BaseFragment's viewRoot, else its view), bound again when the view is made anew.
 */
inline fun <reified T : ViewBinding> Fragment.binding(): ReadOnlyProperty<Any, T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    var bound: T? = null
    return ReadOnlyProperty { _, _ ->
        val root = (this as? BaseFragment)?.viewRoot ?: requireView()
        bound?.takeIf { it.root === root } ?: (bind.invoke(null, root) as T).also { bound = it }
    }
}
