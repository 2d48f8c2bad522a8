/*
 * Retrofit interface declaring two chat endpoints, each returning an RxJava Observable of a
 * BaseBean wrapping a String.
 */
package com.dravonex.healthy.service;

import com.dravonex.base.BaseBean;
import com.dravonex.healthy.bean.RequestChat;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AIService {
    /**
     * Sends the question as a URL query parameter.
     */
    @GET("/chat")
    Observable<BaseBean<String>> chat(@Query("question") String question);

    /**
     * Sends the RequestChat in the request body instead of the query string.
     */
    @POST("/chatV2")
    Observable<BaseBean<String>> chatV2(@Body RequestChat requestChat);

    /**
     * Interface fields are implicitly public static final.
     */
    public static final String RELEASE_URL = "http://203.0.113.10:8090/";
}
