/*
 * Feeds a RecyclerView with a list of fan entries followed by one footer row whose look follows
 * footerState. Callers fill the list through addFeeds, addFeed, insertFeed, replaceFeeds or
 * clearFeeds and switch the footer with setFooterState, and each of these calls a notify method so
 * the view redraws. Each bound fan row sets up three click paths: open the person's home page,
 * follow the person or open a chat, and remove the fan through removeFan. Follow and remove
 * requests share one progress dialog, which showProgressDialog shows and each request's onAfter
 * callback dismisses.
 */
package com.zallalix.forum.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import network.ApiClient;

import callback.ApiCallback;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MyFriendsEntity;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

import app.dialog.ProgressDialogFactory;

public class MyFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType. Their values overlap the STATE_ constants below, but
     * the two sets are never compared with each other.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * Footer states read by onBindViewHolder. Any other value matches no case, so the footer views
     * keep whatever visibility they already had.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_ERROR = 3;
    /**
     * Starts at STATE_LOADING, so the footer shows a spinner until setFooterState changes it.
     */
    public int footerState = STATE_LOADING;

    public Context context;
    public LayoutInflater inflater;
    public List<MyFriendsEntity.FeedBean> feedList;
    public ProgressDialog progressDialog;

    /**
     * Receives an empty message when the footer's retry text is tapped. The owner of this handler
     * decides what to reload.
     */
    public Handler handler;


    /**
     * Builds the shared progress dialog up front with the follow message. showProgressDialog later
     * swaps the message to suit each request.
     */
    public MyFansAdapter(Context context, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        feedList = new ArrayList<>();
        this.handler = handler;
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("" + context.getString(R.string.dialog_following));

    }

    public class FansViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public LayerIconsAvatar avatar;
        public ImageView followButton;
        public TextView signText;
        public TextView usernameText;
        public UserLevelLayout levelLayout;

        public TextView remarkText;
        public TextView removeButton;

        public FansViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatar = (LayerIconsAvatar) itemView.findViewById(R.id.ca_avatar);
            followButton = (ImageView) itemView.findViewById(R.id.follow_participate);
            signText = (TextView) itemView.findViewById(R.id.tv_sign);
            usernameText = (TextView) itemView.findViewById(R.id.tv_username);
            levelLayout = itemView.findViewById(R.id.user_level);
            remarkText = itemView.findViewById(R.id.tv_bak_name);
            removeButton = itemView.findViewById(R.id.tv_cancle_participate);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView retryText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
        }
    }

    /**
     * One row more than the fan list, for the footer. For example, 3 feeds give a count of 4, and
     * an empty list still gives 1, so only the footer shows.
     */
    @Override
    public int getItemCount() {
        return (feedList.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 feeds, position 3 satisfies 3 + 1 == 4 and
        // gets TYPE_FOOTER, while positions 0 to 2 get TYPE_ITEM.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /*
    *添加数据源
     */
    public void addFeeds(List<MyFriendsEntity.FeedBean> newFeedList) {
        // Appends after the current entries. The footer stays last because its position is worked
        // out from the list size.
        feedList.addAll(newFeedList);
        // A full refresh, because the whole range of new rows and the shifted footer both need
        // rebinding.
        this.notifyDataSetChanged();
    }

    /*
          *添加一项数据源
          */
    public void addFeed(MyFriendsEntity.FeedBean newFeed) {
        feedList.add(newFeed);
        this.notifyItemInserted(feedList.indexOf(newFeed));
    }

    /*
     *指定 position添加一项数据源
     */
    public void insertFeed(MyFriendsEntity.FeedBean newFeed, int position) {
        // The position must lie between 0 and the list size, or ArrayList throws
        // IndexOutOfBoundsException. With a list of 3, position 3 inserts just before the footer.
        feedList.add(position, newFeed);
        this.notifyItemInserted(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FansViewHolder) {
            // The position counts into feedList directly, since fan rows occupy positions 0 to
            // size minus 1 and the footer is after them.
            final MyFriendsEntity.FeedBean feed = feedList.get(position);
            final FansViewHolder viewHolder = (FansViewHolder) holder;

            // 显示用户名
            viewHolder.usernameText.setText("" + feed.getData().getUsername());
            // Hides both actions on the logged-in user's own entry; the uid is turned into a
            // string to compare with the entry's string uid; a null uid is not the user's.
            if (UserManager.getInstance().isLogin() && feed.getData().getUid() != null && feed.getData().getUid().equals("" + UserManager.getInstance().getUid())) {
                viewHolder.followButton.setVisibility(View.INVISIBLE);
                viewHolder.removeButton.setVisibility(View.GONE);
            } else {
                // An is_delete of 1 shows the remove action in place of the follow button. Only
                // one of the two is visible at a time.
                if (feed.getData().getIs_delete() == 1) {
                    viewHolder.followButton.setVisibility(View.GONE);
                    viewHolder.removeButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.followButton.setVisibility(View.VISIBLE);
                    viewHolder.removeButton.setVisibility(View.GONE);
                }
            }

            // The remark row shows only for a non-empty show_name, prefixed by a string resource.
            // For other entries it is hidden so a recycled row does not keep an earlier remark.
            if (!TextUtils.isEmpty(feed.getData().getShow_name())) {
                viewHolder.remarkText.setVisibility(View.VISIBLE);
                viewHolder.remarkText.setText(context.getResources().getString(R.string.text_bak_name) + feed.getData().getShow_name());
            } else {
                viewHolder.remarkText.setVisibility(View.GONE);
            }
            // 设置等级
            viewHolder.levelLayout.setTags(feed.getData().getTags());

            // 显示签名
            String sign;
            // An empty signature shows a placeholder string instead, so the text never keeps a
            // value left from a recycled row.
            if (StringUtils.isEmpty(feed.getData().getSignature())) {
                sign = context.getString(R.string.person_no_activity_info);
            } else {
                sign = "" + feed.getData().getSignature();
            }
            viewHolder.signText.setText(sign);

            int is_followed = feed.getData().getIs_followed();
            // 0 gives the follow background and 1 gives the chat background. Other values leave
            // the button's existing background in place.
            switch (is_followed) {
                case 0:
                    viewHolder.followButton.setBackgroundResource(R.drawable.selector_bg_follow);
                    break;
                case 1:
                    viewHolder.followButton.setBackgroundResource(R.drawable.selector_btn_chat);
                    break;
            }
            viewHolder.avatar.loadAvatar(feed.getData().getAvatar(), feed.getData().getBadges());
            // Listeners are set again on every bind, so a recycled holder always acts on the entry
            // it now shows.
            viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so earlier removals are accounted for.
                    int currentPosition = viewHolder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Integer.parseInt throws NumberFormatException if user_id is null or not a
                    // whole number.
                    removeFan(currentPosition, Integer.parseInt(feed.getData().getUser_id()));
                }
            });

            viewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity's own is_followed is read at click time, so a follow that
                    // succeeded earlier switches this button to opening a chat.
                    if (feed.getData().getIs_followed() == 1) {
                        Intent i = new Intent(context, ChatActivity.class);
                        // Concatenating with "" turns a null value into the text "null" in the
                        // extras.
                        i.putExtra("uid", "" + feed.getData().getUid());
                        i.putExtra("nickname", "" + feed.getData().getUsername());
                        i.putExtra("headimagename", "" + feed.getData().getAvatar());

                        context.startActivity(i);
                    } else {
                        // True selects the follow message for the shared dialog.
                        showProgressDialog(true);
                        ApiClient.getInstance().create(UserService.class).followUser(feed.getData().getUid(), 1)
                                .enqueue(new ApiCallback<BaseEntity<String>>() {

                                    @Override
                                    public void onSuc(BaseEntity<String> data) {
                                        // Only a ret of 0 counts as success. The entity is updated
                                        // as well as the button, so rebinding this row keeps the
                                        // chat background.
                                        if (data.getRet() == 0) {
                                            feed.getData().setIs_followed(1);
                                            viewHolder.followButton.setBackgroundResource(R.drawable.selector_btn_chat);

                                            FollowHelper.INSTANCE.onUserAction(context, 2);
                                        }
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<String> data, int ret) {

                                    }

                                    @Override
                                    public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int ret) {
                                    }

                                    @Override
                                    public void onAfter() {
                                        // Runs after the request ends, whatever its outcome, so
                                        // the dialog is closed even when onOtherRet and onFail do
                                        // nothing.
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                });


                    }


                }
            });

            // 设置监听器 跳转到此人主页
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere else on the row opens the person's home page, with uid
                    // passed as a string.
                    Intent i = new Intent(context, PersonHomeActivity.class);
                    i.putExtra("uid", "" + feed.getData().getUid());
                    context.startActivity(i);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Exactly one of the three footer views is visible for each known state.
            switch (footerState) {
                case STATE_LOADING:
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.retryText.setVisibility(View.GONE);
                    viewHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case STATE_NO_MORE:
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.retryText.setVisibility(View.GONE);
                    viewHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case STATE_ERROR:
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.retryText.setVisibility(View.VISIBLE);
                    viewHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }
            viewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends message 1 on each tap; this adapter does not change footerState
                    // itself.
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so one of the two branches always matches.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_fans_detail, parent, false);
            return new FansViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }


    /*清空数据源*/
    public void clearFeeds() {
        feedList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 移除粉丝
     */
    public final void removeFan(final int pos, int tuid) {
        showProgressDialog(false);
        ApiClient.getInstance().create(UserService.class).followUser(StringUtil.appendUid(new StringBuilder(), ""), 2, tuid)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        Toast.makeText(context, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                        // pos is the adapter position read when the button was clicked, so it
                        // indexes feedList directly.
                        feedList.remove(pos);
                        // A single-row removal lets RecyclerView animate the change and shift the
                        // rows below, including the footer.
                        notifyItemRemoved(pos);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

    }


    /**
     * Drops one entry without any request. The position must index an existing feed, so the footer
     * position, which equals the list size, throws.
     */
    public void removeItem(int position) {
        feedList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 替换feedList的值
     */
    public void replaceFeeds(List<MyFriendsEntity.FeedBean> feedList) {
        // The parameter shadows the field, so this.feedList is the adapter's list and feedList is
        // the caller's list.
        this.feedList.clear();
        this.feedList.addAll(feedList);
        this.notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        // Redraws every row, not just the footer, so the new state appears at once.
        this.footerState = state;
        this.notifyDataSetChanged();
    }

    /**
     * True sets the follow message and false the removal message. Because both requests share one
     * dialog, any dialog already showing is dismissed before it is shown again with the new text.
     */
    public final void showProgressDialog(boolean isChange) {
        // Recreates the dialog if it was cleared, but without the constructor's default message,
        // since a message is always set below.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isChange) {
            progressDialog.setMessage("" + context.getString(R.string.dialog_following));
        } else {
            progressDialog.setMessage("正在移除粉丝...");
        }
        progressDialog.show();
    }


}
