/*
 * Shows topic search results as a RecyclerView: one row per topic, then a single footer row. Rows
 * come from the caller's own list object, which addData, insertTopic, insertTopics, removeTopic
 * and clear change in place, each with its own notify call. Tapping a topic checks that the title
 * is 2 to 32 characters long. If it passes, the entity goes to the static listener on
 * Pai_Publish_ChooseTopicActivity, or else the title returns as the activity result, and the
 * activity finishes. The footer's retry button posts message 2 to the handler, and setFooterState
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.miterix.utilslibrary.LogUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class Pai_Publish_ChooseTopic_SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TOPIC = 0;
    public static final int TYPE_FOOTER = 1;
    public Context context;
    public LayoutInflater inflater;
    public List<InfoFlowTopicEntity> topics;
    public Handler handler;
    public Pai_Publish_ChooseTopicActivity activity;
    /**
     * Footer display state: 1 shows the spinner, 2 shows the no-more text and 3 shows the retry
     * button. It starts at 1.
     */
    public int footerState = 1;
    /**
     * Eight colour resource IDs; valid indexes are 0 to 7.
     */
    public static final int[] COLOR_PALETTE = {
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8
    };

    public Pai_Publish_ChooseTopic_SearchAdapter(Context context, List<InfoFlowTopicEntity> topics, Handler handler, Pai_Publish_ChooseTopicActivity activity) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.topics = topics;
        this.handler = handler;
        this.activity = activity;
    }


    /**
     * The list must not be null, because addAll throws on a null argument. A full refresh follows
     * rather than a range insert.
     */
    public void addData(List<InfoFlowTopicEntity> list) {
        topics.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * 清除所有元素
     */
    public void clear() {
        topics.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so positions 0 to size - 1 are topics and position size is
        // the footer.
        return topics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_TOPIC;
        }
    }

    /**
     * The position is a list index from 0 to the current size, inclusive. Unlike insertTopics, it
     * takes no offset.
     */
    public void insertTopic(InfoFlowTopicEntity topic, int position) {
        topics.add(position, topic);
        notifyItemInserted(position);
    }

    /**
     * The list is inserted at position - 1, so callers pass a position one past the target. For
     * example, passing 1 inserts at the head. Every inserted row is notified.
     */
    public void insertTopics(List<InfoFlowTopicEntity> topicList, int position) {
        topics.addAll(position - 1, topicList);
        notifyItemRangeInserted(position - 1, topicList.size());
    }

    /**
     * The position must name a topic. The footer's position equals the list size, and removing at
     * it throws.
     */
    public void removeTopic(int position) {
        topics.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, int position) {
        if (recyclerHolder instanceof SearchFooterViewHolder) {
            SearchFooterViewHolder holder = (SearchFooterViewHolder) recyclerHolder;
            // The footer background is set to white on every bind.
            holder.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // A state other than 1, 2 or 3 leaves the visibility from the previous bind.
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

            holder.again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Search retries post message 2, whereas the default adapter posts message 1,
                    // so the handler can tell the two lists apart.
                    handler.sendEmptyMessage(2);
                }
            });
        } else if (recyclerHolder instanceof SearchTopicViewHolder) {
            try {
                final InfoFlowTopicEntity topic = topics.get(position);
                ((SearchTopicViewHolder) recyclerHolder).name.setText("" + topic.getTitle());
                ((SearchTopicViewHolder) recyclerHolder).description.setText("" + topic.getDesc());

                ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
                options.errorId = R.color.color_c3c3c3;
                options.errorDrawable = null;
                options.placeholderId = R.color.color_c3c3c3;
                options.placeholderDrawable = null;
                ImageLoader.INSTANCE.loadUrlWith(((SearchTopicViewHolder) recyclerHolder).icon, "" + topic.getIcon(), options.build());
                SearchTopicViewHolder holder = (SearchTopicViewHolder) recyclerHolder;
                holder.container.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The length check runs before either delivery path. For example, a
                        // 1-character title shows the toast and keeps the picker open, while
                        // lengths 2 to 32 inclusive go through.
                        int size = topic.getTitle().length();
                        GetDataListener dataListener = Pai_Publish_ChooseTopicActivity.dataListener;
                        if (size < 2 || size > 32) {
                            Toast.makeText(context, "话题限制长度2-32个字", Toast.LENGTH_SHORT).show();
                        } else if (dataListener != null) {
                            dataListener.getData(topic);
                            Pai_Publish_ChooseTopicActivity.dataListener = null;

                            activity.finish();
                        } else {
                            // The title is returned wrapped in hash marks under the key pai_name.
                            // For example, the title food is returned as #food#.
                            Intent intent = new Intent();
                            intent.putExtra("pai_name", "#" + topic.getTitle() + "#");
                            LogUtils.log("devuser", "choose pai_name:" + topic.getTitle());
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }

                    }
                });
            } catch (Exception e) {

            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than TYPE_TOPIC inflates the footer.
        if (viewType == TYPE_TOPIC) {
            View itemView = inflater.inflate(R.layout.item_pai_search_topic, parent, false);
            return new SearchTopicViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_footer, parent, false);
            return new SearchFooterViewHolder(itemView);
        }
    }

    /**
     * Only the last row, the footer, is redrawn.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // the footer is the last item
        notifyItemChanged(getItemCount() - 1);
    }

    public static class SearchFooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMore;
        public TextView again;
        public ProgressBar progress;
        public LinearLayout root;

        public SearchFooterViewHolder(View itemView) {
            super(itemView);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
            progress = itemView.findViewById(R.id.pro_footer);
            root = itemView.findViewById(R.id.ll_footer);
        }
    }

    public static class SearchTopicViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;
        public ImageView icon;
        public RelativeLayout container;

        public SearchTopicViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            description = itemView.findViewById(R.id.tv_description);
            icon = itemView.findViewById(R.id.imageView);
            container = itemView.findViewById(R.id.rel_item_topic);
        }
    }

}
