package com.aliyun.player;

/**
 * Stand-in for the Aliyun player's interface (native player SDK, not served): the seek and scale
 * modes and the state listener that the callers name. The playing itself is
 * done by com.cyrofen.base.wedgit.playvideo.AliyunRenderView.
 */
public interface IPlayer {
    enum SeekMode { Accurate, Inaccurate }

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }
}
