/*
 * Holds one province's name and its cities in file order. getCities returns the live list, which
 * ProPicker.loadProvinces fills by adding to it.
 */
package com.zallalix.forum.wedgit.dialog.address;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份及其下属城市
 */
public class Province {
    private final String name;
    private final List<City> cities = new ArrayList<>();

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }

    public static class City {
        private final String name;

        public City(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
