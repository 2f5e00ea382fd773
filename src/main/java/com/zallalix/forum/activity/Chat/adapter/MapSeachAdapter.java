/*
 * Shows place search results, coloring each occurrence of the current keyword in the name and
 * address with the app's main color. addPois appends a page of results and sets the keyword used
 * for all rows on their next bind, and clearPois empties the list. A row tap reports its bound
 * position to OnPoiClickListener, and getPois exposes the live list so callers can look the place
 * up.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.BaiduMapViewHolder> {
    public List<PoisEntity> pois;
    public LayoutInflater inflater;
    public OnPoiClickListener poiListener;
    /**
     * Set by each addPois call and kept by clearPois. A null keyword makes highlightKeyword throw,
     * which onBindViewHolder catches.
     */
    public String keyword;
    public int highlightColor;

    public MapSeachAdapter(Context context) {
        pois = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        highlightColor = ConfigHelper.getColorMainInt(context);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    public void addPois(List<PoisEntity> datas, String keyword) {
        // The inserted range starts at the old size: with 10 rows and 5 new ones, positions 10 to
        // 14 are announced. A null datas throws before any notify.
        int currentSize = pois.size();
        this.keyword = keyword;
        pois.addAll(datas);
        notifyItemRangeInserted(currentSize, datas.size());
        LogUtils.e("baiduMapAdapter", "addLocationData; DataSize ===>" + pois.size() + "; locationListSize===>" + pois.size());
    }

    public void setPoiListener(OnPoiClickListener poiListener) {
        this.poiListener = poiListener;
    }

    public void clearPois() {
        pois.clear();
        notifyDataSetChanged();
    }

    public List<PoisEntity> getPois() {
        return pois;
    }

    @Override
    public void onBindViewHolder(BaiduMapViewHolder holder, final int position) {
        // Any exception while binding, such as a null name, address or keyword, is caught and
        // ignored, leaving the row's views as they were.
        try {
            PoisEntity pois = this.pois.get(position);
            highlightKeyword(pois.getName(), holder.location_name);
            highlightKeyword(pois.getAddr(), holder.location_detail);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (poiListener != null) {
                        // The position captured at bind time is reported; since addPois only
                        // appends, earlier rows keep their positions.
                        poiListener.onPoiSelected(position);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(view);
    }

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the binding class in this package can assign it; ButterKnife.bind in
         * the constructor fills both fields.
         */
        @BindView(R.id.poi_info)
        TextView location_name;

        @BindView(R.id.poi_location)
        TextView location_detail;

        public View rootView;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPoiClickListener {
        void onPoiSelected(int position);
    }

    /**
     * Colors each non-overlapping match. For example, "aa" in "aaaa" highlights 0-2 and 2-4. The
     * next search starts after the previous match. A null source or keyword throws, and an empty
     * keyword highlights nothing.
     */
    public final void highlightKeyword(String source, TextView target) {
        SpannableString spannableString = new SpannableString(source);
        if (keyword.isEmpty()) {
            target.setText(spannableString);
            return;
        }
        // -1 marks both the first pass and not found. A not-found result ends the loop, so the
        // start-from-0 branch runs only once.
        int indexOf = -1;
        do {
            if (indexOf == -1) {
                indexOf = source.indexOf(keyword, 0);
            } else {
                indexOf = source.indexOf(keyword, indexOf + keyword.length());
            }
            if (indexOf != -1) {
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), indexOf, indexOf + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (indexOf != -1);
        target.setText(spannableString);
    }
}
