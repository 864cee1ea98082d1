/*
 * Builds one shared Retrofit ApiService on the first call and returns that same instance to every
 * later caller; synchronized stops two threads from both building it. Every request passes through
 * an interceptor that asks for JSON and attaches the bearer token currently held by Prefs. Because
 * the token is read per request, logging in or out takes effect without rebuilding the client.
 * Prefs.init must have run before the first request is sent.
 */
package com.dalvirio.vision016sacco.data;

import com.dalvirio.vision016sacco.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    private static ApiService service;

    private ApiClient() {
    }

    /**
     * Retrofit rejects a base URL without a trailing slash, and the relative endpoint paths
     * resolve under whatever path it has.
     */
    public static synchronized ApiService api() {
        if (service == null) {
            // A connect attempt waits up to 30 s, and reads and writes up to 45 s each, before the
            // call fails with a timeout.
            OkHttpClient http = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(45, TimeUnit.SECONDS)
                    .writeTimeout(45, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder b = chain.request().newBuilder()
                                .header("Accept", "application/json");
                        // The token is read when the request is sent, not when the client is
                        // built. When it is null, no Authorization header is added. When it is
                        // set, header() replaces any Authorization header already on the request.
                        String t = Prefs.token();
                        if (t != null) b.header("Authorization", "Bearer " + t);
                        return chain.proceed(b.build());
                    })
                    .build();
            // The system property points a run or a test at another backend; a build uses BASE_URL.
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", BuildConfig.BASE_URL))
                    .client(http)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
