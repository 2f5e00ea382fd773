/*
 * Lets the user pick a city for the weather screens from two lists: a history list of stored city
 * records, which gets a current-location header when a location lookup succeeds, and a list of
 * server matches for the text typed into the search box. init builds the views first, then loads
 * history and starts the location lookup, then attaches listeners, because the later steps use the
 * adapters that initView creates. Location results reach the UI as messages to handler. Each
 * search request is tagged with a number from searchSeq so that late replies can be dropped.
 * Choosing a history entry opens WeatherDetailActivity and may save that city as the selected one.
 */
package com.zallalix.forum.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.greendao.CityInfoEntityDao;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.AlreadySearchCityAdapter;
import com.zallalix.forum.activity.adapter.SearchCityAdapter;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.util.PermissionUtil;
import com.cyrofen.base.apiservice.OtherService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.weather.WeatherCityEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import database.DaoSessionManager;

import app.data.DataStore;

import location.LocationManager2;

import app.entity.StringPair;

import preference.PreferenceHelper;

import refresh.RefreshFlagHelper;

import callback.ApiCallback;

import retrofit2.Call;

public class SearchCityActivity extends BaseActivity implements AlreadySearchCityAdapter.CityClickListener {


    @BindView(R.id.et_input_city)
    EditText et_input_city;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    /**
     * Fills rv_city with the server matches for the current search text; historyAdapter fills
     * rv_content with the stored cities.
     */
    public SearchCityAdapter cityAdapter;

    public AlreadySearchCityAdapter historyAdapter;

    /**
     * Index-aligned with the history rows, so onItemClick and onDeleteBtnCilck can use an adapter
     * position directly as an index into this list.
     */
    public List<CityInfoEntity> cityList;

    /**
     * Intent extra key; when it is true, initCityData skips both the permission check and the
     * location lookup.
     */
    public static final String IS_ASKED_LOCATION = "is_asked_location";
    public static final int BAIDU_LBS_FAIL = 1;
    public static final int BAIDU_LBS_SUCCESS = 2;

    /**
     * Set only when a location lookup succeeds. Until then it stays empty, so in onItemClick any
     * entry with a non-empty name counts as a change of city.
     */
    public String selectedCity = "";

    /**
     * Bumped by every new request and by every edit that leaves the box blank; a reply whose
     * captured number no longer matches is ignored.
     */
    private int searchSeq = 0;
    /**
     * Created with no Looper argument while the activity is built on the main thread, so location
     * callbacks posted here update the adapter on the UI thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case BAIDU_LBS_FAIL:
                    // Puts the header index back to -1, the value initView sets, so a failed or
                    // refused lookup leaves the list as it was at start-up.
                    historyAdapter.setHeaderIndex(-1);
                    historyAdapter.notifyDataSetChanged();
                    break;
                case BAIDU_LBS_SUCCESS:
                    Bundle data = msg.getData();
                    String location_city = data.getString("LOCATION_CITY");
                    // Remembers the located city so onItemClick can tell whether the chosen entry
                    // differs from it.
                    selectedCity = location_city;
                    historyAdapter.setCurrentCity(location_city);
                    historyAdapter.setHeaderIndex(1);
                    historyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private void initCityData() {
        Intent intent = getIntent();
        boolean isAskedLocation = false;
        if (intent != null) {
            isAskedLocation = getIntent().getBooleanExtra(IS_ASKED_LOCATION, false);
        }
        // Replaces the empty list made in initView with the stored records; the adapter gets them
        // only when at least one exists.
        cityList = DataStore.listCityInfos();
        if (cityList != null && cityList.size() > 0) {
            historyAdapter.setCities(cityList);
        }

        // Runs the lookup only when permission is granted; both refusal and a lookup error send
        // BAIDU_LBS_FAIL.
        if (!isAskedLocation) {
            PermissionUtil.checkLocationPermission(this, "", new PermissionUtil.PermissionCallback() {
                @Override
                public void hasPermission() {
                    LocationManager2.getInstance().getLocation(mContext, new LocationListener() {
                        @Override
                        public void locationError(String errorMsg) {
                            handler.sendEmptyMessage(BAIDU_LBS_FAIL);
                            // Besides resetting the header, offers a dialog whose confirm button
                            // opens the system settings screen.
                            createSettingsDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                        }

                        @Override
                        public void locationSuccess(LocationResultEntity result) {
                            LogUtils.d("定位城市：" + result.getCity());
                            // The city travels in the message bundle under LOCATION_CITY, the key
                            // that the BAIDU_LBS_SUCCESS case reads back.
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("LOCATION_CITY", result.getCity());
                            message.setData(bundle);
                            message.what = BAIDU_LBS_SUCCESS;
                            handler.sendMessage(message);
                        }
                    });
                }

                @Override
                public void noPermission() {
                    handler.sendEmptyMessage(BAIDU_LBS_FAIL);
                }
            });
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_input_city.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the views can be found. initView must
        // come before initCityData, which calls historyAdapter.
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        initCityData();
        setListener();
    }

    private void initView() {
        cityList = new ArrayList<>();
        historyAdapter = new AlreadySearchCityAdapter(this);
        historyAdapter.setHeaderIndex(-1);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(historyAdapter);

        cityAdapter = new SearchCityAdapter(this);
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(cityAdapter);
        // Footer state 0 is the state restored after a successful search; state 1 is set when a
        // search starts and 2 when it finds nothing.
        cityAdapter.setFooterState(0);
    }

    private void setListener() {
        // Drops input only when the inserted chunk is exactly one space or one newline, so pasted
        // text that contains spaces still passes; returning null keeps the source unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
                // 当 filter 出现空格保存 空
                if (charSequence.equals(" ") || charSequence.toString().contentEquals("\n")) {
                    return "";
                }
                // 其他保留源字符串
                return null;
            }
        };

        et_input_city.setFilters(new InputFilter[]{filter});

        et_input_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String city = s.toString().trim();
                if (!StringUtils.isEmpty(city)) {
                    // Every non-blank edit fires a new request after clearing old results;
                    // only the reply to the latest request is shown.
                    cityAdapter.setFooterStateAndClear(1);
                    requestWeatherCity(city);
                } else {
                    // Bumping the counter makes any reply still in flight stale, so clearing the
                    // box cannot be undone by a late result.
                    searchSeq++;
                    cityAdapter.clear();
                }
            }
        });

        // Only gaining focus shows the results list; cancel and back are what hide it again.
        et_input_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    rv_city.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rv_city.getVisibility() == View.VISIBLE) {
                    rv_city.setVisibility(View.GONE);
                    hideKeyboard();
                    et_input_city.clearFocus();
                    // setText("") fires afterTextChanged with blank text, which also bumps
                    // searchSeq, so a pending search cannot refill the list.
                    et_input_city.setText("");
                    cityAdapter.clear();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        try {
            // Rows at position -1 are not opened. Any exception, such as an index outside
            // cityList, is swallowed.
            if (position != -1) {
                Intent intent = new Intent(this, WeatherDetailActivity.class);
                intent.putExtra("city_name", cityList.get(position).getCity_name());
                intent.putExtra("change_city", true);
                startActivity(intent);
                // Persists the name and area code and raises the refresh flag only when the chosen
                // city differs from the located one. The bus event is posted either way.
                if (!selectedCity.equals(cityList.get(position).getCity_name())) {
                    PreferenceHelper.getInstance().putString("select_name", cityList.get(position).getCity_name());
                    PreferenceHelper.getInstance().putString("select_city_adcode", cityList.get(position).getArea_code());
                    RefreshFlagHelper.getInstance().needRefresh = true;
                }

                MyApplication.getBus().post(new StringPair("refresh_data", cityList.get(position).getCity_name()));
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        try {
            // Deletes the stored row by city id first; the adapter row is removed only if that
            // succeeds, and so is this list's entry, so both stay index for index.
            DaoSessionManager.getInstance().getCityInfoEntityDao().queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(cityList.get(position).getCity_id())).buildDelete().executeDeleteWithoutDetachingEntities();
            historyAdapter.removeCity(position);
            cityList.remove(position);
        } catch (Exception e) {

        }

    }

    public final void requestWeatherCity(String city) {
        // The number is captured before the call. For example, typing three characters quickly
        // issues requests 1, 2 and 3, and a reply to request 2 that arrives after request 3 was
        // sent fails the check in onSuc.
        final int seq = ++searchSeq;
        OtherService otherService = ApiClient.getInstance().create(OtherService.class);
        Call<BaseEntity<WeatherCityEntity.DataBean>> weatherCity = otherService.getWeatherCity(city, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        weatherCity.enqueue(new ApiCallback<BaseEntity<WeatherCityEntity.DataBean>>() {
            @Override
            public void onFail(Call<BaseEntity<WeatherCityEntity.DataBean>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                // The retry listener re-reads the box at click time, so it searches whatever text
                // is there now, not the city that failed.
                mLoadingView.showFailed(true, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String city = "" + et_input_city.getText().toString();
                        requestWeatherCity(city);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherCityEntity.DataBean> baseEntity, int code) {
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                mLoadingView.showFailed(true, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String city = "" + et_input_city.getText().toString();
                        requestWeatherCity(city);
                    }
                });
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<WeatherCityEntity.DataBean> baseEntity) {
                try {
                    // The check against searchSeq comes before any adapter change, so a stale
                    // reply touches nothing.
                    if (seq != searchSeq) {
                        return;
                    }
                    // A missing data object and an empty list both end with footer state 2 and add
                    // no rows.
                    if (baseEntity.getData() == null || baseEntity.getData().getList().size() <= 0) {
                        cityAdapter.setFooterState(2);
                        return;
                    }
                    cityAdapter.addData(baseEntity.getData().getList());
                    cityAdapter.setFooterState(0);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Mirrors the cancel button: while search results are showing, back collapses the search
        // instead of closing the activity.
        if (rv_city.getVisibility() == View.VISIBLE) {
            rv_city.setVisibility(View.GONE);
            hideKeyboard();
            cityAdapter.clear();
            et_input_city.clearFocus();
            et_input_city.setText("");
        } else {
            finish();
        }
    }

    /**
     * Builds a fresh two-button dialog on each call; each button dismisses the dialog, and only
     * confirm goes on to open settings.
     */
    private Custom2btnDialog createSettingsDialog() {
        Custom2btnDialog centerTitle = new Custom2btnDialog(this, R.style.DialogTheme);
        centerTitle.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerTitle.dismiss();
            }
        });
        centerTitle.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerTitle.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return centerTitle;
    }
}
