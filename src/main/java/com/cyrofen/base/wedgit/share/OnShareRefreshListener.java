package com.cyrofen.base.wedgit.share;

/**
 * Told when the refresh entry of a share dialog is tapped.
 */
public interface OnShareRefreshListener {
    void onRefresh();
}
