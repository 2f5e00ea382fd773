/*
 * Shows the topic picker's default list as a RecyclerView: one row per topic, then a single footer
 * row that shows loading, no-more or retry. Each topic entity's type chooses the row layout and
 * also acts as the sticky header ID, so consecutive topics with the same type share one section
 * header. The topic list is the caller's own list object, which clear and appendTopics change in
 * place. Tapping a topic either hands the entity to the static listener on
 * Pai_Publish_ChooseTopicActivity or returns its title as the activity result, and then finishes
 * the activity. The footer's retry button posts message 1 to the handler, and setFooterState
 * redraws only the footer.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.app.Activity;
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
import com.zallalix.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

/**
 * Adapter for the default topic list: topic rows followed by one footer row. Sticky section
 * headers come from getHeaderId and onBindHeaderViewHolder, which turn the entity type into a section
 * label.
 */
public class Pai_Publish_ChooseTopic_DefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. These differ from the entity type values: entity type 1 selects the recent
     * layout, and any other entity type selects the hot layout.
     */
    public static final int TYPE_RECENT = 0;
    public static final int TYPE_HOT = 1;
    public static final int TYPE_FOOTER = 2;
    public Context context;
    public LayoutInflater inflater;
    /**
     * The constructor stores the caller's list reference, not a copy, so clear and appendTopics
     * also change the caller's list.
     */
    public List<InfoFlowTopicEntity> topics;
    public Handler handler;
    public Pai_Publish_ChooseTopicActivity activity;
    /**
     * Footer display state: 1 shows the spinner, 2 shows the no-more text and 3 shows the retry
     * button. It starts at 1, so the footer shows a spinner until a caller sets another state.
     */
    public int footerState = 1;

    public Pai_Publish_ChooseTopic_DefaultAdapter(Context context, List<InfoFlowTopicEntity> topics, Handler handler, Pai_Publish_ChooseTopicActivity activity) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.topics = topics;
        this.handler = handler;
        this.activity = activity;
    }


    /**
     * 清除所有元素
     */
    public void clear() {
        // The footer survives the clear, because getItemCount always adds one row for it.
        topics.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_publish_choosetopic_head, parent, false);
        return new HeadViewHolder(itemView);

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeadViewHolder holder = (HeadViewHolder) viewHolder;
        // A position with no topic, such as the footer's position, leaves the holder as it was
        // last bound.
        if (topics != null && !topics.isEmpty() && position < topics.size()) {
            int type = topics.get(position).getType();
            // Entity type 1 gets the recent label and type 2 gets the hot label. Any other type
            // hides the whole header root rather than showing an empty title.
            switch (type) {
                case 1:
                    holder.root.setVisibility(View.VISIBLE);
                    holder.title.setText("最近使用");

                    break;
                case 2:
                    holder.root.setVisibility(View.VISIBLE);
                    holder.title.setText("热门");

                    break;
                default:
                    holder.root.setVisibility(View.GONE);
                    break;
            }


        }

    }

    @Override
    public long getHeaderId(int position) {
        try {
            // Fallback ID used when the position has no topic, for example position 0 on an empty
            // list.
            int type = 33;
            if (topics != null && !topics.isEmpty() && position < topics.size()) {
                type = topics.get(position).getType();
            }
            // The footer position borrows the last topic's type, so it stays in the section above
            // it and starts no new header. For example, with 3 topics the footer at position 3
            // gets the type of topic 2.
            if (position == topics.size() && position != 0) {
                type = topics.get(position - 1).getType();
            }
            return type;
        } catch (Exception e) {
            return 1;
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so even an empty list shows one row.
        return topics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, whatever the list holds.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            // Only entity type 1 uses the recent layout. Type 2 and every other value use the hot
            // layout.
            if (topics.get(position).getType() == 1) {
                return TYPE_RECENT;
            } else {
                return TYPE_HOT;
            }
        }
    }

    /**
     * Recent items are appended before hot items, so the recent section comes first. localSize is
     * the item count before the call, so the added rows are notified from localSize - 1. For
     * example, with localSize 5 and 3 items added, positions 4 to 6 are reported.
     */
    public void appendTopics(List<InfoFlowTopicEntity> list, List<InfoFlowTopicEntity> hots, int localSize) {
        if (list != null && !list.isEmpty()) {
            topics.addAll(list);
        }
        if (hots != null && !hots.isEmpty()) {
            topics.addAll(hots);
        }
        notifyItemRangeInserted(localSize - 1, getItemCount() - localSize);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        // Recent and hot rows bind in the same way; they differ only in their layouts and view
        // IDs.
        if (recyclerHolder instanceof RecentTopicViewHolder) {
            RecentTopicViewHolder holder = (RecentTopicViewHolder) recyclerHolder;
            InfoFlowTopicEntity topic = topics.get(position);
            // The grey colour resource serves as both the placeholder and the error image. The
            // drawable fields are nulled so that the resource IDs are used.
            ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
            options.errorId = R.color.color_c3c3c3;
            options.errorDrawable = null;
            options.placeholderId = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            // String concatenation passes the icon to the loader as a String, so a null icon
            // arrives as the text null.
            ImageLoader.INSTANCE.loadUrlWith(holder.icon, "" + topic.getIcon(), options.build());
            holder.name.setText(topic.getTitle());
            holder.description.setText(topic.getDesc());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static listener is used once: it is cleared after delivery, so a later
                    // opening of the picker without a listener falls back to the result intent.
                    GetDataListener dataListener = Pai_Publish_ChooseTopicActivity.dataListener;
                    if (dataListener != null) {
                        dataListener.getData(topic);
                        Pai_Publish_ChooseTopicActivity.dataListener = null;
                        activity.finish();
                    } else {
                        // The title is wrapped in hash marks under the key pai_name. For example,
                        // the title travel is returned as #travel# with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("pai_name", "#" + topic.getTitle() + "#");
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                }
            });
        } else if (recyclerHolder instanceof HotTopicViewHolder) {
            // This branch binds in the same way as the recent branch, so a change to selection
            // behaviour must be made in both.
            HotTopicViewHolder holder = (HotTopicViewHolder) recyclerHolder;
            InfoFlowTopicEntity topic = topics.get(position);
            ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
            options.errorId = R.color.color_c3c3c3;
            options.errorDrawable = null;
            options.placeholderId = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            ImageLoader.INSTANCE.loadUrlWith(holder.icon, "" + topic.getIcon(), options.build());
            holder.description.setText(topic.getDesc());
            holder.name.setText(topic.getTitle());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetDataListener dataListener = Pai_Publish_ChooseTopicActivity.dataListener;
                    if (dataListener != null) {
                        dataListener.getData(topic);
                        Pai_Publish_ChooseTopicActivity.dataListener = null;
                        activity.finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("pai_name", "#" + topic.getTitle() + "#");
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            });
        } else if (recyclerHolder instanceof DefaultFooterViewHolder) {
            DefaultFooterViewHolder holder = (DefaultFooterViewHolder) recyclerHolder;
            // A state other than 1, 2 or 3 changes no visibility, so a recycled footer keeps
            // whatever it showed before.
            switch (footerState) {
                case 1:
                    holder.progress.setVisibility(View.VISIBLE);
                    holder.again.setVisibility(View.GONE);
                    holder.noMore.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.progress.setVisibility(View.GONE);
                    holder.again.setVisibility(View.GONE);
                    holder.noMore.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.progress.setVisibility(View.GONE);
                    holder.again.setVisibility(View.VISIBLE);
                    holder.noMore.setVisibility(View.GONE);
                    break;
            }

            // The retry button posts the empty message 1 to the handler. Whatever loads the next
            // page is driven from there.
            holder.again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // TYPE_FOOTER, and any other code, falls through to the footer layout.
        if (viewType == TYPE_HOT) {
            View itemView = inflater.inflate(R.layout.item_pai_choosetopic_hot, parent, false);
            return new HotTopicViewHolder(itemView);
        } else if (viewType == TYPE_RECENT) {
            View itemView = inflater.inflate(R.layout.item_pai_choosetopic_recently, parent, false);
            return new RecentTopicViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_footer, parent, false);
            return new DefaultFooterViewHolder(itemView);
        }
    }

    /**
     * Only the footer row is redrawn. The state should be 1, 2 or 3 for the footer's visibility to
     * change.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // the footer is the last item
        notifyItemChanged(getItemCount() - 1);
    }

    public static class HotTopicViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;
        public ImageView icon;
        public RelativeLayout container;

        public HotTopicViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.choose_topic_hot_tv_name);
            description = itemView.findViewById(R.id.choose_topic_hot_tv_description);
            icon = itemView.findViewById(R.id.iv_choose_topic_hot);
            container = itemView.findViewById(R.id.rel_item_topic_choose_hot);
        }
    }

    public static class RecentTopicViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;
        public ImageView icon;
        public RelativeLayout container;

        public RecentTopicViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.choose_topic_recent_tv_name);
            description = itemView.findViewById(R.id.choose_topic_recent_tv_description);
            icon = itemView.findViewById(R.id.iv_choose_topic_recent);
            container = itemView.findViewById(R.id.rel_item_topic_choose_recent);
        }
    }

    /**
     * The header root is shown or hidden per section by onBindHeaderViewHolder.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout root;

        public HeadViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.choosetopic_tv_head);
            root = itemView.findViewById(R.id.choosetopic_ll_root);
        }
    }

    public static class DefaultFooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMore;
        public TextView again;
        public ProgressBar progress;
        public LinearLayout root;

        public DefaultFooterViewHolder(View itemView) {
            super(itemView);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
            progress = itemView.findViewById(R.id.pro_footer);
            root = itemView.findViewById(R.id.ll_footer);
        }
    }

}
