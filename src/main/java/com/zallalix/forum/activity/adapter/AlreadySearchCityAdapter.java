/*
 * Shows a list of searched cities in a RecyclerView, optionally with one current-location header
 * row before them. A headerIndex of -1 means there is no header; any other value makes row 0 the
 * header, and every city then sits one row lower. City rows use a swipe-to-reveal delete view, and
 * the adapter registers itself as each row's sliding listener so it can track the single open row
 * and close it before anything else happens. Taps on a city's content or delete text are converted
 * back to city indices and passed to the hosting Activity, which must implement CityClickListener.
 * Tapping the header opens the weather detail screen for currentCity, finishes the host, clears a
 * stored selection and posts a refresh event on the app bus.
 */
package com.zallalix.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.weather.WeatherDetailActivity;
import com.zallalix.forum.wedgit.SlidingDeleteView;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import preference.PreferenceHelper;

import app.entity.StringPair;

public class AlreadySearchCityAdapter extends RecyclerView.Adapter implements SlidingDeleteView.SlidingButtonListener {

    public Context context;
    /**
     * The one row whose delete button is currently revealed, or null when none is; onSlidingOpened
     * sets it and dismissOpenedView clears it.
     */
    public SlidingDeleteView openedSlideView = null;
    public List<CityInfoEntity> cities; // 数据源
    public CityClickListener listener;
    public Activity activity;
    public String currentCity;// 当前位置
    /**
     * -1 means no header row; any other value, including the int default 0 that applies before
     * setHeaderIndex is called, makes position 0 the current-location header.
     */
    public int headerIndex;

    /**
     * Precondition: the context must be an Activity that also implements CityClickListener,
     * otherwise one of the casts throws ClassCastException during construction.
     */
    public AlreadySearchCityAdapter(Context context) {
        this.context = context;
        cities = new ArrayList<>();
        activity = (Activity) context;
        listener = (CityClickListener) context;
    }

    @Override
    public void onSlidingOpened(View showingSlideView) {
        // Called by a row's sliding view when its menu has opened; remembering it lets a later
        // tap, or the opening of another row, close it.
        openedSlideView = (SlidingDeleteView) showingSlideView;
    }

    @Override
    public void onOtherSlidingOpened(SlidingDeleteView hideSlideView) {
        // 如果有其他项被打开,则关闭它
        if (hasOpenedView() && openedSlideView != hideSlideView) {
            dismissOpenedView();
        }
    }

    @Override
    public int getItemCount() {
        // With 3 cities and headerIndex -1 this gives 3 rows; with any other headerIndex it gives
        // 4, the extra row being the header.
        if (headerIndex == -1) {
            return cities.size();
        } else {
            return cities.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerIndex == -1){ // 没有列头布局
            return 1;
        }else { // 有头布局
            if (position == 0){ // 头布局
                return 0;
            }else { // 其他
                return 1;
            }
        }
    }

    public void setCities(List<CityInfoEntity> cities) {
        // Copies the entries into the adapter's own list, so later changes to the argument do not
        // alter the rows.
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    /**
     * 关闭打开的item项
     */
    public void dismissOpenedView() {
        // Precondition: a row must be open, because closeMenu is called on openedSlideView
        // directly; callers check hasOpenedView first.
        openedSlideView.closeMenu();
        openedSlideView = null;
    }

    /**
     * 是否有打开的item项
     */
    public boolean hasOpenedView() {
        return openedSlideView != null;
    }

    /**
     * 移除某个城市
     */
    public void removeCity(int position) {
        cities.remove(position);
        // The data list is indexed by city and the adapter by row, so the notification is shifted
        // by one when a header is present; for example, removing city 2 with a header notifies row
        // 3.
        notifyItemRemoved(headerIndex != -1 ? position + 1 : position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CityHolder) { // 条目类型
            final CityInfoEntity entity;
            // Row position becomes a city index by subtracting one when a header occupies row 0;
            // for example, row 1 binds cities[0].
            if (headerIndex == -1){
                entity = cities.get(position);
            }else {
                entity = cities.get(position - 1);
            }
            final CityHolder mHolder = (CityHolder) holder;
            // The content text's layout width is set to the full screen width on every bind.
            mHolder.getContentText().getLayoutParams().width = DensityUtils.getScreenWidth(context);
            mHolder.getContentText().setText(entity.getCity_name());
            mHolder.getContentText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // While any row is open, a tap only closes it and is not reported as a
                        // selection.
                        if (hasOpenedView()) {
                            dismissOpenedView();
                        } else {
                            // The position is read from the holder at click time rather than
                            // captured at bind, so rows shifted by later removals still report
                            // their current place; NO_POSITION, which a row being removed can
                            // return, is ignored.
                            final int adapterPos = mHolder.getAdapterPosition();
                            if (adapterPos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            final int mPosition;
                            if (headerIndex == -1){
                                mPosition = adapterPos;
                            }else {
                                mPosition = adapterPos - 1;
                            }
                            listener.onItemClick(v, mPosition);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            mHolder.getDeleteText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int adapterPos = mHolder.getAdapterPosition();
                    if (adapterPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final int mPosition;
                    if (headerIndex == -1){
                        mPosition = adapterPos;
                    }else {
                        mPosition = adapterPos - 1;
                    }
                    // Only reports the tap, with the header-corrected city index; the row stays
                    // until the host calls removeCity.
                    listener.onDeleteBtnCilck(v, mPosition);
                }
            });
        } else if (holder instanceof CurrentCityHolder) { // 当前位置类型
            CurrentCityHolder mHolder = (CurrentCityHolder) holder;
            mHolder.getContentText().setText(currentCity);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens weather details for the current city with the change_city flag, then
                    // finishes this screen, resets the stored select_name preference to empty and
                    // posts a refresh_data pair carrying the city to bus subscribers.
                    Intent intent = new Intent(context, WeatherDetailActivity.class);
                    intent.putExtra("city_name", currentCity);
                    intent.putExtra("change_city", true);
                    context.startActivity(intent);
                    activity.finish();
                    PreferenceHelper.getInstance().putString("select_name", "");
                    MyApplication.getBus().post(new StringPair("refresh_data",currentCity));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {  // 创建条目View
        RecyclerView.ViewHolder holder;
        // Only viewType 0 gets the header layout; every other value gets a city row.
        if (viewType == 0) {
            holder = new CurrentCityHolder(LayoutInflater.from(context).inflate(R.layout.item_current_city, parent, false));
        } else {
            holder = new CityHolder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
        }
        return holder;
    }

    public class CityHolder extends RecyclerView.ViewHolder {

        public SlidingDeleteView slideView;
        public LinearLayout container;
        public TextView contentText;
        public TextView deleteText;

        public CityHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            slideView = (SlidingDeleteView) itemView.findViewById(R.id.sdv_layout);
            // Hooks every city row's sliding view to this adapter, which is how openedSlideView
            // stays in step with what is shown.
            slideView.setSlidingButtonListener(AlreadySearchCityAdapter.this);
            container = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }

        public TextView getDeleteText() {
            return deleteText;
        }

        public TextView getContentText() {
            return contentText;
        }

    }

    public class CurrentCityHolder extends RecyclerView.ViewHolder {
        public TextView contentText;

        public CurrentCityHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
        }

        public TextView getContentText() {
            return contentText;
        }
    }

    /**
     * Implemented by the host Activity; both callbacks receive city indices already corrected for
     * the header.
     */
    public interface CityClickListener {
        void onItemClick(View view, int pos);

        void onDeleteBtnCilck(View view, int pos);
    }

    public Context getContext() {
        return context;
    }

    public CityClickListener getListener() {
        return listener;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Does not notify the adapter; the header text changes only on the next rebind.
     */
    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    /**
     * Does not notify the adapter either; the row count and view types change only after a refresh
     * such as setCities.
     */
    public void setHeaderIndex(int headerIndex) {
        this.headerIndex = headerIndex;
    }

    public int getHeaderIndex() {
        return headerIndex;
    }

    public String getCurrentCity() {
        return currentCity;
    }
}
