/*
 * Groups CountryDetailEntity entries into CountryDataEntity buckets, each with a letter and a
 * list, and the outer data field holds the list of buckets.
 */
package com.zallalix.forum.entity.login;

import java.util.List;

public class SelectCountryEntity {

    private List<SelectCountryEntity.CountryDataEntity> data;

    public List<SelectCountryEntity.CountryDataEntity> getData() {
        return data;
    }

    public void setData(List<SelectCountryEntity.CountryDataEntity> data) {
        this.data = data;
    }

    /**
     * Nothing here checks that each detail's country begins with letter, or that buckets are
     * sorted or unique, so any grouping or order comes from whoever fills the lists.
     */
    public static class CountryDataEntity {

        private String letter;
        private List<CountryDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<CountryDetailEntity> getList() {
            return list;
        }

        public void setList(List<CountryDetailEntity> list) {
            this.list = list;
        }
    }
}
