/*
 * Wheel of city names for one province taken from ProPicker.provinces. provinceIndex chooses the
 * province, and setProvince changes it and reloads the list. Each reload resets the selection to
 * the first city. Turning the wheel updates selectedCity and, if a listener is set, reports the
 * position and name. A province with no cities shows a single placeholder entry instead of an
 * empty wheel.
 */
package com.zallalix.forum.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择器
 */

public class CityPicker extends WheelPicker<String> {
    /**
     * Nullable. A wheel change is only reported when a listener has been set.
     */
    public OnCitySelectedListener citySelectedListener;
    public String selectedCity;
    public List<String> cityNames;
    public int provinceIndex;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any exception raised during setup is caught and dropped, so construction itself does not
        // fail.
        try {
            // The sample text sizes the item width used by the wheel.
            setItemMaximumWidthText("0000");
            loadCities();
            // loadCities has just set selectedCity to the first entry, so this scrolls back to
            // position 0.
            selectCity(selectedCity, false);
            setOnWheelChangeListener(new OnWheelChangeListener<String>() {
                @Override
                public void onWheelSelected(String data, int position) {
                    selectedCity = data;
                    if (citySelectedListener != null) {
                        citySelectedListener.onCitySelected(position, selectedCity);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public interface OnCitySelectedListener {
        void onCitySelected(int position, String selectedCity);
    }

    public void selectCity(String city, boolean smooth) {
        // Loads the list first if no data has been set yet, so indexOf has something to search.
        if (super.getDataList() == null) loadCities();
        // A name that is not in cityNames gives -1, which is passed on unchanged.
        super.setCurrentPosition(cityNames.indexOf(city), smooth);
    }

    public final void loadCities() {
        cityNames = new ArrayList<>();
        try {
            // For example, if the province at provinceIndex 2 has the cities A, B and C, then
            // cityNames becomes [A, B, C] and A is selected.
            List<Province.City> cities = ProPicker.provinces.get(provinceIndex).getCities();
            if (cities != null && cities.size() > 0)
                for (int i = 0; i < cities.size(); i++) {
                    String cityName = cities.get(i).getName();
                    cityNames.add(cityName);
                }
            else cityNames.add("不限");
        }catch (Exception e){
        }
        // The first entry always becomes the selection, which is why a province change resets the
        // wheel.
        selectedCity = cityNames.get(0);
        super.setDataList(cityNames);
        selectCity(selectedCity, true);
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.citySelectedListener = listener;
    }

    /**
     * Only the index is used to choose the entry in ProPicker.provinces.
     */
    public void setProvince(String province,int index) {
        provinceIndex=index;
        loadCities();
    }
}
