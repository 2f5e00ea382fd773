package com.cyrofen.base.wedgit.pai;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.wedgit.VideoCommentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The reply box of a short post: VideoCommentView on the side's reply list (side/reply). A reply
 * goes to the post itself, or with showReplyTo to one of its comments; the third argument is the
 * anonymous choice (0: own name, 1: anonymous, 2: the user chooses). The new reply is handed to
 * the OnReplyListener.
 */
public class PaiReplyView extends VideoCommentView {

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity callBackEntity);
    }

    public void showReply(FragmentManager manager, int sideId) {
        showReply(manager, sideId, 0);
    }

    public void showReply(FragmentManager manager, int sideId, int anonymousType) {
        show(manager, sideId, 0, null, null, false, anonymousType);
    }

    public void showReplyTo(FragmentManager manager, int sideId, int replyId, String replyUsername, int anonymousType, String title) {
        show(manager, sideId, replyId, replyUsername, title, false, anonymousType);
    }

    public void setOnReplyListener(final OnReplyListener listener) {
        Function1<PaiReplyCallBackEntity, Unit> forward = data -> {
            listener.onReply(data);
            return Unit.INSTANCE;
        };
        setOnReplyListener(forward);
    }
}
