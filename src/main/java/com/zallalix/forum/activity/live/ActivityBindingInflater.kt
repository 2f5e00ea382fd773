package com.zallalix.forum.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityLookliveBinding
import com.zallalix.forum.base.BaseActivity

// 用于创建 ViewBinding 对象的函数对象
class ActivityBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // 使用反射调用 ViewBinding 类中静态 inflate 方法来创建 ViewBinding 实例
        val inflater = activity.layoutInflater
        val bindingClass = ActivityLookliveBinding::class.java
        // getMethod throws if the binding class has no public inflate(LayoutInflater).
        val inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        // inflate is static, so null is passed as the receiver.
        val binding = inflateMethod.invoke(null, inflater) as ActivityLookliveBinding

        // 调用 Activity 中的 initExtraViews() 函数
        activity.initExtraViews()

        // 将 ViewBinding 的根视图设置为内容视图，这样 Activity 就显示了绑定的布局
        activity.setContentView(binding.root)

        // By now initExtraViews has run and the root is the content view.
        return binding
    }
}
