/*
 * Creates Gson-backed Retrofit instances, one for the IP lookup service and one for the update
 * server. Each getter builds a fresh instance on every call, and nothing is cached.
 */
package com.quarovik.Api;

import com.quarovik.Helpers.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients for ApiRoutes.
 */
public class ApiClient {

    public static Retrofit getIPApiClient() {
        return getClient(Constant.API_IPINFO_BASE_URL);
    }

    public static Retrofit getUpdateApiClient() {
        return getClient(Constant.API_UPDATE_BASE_URL);
    }

    private static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
