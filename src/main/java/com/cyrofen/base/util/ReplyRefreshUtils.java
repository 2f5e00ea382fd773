package com.cyrofen.base.util;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteReplyEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

/**
 * Tells the other lists showing a short post that it changed on its detail screen (liked, replied
 * to, a reply deleted, deleted), so they update the item in place.
 */
public class ReplyRefreshUtils {

    public static void onLikeChanged(int sideId, boolean like) {
        PaiNewLikeEvent event = new PaiNewLikeEvent();
        event.setSideId(sideId);
        event.setLike(like);
        DefaultBus.post(event);
    }

    public static void refreshLikeState(int sideId, boolean like) {
        onLikeChanged(sideId, like);
    }

    public static void onReplyAdded(int sideId, PaiReplyEntity reply) {
        PaiNewReplyEvent event = new PaiNewReplyEvent();
        event.setSideId(sideId);
        event.setReplyEntity(reply);
        if (reply != null) {
            event.setReplyId(reply.getId());
        }
        DefaultBus.post(event);
    }

    public static void refreshReply(int sideId, PaiReplyEntity reply) {
        onReplyAdded(sideId, reply);
    }

    public static void refreshReplyState(int sideId, PaiReplyEntity reply) {
        onReplyAdded(sideId, reply);
    }

    /** A reply was deleted; the adapter that showed it is told along. */
    public static void onReplyDeleted(int type, int sideId, int replyId, PaiReplyEntity reply, DelegateAdapter.Adapter adapter) {
        PaiDeleteReplyEvent event = new PaiDeleteReplyEvent();
        event.setType(type);
        event.setSideId(sideId);
        event.setpaiReplyEntity(reply);
        event.setDeleteAdapter(adapter);
        DefaultBus.post(event);
    }

    public static void onPostDeleted(int sideId) {
        PaiDeleteEvent event = new PaiDeleteEvent();
        event.setId(sideId);
        DefaultBus.post(event);
    }

    public static void onDelete(int sideId) {
        onPostDeleted(sideId);
    }
}
