package com.quadalio.module.adapter.a_123;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zallalix.forum.wedgit.video.VideoCommentAdapter;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

/**
 * A comment under a short post's detail (module type 123): the same row as a video comment, with
 * the post's id as side id and its author as the publisher.
 */
public class PaiReplyAdapter extends VideoCommentAdapter {
    public PaiNewDetailEntity detailEntity;

    public PaiReplyAdapter(Context context, FragmentManager fragmentManager, PaiReplyEntity entity, int comeFrom, int feedId, PaiNewDetailEntity detailEntity) {
        // The row likes and deletes as a short-video comment (0) whatever the caller's comeFrom.
        super(context, fragmentManager, entity, feedId, 0, detailEntity == null ? null : detailEntity.getAuthor());
        this.detailEntity = detailEntity;
    }
}
