/*
 * Callback interface with one no-argument method, getLink, that returns nothing.
 */
package com.zallalix.forum.newforum.callback;

public interface GetLinkDataListener {
    void getLink();//链接
}
