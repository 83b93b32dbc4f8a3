/*
 * Gson model of the IP lookup answer: code, msg and a nested Data with location fields. Gson fills
 * the private fields by reflection under the SerializedName keys, and the getters only read them
 * back, so nothing here checks or converts values.
 */
package com.fentalia.proxymaster.data;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the IP lookups: where the caller's address is. Same code/data/msg shape as the other
 * answers; every field is null when absent.
 */
public class IpBean {

    /**
     * Integer rather than int, so a missing code reads as null, not 0.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private Data data;

    @SerializedName("msg")
    private String msg;

    /**
     * Static nested, so Gson can build it without an enclosing IpBean instance.
     */
    public static class Data {

        @SerializedName("address")
        private String address;

        @SerializedName("city")
        private String city;

        @SerializedName("country")
        private String country;

        @SerializedName("countryFull")
        private String countryFull;

        /**
         * lat and lng are kept as strings; callers must parse them to use them as numbers.
         */
        @SerializedName("lat")
        private String lat;

        @SerializedName("lng")
        private String lng;

        @SerializedName("region")
        private String region;

        public String getAddress() {
            return this.address;
        }

        public String getCity() {
            return this.city;
        }

        public String getCountry() {
            return this.country;
        }

        public String getCountryFull() {
            return this.countryFull;
        }

        public String getLat() {
            return this.lat;
        }

        public String getLng() {
            return this.lng;
        }

        public String getRegion() {
            return this.region;
        }
    }

    public Integer getCode() {
        return this.code;
    }

    public Data getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }
}
