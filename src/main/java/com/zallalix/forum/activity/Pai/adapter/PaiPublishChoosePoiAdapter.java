/*
 * Lists nearby points of interest under a fixed first row for choosing no location, and hands the
 * user's pick back through a GetDataListener before finishing the hosting activity. The header
 * takes adapter position 0, so each POI row reads pois at position - 1, and callers of insertPois
 * must count that row. A tap builds a MapAddressResultData, delivers it once, clears the listener
 * so later taps do nothing, and closes the activity.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import location.LocationManager2;

public class PaiPublishChoosePoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the caller passed in; clear and insertPois change it in place, so the
     * caller sees those changes too.
     */
    public List<PoisEntity> pois;
    public LayoutInflater inflater;
    public BaseActivity activity;
    public Context context;

    public static final int itemType = 0;
    public static final int headType = 1;
    /**
     * Set to null after the first delivered result, which turns every click handler into a no-op
     * from then on.
     */
    public GetDataListener<MapAddressResultData> listener;

    public String keyword = "";

    public String placeholder = "";

    public PaiPublishChoosePoiAdapter(List<PoisEntity> pois, Context context, BaseActivity activity, final GetDataListener<MapAddressResultData> listener) {
        this.inflater = LayoutInflater.from(context);
        this.pois = pois;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Empties only the POI rows; the header row stays, so getItemCount drops to 1.
     */
    public void clear() {
        pois.clear();
        notifyDataSetChanged();
    }

    // One extra row for the "hide location" header at position 0
    @Override
    public int getItemCount() {
        return pois.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; every later position is a POI row.
        if (position == 0) {
            return headType;
        } else {
            return itemType;
        }
    }

    /**
     * Every element of newPois is appended and announced as inserted; positionStart must be the
     * adapter position of the first new row, which counts the header.
     */
    public void insertPois(List<PoisEntity> newPois, int positionStart) {
        pois.addAll(newPois);
        notifyItemRangeInserted(positionStart, newPois.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PoiViewHolder) {
            // Shift by one past the header: adapter position 1 maps to pois index 0.
            final PoisEntity poi = pois.get(position - 1);
            final PoiViewHolder poiViewHolder = (PoiViewHolder) holder;
            String poiLocationString = poi.getAddr();
            // Addresses of up to 18 characters show whole; longer ones keep their first 17
            // characters plus "...", so a 25-character address shows as 20 characters.
            if (poi.getAddr().length() <= 18) {
                poiLocationString = poi.getAddr();
            } else {
                poiLocationString = poi.getAddr().substring(0, 17) + "...";
            }
            poiViewHolder.poiLocation.setText(poiLocationString);
            String poiNameString = poi.getName();
            // Names use the same scheme with a 12-character limit: a 15-character name becomes its
            // first 11 characters plus "...".
            if (poi.getName().length() <= 12) {
                poiNameString = poi.getName();
            } else {
                poiNameString = poi.getName().substring(0, 11) + "...";
            }
            poiViewHolder.poiInfo.setText(poiNameString);
            poiViewHolder.poiLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        MapAddressResultData mapAddressResultData = new MapAddressResultData();
                        mapAddressResultData.poi_name = poi.getName();
                        // The point's Y is written as latitude and its X as longitude, both as
                        // decimal strings.
                        mapAddressResultData.latitude = poi.getPoint().getY() + "";
                        mapAddressResultData.lontitude = poi.getPoint().getX() + "";
                        LogUtils.d(" 之前的 data.latitude" + mapAddressResultData.latitude);
                        LogUtils.d(" 之前的 data.lontitude" + mapAddressResultData.lontitude);
                        // When the conversion returns at least two values, index 0 replaces the
                        // latitude and index 1 the longitude; otherwise the raw point coordinates
                        // are kept.
                        final List list = LocationManager2.getInstance().locationDataConvertBaiDuCoordinate(poi.getPoint().getY(), poi.getPoint().getX());
                        if (list.size() > 1) {
                            mapAddressResultData.latitude = list.get(0) + "";
                            mapAddressResultData.lontitude = list.get(1) + "";
                        }

                        listener.getData(mapAddressResultData);
                        // Cleared before finish, so a second tap that arrives before the activity
                        // closes cannot deliver another result.
                        listener = null;
                        activity.finish();
                    }
                }
            });
        } else if (holder instanceof HeadViewHolder) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The header row always shows the no-location choice in a highlighted color, with the
            // choose icon visible and the divider hidden.
            headViewHolder.poiInfo.setText("不显示位置");
            headViewHolder.poiInfo.setTextColor(activity.getResources().getColor(R.color.blue_53BCF5));
            headViewHolder.line.setVisibility(View.GONE);
            headViewHolder.icChoose.setVisibility(View.VISIBLE);
            headViewHolder.poiLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        MapAddressResultData mapAddressResultData = new MapAddressResultData();
                        mapAddressResultData.poi_name = "显示位置";
                        // Empty coordinates mark the result as carrying no location.
                        mapAddressResultData.latitude = "";
                        mapAddressResultData.lontitude = "";
                        listener.getData(mapAddressResultData);
                        listener = null;
                        activity.finish();
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than headType gets a POI row.
        if (viewType == headType) {
            return new HeadViewHolder(inflater.inflate(R.layout.item_choosepoi_head, parent, false));
        } else {
            return new PoiViewHolder(inflater.inflate(R.layout.item_choosepoi, parent, false));
        }
    }

    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        public TextView poiInfo;
        public RelativeLayout poiLl;
        public TextView poiLocation;
        public ImageView icChoose;

        public PoiViewHolder(View itemView) {
            super(itemView);
            poiInfo = itemView.findViewById(R.id.poi_info);
            poiLl = itemView.findViewById(R.id.poi_ll);
            poiLocation = itemView.findViewById(R.id.poi_location);
            icChoose = itemView.findViewById(R.id.ic_choose);
        }
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public TextView poiInfo;
        public RelativeLayout poiLl;
        public View line;
        public ImageView icChoose;

        public HeadViewHolder(View itemView) {
            super(itemView);
            poiInfo = itemView.findViewById(R.id.poi_info);
            poiLl = itemView.findViewById(R.id.poi_ll);
            line = itemView.findViewById(R.id.line);
            icChoose = itemView.findViewById(R.id.ic_choose);
        }
    }
}
