/*
 * Retrofit service for fund token bills, posting a raw request body.
 */
package com.velbetix.fund.network;

import com.velbetix.lib.model.TokenBill;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IRequestFund{
    @POST("api/v1/tf/bills/getDetails")
    Observable<TokenBill> assetTokenBills(@Body RequestBody requestBody);

}
