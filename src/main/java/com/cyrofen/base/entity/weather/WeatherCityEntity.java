/*
 * Wraps a list of CityInfoEntity objects in the nested DataBean. The list is null until set, and
 * the getter returns the same instance rather than a copy.
 */
package com.cyrofen.base.entity.weather;

import com.miterix.dbhelper.model.CityInfoEntity;

import java.util.List;

public class WeatherCityEntity {

    public static class DataBean {

        private List<CityInfoEntity> list;

        public List<CityInfoEntity> getList() {
            return list;
        }

        public void setList(List<CityInfoEntity> list) {
            this.list = list;
        }
    }
}
