/*
 * Shows a user's created and followed topics in one RecyclerView, ending with a footer row that
 * displays a loading, retry or no-more state, and groups rows under sticky headers. Each topic's
 * type drives both its view type and its header id, so consecutive rows of the same type share one
 * header. Type 1 rows use the created layout and heading; other types use the followed layout, and
 * only type 2 gets the followed heading. The footer sits at index topics.size() and gets header id
 * 1000, whose header is hidden. setFooterState updates the footer, and tapping retry sends message
 * 1 to the supplied Handler.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.PaiTagActivity;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.skinlibrary.ConfigProvider;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class Pai_MyTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Same list object the caller passed in; clear, addTopics and removeTopic change it in place.
     * It must not be null, because getItemCount reads its size without a check.
     */
    public List<InfoFlowTopicEntity> topics;
    public LayoutInflater inflater;
    /**
     * Receives empty message 1 each time the footer's retry text is tapped.
     */
    public Handler handler;
    public String userName;

    public Pai_MyTopicAdapter(Context context, List<InfoFlowTopicEntity> topics, Handler handler, String userName) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.topics = topics;
        this.userName = userName;
    }

    public void clear() {
        topics.clear();
        notifyDataSetChanged();
    }

    /**
     * View types: 0 for created topics, 1 for followed or any other type, 2 for the footer.
     */
    public static final int myType = 0;
    public static final int followType = 1;
    public static final int footerType = 2;


    /**
     * Footer states are separate from the view types above, even though Footer_Nomore shares the
     * value 2. They are private, so callers of setFooterState pass the raw numbers 1, 2 or 3, and
     * any other value leaves the footer's visibility as it was last bound.
     */
    private static final int Footer_Nomore = 2;
    private static final int Footer_Again = 3;
    private static final int Footer_Loading = 1;

    /**
     * Starts in the loading state, so the footer shows its progress bar until setFooterState
     * changes it.
     */
    public int footerState = Footer_Loading;

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Every header shares one layout, and onBindHeaderViewHolder decides what it shows.
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_mytopic_head, parent, false);
        return new TopicHeaderViewHolder(contactView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int i) {
        TopicHeaderViewHolder topicHeaderViewHolder = (TopicHeaderViewHolder) holder;
        // i is an adapter position, and the topic type at that position picks the heading.
        if (topics != null && !topics.isEmpty() && i < topics.size()) {
            final int headerId = topics.get(i).getType();
            // The heading is userName, then a created or followed marker, then the topic label
            // from the app-wide copywriting config.
            final String topic_name = ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getTopic_name();
            switch (headerId) {
                case 1:
                    topicHeaderViewHolder.llRoot.setVisibility(View.VISIBLE);
                    topicHeaderViewHolder.llHeader.setVisibility(View.VISIBLE);
                    topicHeaderViewHolder.tvHead.setText(userName + "创建的" + topic_name);
                    break;
                case 2:
                    topicHeaderViewHolder.llRoot.setVisibility(View.VISIBLE);
                    topicHeaderViewHolder.llHeader.setVisibility(View.VISIBLE);
                    topicHeaderViewHolder.tvHead.setText(userName + "关注的" + topic_name);
                    break;
                // Types other than 1 and 2 get no visible header.
                default:
                    topicHeaderViewHolder.llRoot.setVisibility(View.GONE);
                    break;
            }
        }
        // The footer position has its own header id, and its header is hidden entirely.
        if (topics != null && !topics.isEmpty() && i == topics.size()) {
            topicHeaderViewHolder.llRoot.setVisibility(View.GONE);
            topicHeaderViewHolder.tvHead.setVisibility(View.GONE);
            topicHeaderViewHolder.llHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public long getHeaderId(int i) {
        // Header ids are a topic's type for topic rows, 1000 for the footer so it is distinct from
        // types 1 and 2, and 2 when the list is empty or a lookup throws. With an empty list the
        // footer therefore gets id 2, and onBindHeaderViewHolder changes nothing, since both of
        // its branches need a non-empty list.
        try {
            if (topics != null && !topics.isEmpty() && i < topics.size()) {
                return topics.get(i).getType();
            }
            if (topics != null && !topics.isEmpty() && i == topics.size()) {
                return 1000;
            }
        } catch (Exception e) {
            return 2;
        }

        return 2;
    }

    @Override
    public int getItemCount() {
        // Always one more than the topic count, for the footer, so an empty list still has one
        // row.
        return topics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 topics the count is 4, and position 3 is the
        // footer.
        if (position + 1 == getItemCount()) {
            return footerType;
        }
        // Only type 1 uses the created-topic layout; every other type falls to the followed
        // layout.
        if (topics.get(position).getType() == 1) {
            return myType;
        } else {
            return followType;
        }
    }

    /**
     * Created topics are appended before followed ones, which keeps the type-1 rows together ahead
     * of the type-2 rows for header grouping. positionStart is the item count before the call, so
     * the added rows are announced from positionStart - 1, where the footer stood.
     */
    public void addTopics(List<InfoFlowTopicEntity> result_my, List<InfoFlowTopicEntity> result_follow, int positionStart) {
        if (result_my != null && !result_my.isEmpty()) {
            topics.addAll(result_my);
        }
        if (result_follow != null && !result_follow.isEmpty()) {
            topics.addAll(result_follow);
        }
        // Example: with 4 topics the count is 5, so positionStart is 5. Adding 2 created topics
        // and 1 followed topic gives a count of 8, and rows 4 to 6 are announced as 3 insertions,
        // which pushes the footer to 7.
        notifyItemRangeInserted(positionStart - 1, getItemCount() - positionStart);
    }

    public void removeTopic(int postion) {
        // postion indexes topics directly, which equals the adapter position because no row comes
        // before the topics. The full refresh rebinds every row, so the positions captured in
        // click handlers are renewed.
        topics.remove(postion);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TopicMyViewHolder) {
            final TopicMyViewHolder topicMyViewHolder = (TopicMyViewHolder) holder;
            // No row comes before the topics, so the adapter position indexes topics directly.
            final InfoFlowTopicEntity topic = topics.get(position);
            // Icons load center-cropped, with the color_c3c3c3 resource shown while loading and on
            // error.
            ImageLoader.INSTANCE.loadUrlWith(topicMyViewHolder.imageView, topic.getIcon() + "", ImageOptions.Companion.centerCropBuilder()
                    .placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            topicMyViewHolder.tvDescription.setText(topic.getDesc() + "");
            topicMyViewHolder.tvName.setText(topic.getTitle() + "");
            topicMyViewHolder.relItemTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PaiTagActivity.class);
                    // The topic id is sent as a string extra under tag_id.
                    intent.putExtra("tag_id", topic.getId() + "");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof TopicFollowViewHolder) {
            final TopicFollowViewHolder topicFollowViewHolder = (TopicFollowViewHolder) holder;
            final InfoFlowTopicEntity topic = topics.get(position);
            ImageLoader.INSTANCE.loadUrlWith(topicFollowViewHolder.imageView, topic.getIcon() + "", ImageOptions.Companion.centerCropBuilder().
                    placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            topicFollowViewHolder.tvDescription.setText(topic.getDesc() + "");
            topicFollowViewHolder.tvName.setText(topic.getTitle() + "");
            topicFollowViewHolder.relItemTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PaiTagActivity.class);
                    intent.putExtra("tag_id", topic.getId() + "");
                    // Followed topics also pass a marker of 1 and the adapter position this row
                    // had when it was bound.
                    intent.putExtra("pai_follow_topic",1);
                    intent.putExtra("pai_follo_topic_item_position",position);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof TopicFooterViewHolder) {
            final TopicFooterViewHolder footerHolder = (TopicFooterViewHolder) holder;
            // Shows exactly one footer view for states 1 to 3; a state outside that range matches
            // no case and leaves the previous visibility.
            switch (footerState) {
                case Footer_Nomore:
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                    break;
                case Footer_Loading:
                    footerHolder.proFooter.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case Footer_Again:
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    break;
            }
            // The retry listener is set on every bind, but the retry text is only visible in the
            // retry state.
            footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than myType and followType inflates the footer.
        if (viewType == myType) {
            return new TopicMyViewHolder(inflater.inflate(R.layout.item_pai_mytopic_my, parent, false));
        } else if (viewType == followType) {
            return new TopicFollowViewHolder(inflater.inflate(R.layout.item_pai_mytopic_follow, parent, false));
        } else {
            return new TopicFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is the last item
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * TopicMyViewHolder and TopicFollowViewHolder look up the same view ids and differ only in
     * their layout. Their separate classes let onBindViewHolder tell created rows from followed
     * rows.
     */
    public static class TopicMyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tvName;
        public TextView tvDescription;
        public RelativeLayout relItemTopic;

        public TopicMyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            relItemTopic = itemView.findViewById(R.id.rel_item_topic);
        }
    }


    public static class TopicFollowViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tvName;
        public TextView tvDescription;
        public RelativeLayout relItemTopic;

        public TopicFollowViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            relItemTopic = itemView.findViewById(R.id.rel_item_topic);
        }
    }

    public static class TopicFooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public ProgressBar proFooter;
        public LinearLayout llFooter;

        public TopicFooterViewHolder(View itemView) {
            super(itemView);
            tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
            proFooter = itemView.findViewById(R.id.pro_footer);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }

    public static class TopicHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHead;
        public LinearLayout llRoot;
        public LinearLayout llHeader;

        public TopicHeaderViewHolder(View itemView) {
            super(itemView);
            tvHead = itemView.findViewById(R.id.tv_head);
            llRoot = itemView.findViewById(R.id.ll_root);
            llHeader = itemView.findViewById(R.id.ll_header);
        }
    }
}
