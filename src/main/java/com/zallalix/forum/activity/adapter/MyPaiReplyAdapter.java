/*
 * Shows a user's reply feeds in a RecyclerView, followed by one footer row that reflects paging
 * state. Callers change the internal feed list through addFeeds, addFeed, insertFeed, removeFeed
 * or clearFeeds, and set the footer through setFooterState; every one of these notifies the
 * adapter. A feed row shows the username with tags, an image (a gif url gets a badge and is loaded
 * in converted form), the date and the tagged content, and tapping it passes the feed's direct
 * link to showToast. The footer shows one of four child views for the current state, and its retry
 * text sends message 1 to the handler given to the constructor.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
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
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.my.NewMyPublishOrReplyEntity;
import com.cyrofen.base.util.DigitsUtils;

import image.GifUrlHelper;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 我的帖子回复的adapter
 */
public class MyPaiReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and matched again in onCreateViewHolder.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;  //底部footView
    public Context context;
    public List<NewMyPublishOrReplyEntity.FeedEntity> feeds;
    public LayoutInflater inflater;
    public Handler handler;
    /**
     * Footer states read by the switch in onBindViewHolder; any other value falls to its default
     * branch, which hides the whole footer row.
     */
    public static final int FOOTER_STATE_LOADING = 1;
    public static final int FOOTER_STATE_NO_MORE = 2;
    public static final int FOOTER_STATE_ERROR = 3;
    public static final int FOOTER_STATE_LOAD_MORE = 4;
    /**
     * Starts at -1, which matches no state constant, so the footer stays hidden until a caller
     * sets a state.
     */
    public int footerState = -1;

    /**
     * Returns the last value passed to setFooterState, or -1 if none was set yet.
     */
    public int getFooterState() {
        return footerState;
    }

    /**
     * The feed list starts empty, so the count starts at 1, which is the footer alone.
     */
    public MyPaiReplyAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        feeds = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: with 3 feeds, positions 0 to 2 are feeds and position 3
        // is the footer.
        return feeds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last position becomes the footer, so onBindViewHolder never calls feeds.get
        // with an index of feeds.size().
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void addFeeds(List<NewMyPublishOrReplyEntity.FeedEntity> feedEntities) {
        this.feeds.addAll(feedEntities);
        notifyDataSetChanged();
    }

    public void addFeed(NewMyPublishOrReplyEntity.FeedEntity feed) {
        this.feeds.add(feed);
        // The position comes from indexOf, which finds the first equal element; for a feed not
        // already in the list, that is the slot it was just appended to.
        notifyItemInserted(feeds.indexOf(feed));
    }

    public void insertFeed(NewMyPublishOrReplyEntity.FeedEntity feed, int index) {
        // index must be between 0 and feeds.size(), or List.add throws; any valid index still
        // lands before the footer, which stays last.
        feeds.add(index, feed);
        notifyItemInserted(index);
    }

    public void clearFeeds() {
        this.feeds.clear();
        notifyDataSetChanged();
    }

    /**
     * Opens url through UrlRouter.openLinkWithLogin with false as the last argument; both row
     * click listeners pass the feed's direct link here.
     */
    public final void showToast(String url) {
        UrlRouter.openLinkWithLogin(context, url, false);
    }

    public void removeFeed(int index) {
        // An invalid index makes List.remove throw before any notification; on success, later
        // feeds and the footer each move up one position.
        feeds.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class decides the branch, and the footer takes the last position, so
        // position here is always a valid feed index.
        if (holder instanceof PaiReplyViewHoler) {
            final NewMyPublishOrReplyEntity.FeedEntity feed = feeds.get(position);
            ((PaiReplyViewHoler) (holder)).replyerText.setText(DigitsUtils.getUserNameWithTags(context, true,
                    ((PaiReplyViewHoler) (holder)).replyerText,
                    feed.getData().getUsername() + "", feed.getData().getTags()));
            // Concatenating with an empty string turns a null url into the text "null" instead of
            // throwing.
            String url = feed.getData().getImage().getUrl() + "";
            // Both branches set the badge visibility because holders are recycled; a gif url also
            // has appendJpgFormat's result loaded in its place.
            if (GifUrlHelper.isGifUrl(url)) {
                ((PaiReplyViewHoler) (holder)).gifIcon.setVisibility(View.VISIBLE);
                url = GifUrlHelper.appendJpgFormat(url);   //加载帖子尾图转格式
            } else {
                ((PaiReplyViewHoler) (holder)).gifIcon.setVisibility(View.GONE);
            }
            // Placeholder and error use the same colour, and the image fades in over 500 ms.
            ImageLoader.INSTANCE.loadUrlWith(((PaiReplyViewHoler) (holder)).avatar, url, ImageOptions.Companion.newBuilder()
                    .placeholder(R.color.color_f4f4f4)
                    .error(R.color.color_f4f4f4)
                    .fadeDuration(500)
                    .build());

            ((PaiReplyViewHoler) (holder)).timeText.setText(feed.getData().getDateline());
            ((PaiReplyViewHoler) (holder)).contentText.setText(DigitsUtils.getContentWithTags(context, false, ((PaiReplyViewHoler) (holder)).contentText,
                    "" + feed.getData().getContent(), "" + feed.getData().getContent(), feed.getData().getTags(), 0, 0, 0, false, 0));


            ((PaiReplyViewHoler) (holder)).contentText.setOnClickListener(new View.OnClickListener() {
                // The listener captures the final feed of this bind; a rebind replaces the
                // listener, so a tap opens the link of the feed shown now.
                @Override
                public void onClick(View v) {
                    showToast(feed.getData().getDirect());
                }
            });
            ((PaiReplyViewHoler) (holder)).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(feed.getData().getDirect());
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).rootView.setVisibility(View.VISIBLE);
            // Each state sets all four children, so a recycled footer never keeps a view left
            // visible by an earlier state; only the default branch hides the root.
            switch (footerState) {
                case FOOTER_STATE_LOADING://加载中
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).retryText.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).noMoreText.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).loadMoreText.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_NO_MORE://加载到底
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).retryText.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).noMoreText.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).loadMoreText.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_ERROR: //加载出错
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).retryText.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).noMoreText.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).loadMoreText.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_LOAD_MORE://加载更多
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).retryText.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).noMoreText.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).loadMoreText.setVisibility(View.VISIBLE);
                    break;
                default:
                    ((FooterViewHolder) holder).rootView.setVisibility(View.GONE);
                    break;
            }
            ((FooterViewHolder) holder).retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends an empty message with what 1 and changes no state here; the footer
                    // keeps showing retry until a caller calls setFooterState.
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_my_pai_reply_detail, parent, false);
            return new PaiReplyViewHoler(view);
        } else if (viewType == TYPE_FOOTER) {
            // Inflated with no parent, so the layout params are set by hand: full width and
            // wrapping height.
            View view = inflater.inflate(R.layout.item_footer, null, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new FooterViewHolder(view);
        }
        // Reached only for view types other than the two above, and getItemViewType returns no
        // others.
        return null;
    }


    /**
     * Holder for a feed row; avatar is the ImageView that gets the feed's image url.
     */
    public class PaiReplyViewHoler extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView gifIcon;
        public TextView replyerText;
        public TextView timeText;
        public TextView contentText;
        public View rootView;

        public PaiReplyViewHoler(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.img);
            gifIcon = (ImageView) itemView.findViewById(R.id.img_gif);
            replyerText = (TextView) itemView.findViewById(R.id.replyer);
            timeText = (TextView) itemView.findViewById(R.id.time);
            contentText = (TextView) itemView.findViewById(R.id.content);
        }
    }

    /**
     * Holder for the footer; rootView is hidden or shown as a whole by the default branch of the
     * state switch.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;  //加载进度条
        public TextView loadMoreText; //加载更多
        public TextView noMoreText; //加载到底
        public TextView retryText;   //加载重试
        public View rootView;

        public FooterViewHolder(View view) {
            super(view);
            rootView = view;
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) view.findViewById(R.id.tv_footer_again);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the footer, so each state change redraws
     * the visible feeds as well.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }
}
