/*
 * Lists city search results followed by exactly one footer row, so the item count is always the
 * city count plus one. The last position is the footer, whose look follows footerState: 0 hides
 * both views, 1 shows a progress bar, 2 shows the no-city text. Tapping a city stores it in the
 * local database if no row with its id exists. It then opens WeatherDetailActivity, finishes the
 * hosting Activity, saves the choice to preferences, sets RefreshState's refresh flag and posts a
 * "refresh_data" event on the application bus.
 */
package com.zallalix.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.weather.WeatherDetailActivity;
import com.miterix.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

import database.DaoSessionManager;

import app.data.DataStore;

import app.entity.StringPair;

import preference.PreferenceHelper;

import ra.RefreshState;

public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CityInfoEntity> cities;
    public LayoutInflater inflater;
    public Activity activity;

    /**
     * Starts at 1, so a new adapter shows the progress bar in its footer before any results
     * arrive.
     */
    public int footerState = 1;
    public final static int TYPE_ITEM = 0;
    public final static int TYPE_FOOTER = 1;

    public final static int[] COLORS = new int[]{R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8};

    public SearchCityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        cities = new ArrayList<>();
        // The Context is cast to Activity, so constructing this adapter with a non-Activity
        // context throws ClassCastException.
        activity = (Activity) context;
    }

    /**
     * Replaces the current cities rather than appending, then redraws everything, including the
     * footer.
     */
    public void addData(List<CityInfoEntity> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    public void clear() {
        this.cities.clear();
        // Emptying the list also sets the footer to state 0, so neither the progress bar nor the
        // no-city text shows.
        footerState = 0;
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cities getItemCount is 4, so position 3 (count minus one) is the footer and
        // positions 0 to 2 are cities.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return cities.size() + 1;
    }

    /**
     * Because the footer is last, a city index equals its adapter position. i may range from 0 to
     * cities.size(); a larger value throws IndexOutOfBoundsException.
     */
    public void insertCity(CityInfoEntity cityInfoEntity, int i) {
        this.cities.add(i, cityInfoEntity);
        notifyItemInserted(i);
    }

    public void removeCity(int i) {
        cities.remove(i);
        notifyItemRemoved(i);
    }

    public void setFooterStateAndClear(int state) {
        footerState = state;
        cities.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // getItemCount() - 1 is always the footer position, so only the footer row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * itemCount is expected to be the adapter count including the footer, so itemCount - 1 is the
     * footer slot and new cities go just before it; every added city is announced as inserted.
     */
    public void addCities(List<CityInfoEntity> cities, int itemCount) {
        // Example: with 5 cities the count is 6, and passing 6 inserts at list index 5, the end of
        // the city list. Three new cities are announced at positions 5 to 7, and the footer moves
        // to 8.
        this.cities.addAll(itemCount - 1, cities);
        notifyItemRangeInserted(itemCount - 1, cities.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The background is set to white on every bind, whatever the footer state.
            footerHolder.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            switch (footerState) {
                case 0:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.noCityText.setVisibility(View.GONE);
                    break;
                case 1:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.noCityText.setVisibility(View.GONE);
                    break;
                case 2:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.noCityText.setVisibility(View.VISIBLE);
                    break;
                // Any other state changes neither view, so the footer keeps whatever visibility a
                // previous bind left.
                default:
                    break;
            }
        } else if (holder instanceof CityViewHolder) {
            // Any exception while binding a city row is caught and ignored. The holder then keeps
            // its earlier text and listener.
            try {
                final CityInfoEntity city = cities.get(position);
                ((CityViewHolder) holder).cityName.setText("" + city.getCity_name());

                ((CityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A null or empty result means no stored row has this city id. Only
                            // then is a copy with id, name, province, prov and area name inserted,
                            // so repeated taps add no duplicates.
                            List<CityInfoEntity> cityInfoEntities = DataStore.listCityInfosById(city.getCity_id());
                            if (cityInfoEntities == null || cityInfoEntities.size() == 0) {//之前没添加过
                                CityInfoEntity entity = new CityInfoEntity();
                                entity.setCity_id(city.getCity_id());
                                entity.setCity_name(city.getCity_name());
                                entity.setProvince(city.getProvince());
                                entity.setProv(city.getProv());
                                entity.setArea_name(city.getArea_name());

                                DaoSessionManager.getSession().insert(entity);

                            }
                            Intent intent = new Intent(context, WeatherDetailActivity.class);
                            intent.putExtra("city_name", city.getCity_name());
                            intent.putExtra("change_city", true);
                            context.startActivity(intent);
                            // finish() does not end this method, so the preference writes, refresh
                            // flag and bus post below still run after the new screen is requested.
                            activity.finish();

                            PreferenceHelper.getInstance().putString("select_name", city.getCity_name());
                            PreferenceHelper.getInstance().putString("select_city_adcode", city.getArea_code());
                            // Setting the shared refresh flag and posting the city name on the bus
                            // let other screens reload for the new city.
                            RefreshState.getInstance().refreshRequired=true;
                            MyApplication.getBus().post(new StringPair("refresh_data", city.getCity_name()));
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM) {
            View inflate = inflater.inflate(R.layout.item_search_city, parent, false);
            return new CityViewHolder(inflate);
        } else {
            View inflate = inflater.inflate(R.layout.item_city_footer, parent, false);
            return new FooterViewHolder(inflate);
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView cityName;

        public CityViewHolder(View itemView) {
            super(itemView);
            cityName = (TextView) itemView.findViewById(R.id.tv_content);

        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noCityText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noCityText = (TextView) itemView.findViewById(R.id.tv_footer_nocity);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
}
