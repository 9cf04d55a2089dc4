/*
 * Builds a Retrofit instance for the card top-up HTTP API, with 120-second timeouts. Callbacks run
 * on the Android main thread, so response handlers can update the UI directly.
 */
package com.renveza.toolku.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static final String BASE_URL = "http://sv.gamebank.vn";
    private static Retrofit retrofit;

    /**
     * Create Retrofit client; the system property toolku.api.url, where set, replaces BASE_URL
     * @return retrofit
     */
    public static Retrofit getClient() {
        // Each call builds a new OkHttp client and Retrofit instance and overwrites the static
        // field, so nothing is reused between calls.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("toolku.api.url", BASE_URL))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
