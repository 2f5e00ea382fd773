/*
 * Describes a place-search result: a count, the search keyword, an integer result type, a status
 * block with a description and info code, and a list of points of interest. Each nested class is
 * static with plain accessors. Nothing ties count to the size of pois, and every field stays 0 or
 * null until set.
 */
package com.zallalix.forum.entity.freemap;

import java.util.List;

public class LocationResult {

    /**
     * Held as a String and never checked against the pois list. For example, count "20" can sit
     * beside a list of 10 entries.
     */
    private String count;
    private String keyWord;
    private int resultType;
    /**
     * Can be null if never set. Callers reading getInfocode must check it first.
     */
    private StatusDTO status;
    private List<PoisDTO> pois;

    public String getCount() {
        return count;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getResultType() {
        return resultType;
    }

    public StatusDTO getStatus() {
        return status;
    }

    public List<PoisDTO> getPois() {
        return pois;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setStatus(StatusDTO status) {
        this.status = status;
    }

    public void setPois(List<PoisDTO> pois) {
        this.pois = pois;
    }

    /**
     * Pairs a text description with an integer code.
     */
    public static class StatusDTO {

        private String cndesc;
        /**
         * Reads 0 when never set, which looks the same as an explicit code of 0.
         */
        private int infocode;

        public String getCndesc() {
            return cndesc;
        }

        public int getInfocode() {
            return infocode;
        }

        public void setCndesc(String cndesc) {
            this.cndesc = cndesc;
        }

        public void setInfocode(int infocode) {
            this.infocode = infocode;
        }
    }

    /**
     * All eight fields are Strings, so no numeric value or format is enforced here.
     */
    public static class PoisDTO {

        private String address;
        /**
         * Distance is text. Sorting pois by it compares characters, not numbers, unless it is
         * parsed first.
         */
        private String distance;
        private String hotPointID;
        /**
         * The longitude and latitude pair is held as one string. The caller must split and parse
         * it, and no format is checked here.
         */
        private String lonlat;
        private String name;
        private String phone;
        private String poiType;
        private String source;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getHotPointID() {
            return hotPointID;
        }

        public String getLonlat() {
            return lonlat;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPoiType() {
            return poiType;
        }

        public String getSource() {
            return source;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setHotPointID(String hotPointID) {
            this.hotPointID = hotPointID;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPoiType(String poiType) {
            this.poiType = poiType;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
