/*
 * Pairs a sequence number with a ping result string; it has no Gson annotations and no setters.
 */
package com.quarovik.Model;

public class PingModel {

    private Integer Number;
    private String Ping;

    public PingModel(Integer number, String ping) {
        Number = number;
        Ping = ping;
    }

    public Integer getNumber() {
        return Number;
    }

    public String getPing() {
        return Ping;
    }


}
