/*
 * Holds the IP lookup reply as Gson fills it from the JSON keys named in @SerializedName. No code
 * here sets a field, so any key missing from the reply leaves its getter returning null.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The IP API's answer for the caller's public address; status is "success" when the rest is
 * filled.
 */
public class IPInformationModel {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("query")
    private String query;

    @Expose
    @SerializedName("isp")
    private String isp;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("zip")
    private String zip;

    @Expose
    @SerializedName("regionName")
    private String regionName;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * Compare this as "success".equals(getStatus()) before reading the other getters, because a
     * reply without a status key gives null here.
     */
    public String getStatus() {
        return status;
    }

    public String getQuery() {
        return query;
    }

    public String getIsp() {
        return isp;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCountry() {
        return country;
    }
}
