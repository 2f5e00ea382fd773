/*
 * Wheel of province names backed by one static list that every instance and CityPicker share.
 * loadProvinces fills that list once from the asset province.txt. Each non-blank line is split on
 * runs of spaces: the first word is the province and the rest are its cities. A turn of the wheel
 * by the user is passed on as the province's position and name to the OnProvinceSelectedListener.
 */
package com.zallalix.forum.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省份选择器. The provinces and their cities come from the asset province.txt, one province a
 * line: its name, then its cities, split by spaces. They are read once and shared with CityPicker.
 */
public class ProPicker extends WheelPicker<String> {
    /**
     * Static and filled only while empty, so the asset is parsed once per process and later
     * pickers reuse it.
     */
    public static List<Province> provinces = new ArrayList<>();
    public OnProvinceSelectedListener provinceSelectedListener;

    public ProPicker(Context context) {
        this(context, null);
    }

    public ProPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadProvinces(context);
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getName());
        }
        // The wheel shows names in file order, so a wheel position is also the index into
        // provinces.
        setDataList(names);
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String data, int position) {
                if (provinceSelectedListener != null) {
                    provinceSelectedListener.onProvinceSelected(position, data);
                }
            }
        });
    }

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(int position, String province);
    }

    /**
     * Synchronized together with the empty check, so two callers cannot both parse the file and
     * add every province twice.
     */
    public static synchronized void loadProvinces(Context context) {
        if (!provinces.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("province.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming, then splitting on one or more spaces: the line "  A  B C" gives A with
                // the cities B and C.
                String[] names = line.trim().split(" +");
                // A blank line splits to a single empty word and is skipped.
                if (names[0].isEmpty()) {
                    continue;
                }
                Province province = new Province(names[0]);
                for (int i = 1; i < names.length; i++) {
                    province.getCities().add(new Province.City(names[i]));
                }
                provinces.add(province);
            }
        } catch (IOException e) {
            // A read failure is only printed; any provinces added before it stay in the list.
            e.printStackTrace();
        }
    }

    /** An unknown province selects the first. */
    public void selectProvince(String province, boolean smooth) {
        // indexOf gives -1 for an unknown name, which setCurrentPosition clamps to 0.
        setCurrentPosition(getDataList().indexOf(province), smooth);
    }

    public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener) {
        this.provinceSelectedListener = listener;
    }
}
