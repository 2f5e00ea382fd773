/*
 * Global holder for the active LiveStreamer, set to a DefaultLiveStreamer on first use and
 * replaceable through setProvider.
 */
package live.stream

import streaming.DefaultLiveStreamer

object LiveStreamerHolder {
    private var provider: LiveStreamer? = null
    private var defaultStreamer: NoopLiveStreamer? = null

    init {
        setProvider(DefaultLiveStreamer())
    }

    @JvmStatic
    fun getProvider(): LiveStreamer {
        return provider ?: NoopLiveStreamer()
    }

    @JvmStatic
    fun setProvider(provider: LiveStreamer) {
        this.provider = provider
    }

}
