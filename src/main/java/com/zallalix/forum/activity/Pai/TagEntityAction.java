/*
 * Holds a response entity and, when the new-topic fragment fires this action, passes it to the
 * activity's newFragment through setData; newFragment is read when the action runs, not at
 * construction.
 */
package com.zallalix.forum.activity.Pai;

import com.cyrofen.base.entity.BaseEntity;

import net.melsatia.ActionCallback;

public class TagEntityAction implements ActionCallback {
    public final TagRequestCallback callback;
    public final BaseEntity entity;

    public TagEntityAction(TagRequestCallback callback, BaseEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void onAction() {
        callback.tagActivity.newFragment.setData(entity);
    }
}
