/*
 * Holds the single ILiveProvider instance that callers use. Object initialization registers a
 * QiniuLiveProvider, and setLiveProvider replaces it for later getLiveProvider calls.
 */
package live.provider

import com.cyrofen.base.live.ILiveProvider
import live.QiniuLiveProvider

/**
 * ILiveProvider 的统一入口。
 *
 * 类加载时默认注册 [QiniuLiveProvider]；未注册任何实现时返回新的 [NoOpLiveProvider]。
 */
object LiveProviderHolder {
    private var provider: ILiveProvider? = null
    private var fallbackProvider: NoOpLiveProvider? = null

    init {
        setLiveProvider(QiniuLiveProvider())
    }

    @JvmStatic
    fun getLiveProvider(): ILiveProvider = provider ?: NoOpLiveProvider()

    @JvmStatic
    fun setLiveProvider(provider: ILiveProvider) {
        this.provider = provider
    }
}
