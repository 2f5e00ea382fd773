package com.zallalix.forum.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zallalix.forum.databinding.LayoutCityBinding;

/**
 * 省市选择: the province wheel and the wheel of its cities (layout_city). Turning the province
 * reloads the cities.
 */
public class AddressPicker extends LinearLayout {
    private final LayoutCityBinding binding;

    public AddressPicker(Context context) {
        this(context, null);
    }

    public AddressPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CityPicker reads the provinces while it is built, so they are loaded first.
        ProPicker.loadProvinces(context);
        binding = LayoutCityBinding.inflate(LayoutInflater.from(context), this, true);
        binding.proPicker.setOnProvinceSelectedListener(new ProPicker.OnProvinceSelectedListener() {
            @Override
            public void onProvinceSelected(int position, String province) {
                binding.cityPicker.setProvince(province, position);
            }
        });
    }

    /** Opens on the given province and city; unknown ones select the first. */
    public void setAddress(String province, String city) {
        binding.proPicker.selectProvince(province, false);
        binding.cityPicker.setProvince(getProvince(), binding.proPicker.getCurrentPosition());
        binding.cityPicker.selectCity(city, false);
    }

    public String getProvince() {
        return binding.proPicker.getDataList().isEmpty() ? "" : binding.proPicker.getDataList().get(binding.proPicker.getCurrentPosition());
    }

    public String getCity() {
        return binding.cityPicker.getDataList().isEmpty() ? "" : binding.cityPicker.getDataList().get(binding.cityPicker.getCurrentPosition());
    }

    /** The province, then the city unless it bears the same name (a city-province) or is "不限". */
    public String getAddress() {
        String province = getProvince();
        String city = getCity();
        return city.isEmpty() || city.equals(province) || "不限".equals(city) ? province : province + city;
    }
}
