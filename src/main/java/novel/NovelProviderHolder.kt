/*
 * Hands out the registered novel provider, or a do-nothing one when novels are disabled or none
 * was registered.
 */
package novel

import com.cyrofen.base.quavomex.novel.INovelProvider
import app.config2.AppConstants

/**
 * 访问入口
 */
internal class NovelProviderHolder {

    companion object {

        private var currentProvider: INovelProvider? = null

        private var emptyProvider: EmptyNovelProvider? = null

        /** 获取当前具体实现化的类 */
        @JvmStatic
        val provider: INovelProvider
            get() {
                // The disable flag overrides any registered provider; each read then builds a new
                // empty instance.
                return if (AppConstants.disableNovel) {
                    EmptyNovelProvider()
                } else {
                    currentProvider
                        ?: // 空实现
                        EmptyNovelProvider()
                }
            }

        /** 设置当前具体实现化的类 */
        @JvmStatic
        fun setProvider(provider: INovelProvider) {
            // Later registrations replace earlier ones.
            currentProvider = provider
        }
    }

}
