/*
 * Shows the user's followed accounts as a RecyclerView list that always ends in one footer row
 * reporting paging status. Rows with a non-empty show_name use the remark layout and all other
 * rows use the plain layout. The footer always sits at index feeds.size(). Each user row wires
 * three actions: follow or chat, unfollow, and a tap that opens the person's home page. A follow
 * request updates the bound feed in place. Unfollow clicks go to UnfollowClickListener or
 * UnfollowItemClickListener, whose callbacks remove the feed from feeds and dismiss the shared
 * progressDialog. The host fills the list with addFeeds and the other mutators and sets the footer
 * with setFooterState.
 */
package com.zallalix.forum.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MyFriendsEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

import app.dialog.ProgressDialogFactory;

import callback.ApiCallback;

import retrofit2.Call;

/**
 * 我的朋友 关注adapter
 */
public class MyFollowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder;
     * TYPE_BAK_FANS marks rows whose show_name is non-empty.
     */
    public static final int TYPE_FANS = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_BAK_FANS = 2;
    public final Context context;
    /**
     * Backing list of user rows, one entry per row above the footer; the unfollow callbacks read
     * and remove entries from it directly, so it is shared state.
     */
    public final List<MyFriendsEntity.FeedBean> feeds;
    public final LayoutInflater inflater;
    /**
     * One spinner dialog for every row; the follow calls in this adapter and the unfollow
     * callbacks all close it in onAfter when it is still showing.
     */
    public final ProgressDialog progressDialog;
    /**
     * Footer states read in onBindViewHolder; any other value leaves the footer's three child
     * views with whatever visibility they already had.
     */
    public static final int FOOTER_STATE_LOADING = 1;
    public static final int FOOTER_STATE_NO_MORE = 2;
    public static final int FOOTER_STATE_ERROR = 3;
    /**
     * Receives message 1 when the footer's reload view is tapped; what a reload does is up to the
     * host.
     */
    public final Handler handler;
    /**
     * Starts as loading so the footer shows its progress bar before the first setFooterState call.
     */
    public int footerState = FOOTER_STATE_LOADING;


    /**
     * Starts with an empty list, so at first the adapter holds only the footer row; the dialog is
     * built once here and reused by every row.
     */
    public MyFollowsAdapter(Context ctx, Handler handler) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);

        feeds = new ArrayList<>();
        this.handler = handler;
        //进度弹框
        progressDialog = ProgressDialogFactory.createProgressDialog(ctx);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("" + ctx.getString(R.string.dialog_following));
    }


    @Override
    public int getItemCount() {
        // The extra 1 is the footer: with 3 feeds the count is 4 and position 3 is the footer;
        // with no feeds position 0 is the footer.
        return feeds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int lastPostion = getItemCount() - 1; //最后一个
        // Must be checked before feeds.get, because the footer position equals feeds.size() and
        // would be out of range for the list.
        if (lastPostion == position) {
            return TYPE_FOOTER;
        }
        //有备注名的用备注布局
        MyFriendsEntity.FeedBean feedBean = feeds.get(position);
        // Any non-empty show_name picks the remark layout; a null or empty one falls through to
        // the plain layout.
        if (!StringUtils.isEmpty(feedBean.getData().getShow_name())) {
            return TYPE_BAK_FANS;
        }
        return TYPE_FANS;
    }

    public void addFeeds(List<MyFriendsEntity.FeedBean> data) {
        // Appends a whole page and redraws everything, footer included.
        feeds.addAll(data);
        notifyDataSetChanged();
    }

    public void addFeed(MyFriendsEntity.FeedBean feed) {
        feeds.add(feed);
        // After add the feed sits at feeds.size() - 1; indexOf reports that slot unless an equal
        // feed appears earlier in the list.
        notifyItemInserted(feeds.indexOf(feed));
    }


    public void insertFeed(MyFriendsEntity.FeedBean feedBean, int position) {
        // position must be in 0..feeds.size() or List.add throws IndexOutOfBoundsException;
        // inserting at feeds.size() places the row just above the footer.
        feeds.add(position, feedBean);
        notifyItemInserted(position);
    }

    public void clearFeeds() {
        // Afterwards only the footer row remains.
        feeds.clear();
        notifyDataSetChanged();
    }

    public void removeFeed(int position) {
        // position indexes feeds, so the footer index feeds.size() is out of range here.
        feeds.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by getItemViewType and onCreateViewHolder, decides which
        // branch binds; user rows read feeds at the same position.
        if (holder instanceof FansViewHolder) {
            final MyFriendsEntity.FeedBean feed = feeds.get(position);
            //自己做不了任何操作
            FansViewHolder fansViewHolder = (FansViewHolder) holder;
            // The signed-in id is turned into a string before comparing with the row's string uid.
            // On the user's own row the button keeps its space but is hidden, and the unfollow
            // button's visibility is not touched.
            if (UserManager.getInstance().isLogin() && feed.getData().getUid() != null && feed.getData().getUid().equals(UserManager.getInstance().getUid() + "")) {
                fansViewHolder.participateView.setVisibility(View.INVISIBLE);
            } else {
                // is_delete 1 marks a deactivated account: only the unfollow button stays, and the
                // follow/chat button is removed from layout.
                if (feed.getData().getIs_delete() == 1) {
                    //用户被注销
                    fansViewHolder.cancelFollowButton.setVisibility(View.VISIBLE);
                    fansViewHolder.participateView.setVisibility(View.GONE);
                } else {
                    //用户没被注销
                    fansViewHolder.cancelFollowButton.setVisibility(View.GONE);
                    fansViewHolder.participateView.setVisibility(View.VISIBLE);
                }
            }
            fansViewHolder.levelLayout.setTags(feed.getData().getTags());
            String content;
            // An empty signature falls back to a placeholder text.
            if (StringUtils.isEmpty(feed.getData().getSignature())) {
                content = context.getString(R.string.person_no_activity_info);
            } else {
                content = "" + feed.getData().getSignature();
            }
            fansViewHolder.signView.setText(content);

            // For deactivated accounts the signature is blanked after the text set above.
            if (feed.getData().getIs_delete() == 1) {
                //用户被注销
                fansViewHolder.usernameView.setText("" + feed.getData().getUsername());
                fansViewHolder.signView.setText("");
            } else {
                //用户没被注销
                fansViewHolder.usernameView.setText("" + feed.getData().getUsername());
                fansViewHolder.signView.setText("" + feed.getData().getSignature());
                // This call replaces the one before it, so an empty signature still shows the
                // placeholder instead of a blank line.
                fansViewHolder.signView.setText(content);
            }
            // 0 shows the follow background and 1 the chat background; any other value keeps the
            // background the recycled view already had.
            switch (feed.getData().getIs_followed()) {
                case 0:
                    fansViewHolder.participateView.setBackgroundResource(R.drawable.selector_bg_follow);
                    break;
                case 1:
                    fansViewHolder.participateView.setBackgroundResource(R.drawable.selector_btn_chat);
                    break;
                default:
                    break;
            }

            //头像
            fansViewHolder.avatarLayout.showAvatar(feed.getData().getAvatar(), feed.getData().getBadges());
            //关注或私聊
            fansViewHolder.participateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // is_followed is read at click time, so after a successful follow the same
                    // button opens chat without rebinding.
                    if (feed.getData().getIs_followed() == 1) {//1已关注，点击之后就是私聊的功能
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("uid", "" + feed.getData().getUid());
                        intent.putExtra("nickname", "" + feed.getData().getUsername());
                        intent.putExtra("headimagename", "" + feed.getData().getAvatar());
                        context.startActivity(intent);
                    } else {
                        UserService apiService = ProgressDialogHelper.showDialogAndRequest(progressDialog, UserService.class);
                        //关注
                        Call<BaseEntity<String>> call = apiService.followUser(feed.getData().getUid(), 1);
                        call.enqueue(new ApiCallback<BaseEntity<String>>() {
                            @Override
                            public void onSuc(BaseEntity<String> data) {
                                int ret = data.getRet();
                                // Only ret 0 changes anything: the feed is marked followed and
                                // this holder's button switches to the chat background.
                                switch (ret) {
                                    case 0://关注成功
                                        feed.getData().setIs_followed(1);
                                        fansViewHolder.participateView.setBackgroundResource(R.drawable.selector_btn_chat);
                                        FollowHelper.onUserAction(context, 2);

                                        break;
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable t, int e) {
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> data, int ret) {
                            }

                            @Override
                            public void onAfter() {
                                // Dismisses only while the dialog is still showing, so a dialog
                                // that is already closed is left alone.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                        });
                    }
                }
            });
            // The listener keeps the feed object, and its callback finds the row again with
            // indexOf rather than trusting this bound position.
            fansViewHolder.cancelFollowButton.setOnClickListener(new UnfollowClickListener(this, feed, position));

            // A tap anywhere on the row opens the person's home page, passing the uid as a string
            // extra.
            fansViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + feed.getData().getUid());
                    context.startActivity(intent);
                }
            });


        } else if (holder instanceof FansBakViewHolder) {
            // Remark rows bind the same follow, chat and unfollow behaviour as plain rows, and add
            // a VIP mark and a remark line.
            final MyFriendsEntity.FeedBean feed = feeds.get(position);
            FansBakViewHolder fansBakViewHolder = (FansBakViewHolder) holder;
            // A deactivated account shows only its name; the signature and remark are blanked
            // here.
            if (feed.getData().getIs_delete() == 1) {
                //用户被注销
                fansBakViewHolder.usernameView.setText("" + feed.getData().getUsername());
                fansBakViewHolder.signView.setText("");
                fansBakViewHolder.bakNameView.setText("");
            } else {
                //用户没被注销
                fansBakViewHolder.usernameView.setText("" + feed.getData().getUsername());
                fansBakViewHolder.signView.setText("" + feed.getData().getSignature());
                fansBakViewHolder.bakNameView.setText(feed.getData().getShow_name());
            }
            // As in the plain row, a null uid is treated as not the signed-in user.
            if (UserManager.getInstance().isLogin() && feed.getData().getUid() != null && feed.getData().getUid().equals(UserManager.getInstance().getUid() + "")) {
                // As with plain rows, the user's own row hides the button but keeps its space.
                fansBakViewHolder.participateView.setVisibility(View.INVISIBLE);
            } else {
                // A deactivated account offers only the unfollow button; the follow/chat button is
                // removed from layout.
                if (feed.getData().getIs_delete() == 1) {
                    //用户被注销
                    fansBakViewHolder.noFollowButton.setVisibility(View.VISIBLE);
                    fansBakViewHolder.participateView.setVisibility(View.GONE);
                } else {
                    //用户没被注销
                    fansBakViewHolder.noFollowButton.setVisibility(View.GONE);
                    fansBakViewHolder.participateView.setVisibility(View.VISIBLE);
                }
            }


            fansBakViewHolder.levelLayout.setTags(feed.getData().getTags());
            // 0 shows the follow background and 1 the chat background; any other value leaves the
            // recycled background unchanged.
            switch (feed.getData().getIs_followed()) {
                case 0:
                    fansBakViewHolder.participateView.setBackgroundResource(R.drawable.selector_bg_follow);
                    break;
                case 1:
                    fansBakViewHolder.participateView.setBackgroundResource(R.drawable.selector_btn_chat);
                    break;
                default:
                    break;
            }
            // The VIP mark is shown only when is_vip is exactly 1.
            if (feed.getData().getIs_vip() == 1) {//1表示是VIP
                fansBakViewHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                fansBakViewHolder.vipView.setVisibility(View.GONE);
            }
            // This runs after the deactivation branch, so the label-prefixed remark replaces
            // whatever that branch set, the blank text included.
            fansBakViewHolder.bakNameView.setText(context.getResources().getString(R.string.text_bak_name) + feed.getData().getShow_name());
            // Remark rows load the avatar into a plain ImageView, with no badges as plain rows
            // use.
            AvatarLoader.loadAvatar(fansBakViewHolder.avatarView, "" + feed.getData().getAvatar());
            //关注或私聊
            fansBakViewHolder.participateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (feed.getData().getIs_followed() == 1) {//1已关注，点击之后就是私聊的功能
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("uid", "" + feed.getData().getUid());
                        intent.putExtra("nickname", "" + feed.getData().getUsername());
                        intent.putExtra("headimagename", "" + feed.getData().getAvatar());
                        context.startActivity(intent);
                    } else {
                        UserService apiService = ProgressDialogHelper.showDialogAndRequest(progressDialog, UserService.class);
                        //关注
                        Call<BaseEntity<String>> call = apiService.followUser(feed.getData().getUid(), 1);
                        call.enqueue(new ApiCallback<BaseEntity<String>>() {
                            @Override
                            public void onSuc(BaseEntity<String> data) {
                                int ret = data.getRet();
                                // As in the plain row, only ret 0 marks the feed followed and
                                // switches this holder's button to chat.
                                switch (ret) {
                                    case 0://关注成功
                                        feed.getData().setIs_followed(1);
                                        fansBakViewHolder.participateView.setBackgroundResource(R.drawable.selector_btn_chat);
                                        FollowHelper.onUserAction(context, 2);
                                        break;
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable t, int e) {
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> data, int ret) {
                            }

                            @Override
                            public void onAfter() {
                                // Closes the shared dialog only if it is still showing.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                        });
                    }
                }
            });
            //解除关注
            fansBakViewHolder.noFollowButton.setOnClickListener(new UnfollowItemClickListener(this, feed, position));

            // A tap on the row opens the person's home page with the uid as a string extra.
            fansBakViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + feed.getData().getUid());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder holderF = (FooterViewHolder) holder;
            // Exactly one of the progress bar, reload text and no-more text is made visible for
            // each known state.
            switch (footerState) {
                case FOOTER_STATE_LOADING:
                    holderF.progressBar.setVisibility(View.VISIBLE);
                    holderF.reloadView.setVisibility(View.GONE);
                    holderF.noMoreView.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_NO_MORE:
                    holderF.progressBar.setVisibility(View.GONE);
                    holderF.reloadView.setVisibility(View.GONE);
                    holderF.noMoreView.setVisibility(View.VISIBLE);
                    break;
                case FOOTER_STATE_ERROR:
                    holderF.progressBar.setVisibility(View.GONE);
                    holderF.reloadView.setVisibility(View.VISIBLE);
                    holderF.noMoreView.setVisibility(View.GONE);
                    break;
            }
            holderF.reloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only tells the host to reload; footerState is not changed here, so the host
                    // must call setFooterState to leave the error state.
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout; the footer alone gets explicit layout params.
        if (viewType == TYPE_FANS) {
            return new FansViewHolder(inflater.inflate(R.layout.item_follows_detail, parent, false));
        } else if (viewType == TYPE_BAK_FANS) {
            View view = inflater.inflate(R.layout.item_bak_follows_detail, parent, false);
            return new FansBakViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View itemView = inflater.inflate(R.layout.item_footer, parent, false);
            // Gives the footer full width and wrapped height.
            itemView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(itemView);
        }
        // Reached only for a view type other than the three constants, which getItemViewType never
        // returns.
        return null;
    }


    /**
     * Holds the views of a plain row, looked up once when the holder is created.
     */
    public class FansViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView participateView;//关注
        public TextView signView;//签名
        public TextView usernameView;//用户名
        public UserLevelLayout levelLayout;//等级
        public LayerIconsAvatar avatarLayout;//头像
        public RTextView cancelFollowButton;//取消关注

        public FansViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            participateView = (ImageView) itemView.findViewById(R.id.follow_participate);
            signView = (TextView) itemView.findViewById(R.id.tv_sign);
            usernameView = (TextView) itemView.findViewById(R.id.tv_username);
            levelLayout = (UserLevelLayout) itemView.findViewById(R.id.user_level);
            avatarLayout = (LayerIconsAvatar) itemView.findViewById(R.id.ca_avatar);
            cancelFollowButton = (RTextView) itemView.findViewById(R.id.tv_cancle_follow);
        }

    }

    /**
     * Holds the views of a remark row, which adds an avatar image, VIP mark and remark text to the
     * plain row's set.
     */
    public class FansBakViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatarView;//头像
        public ImageView participateView;//关注
        public TextView signView;//签名
        public TextView usernameView;//用户名
        public UserLevelLayout levelLayout;//等级
        public ImageView vipView;//VIP标志
        public TextView bakNameView;//备注
        public RTextView noFollowButton;//不关注

        public FansBakViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = (ImageView) itemView.findViewById(R.id.img_head);
            participateView = (ImageView) itemView.findViewById(R.id.follow_participate);
            signView = (TextView) itemView.findViewById(R.id.tv_sign);
            usernameView = (TextView) itemView.findViewById(R.id.tv_username);
            levelLayout = (UserLevelLayout) itemView.findViewById(R.id.user_level);
            vipView = (ImageView) itemView.findViewById(R.id.imv_vip);
            bakNameView = (TextView) itemView.findViewById(R.id.tv_bak_name);
            noFollowButton = (RTextView) itemView.findViewById(R.id.tv_no_follow);

        }

    }


    //footer
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView reloadView;

        /**
         * Footer views, whose visibility onBindViewHolder switches according to footerState.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            reloadView = (TextView) itemView.findViewById(R.id.tv_footer_again);
        }

    }

    /**
     * Pass one of the FOOTER_STATE_ constants; the whole list is redrawn, not only the footer.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }


}
