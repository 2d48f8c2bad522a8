/*
 * Retrofit interface with a single GET, getMatrix, whose BaseBean result holds an untyped list.
 * RELEASE_URL is MatrixManager's default base.
 */
package com.dravonex.healthy.service;

import com.dravonex.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface MatrixService {
    @GET("/happyvideo/getMatrix")
    Observable<BaseBean<List<Object>>> getMatrix();

    public static final String RELEASE_URL = "http://203.0.113.20:8876/";

}
