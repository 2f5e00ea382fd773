/*
 * Shows a RecyclerView of subforum rows followed by one trailing load-more footer row. Tapping a
 * row opens either a web page through UrlRouter or ForumPlateActivity, and the follow button
 * follows or unfollows the subforum through ForumService; unfollowing asks for confirmation first.
 * The subforum list and the footer state belong to the adapter and change only through its add,
 * insert, remove, clear and setter methods, each of which notifies the RecyclerView. Results go
 * back to the owner through the Handler given to the constructor: message what 1 after a favor
 * change, what 2 when the footer is tapped. The optional OnLoadMoreListener is also called on a
 * footer tap.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import network.ApiClient;

import callback.ApiCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

import app.dialog.ProgressDialogFactory;

import retrofit2.Call;

public class ChildForumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values; loadMoreState reuses them, so 1 shows the footer and 0 hides it.
     */
    public final static int VIEW_TYPE_ITEM = 0;
    public final static int VIEW_TYPE_LOAD_MORE = 1;
    public Context context;
    public LayoutInflater inflater;
    public Handler handler;
    /**
     * Starts at 0, so the footer stays hidden until setLoadMoreState(1) is called. A value other
     * than 0 or 1 leaves the footer with whatever visibility its recycled view already had.
     */
    public int loadMoreState = 0;
    public List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforumList;
    public OnLoadMoreListener loadMoreListener;
    /**
     * One spinner is shared by every favor request; requestFavor sets its message before each
     * show.
     */
    public ProgressDialog progressDialog;

    public ChildForumAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.subforumList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        // The dialog is created once here and reused, so it is tied to the Context passed in.
        this.progressDialog = ProgressDialogFactory.createProgressDialog(context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    public int getItemCount() {
        // One slot more than the data, for the footer: 5 subforums give 6 items with the footer at
        // position 5, and an empty list gives just the footer at position 0.
        return subforumList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every other position maps directly to an index in
        // subforumList.
        if (position + 1 == getItemCount()) {
            return VIEW_TYPE_LOAD_MORE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Appends after the existing rows and redraws everything, footer included.
     */
    public void addSubforums(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subForums) {
        subforumList.addAll(subForums);
        notifyDataSetChanged();
    }

    public void addSubforum(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforum) {
        subforumList.add(subforum);
        // indexOf returns the first equal element, so for a newly appended, distinct entity this
        // is the last data index.
        notifyItemInserted(subforumList.indexOf(subforum));
    }

    /**
     * position must be between 0 and the current size, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void insertSubforum(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforum, int position) {
        subforumList.add(position, subforum);
        notifyItemInserted(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An exception thrown while binding a row is caught here, so it does not propagate to
        // RecyclerView.
        try {
            if (holder instanceof ChildForumViewHolder) {
                // 绑定子论坛数据
                final ChildForumViewHolder childHolder = (ChildForumViewHolder) holder;
                final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforum = subforumList.get(position);

                // Appending "" turns a null logo into the string "null" instead of passing null to
                // Glide. The default forum icon serves as both placeholder and error image.
                Glide.with(context).load(subforum.getLogo() + "")
                        .placeholder(context.getDrawable(R.mipmap.icon_forum_default))
                        .error(context.getDrawable(R.mipmap.icon_forum_default))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
                        .into(childHolder.forumImage);
                childHolder.titleText.setText(subforum.getName() + "");
                childHolder.favorCountText.setText("" + subforum.getFavors());

                // Logged-out users always see the not-followed icon, whatever isfavor says.
                if (UserManager.getInstance().isLogin()) {
                    if (subforum.getIsfavor() == 1) {
                        childHolder.followButton.setBackgroundResource(R.mipmap.icon_plat_has_collected);
                    } else {
                        childHolder.followButton.setBackgroundResource(R.drawable.selector_plat_collect);
                    }
                } else {
                    childHolder.followButton.setBackgroundResource(R.drawable.selector_plat_collect);
                }

                childHolder.followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-out users are sent to LoginActivity, and no request is made.
                        if (!UserManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        // The position is read at click time because inserts or removals after
                        // binding can move the row. NO_POSITION means the holder is no longer
                        // attached to data.
                        int currentPosition = childHolder.getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // isfavor 1 leads to a confirmation dialog and then a request with state
                        // 0. isfavor 0 requests state 1 directly. Any other value does nothing.
                        if (subforum.getIsfavor() == 1) {
                            cancelFavor(currentPosition, 0, childHolder);
                        } else if (subforum.getIsfavor() == 0) {
                            requestFavor(currentPosition, 1, childHolder);
                        }
                    }
                });

                childHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fields are read when the row is clicked, from the entity captured
                        // when the row was bound.
                        String fid = subforum.getFid();
                        String forumName = subforum.getName();
                        int isSkip = subforum.getIs_skip();
                        String forumUrl = subforum.getUrl();
                        // openWebIfNeeded decides from is_skip and the url. Only when it returns
                        // false is the native plate screen opened with these extras.
                        if (!UrlRouter.openWebIfNeeded(context, isSkip, forumUrl)) {
                            Intent forumPlateIntent = new Intent(context, ForumPlateActivity.class);
                            forumPlateIntent.putExtra("fid", fid);
                            forumPlateIntent.putExtra("FNAME", forumName);
                            forumPlateIntent.putExtra("from_source_by_allplat", true);
                            // This is the position the row had when it was bound.
                            forumPlateIntent.putExtra("f_child_plat_index", position);
                            forumPlateIntent.putExtra("f_default_order", subforum.getDefault_order());
                            context.startActivity(forumPlateIntent);
                        }
                    }
                });
            } else if (holder instanceof LoadMoreForumViewHolder) {
                final LoadMoreForumViewHolder loadMoreHolder = (LoadMoreForumViewHolder) holder;
                // 加载更多
                if (loadMoreState == VIEW_TYPE_LOAD_MORE) {
                    loadMoreHolder.rootView.setVisibility(View.VISIBLE);
                    loadMoreHolder.loadMoreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The what 2 message is sent before the listener is called, so the
                            // Handler learns of the tap first.
                            Message message = new Message();
                            message.what = 2;
                            handler.sendMessage(message);

                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore(loadMoreHolder.loadMoreButton);
                            }
                        }
                    });
                } else if (loadMoreState == VIEW_TYPE_ITEM) {
                    // 隐藏加载更多按钮
                    loadMoreHolder.rootView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There are only two view types; any other value yields a null holder.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_child_forum, parent, false);
            return new ChildForumViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOAD_MORE) {
            View view = inflater.inflate(R.layout.item_load_more_forum, parent, false);
            return new LoadMoreForumViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * Only the data is cleared; getItemCount still reports 1 for the footer.
     */
    public void clearSubforums() {
        subforumList.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows a two-button dialog. Confirm forwards the same position, state and holder to
     * requestFavor and closes the dialog; cancel only closes it.
     */
    public final void cancelFavor(final int position, final int state, final ChildForumViewHolder holder) {
        final Custom2btnDialog dialog = new Custom2btnDialog(context, R.style.DialogTheme);
        dialog.showInfo("是否取消关注", "确定", "取消");
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestFavor(position, state, holder);
                dialog.cancel();
            }
        });
    }

    /**
     * position must be a data index and not the footer, otherwise remove throws.
     */
    public void removeSubforum(int position) {
        subforumList.remove(position);
        notifyItemRemoved(position);
    }

    // holder 用于获取View，或控制View状态
    public final void requestFavor(final int position, final int state, final ChildForumViewHolder holder) {
        // state 1 means follow and any other value means unfollow. The value is sent to the server
        // as given and stored into the entity on success.
        if (state == 1) {
            progressDialog.setMessage("正在收藏...");
        } else {
            progressDialog.setMessage("正在取消收藏...");
        }
        // The entity itself is kept so the callback can find its row again with indexOf, even if
        // rows move while the request is in flight. position must be a valid data index now.
        final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity target = subforumList.get(position);
        final String fid = target.getFid();
        // The spinner is shown and the button disabled before enqueue, which prevents a second tap
        // from starting a parallel request for the same row.
        progressDialog.show();
        // 禁用按钮
        holder.followButton.setEnabled(false);
        // Only onSuc changes the model and notifies the owner; onFail and onOtherRet leave isfavor
        // as it was.
        ApiClient.getInstance().create(ForumService.class).getFAVER_FORUM(fid, state).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<Void> result) {
                // 关注状态回调
                target.setIsfavor(state);
                // Returns -1 if the entity was removed from the list during the request; then no
                // redraw and no message follow.
                int currentPosition = subforumList.indexOf(target);
                if (currentPosition < 0) {
                    return;
                }
                notifyItemChanged(currentPosition);
                // Sends what 1 with arg1 as the row's current index and arg2 as the new state,
                // e.g. arg1 3 and arg2 1 after following the fourth subforum.
                Message message = new Message();
                message.what = 1;
                message.arg1 = currentPosition; // 位置
                message.arg2 = state; // 状态
                handler.sendMessage(message);
            }

            @Override
            public void onAfter() {
                // The spinner is dismissed and the button re-enabled here, in the holder captured
                // at request time.
                progressDialog.dismiss();
                // 放开按钮
                holder.followButton.setEnabled(true);
            }
        });
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadMoreState(int state) {
        // A full refresh is needed because the footer's visibility is applied only in
        // onBindViewHolder.
        this.loadMoreState = state;
        notifyDataSetChanged();
    }

    /**
     * Lets the owner set a row's favor state without a request; position must be a data index.
     */
    public void setItemFavor(int position, int isFavor) {
        subforumList.get(position).setIsfavor(isFavor);
        notifyItemChanged(position);
    }

    public interface OnLoadMoreListener {
        /**
         * Receives the footer's button, e.g. so the caller can change its text while loading.
         */
        void onLoadMore(Button button);
    }

    public class ChildForumViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView forumImage;
        public TextView titleText;
        public TextView favorCountText;
        public ImageButton followButton;

        /**
         * Looks up the four row views from item_child_forum once per holder.
         */
        public ChildForumViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            forumImage = (ImageView) itemView.findViewById(R.id.img_forum);
            titleText = (TextView) itemView.findViewById(R.id.child_forum_title);
            favorCountText = (TextView) itemView.findViewById(R.id.tv_forum_num);
            followButton = (ImageButton) itemView.findViewById(R.id.img_btn_follow);
        }
    }

    public class LoadMoreForumViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public Button loadMoreButton;

        /**
         * Looks up the footer button from item_load_more_forum.
         */
        public LoadMoreForumViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            loadMoreButton = (Button) itemView.findViewById(R.id.btn_load_more_forum);
        }
    }
}
