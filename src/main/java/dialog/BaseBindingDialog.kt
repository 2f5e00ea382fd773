/*
 * Base dialog that builds its view binding by reflection from the subclass's type argument. It
 * shows that binding on an untitled, full-width, transparent window and leaves filling the content
 * to subclasses. The binding is inflated in the constructor, so it already exists when onCreate
 * calls setupContent.
 */
package dialog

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
    var binding: VB

    init {
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = inflateBinding()
        setContentView(binding.root)

        // 宽度铺满，高度自适应
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Reads the first type argument of the direct superclass. The concrete dialog must therefore
     * extend BaseBindingDialog<SomeBinding> directly, otherwise one of the casts fails.
     */
    fun inflateBinding(): VB {
        @Suppress("UNCHECKED_CAST")
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<VB>

        val method = clazz.getMethod(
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
        setupContent()
    }

    abstract fun setupContent()
}
