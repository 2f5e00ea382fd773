/*
 * Base dialog that builds its view binding by reflection on the subclass's type argument and sets
 * it as content inside the constructor. The window fills the full width and has a transparent
 * background. initView runs later, from onCreate.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    lateinit var binding: VB

    /**
     * requestWindowFeature must come before setContentView. This block runs in the base
     * constructor, before the subclass's own property initializers.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = createBinding()
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the subclass's VB type argument
    fun createBinding(): VB {
        // This cast works only when the runtime class extends BaseBindingDialog directly with a
        // concrete binding class.
        val type = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VB>
        val method = type.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        @Suppress("UNCHECKED_CAST")
        return method.invoke(null, LayoutInflater.from(context), null, false) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()
}
