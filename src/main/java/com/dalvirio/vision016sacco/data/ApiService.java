/*
 * Declares the backend endpoints as Retrofit calls; ApiClient.api() turns this interface into a
 * working service whose Calls a screen enqueues with an ApiCallback. POSTs marked FormUrlEncoded
 * send their arguments as form fields, GETs send optional query parameters, and Path parameters
 * splice an id into the URL. Gson parses each reply into the Models class named in the Call type.
 */
package com.dalvirio.vision016sacco.data;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Endpoints under /api/mobile/*. */
public interface ApiService {

    /**
     * The returned Auth holds the token that Prefs.saveSession stores; the ApiClient interceptor
     * then sends it on later requests.
     */
    @FormUrlEncoded
    @POST("api/mobile/login")
    Call<Models.Auth> login(@Field("mobile") String mobile, @Field("password") String password);

    @GET("api/mobile/landing")
    Call<Models.Landing> landing();

    @GET("api/mobile/dashboard")
    Call<Models.Dashboard> dashboard(@Query("m") Integer membership);

    /**
     * The amount is sent as a String, so the typed text goes out as-is with no number parsing on
     * the device.
     */
    @FormUrlEncoded
    @POST("api/mobile/loan")
    Call<Models.Msg> loan(@Field("membership_id") int membershipId, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("api/mobile/pay")
    Call<Models.Msg> pay(@Field("membership_id") int membershipId,
                         @Field("phone") String phone,
                         @Field("amount") String amount);

    @GET("api/mobile/groups")
    Call<Models.GroupsResp> groups();

    @FormUrlEncoded
    @POST("api/mobile/groups/enrol")
    Call<Models.Msg> enrol(@Field("group_id") int groupId);

    /**
     * As with dashboard, a null membership drops the m parameter entirely.
     */
    @GET("api/mobile/setup")
    Call<Models.SetupInfo> setup(@Query("m") Integer membership);

    /**
     * The id is substituted into the path, e.g. saveSetup(7, "…") posts to api/mobile/setup/7 with
     * aspiration as a form field.
     */
    @FormUrlEncoded
    @POST("api/mobile/setup/{id}")
    Call<Models.Msg> saveSetup(@Path("id") int membershipId,
                               @Field("aspiration") String aspiration);

    @GET("api/mobile/guarantees")
    Call<Models.Guarantees> guarantees();

    @FormUrlEncoded
    @POST("api/mobile/guarantees/request")
    Call<Models.Msg> guaranteeRequest(@Field("membership_id") int membershipId,
                                      @Field("phone") String phone);

    /**
     * The id fills the path, while action and amount travel as form fields.
     */
    @FormUrlEncoded
    @POST("api/mobile/guarantees/{id}/respond")
    Call<Models.Msg> guaranteeRespond(@Path("id") int id,
                                      @Field("action") String action,
                                      @Field("amount") String amount);

    @FormUrlEncoded
    @POST("api/mobile/register")
    Call<Models.Auth> register(@Field("name") String name,
                               @Field("mobile") String mobile,
                               @Field("id_number") String idNumber,
                               @Field("password") String password,
                               @Field("password_confirmation") String confirmation);

    @FormUrlEncoded
    @POST("api/mobile/password/forgot")
    Call<Models.Msg> forgotPassword(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/mobile/password/reset")
    Call<Models.Msg> resetPassword(@Field("mobile") String mobile,
                                   @Field("code") String code,
                                   @Field("password") String password,
                                   @Field("password_confirmation") String confirmation);

    @FormUrlEncoded
    @POST("api/mobile/password/change")
    Call<Models.Msg> changePassword(@Field("current_password") String current,
                                    @Field("password") String password,
                                    @Field("password_confirmation") String confirmation);

    /**
     * This header is kept only when Prefs has no token, because the ApiClient interceptor
     * overwrites Authorization whenever a token is stored.
     */
    @POST("api/mobile/logout")
    Call<Models.Msg> logout(@Header("Authorization") String bearer);

    /**
     * All seven values go as form fields; Retrofit writes the two ints as decimal text.
     */
    @FormUrlEncoded
    @POST("api/mobile/app/check")
    Call<Models.AppCheck> appCheck(@Field("device_id") String deviceId,
                                   @Field("version_code") int versionCode,
                                   @Field("version_name") String versionName,
                                   @Field("brand") String brand,
                                   @Field("model") String model,
                                   @Field("android_version") String androidVersion,
                                   @Field("sdk_int") int sdkInt);
}
