/*
 * Extends GDTAdListener with reward-video events, passing the video object untyped as Any.
 */
package com.cyrofen.base.gdt

interface GDTRewardListener: GDTAdListener {
    fun onError(error: Error)
    fun onADLoad(rewardVideo: Any)
    fun onVideoCached(rewardVideo: Any)
    fun onVideoComplete()
    fun onReward()
}
