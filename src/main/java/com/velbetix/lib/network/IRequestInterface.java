/*
 * Declares the HTTP endpoints as a Retrofit service interface, and NetworkUtils turns it into
 * working instances. Each instance is bound to a base URL, a Gson or string converter and the
 * RxJava2 call adapter. Older endpoints take a prebuilt RequestBody, usually made by RequestParms,
 * and return the raw JsonObject in an Observable. Newer ones take a Map that the converter writes
 * as JSON, and return a Flowable of a typed wrapper bean. The returned streams are cold: nothing
 * is sent until something subscribes, and each subscription sends the request again.
 */
package com.velbetix.lib.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.lib.model.BaseCoinOrderBean;
import com.velbetix.lib.model.BaseCoinOrderPageBean;
import com.velbetix.lib.model.BaseCoinReposBean;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.BaseUStopProfitBean;
import com.velbetix.lib.model.CTraceBean;
import com.velbetix.lib.model.CoinPlanPendingBean;
import com.velbetix.lib.model.CommPageBean;
import com.velbetix.lib.model.OSSKeyBean;
import com.velbetix.lib.model.OpenContractModelBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IRequestInterface {


    /**
     * 行情接口
     */
    @POST("/v1/mdata")
    Observable<JsonObject> mdata(@Body RequestBody requestParms);

    /**
     * 账户接口
     */
    @POST("/v1/asset")
    Observable<JsonObject> asset(@Body RequestBody requestParms);

    /**
     * A path starting with "/" replaces the whole path of the base URL, so with a base whose path
     * is /x/ this goes to /api/v1/pu, not /x/api/v1/pu.
     */
    @POST("/api/v1/pu")
    Observable<JsonObject> v1Public(@Body RequestBody requestParms);

    /**
     * With no leading "/" the path is resolved relative to the base URL, so a base path of /x/
     * gives /x/v1/vote.
     */
    @POST("v1/vote")
    Observable<JsonObject> vote(@Body RequestBody requestParms);


    /**
     * Sends a GET with neither query nor body and returns the bare JsonObject.
     */
    @GET("/v1/captcha/gt")
    Observable<JsonObject> gt();

    @GET
    Observable<JsonObject> getCommon(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<JsonObject> getV3(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * The RequestBody goes out as-is with its own media type, so it can be the form body from
     * RequestParms.build or the JSON one from convertMapToBody.
     */
    @POST
    Observable<JsonObject> postV1(@Url String url, @Body RequestBody params);

    /**
     * Unlike postV1, the Map is handed to the converter, which with the Gson factory writes it as
     * a JSON body.
     */
    @POST
    Observable<JsonObject> postV3(@Url String url, @Body Map<String,Object> params);

    /**
     * Each Part is written as-is into one multipart body; the String result pairs with a service
     * built with a string converter, as NetworkUtils.postFile does.
     */
    @Multipart
    @POST("/")
    Observable<String>  upLoadPic(@Part List<MultipartBody.Part> part);

    @POST("/v1/upload/uploadfront")
    Observable<OSSKeyBean> getOSSKey(@Body RequestBody body);

    @POST("/v3/cbc/changeMode")
    Flowable<BaseModelBeanV3<String>> baseCoinChangeModechangeMode(@Body RequestBody requestParms);


    /**
     * 逐仓 全仓 切换
     */
    @POST("/api/v1/ua/saveUserLeverage")
    Flowable<BaseModelBeanV3<JsonElement>> uCoinChangeModechangeMode(@Body Map<String, Object> requestParms);

    /**
     * Map bodies such as this one become JSON through the Gson converter, so keys and value types
     * reach the server exactly as the map holds them.
     */
    @POST("/api/v1/positions/transfer/margin")
    Flowable<BaseModelBeanV3<JsonElement>> uCoinChangeMargin(@Body Map<String, Object> requestParms);

    /**
     * Decoded into OpenContractModelBean rather than BaseModelBeanV3, so callers read a different
     * wrapper here.
     */
    @POST("/api/v1/order")
    Flowable<OpenContractModelBean<JsonElement>> UContractOrder(@Body Map<String, Object> requestParms);

    /**
     * 币本账单  委托
     */
    @POST("/v3/cbc/order/list")
    Flowable<BaseModelBeanV3<BaseCoinOrderPageBean>> baseCoinOrderList(@Body RequestBody params);

    @POST("/api/v1/tc/order/closeBatch")
    Flowable<BaseModelBeanV3<String>> UCoinOrdersCancelBatch(@Body RequestBody params);

    @POST("/v3/cbc/order/closeBatch")
    Flowable<BaseModelBeanV3<String>> CoinOrdersCancelBatch(@Body RequestBody params);

    @POST("/api/v1/tc/order/planCloseAll")
    Flowable<BaseModelBeanV3<String>> UCoinPlanCancelBatch(@Body RequestBody params);

    /**
     * U本位 撤销订单
     */
    @POST("/api/v1/order/delete")
    Flowable<BaseModelBeanV3<JsonElement>> UCoinOrderCancel(@Body Map<String, Object> params);

    /**
     * Shares the /api/v1/orders path with baseUStopProfitList; the two differ only in the element
     * type the list is decoded into.
     */
    @GET("/api/v1/orders")
    Flowable<BaseModelBeanV3<List<BaseCoinOrderBean>>> UCoinOrderList(@QueryMap Map<String, Object> params);

    /**
     * 委托下单
     */
    @POST("/v3/cbc/order/open")
    Flowable<OpenContractModelBean<String>> baseCoinContract(@Body RequestBody requestParms);

    /**
     * 市价 反向平仓  一键平仓的时候
     */
    @POST("/v3.1/cstrategy/baseCoinOneKey/order")
    Flowable<BaseModelBeanV3<String>> baseCoinContractCloseAll(@Body Map<String, Object> requestParms);

    /**
     * 合约下单新增  市价反向平仓一键反向
     */
    @POST("/v3.1/cstrategy/baseCoinQuick/order")
    Flowable<BaseModelBeanV3<String>> baseCoinContractQuick(@Body Map<String, Object> requestParms);

    /**
     * 市价下单
     */
    @POST("/v3.1/cstrategy/baseUQuick/order")
    Flowable<BaseModelBeanV3<String>> baseUContractQuick(@Body Map<String, Object> requestParms);


    /**
     * 市价 反向平仓
     */
    @POST("/api/v1/cs/baseUQuickClose/order")
    Flowable<OpenContractModelBean<JsonElement>> baseUFlashClose(@Body Map<String, Object> requestParms);


    /**
     * 一键平仓
     */
    @POST("/api/v1/tc/order/clearHold")
    Flowable<BaseModelBeanV3<String>> baseUOneKeyClose(@Body Map<String, Object> requestParms);

    /**
     * No leading "/", so this and baseUStopProfitChange resolve under the base URL's path, unlike
     * the neighbouring slash-prefixed endpoints.
     */
    @POST("v3/cbu/order/opposeOpen")
    Flowable<BaseModelBeanV3<String>> baseUReverseOpen(@Body Map<String, Object> requestParms);

    @POST("/api/v1/tc/order/planOpen")
    Flowable<BaseModelBeanV3<String>> baseUStopProfit(@Body Map<String, Object> requestParms);

    @POST("v3/cbu/order/planChange")
    Flowable<BaseModelBeanV3<String>> baseUStopProfitChange(@Body Map<String, Object> requestParms);

    @GET("/api/v1/orders")
    Flowable<BaseModelBeanV3<List<BaseUStopProfitBean>>> baseUStopProfitList(@QueryMap Map<String, Object> params);

    /**
     * 委托下单
     */
    @POST("/v3.1/cstrategy/baseCoinPlan/open")
    Flowable<BaseModelBeanV3<String>> baseCoinPlanContract(@Body Map<String, Object> requestParms);

    /**
     * 委托计划列表
     */
    @POST("/v3.1/cstrategy/baseCoinPlan/list")
    Flowable<BaseModelBeanV3<List<CoinPlanPendingBean>>> baseCoinPlanContractList(@Body Map<String, Object> requestParms);

    /**
     * 委托计划 撤销
     */
    @POST("/v3.1/cstrategy/baseCoinPlan/cancelOrder")
    Flowable<BaseModelBeanV3<String>> baseCoinPlanContractCancelOrder(@Body Map<String, Object> requestParms);


    @POST("/v3.1/cstrategy/baseCoinTrail/open")
    Flowable<BaseModelBeanV3<String>> baseCoinTraceContract(@Body Map<String, Object> requestParms);

    /**
     * The payload is a page wrapper around CTraceBean items rather than a bare list.
     */
    @POST("/v3.1/cstrategy/baseCoinTrail/list")
    Flowable<BaseModelBeanV3<CommPageBean<CTraceBean>>> baseCoinTraceContractList(@Body Map<String, Object> requestParms);

    @POST("/v3.1/cstrategy/baseCoinTrail/cancel")
    Flowable<BaseModelBeanV3<String>> baseCoinTraceContractCancelOrder(@Body Map<String, Object> requestParms);

    /**
     * 合约 改变逐仓的保证金额度
     */
    @POST("/v3/cbc/changeMargin")
    Flowable<BaseModelBeanV3<String>> baseCoinChangeMargin(@Body RequestBody requestParms);

    /**
     * 币本位持仓
     */
    @POST("/v3/cbc/position")
    Flowable<BaseModelBeanV3<List<BaseCoinReposBean>>> baseCoinPosition(@Body RequestBody requestParms);

    /**
     * U本位持仓
     */
    @GET("/api/v1/positions")
    Flowable<BaseModelBeanV3<List<BaseCoinReposBean>>> UCoinPosition(@QueryMap Map<String, Object> params);

    /**
     * 撤单
     */
    @POST("/v3/cbc/order/close")
    Flowable<BaseModelBeanV3<String>> baseCoinOrderCancel(@Body RequestBody requestParms);

    /**
     * orderpending and orderpendingV2 are declared the same way, so both post to /api/v1 and
     * return raw JSON.
     */
    @POST("/api/v1")
    Observable<JsonObject> orderpending(@Body RequestBody requestParms);


    /**
     * 成交历史接口
     */
    @GET("/api/v1/fills")
    Observable<JsonObject> orderHistoryList(@QueryMap Map<String, Object> params);

    @POST("/api/v1")
    Observable<JsonObject> orderpendingV2(@Body RequestBody requestParms);


    @POST("/api/v1/cl")
    Observable<JsonObject> strategy(@Body RequestBody requestParms);


    @POST("/api/v1/tf")
    Observable<JsonObject> transfer(@Body RequestBody requestParms);


    /**
     *合约账户 资金划转
     * */
    @POST("/v3/assets/transfer/cbu")
    Flowable<BaseModelBeanV3<String>> uContractTransfer(@Body Map<String, Object> requestParms);

    /**
     * An Observable of the typed wrapper with a JsonElement payload, so callers parse the data
     * themselves.
     */
    @POST("/api/v1/pu/pair/setting")
    Observable<BaseModelBeanV3<JsonElement>> getBaseFuturesInfo(@Body Map<String, Object> requestParms);


    /**
     * 获取精度
     * */
    @GET("/v1/cquery")
    Observable<JsonObject> getBaseDigit(@QueryMap Map<String, Object> params);


    @POST("/api/v1/ua")
    Observable<JsonObject> user(@Body RequestBody requestParms);


    /**
     * Overloaded with the GET below: a RequestBody argument selects this POST, and a Map selects
     * the GET with query parameters.
     */
    @POST("/v1/cquery")
    Observable<JsonObject> cquery(@Body RequestBody requestParms);

    @GET("/v1/cquery")
    Observable<JsonObject> cquery(@QueryMap Map<String, Object> requestParms);

    @POST("/v1/credit")
    Observable<JsonObject> credit(@Body RequestBody requestParms);

    /**
     * Each map entry becomes a url-encoded form field posted to the given URL; Retrofit rejects
     * null values, and the String result pairs with a string converter.
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(
            @Url String url,
            @FieldMap Map<String, Object> map
    );

    /**
     * Same multipart upload as upLoadPic, posted to the root path of whatever base URL the service
     * was built with.
     */
    @Multipart
    @POST("/")
    Observable<String> upLoadSCBPic(@Part List<MultipartBody.Part> part);
}
