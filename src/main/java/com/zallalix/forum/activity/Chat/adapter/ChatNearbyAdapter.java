/*
 * Shows a paged list of nearby people in a RecyclerView, with one extra footer row at the end that
 * reflects the loading state. Callers append pages with addData, empty the list with clear, and
 * move the footer between loading, load-more, no-more and retry with setFooterState.
 * onBindViewHolder either fills a person row from nearbyPeople or redraws the footer from
 * footerState. The retry footer reports clicks through the Handler given to the constructor, and
 * tapping a person opens PersonHomeActivity for that user.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view types returned by getItemViewType. Any other value falls into the footer
     * branch of onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context context;
    /**
     * Index i of this list is adapter position i. Code outside the adapter that changes the list
     * directly must notify the adapter itself, as clear and addData do.
     */
    public List<InfoFlowNearByPeople> nearbyPeople;
    /**
     * These are the footer states read by updateFooter. A value outside 5 to 8 matches no case and
     * leaves the footer views as they were.
     */
    public static final int STATE_LOADING = 5;
    public static final int STATE_LOAD_MORE = 6;
    public static final int STATE_NO_MORE = 7;
    public static final int STATE_RETRY = 8;
    /**
     * Starts as loading, so the footer shows the progress bar before the first page arrives.
     */
    private int footerState = STATE_LOADING;

    private Handler handler;

    public ChatNearbyAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        nearbyPeople = new ArrayList<>();

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Routing is by holder class, which matches the view type chosen by getItemViewType for
        // this position.
        if (holder instanceof ItemViewHolder) bindItem(holder, position);
        else updateFooter(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View nearByItem = LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false);
                return new ItemViewHolder(nearByItem);
            case TYPE_FOOTER:
            default:
                View footer = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(footer);
        }
    }

    /**
     * Each state shows exactly one of the four footer views and hides the other three.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder vhFooter = (FooterViewHolder) holder;
        switch (footerState) {
            case STATE_LOADING:
                vhFooter.proFooter.setVisibility(View.VISIBLE);
                vhFooter.tvFooterLoadmore.setVisibility(View.GONE);
                vhFooter.tvFooterNomore.setVisibility(View.GONE);
                vhFooter.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                vhFooter.proFooter.setVisibility(View.GONE);
                vhFooter.tvFooterLoadmore.setVisibility(View.VISIBLE);
                vhFooter.tvFooterNomore.setVisibility(View.GONE);
                vhFooter.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                vhFooter.tvFooterLoadmore.setVisibility(View.GONE);
                vhFooter.proFooter.setVisibility(View.GONE);
                vhFooter.tvFooterNomore.setVisibility(View.VISIBLE);
                vhFooter.tvFooterAgain.setVisibility(View.GONE);
                break;

            case STATE_RETRY:
                vhFooter.tvFooterLoadmore.setVisibility(View.GONE);
                vhFooter.proFooter.setVisibility(View.GONE);
                vhFooter.tvFooterNomore.setVisibility(View.GONE);
                vhFooter.tvFooterAgain.setVisibility(View.VISIBLE);
                // A click sends an empty message with what value 1204 to the Handler passed to the
                // constructor, reached through getHandler.
                vhFooter.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getHandler(ChatNearbyAdapter.this).sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    /**
     * position must be below nearbyPeople.size(). The footer position never reaches here, because
     * onBindViewHolder sends it to updateFooter.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final InfoFlowNearByPeople people = nearbyPeople.get(position);
        itemViewHolder.name.setText(people.getUser_name());
        itemViewHolder.customAvatar.loadAvatar(people.getUser_icon(), people.getBadges());
        itemViewHolder.userLevelLayout.setTags(people.getTags());
        people.getUser_gender();
        // A null sign message skips setting the text. An empty one shows a fixed placeholder line
        // instead.
        if(people.getUser_sign_message() != null){
            if(people.getUser_sign_message().equals("")){
                itemViewHolder.signMessage.setText("这人很懒，什么都没有留下...");
            }else{
                itemViewHolder.signMessage.setText(people.getUser_sign_message());
            }
        }
        // The listener captures this row's people object, so a tap opens that user's home page
        // with the id passed as a String under "uid".
        itemViewHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(context, PersonHomeActivity.class);
                intent1.putExtra("uid", people.getUser_id()+"");
                context.startActivity(intent1);
            }
        });
        itemViewHolder.nearbyTime.setText(people.getNear_last_time());
        itemViewHolder.nearbyDistance.setText(people.getNear_distance());
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row. With no people the count is 1 and only the footer shows.
        return nearbyPeople.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. Example: with 3 people the count is 4, so position
        // 3 gives 3 + 1 == 4 and returns TYPE_FOOTER, while positions 0 to 2 return TYPE_ITEM.
        return (position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Redraws only the footer row, which sits at index nearbyPeople.size().
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * footerState is left unchanged, so the lone footer keeps its last state after clearing.
     */
    public void clear() {
        nearbyPeople.clear();
        notifyDataSetChanged();
    }

    public void addData(List<InfoFlowNearByPeople> nearBy) {
        // nearBy must be non-null. An empty page adds nothing and switches the footer to no-more.
        if (nearBy.size() > 0) {
            int position = nearbyPeople.size();
            for (InfoFlowNearByPeople nearbyItem : nearBy) {
                // contains uses InfoFlowNearByPeople.equals, so people equal to ones already
                // listed are skipped when a page overlaps the previous one.
                if (!nearbyPeople.contains(nearbyItem)) {
                    nearbyPeople.add(nearbyItem);
                }
            }
            // A zero position, a first load into an empty list, refreshes everything. Otherwise
            // the rows added after the old last row are signalled as inserted. Example: 10
            // existing and 2 of 3 new items duplicates gives one insert at 10.
            if (position == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(position, nearbyPeople.size() - position);
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * Holder for a person row. ButterKnife.bind fills the annotated fields from the row view.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.la_avatar)
        public LayerIconsAvatar customAvatar;
        @BindView(R.id.name_nearby)
        public TextView name;
        @BindView(R.id.sex_nearby)
        public UserLevelLayout userLevelLayout;
        @BindView(R.id.sign_message)
        public TextView signMessage;
        @BindView(R.id.nearby_time)
        public TextView nearbyTime;
        @BindView(R.id.nearby_distance)
        public TextView nearbyDistance;
        @BindView(R.id.nearby_List_item_container)
        public RelativeLayout listItemContainer;


        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for the footer row. updateFooter toggles four of its views, while llFooter is bound
     * but not changed in this adapter.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        public ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        public TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        public TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        public LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        public TextView tvFooterLoadmore;

        public FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Static accessors for the private context and handler. The retry click listener uses
     * getHandler.
     */
    public static Context getContext(ChatNearbyAdapter adapter) {
        return adapter.context;
    }

    public static Handler getHandler(ChatNearbyAdapter adapter) {
        return adapter.handler;
    }

}
