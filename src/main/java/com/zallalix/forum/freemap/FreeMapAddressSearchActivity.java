/*
 * Lets the user search for places by keyword within a city and returns the chosen place to a
 * listener supplied by the caller. A caller opens the screen through startWithCallBack, which
 * keeps the listener in a static field and passes the city in the intent. init reads the city,
 * builds the list and attaches the search and selection handlers. Submitting a non-blank query
 * clears the list and sends one asynchronous GET request to the map search service;
 * PoiSearchCallback converts the returned places and posts the list and loading-view updates to
 * the main thread. Selecting a row converts its coordinates, hands the result to the listener,
 * clears the listener and closes the screen.
 */
package com.zallalix.forum.freemap;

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

import network.ApiClient;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.MapSeachAdapter;
import com.zallalix.forum.entity.freemap.LocationResult;
import com.zallalix.forum.wedgit.SearchForumBar;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.wedgit.LoadingView;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainHandler;

import java.util.ArrayList;
import java.util.List;

import location.LocationManager2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeMapAddressSearchActivity extends BaseActivity {

    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;
    /**
     * Prefix of the search request; searchPois appends the JSON query text and the key parameters
     * to it.
     */
    public static final String ROOT_URL_NEARSEARCH = "https://api.tianditu.gov.cn/v2/search?postStr=";
    public MapSeachAdapter adapter;
    public String currentCity;
    public String searchKeyword;
    /**
     * Static, so only one pending listener exists at a time: a second startWithCallBack before a
     * selection replaces the first. It is cleared only after a row is selected, not on back press.
     */
    public static GetDataListener<MapAddressResultData> dataListener;
    public IMapServiceProvider mapService;

    /**
     * The listener is stored before the activity starts because the new activity reads it from
     * this static field, not from the intent.
     */
    public static void startWithCallBack(Context context, String currentCity, GetDataListener<MapAddressResultData> listener){
        Intent intent = new Intent(context, FreeMapAddressSearchActivity.class);
        intent.putExtra("CURRENT_CITY",currentCity);
        dataListener = listener;
        context.startActivity(intent);
    }
    @Override
    public void setAppTheme() {

    }
    @Override
    public void init(Bundle savedInstanceState) {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // currentCity stays null if the extra is absent; the search then sends a null city, and
        // typing shows the missing-city toast.
        if(getIntent() != null){
            currentCity = getIntent().getStringExtra("CURRENT_CITY");
        }
        mapService = LocationManager2.getMapServiceProvider();
        // initView must run before initListener, because initListener registers on the adapter
        // that initView creates.
        initView();
        initListener();

    }

    private void initListener() {
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onTextChange(String text) {
                // Typing never starts a search; it only warns when no city is known.
                if (StringUtils.isEmpty(currentCity)){
                    Toast.makeText(mContext,"未获取到当前定位的城市", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSearch(String text) {
                searchKeyword = text;
                searchForumBar.setSearchText(text);
                hideKeyboard(recyclerView);
                // Whitespace-only input is treated as empty, so no request is sent for it.
                if (!text.trim().isEmpty()) {
                    searchPois(text);
                } else {
                    Toast.makeText(FreeMapAddressSearchActivity.this,"请输入搜索内容……",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClean() {
                // Any exception from showing or scrolling the list is swallowed, so clearing the
                // search bar cannot crash the screen.
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                }
            }
        });
        adapter.setPoiListener(new MapSeachAdapter.OnPoiClickListener() {
            @Override
            public void onPoiSelected(int position) {
                PoisEntity poi = adapter.getPois().get(position);
                if(poi != null && poi.getPoint() != null){
                    MapAddressResultData resultData = new MapAddressResultData();
                    resultData.poi_name = poi.getName();
                    // The point holds X as longitude and Y as latitude, so the arguments go
                    // latitude first. For example, lonlat "116.40,39.90" gives X=116.40 and
                    // Y=39.90, and the call receives (39.90, 116.40). Index 0 of the result is
                    // read as latitude and index 1 as longitude.
                    List<Double> latLngList = mapService.locationDataConvertBaiDuCoordinate(poi.getPoint().getY(), poi.getPoint().getX());
                    // With fewer than two values, latitude and longitude stay unset in the result.
                    if (latLngList.size() > 1) {
                        resultData.latitude = latLngList.get(0) + "";
                        resultData.lontitude = latLngList.get(1) + "";
                    }
                    // Concatenating with an empty string turns a null address into the text
                    // "null".
                    resultData.address = poi.getAddr() + "";
                    hideKeyboard(recyclerView);
                    dataListener.getData(resultData);
                    // Cleared after delivery so the static field does not keep the caller's
                    // listener once this screen is gone.
                    dataListener = null;
                    finish();
                }
            }
        });
    }

    private void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_free_map_address_search);
        ButterKnife.bind(this);
        setSlideBack();
        adapter = new MapSeachAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        searchForumBar.setActivity(this);
        View editText = searchForumBar.getSearchEditText();
        if(editText != null){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // Focuses the search field so the user can type as soon as the screen opens.
            editText.requestFocus();
            editText.findFocus();
        }
    }
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // 在当前城市内按关键词搜索天地图POI
    private void searchPois(String currentCityOrKeyword) {
        // The loading view is dismissed later on the main thread, either by the callback's
        // updaters or by the catch block.
        mLoadingView.showLoading(true);
        adapter.clearPois(); // 开始新的搜索前清空现有的搜索结果
        try {
            String defaultPoikeyWord = currentCityOrKeyword;
            // Every value is fixed except the keyword and the city, so each search sends a single
            // request with the same bounds, level and paging.
            String mapBound = "-180,-90,180,90";
            Integer level = 12;
            String specify = currentCity;
            Integer start = 0;
            Integer count = 50;
            Integer queryType = 1;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keyWord", defaultPoikeyWord);
            jsonObject.put("mapBound", mapBound);
            jsonObject.put("level", level);
            jsonObject.put("specify", specify);
            jsonObject.put("start", start);
            jsonObject.put("count", count);
            jsonObject.put("queryType", queryType);
            // The JSON text is appended to the URL as it stands, followed by the type and the API
            // key taken from string resources.
            String url = ROOT_URL_NEARSEARCH + jsonObject.toString() + "&type=query&tk=" + mContext.getResources().getString(R.string.tianditu_map_api_key);

            PoiSearchApi poiSearchApi = ApiClient.getInstance().create(PoiSearchApi.class);
            Call<LocationResult> poiResultCall = poiSearchApi.getPoi(url);
            // The request runs asynchronously, so the method returns at once; results arrive in
            // PoiSearchCallback together with the keyword that produced them.
            poiResultCall.enqueue(new PoiSearchCallback(this, currentCityOrKeyword));

        } catch (final Exception exception) {
            // Errors while building or sending the request are reported the same way as network
            // failures: the loading view is dismissed and a toast shows the exception text.
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.dismissLoadingView();
                    Toast.makeText(mContext, exception.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
    /**
     * A static nested class that keeps its own activity reference and keyword, and routes every UI
     * change through the main-thread handler.
     */
    private static class PoiSearchCallback implements Callback<LocationResult> {
        private final FreeMapAddressSearchActivity activity;
        private final String keyword;

        PoiSearchCallback(FreeMapAddressSearchActivity activity, String keyword){
            this.activity = activity;
            this.keyword = keyword;
        }
        @Override
        public void onResponse(Call<LocationResult> call, Response<LocationResult> response) {
            // A missing body or a null place list leaves the list empty, and the empty list is
            // still posted so the loading view is dismissed.
            List<LocationResult.PoisDTO> localPois = response.body() != null ? response.body().getPois() : null;
            List<PoisEntity> poisEntityList = new ArrayList<>();
            if (localPois != null) {
                for (LocationResult.PoisDTO poisDTO : localPois) {
                    PoisEntity poisEntity = new PoisEntity();
                    poisEntity.setName(poisDTO.getName());
                    poisEntity.setAddr(poisDTO.getAddress());
                    PoisEntity.PointEntity pointEntity = new PoisEntity.PointEntity();
                    // lonlat is "longitude,latitude": the second field becomes Y and the first
                    // becomes X.
                    pointEntity.setY(Double.valueOf(poisDTO.getLonlat().split(",")[1]));
                    pointEntity.setX(Double.valueOf(poisDTO.getLonlat().split(",")[0]));
                    poisEntity.setPoint(pointEntity);
                    poisEntityList.add(poisEntity);
                }
            }
            MainHandler.getInstance().post(new SearchResultUpdater(poisEntityList));
        }

        @Override
        public void onFailure(Call<LocationResult> call, Throwable throwable) {
            MainHandler.getInstance().post(new SearchErrorUpdater(throwable));
        }
        private class SearchResultUpdater implements Runnable{
            private final List<PoisEntity> pois;

            SearchResultUpdater(List<PoisEntity> pois) {
                this.pois = pois;
            }
            @Override
            public void run() {
                // addPois gets the keyword this request was made with, not the activity's current
                // searchKeyword.
                activity.adapter.addPois(pois, keyword);
                activity.getLoadingViewForSearch().dismissLoadingView();
            }
        }

        private class SearchErrorUpdater implements Runnable{
            private final Throwable throwable;

            SearchErrorUpdater(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override
            public void run() {
                activity.getLoadingViewForFailure().dismissLoadingView();
                // String.valueOf shows "null" when the failure has no message instead of passing a
                // null text to the toast.
                Toast.makeText(activity.getContextForError(), String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls onDestroy on the provider fetched again from LocationManager2, not on the
        // mapService field.
        LocationManager2.getMapServiceProvider().onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Closes without calling the listener, so the caller gets no result; dataListener is left
        // set.
        finish();
    }

    /**
     * The accessors below give the nested callback's runnables access to the inherited context and
     * loading view.
     */
    private Context getContextForError() {
        return mContext;
    }

    private LoadingView getLoadingViewForFailure() {
        return mLoadingView;
    }

    private LoadingView getLoadingViewForSearch() {
        return mLoadingView;
    }

}
