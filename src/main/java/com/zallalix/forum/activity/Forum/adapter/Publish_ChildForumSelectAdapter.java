/*
 * Lists child forums to choose from, plus one trailing load-more row whose visibility follows
 * loadMoreState. Tapping a child passes its fid, name, is_sort and type to the
 * ChildForumClickListener, if one is set. Tapping load more sends what 2 to the Handler and then
 * calls the LoadMoreClickListener. Callers change loadMoreState through setLoadMoreState, which
 * rebinds every row.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 子孙版块Adapter(含加载更多选项)
 */

public class Publish_ChildForumSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_CHILD is used at every subforum position and TYPE_LOAD_MORE only at the last position.
     */
    public static final int TYPE_CHILD = 0;
    public static final int TYPE_LOAD_MORE = 1;
    public Context context;
    public Handler handler;
    public List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforums;
    public LayoutInflater inflater;
    public LoadMoreClickListener loadMoreListener;
    public ChildForumClickListener childClickListener;
    /**
     * 0 hides the load-more row and 1 shows it and wires its button; any other value leaves the
     * row's visibility as it was.
     */
    public int loadMoreState = 0;

    public Publish_ChildForumSelectAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        subforums = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The extra row for load more always exists, so an empty list still has one row.
        return subforums.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is load more: with 3 subforums, positions 0–2 are children and
        // position 3 is load more.
        if (position + 1 == getItemCount()) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_CHILD;
        }
    }

    /**
     * 给RecyclerView设置需要展示的数据
     */
    public void addSubforums(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> list) {
        // Appends to the current list; clearSubforums must run first to replace it.
        subforums.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 给RecyclerView添加一条需要展示的数据
     */
    public void addSubforum(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity forum) {
        subforums.add(forum);
        // indexOf finds the first equal entry, so the notified index is the end position only when
        // the forum was not already present.
        notifyItemInserted(subforums.indexOf(forum));
    }

    /**
     * The index must lie in 0..size, and the load-more row moves down by one.
     */
    public void insertSubforum(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity forum, int index) {
        subforums.add(index, forum);
        notifyItemInserted(index);
    }

    public void clearSubforums() {
        subforums.clear();
        notifyDataSetChanged();
    }

    /**
     * The index must lie in 0..size−1, which keeps the load-more row out of reach.
     */
    public void removeSubforum(int index) {
        subforums.remove(index);
        notifyItemRemoved(index);
    }

    public void setLoadMoreListener(LoadMoreClickListener listener) {
        this.loadMoreListener = listener;
    }

    public void setChildClickListener(Publish_ChildForumSelectAdapter.ChildForumClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * A full refresh is needed because only the load-more row reads this state, and its position
     * changes with the list.
     */
    public void setLoadMoreState(int state) {
        this.loadMoreState = state;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is caught and dropped, so a failed row keeps whatever it had
        // already been given.
        try {
            if (holder instanceof Publish_ChildForumSelectAdapter.ChildForumViewHolder) {
                Publish_ChildForumSelectAdapter.ChildForumViewHolder vh = (Publish_ChildForumSelectAdapter.ChildForumViewHolder) holder;
                final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity forum = subforums.get(position);
                //加载版块icon
                Glide.with(context)
                        .load(forum.getLogo() + "")
                        .placeholder(context.getDrawable(R.mipmap.icon_forum_default))
                        .error(context.getDrawable(R.mipmap.icon_forum_default))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
                        .into(vh.logoView);
                // Appending "" turns each value into a String, so setText shows the value itself.
                vh.nameView.setText(forum.getName() + "");
                vh.favorsView.setText(forum.getFavors() + "");
                //点击触发事件
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fields are read when the tap happens, from the forum captured when
                        // the row was bound.
                        String fid = forum.getFid();
                        String name = forum.getName();
                        int isSort = forum.getIs_sort();
                        ThemeTypeEntity type = forum.getType();
                        if(childClickListener != null) {
                            childClickListener.onChildForumClick(fid, name, isSort, type);
                        }
                    }
                });
            } else if (holder instanceof Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder) {
                final Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder vh = (Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder) holder;
                if (loadMoreState == 1) {
                    vh.itemView.setVisibility(View.VISIBLE);
                    vh.loadMoreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //触发加载更多事件
                            Message msg = new Message();
                            // The Handler gets its message before the listener is called, and it
                            // must not be null because it is used without a check.
                            msg.what = 2;
                            handler.sendMessage(msg);
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMoreClick(vh.loadMoreButton);
                            }
                        }
                    });
                } else if (loadMoreState == 0) {
                    vh.itemView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so the null return is never reached for
        // them.
        if (viewType == TYPE_CHILD) {
            View view = inflater.inflate(R.layout.item_child_forum, parent, false);
            return new Publish_ChildForumSelectAdapter.ChildForumViewHolder(view);
        } else if (viewType == TYPE_LOAD_MORE) {
            View view = inflater.inflate(R.layout.item_load_more_forum, parent, false);
            return new Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder(view);
        }
        return null;
    }

    public class ChildForumViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView logoView;
        public TextView nameView;
        public TextView favorsView;
        public ImageButton followButton;

        public ChildForumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            logoView = itemView.findViewById(R.id.img_forum);
            nameView = itemView.findViewById(R.id.child_forum_title);
            favorsView = itemView.findViewById(R.id.tv_forum_num);
            followButton = itemView.findViewById(R.id.img_btn_follow);
            // The follow button is hidden in every child row of this selection list.
            followButton.setVisibility(View.GONE);
        }
    }

    public class LoadMoreForumViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public Button loadMoreButton;

        public LoadMoreForumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            loadMoreButton = itemView.findViewById(R.id.btn_load_more_forum);

        }

    }

    /**
     * Receives the load-more button after the Handler message has been sent.
     */
    public interface LoadMoreClickListener {
        void onLoadMoreClick(Button button);
    }

    /**
     * Receives the tapped child forum's id, name, sort flag and theme type.
     */
    public interface ChildForumClickListener {
        void onChildForumClick(String fid, String name, int isSort, ThemeTypeEntity type);
    }
}
