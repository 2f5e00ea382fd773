/*
 * Holds one process-wide VideoCardProvider: installProvider replaces it, and resolveProvider
 * returns it or a fresh DefaultVideoCardProvider.
 */
package app.video

import app.config.AppConfig

/**
 * 视频组件管理器 - 负责管理视频Provider的注册和获取
 */
class VideoProviderRegistry {
    
    companion object ProviderRegistryAccess {
        private var defaultProvider: DefaultVideoCardProvider? = null
        private var provider: VideoCardProvider? = null
        
        /**
         * 注册视频Provider
         * @param provider 自定义的视频Provider
         */
        @JvmStatic
        fun installProvider(provider: VideoCardProvider) {
            this.provider = provider
        }
        
        /**
         * 获取可用的视频Provider，未注册时使用默认实现
         */
        @JvmStatic
        fun resolveProvider(): VideoCardProvider {
            // The config flag is read on every call and wins over any installed provider.
            return if(AppConfig.useDefaultVideoProvider){
                DefaultVideoCardProvider()
            }else{
                provider ?: DefaultVideoCardProvider()
            }
        }
    }
}
