/*
 * Lets the user search for places by keyword within a city and returns the chosen one to a caller.
 * startWithCallBack stores the caller's listener in a static field and starts the activity with
 * the city name. init builds the list and search bar, and searchPoi queries the map service and
 * fills the adapter. Tapping a result converts its coordinates, packs its name, address and
 * position into a MapAddressResultData, hands that to the stored listener, clears the listener and
 * finishes.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.MapSeachAdapter;
import com.zallalix.forum.wedgit.SearchForumBar;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.map.PoiDataListener;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import location.LocationManager2;

public class MapAddrSearchActivity extends BaseActivity {

    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;

    public IMapServiceProvider mapService;
    public MapSeachAdapter resultAdapter;
    /**
     * Static so that the listener set by startWithCallBack is reachable from the instance the
     * system creates; only one listener is held at a time, and a later call replaces it.
     */
    public static com.cyrofen.base.business.newforum.GetDataListener<MapAddressResultData> dataListener;
    public String keyword;
    /**
     * May be null or empty when the caller passes no city, and searches still run with that value.
     */
    public String city;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        if (getIntent() != null) {
            city = getIntent().getStringExtra("CURRENT_CITY");
        }
        mapService = LocationManager2.getMapService();
        // initView must run before initListener, because initListener registers on resultAdapter,
        // which initView creates.
        initView();
        initListener();

    }

    @Override
    public void setAppTheme() {
    }

    private void initListener() {
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                keyword = key;
                searchForumBar.setSearchText(key);
                hideKeyboard(recyclerView);
                // A key made only of spaces counts as empty: it shows a prompt toast and runs no
                // search, though keyword has already been updated.
                if (!key.trim().isEmpty()) {
                    searchPoi(key);
                } else {
                    Toast.makeText(MapAddrSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                }
            }

            // Shows the result list again and scrolls it to the top; any failure here is ignored.
            @Override
            public void onClean() {
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                }
            }

            // Warns on every text change while no city is known, so the toast repeats with each
            // keystroke.
            @Override
            public void onTextChange(String key) {
                if (StringUtils.isEmpty(city)) {
                    Toast.makeText(mContext, "未获取到当前定位的城市", Toast.LENGTH_LONG).show();
                }
            }
        });

        resultAdapter.setPoiListener(new MapSeachAdapter.OnPoiClickListener() {
            @Override
            public void onPoiSelected(int position) {
                // position indexes the adapter's current list; a result that is null or has no
                // point is ignored, and the screen stays open.
                PoisEntity po = resultAdapter.getPois().get(position);
                if (po != null && po.getPoint() != null) {
                    MapAddressResultData mapAddressResultData = new MapAddressResultData();
                    mapAddressResultData.poi_name = po.getName();
                    // Y is passed first and X second; the returned list is read as latitude at
                    // index 0 and longitude at index 1, and with fewer than two entries both
                    // fields stay unset.
                    List<Double> list = mapService.locationDataConvertBaiDuCoordinate(po.getPoint().getY(), po.getPoint().getX());
                    if (list.size() > 1) {
                        mapAddressResultData.latitude = list.get(0) + "";
                        mapAddressResultData.lontitude = list.get(1) + "";
                    }
                    mapAddressResultData.address = po.getAddr() + "";
                    hideKeyboard(recyclerView);
                    // Nothing is delivered if the activity was opened without startWithCallBack, or
                    // if a second tap runs after the listener has been cleared.
                    if (dataListener != null) {
                        dataListener.getData(mapAddressResultData);
                    }
                    // Cleared after delivery so the static field stops holding the caller's
                    // listener once this screen is gone.
                    dataListener = null;
                    finish();
                }
            }
        });
    }

    /**
     * Sets the layout before ButterKnife binds to it, attaches the adapter that initListener later
     * uses, and gives the search field focus so typing can start at once.
     */
    private void initView() {
        setContentView(R.layout.activity_addr_search);
        ButterKnife.bind(this);
        setSlideBack();
        resultAdapter = new MapSeachAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(resultAdapter);
        searchForumBar.setActivity(this);
        View searchEditText = searchForumBar.getSearchEditText();
        if (searchEditText != null) {
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            searchEditText.findFocus();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * 搜索POI
     *
     * @param key
     */
    public final void searchPoi(final String key) {
        // Clears earlier results before the query so a new search never mixes with old entries;
        // both callbacks dismiss the loading view, and an error also shows the provider's message.
        mLoadingView.showLoading(true);
        resultAdapter.clearPois();
        mapService.getPoiDataWithKey(mContext, key, city, new PoiDataListener() {

            @Override
            public void getPoiDataSuccess(List<PoisEntity> poiData) {
                // The current keyword is passed along with each batch of results.
                resultAdapter.addPois(poiData, keyword);
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void getPoiDateError(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * The listener is stored before startActivity, so it is already in place when the new screen
     * delivers a selection.
     */
    public static void startWithCallBack(Context context, String cityName, com.cyrofen.base.business.newforum.GetDataListener<MapAddressResultData> getDataListener) {
        Intent intent = new Intent(context, MapAddrSearchActivity.class);
        intent.putExtra("CURRENT_CITY", cityName);
        MapAddrSearchActivity.dataListener = getDataListener;
        context.startActivity(intent);
    }

    /**
     * 隐藏输入法
     *
     * @param editText 需要隐藏输入法的输入框
     */
    public final void hideKeyboard(View editText) {
        // Hides the soft keyboard for the window that holds the given view; any view attached to
        // this window works, which is why callers pass the result list.
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
