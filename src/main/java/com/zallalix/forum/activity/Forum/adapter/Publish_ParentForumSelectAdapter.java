package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;

import com.cyrofen.base.entity.forum.ResultAllForumEntity;

import java.util.List;

/**
 * The parent boards of the publish board picker: the board list's ParentForumAdapter (a tap sends
 * message 0 with the row in arg1 to the handler), under the clear/addData names the picker calls.
 */
public class Publish_ParentForumSelectAdapter extends ParentForumAdapter {

    public Publish_ParentForumSelectAdapter(Context context, Handler handler) {
        super(context, handler);
    }

    public void clear() {
        clearForums();
    }

    public void addData(List<ResultAllForumEntity.DataEntity.ForumsEntity> list) {
        addForums(list);
    }
}
