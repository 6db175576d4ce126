package com.velbetix.apibooster.data.remote.http;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 接口的统一管理
 */
public interface IRequestInterface {
    /**
     * get请求
     */
    @GET
    Observable<JsonObject> get(
            @Url String path,
            @QueryMap Map<String, Object> requestParameters);

    /**
     * post请求
     */
    @POST
    Observable<JsonObject> post(
            @Url String path,
            @Body Map<String, Object> requestParameters);
}
