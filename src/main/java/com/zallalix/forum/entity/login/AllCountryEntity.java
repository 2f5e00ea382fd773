/*
 * Pairs one CountryDetailEntity with a letter string. Both start null and are returned exactly as
 * set, with the detail object returned by reference.
 */
package com.zallalix.forum.entity.login;

public class AllCountryEntity {

    private CountryDetailEntity countryEntity;
    private String letter;

    public CountryDetailEntity getCountryEntity() {
        return countryEntity;
    }

    public void setCountryEntity(CountryDetailEntity countryEntity) {
        this.countryEntity = countryEntity;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
