/*
 * Declares the single GET endpoint for submitting a card. Every NapThe field becomes a query
 * parameter, and the response body is parsed as a raw Gson JsonObject.
 */
package com.renveza.toolku.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RequestAPI {
    @GET("/api/card2")
    Call<JsonObject> napTheGet(@Query("merchant_id") int merchant_id, @Query("api_user") String api_user, @Query("api_password") String api_password,
                               @Query("pin") String pin, @Query("seri") String seri, @Query("card_type") String card_type,
                               @Query("price_guest") String price_guest, @Query("note") String note);

}
