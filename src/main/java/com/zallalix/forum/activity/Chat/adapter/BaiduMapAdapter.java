/*
 * Lists PoisEntity places in a RecyclerView, showing each place's name and address, with a check
 * icon on the selected one. Selection is kept as a flag on each entity rather than in the adapter.
 * Tapping a row calls updateSelection, which clears every flag, sets the tapped one and redraws
 * the list, and then passes the position to the optional listener. addPois appends entries and
 * clearPois removes them, each with the matching change notification.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.PoisEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class BaiduMapAdapter extends RecyclerView.Adapter<BaiduMapAdapter.BaiduMapViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<PoisEntity> pois;
    public BaiduMapAdapter.OnItemClickListener2 onItemClickListener;


    /**
     * Receives only the tapped position, and only after updateSelection has already moved the
     * check mark.
     */
    public static interface OnItemClickListener2 {
        public void onItemClick(int position);
    }

    public BaiduMapAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BaiduMapAdapter(Context context, List<PoisEntity> pois) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pois = pois;
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaiduMapViewHolder holder, final int position) {
        try {
            PoisEntity poisEntity = pois.get(position);
            holder.location_name.setText(poisEntity.getName() + "");
            holder.location_detail.setText(poisEntity.getAddr() + "");
            if (poisEntity.isHasSelected()) {
                holder.ic_choose.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the icon's space, so selected and unselected rows
                // line up.
                holder.ic_choose.setVisibility(View.INVISIBLE);
            }

            // The listener captures the position at bind time and is replaced on every bind, so
            // each row reports the index it was last bound to.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateSelection(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    /**
     * Keeps at most one entity selected: tapping row 2 of 5 clears all five flags, sets index 2
     * and redraws every row. An out-of-range position leaves all flags cleared.
     */
    public final synchronized void updateSelection(int position) {
        try {
            for (PoisEntity poisEntity : pois) {
                poisEntity.setHasSelected(false);
            }
            pois.get(position).setHasSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    public void addPois(List<PoisEntity> pois) {
        // The old size is taken before adding, so 10 existing entries plus 5 new ones give
        // notifyItemRangeInserted(10, 5).
        int start = this.pois.size();
        this.pois.addAll(pois);
        notifyItemRangeInserted(start, pois.size());
        LogUtils.e("baiduMapAdapter", "addLocationData; DataSize ===>" + this.pois.size() + "; locationListSize===>" + this.pois.size());
    }

    public void setOnItemClickListener(BaiduMapAdapter.OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void clearPois() {
        pois.clear();
        notifyDataSetChanged();
    }

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.poi_location)
        TextView location_detail;
        @BindView(R.id.ic_choose)
        ImageView ic_choose;
        public View rootView;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
