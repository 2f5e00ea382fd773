/*
 * Callbacks that the video provider's page makes to its host about its requests, each video's
 * playback, page refresh, close and swipes, report results, and taps on the author, avatar,
 * comments, grid items, like and share. Most calls carry their details in a string-keyed map.
 */
package com.cyrofen.base.quavomex.videoandarticle;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * What the video provider's page reports: its requests, the playing video and the page itself.
 */
public interface VideoListener {
    void requestStart(Map<String, Object> params);

    void requestSuccess(List<Map<String, Object>> params);

    void requestFail(int errorCode, String message, @Nullable Map<String, Object> params);

    /**
     * This map may be null, as may the params of requestFail; all other map arguments are not
     * marked nullable.
     */
    void clientShow(@Nullable Map<String, Object> map);

    void videoPlay(Map<String, Object> map);

    void videoPause(Map<String, Object> map);

    void videoContinue(Map<String, Object> map);

    void videoOver(Map<String, Object> map);

    void videoCompletion(Map<String, Object> map);

    void refreshFinish();

    void pageClose();

    /**
     * pageChange and reportResult each have two overloads, one with and one without the map, and
     * an implementer has to handle both.
     */
    void pageChange(int position);

    void pageChange(int position, Map<String, Object> map);

    void reportResult(boolean isReport);

    void reportResult(boolean isReport, Map<String, Object> map);

    void authorNameClick(Map<String, Object> map);

    void avatarClick(Map<String, Object> map);

    void commentClick(Map<String, Object> map);

    void gridItemClick(Map<String, Object> map);

    void likeClick(boolean cancel, Map<String, Object> map);

    void shareClick(Map<String, Object> map);
}
