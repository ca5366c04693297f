/*
 * Retrofit interface with two calls against the configured base URL: a GET with a fixed query that
 * returns IP details, and a form-encoded POST to "update" that sends six integers and returns an
 * UpdateModel.
 */
package com.quarovik.Api;

import com.quarovik.Model.IPInformationModel;
import com.quarovik.Model.UpdateModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiRoutes {
    @GET("?fields=28671")
    Call<IPInformationModel> getIPInfo();

    @FormUrlEncoded
    @POST("update")
    Call<UpdateModel> checkUpdate(
            @Field("chapter") int chapter,
            @Field("topic") int topic,
            @Field("video") int video,
            @Field("gate") int gate,
            @Field("interview") int interview,
            @Field("book") int book
    );

}
