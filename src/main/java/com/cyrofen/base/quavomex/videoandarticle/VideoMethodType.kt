package com.cyrofen.base.quavomex.videoandarticle

/**
 * The host fragment's life-cycle calls passed on to the video/article content fragment
 * (IQuavomexProvider, VideoCardProvider).
 */
enum class VideoMethodType {
    MethodType_Resume,
    MethodType_Pause,
    MethodType_Destroy,
    MethodType_HiddenChanged,
    MethodType_UserVisibleHint,
    MethodType_Refresh
}
