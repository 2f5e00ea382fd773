package com.zallalix.forum.wedgit.RadarView;

/**
 * Callbacks of a {@link RadarView} scan.
 */
public interface RadarLoadingCallbacks {

    /**
     * Told when the radar starts and stops scanning.
     */
    interface OnLoadingStateChangedListener {
        void onLoadingStart();

        void onLoadingStop();
    }

    interface LoadingStateListener extends OnLoadingStateChangedListener {
    }
}
