/*
 * Runs a step-by-step province, city and district picker backed by three server lookups, and
 * reports the chosen names both on the app event bus and as the activity result. The stage is
 * never stored on its own: it follows from which of provinceName and cityName are still empty, so
 * the tap listener and onBackPressed decide what to do by checking those names. Each loader sets
 * the shared loading flag, and the tap listener ignores taps while it is set. When the caller
 * passes isCity, picking stops after the city and no district request is made.
 */
package com.zallalix.forum.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.My.adapter.AddressProvinceAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.AddressAreaEntity;
import com.cyrofen.base.wedgit.LoadingView;

import callback.ApiCallback;

import event.BusEvent;

import java.util.List;

import retrofit2.Call;

import api.AccountApi;

public class AddressProvinceActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public AddressProvinceAdapter adapter;
    /**
     * Province list from the first successful fetch, reused by loadProvinces so going back to the
     * province stage needs no new request.
     */
    public List<AddressAreaEntity.AddressAreaData> provinceList;
    /**
     * City list for the current province only; onBackPressed clears it when the province is
     * deselected, so choosing a different province fetches its own cities.
     */
    public List<AddressAreaEntity.AddressAreaData> cityList;
    public int provinceId;
    public int cityId;
    /**
     * An empty or null name means that level has not been picked yet; these two names are what
     * define the current stage.
     */
    public String provinceName;
    public String cityName;
    public String areaName;
    /**
     * Set by each loader before it starts; the request callbacks' onAfter hook clears it, and the
     * cached paths clear it themselves.
     */
    public boolean loading;
    /**
     * Read from the launching Intent; when true the picker ends at city level and the district
     * name is left out of the result.
     */
    public boolean isCity = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_province);
        setSlideBack();
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();

        // The province list is the first stage; the later loaders depend on provinceId and cityId,
        // which only taps set.
        loadProvinces();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initView() {
        adapter = new AddressProvinceAdapter(mContext);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        isCity = getIntent().getBooleanExtra("isCity", false);
        adapter.setListener(new AddressProvinceAdapter.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressAreaEntity.AddressAreaData addressAreaData) {
                // Without this guard, a fast second tap could be taken as a selection for the next
                // stage before that stage's list had loaded.
                if (loading) return;
                // For example, with provinceName "P" and cityName empty, a tap records the city;
                // with both set, the tap is taken as a district.
                if (TextUtils.isEmpty(provinceName)) {
                    // 没点击过省份
                    provinceId = addressAreaData.getId();
                    provinceName = addressAreaData.getName();
                    loadCities();
                } else if (TextUtils.isEmpty(cityName)) {
                    // 没点击城市
                    cityId = addressAreaData.getId();
                    cityName = addressAreaData.getName();
                    // In city-only mode the second tap finishes the picker, so loadAreas is never
                    // reached.
                    if (isCity) {
                        returnResult();
                        finish();
                    } else {
                        loadAreas();
                    }
                } else {
                    // A district tap is the last stage, so there is no id to keep, only the name.
                    areaName = addressAreaData.getName();
                    returnResult();
                    finish();
                }
            }
        });
    }


    public void backClick(View v) {
        onBackPressed();
    }

    /**
     * District lookup for cityId; unlike the other two loaders it keeps no cache, so each visit to
     * this stage sends a request.
     */
    public final void loadAreas() {
        loading = true;
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        ApiClient.getInstance().create(AccountApi.class).getAreas(cityId).enqueue(new ApiCallback<BaseEntity<List<AddressAreaEntity.AddressAreaData>>>() {
            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call, Throwable error, int id) {
                if (mLoadingView != null) {
                    // Tapping the failed view reruns the same request with the cityId still
                    // stored.
                    mLoadingView.showFailed(false, id);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadAreas();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<AddressAreaEntity.AddressAreaData>> other, int id) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, other.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadAreas();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<AddressAreaEntity.AddressAreaData>> entity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // An empty or null list means the city has no districts, so the chosen city
                // completes the address.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    adapter.addData(entity.getData());
                } else {
                    // Setting an empty string instead of leaving the old value keeps a stale
                    // district out of the result and out of the joined bus value.
                    areaName = "";
                    returnResult();
                    finish();
                }
            }
        });
    }

    /**
     * Sends the picked address in two ways: a bus event of type 25 whose value is the names joined
     * with no separator (province "A", city "B", district "C" gives "ABC"), and the activity
     * result.
     */
    public final void returnResult() {
        BusEvent busEvent = new BusEvent(0);
        busEvent.type = 25;
        if (isCity) {
            busEvent.value = provinceName + cityName;
        } else {
            busEvent.value = provinceName + cityName + areaName;
        }
        MyApplication.getBus().post(busEvent);
        // Puts the extras on the Intent this activity was started with, so anything the caller put
        // in it is also sent back.
        Intent data = getIntent();
        data.putExtra("address_province_name", provinceName);
        data.putExtra("address_city_name", cityName);
        data.putExtra("address_area_name", areaName);
        // The caller must check for result code 103, not RESULT_OK, to read the three name extras.
        setResult(103, data);
    }

    public final void loadCities() {
        loading = true;
        // A cached list means no loading view and no request; loading is cleared right away
        // because no callback will run.
        if (cityList != null && cityList.size() > 0) {
            adapter.addData(cityList);
            loading = false;
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        ApiClient.getInstance().create(AccountApi.class).getCities(provinceId).enqueue(new ApiCallback<BaseEntity<List<AddressAreaEntity.AddressAreaData>>>() {
            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call, Throwable error, int id) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, id);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadCities();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<AddressAreaEntity.AddressAreaData>> other, int id) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, other.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadCities();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<AddressAreaEntity.AddressAreaData>> entity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // An empty or null reply leaves both the cache and the adapter unchanged.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    cityList = entity.getData();
                    adapter.addData(entity.getData());
                }
            }
        });
    }

    public final void loadProvinces() {
        loading = true;
        // provinceList is filled only by a successful fetch, so after a failure this path sends
        // the request again.
        if (provinceList != null && provinceList.size() > 0) {
            adapter.addData(provinceList);
            loading = false;
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        ApiClient.getInstance().create(AccountApi.class).getProvinces().enqueue(new ApiCallback<BaseEntity<List<AddressAreaEntity.AddressAreaData>>>() {
            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call, Throwable error, int id) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, id);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadProvinces();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<AddressAreaEntity.AddressAreaData>> other, int id) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, other.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadProvinces();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<AddressAreaEntity.AddressAreaData>> entity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (entity.getData() != null && entity.getData().size() > 0) {
                    // Kept so that going back from the city stage can reshow provinces without
                    // another request.
                    provinceList = entity.getData();
                    adapter.addData(entity.getData());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Going back steps up one stage at a time: from the district stage it clears the city and
        // shows the cities again, from the city stage it clears the province and shows the
        // provinces again, and only at the province stage does it close the activity.
        if (!TextUtils.isEmpty(cityName)) {
            cityName = "";
            cityId = 0;
            loadCities();
        } else if (!TextUtils.isEmpty(provinceName)) {
            provinceName = "";
            provinceId = 0;
            // Clearing the cached city list makes loadCities fetch again for whichever province is
            // picked next, instead of showing this province's cities.
            if (cityList != null) {
                cityList.clear();
            }
            loadProvinces();
        } else {
            finish();
        }
    }
}
