package com.quarovik.Api;

import com.quarovik.Helpers.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients for ApiRoutes.
 */
public class ApiClient {

    public static Retrofit getIPApiClient() {
        return new Retrofit.Builder()
                .baseUrl(Constant.API_IPINFO_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
