/*
 * Retrofit interface for reporting device, install, push, ad and app events; each returns a Call
 * that the caller must execute or enqueue. ping uses query parameters and trakNetworkPerformance
 * sends a serialized body, while every other method posts form-encoded fields. Several methods
 * share one path and differ only in which optional fields they include. Overloads with the same
 * name are chosen at compile time by their parameter types.
 */
package com.welvonor.app.data.remote;

import com.welvonor.app.data.util.RequestTracker;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@SuppressWarnings("unused")
public interface TrackService{

    /**
     * Sends the same device fields as trackInstall except landing_name and install_market.
     */
    @POST("android/update")
    @FormUrlEncoded
    Call<ResponseBody> trackUpdate(@Field("device_id") String deviceId,
                                   @Field("android_version") int androidVersion,
                                   @Field("device_vendor") String deviceVendor,
                                   @Field("device_model") String deviceModel,
                                   @Field("app_version") int appVersion,
                                   @Field("ga_id") String gaId);

    /**
     * Both timestamps are longs, so values beyond the int range are sent intact in decimal form.
     */
    @POST("android/google_play/referrer")
    @FormUrlEncoded
    Call<ResponseBody> trackReferrer(@Field("install_referrer") String gpReferrer,
                                     @Field("install_begin_ts") long gpReferrerInstallTime,
                                     @Field("referrer_click_ts") long gpReferrerClickTime);




    @POST("android/install")
    @FormUrlEncoded
    Call<ResponseBody> trackInstall(@Field("device_id") String deviceId,
                                     @Field("app_version") int appVersion,
                                     @Field("android_version") int androidVersion,
                                     @Field("device_vendor") String deviceVendor,
                                     @Field("device_model") String deviceModel,
                                     @Field("landing_name") String landingName,
                                     @Field("install_market") String installMarket,
                                     @Field("ga_id") String gaId);

    /**
     * The leading slash makes this path resolve against the host root, ignoring any path in the
     * base URL. Both values go in the query string.
     */
    @GET("/ping")
    Call<ResponseBody> ping(@Query("q")String network, @Query("e") int applicationForeground);

    /**
     * Each map entry is added as a form field after o. Retrofit rejects a null map, or a null key
     * or value, with an exception when the request is built.
     */
    @FormUrlEncoded
    @POST("android/push")
    Call<ResponseBody> trackPush(@Field("o") int o, @FieldMap Map<String, String> stringMap);

    /**
     * Every trackEvent and trackEventAndCtx variant posts to android/app. They differ only in
     * which of data, sender_id and ctx appear in the body.
     */
    @FormUrlEncoded
    @POST("android/app")
    Call<ResponseBody> trackEvent(@Field("action") String action);

    @FormUrlEncoded
    @POST("android/app")
    Call<ResponseBody> trackEvent(@Field("action") String action, @Field("data")String actionData);

    /**
     * Chosen over the data overload when the second argument is numeric. An id held as a String
     * would go to the data field instead.
     */
    @FormUrlEncoded
    @POST("android/app")
    Call<ResponseBody> trackEvent(@Field("action") String action, @Field("sender_id")long peerId);

    @FormUrlEncoded
    @POST("android/app")
    Call<ResponseBody> trackEvent(@Field("action") String action, @Field("data") String actionData,
                                                    @Field("sender_id")long peerId);

    @FormUrlEncoded
    @POST("android/app")
    Call<ResponseBody> trackEventAndCtx(@Field("action") String action, @Field("data") String actionData
            ,@Field("ctx") String ctx);

    /**
     * Has the same two-String shape as trackEvent(action, data), but the second value goes into
     * ctx, so the method name alone decides which field is filled.
     */
    @FormUrlEncoded
    @POST("android/app")
    Call<ResponseBody> trackEventAndCtx(@Field("action") String action, @Field("ctx") String ctx);

    @FormUrlEncoded
    @POST("android/app")
    Call<ResponseBody> trackEventAndCtx(@Field("action") String action, @Field("data") String actionData,
                                         @Field("sender_id")long peerId, @Field("ctx") String ctx);

    @FormUrlEncoded
    @POST("android/app")
    Call<ResponseBody> trackEventAndCtx(@Field("action") String action, @Field("sender_id")long peerId, @Field("ctx") String ctx);

    /**
     * Posts to android/device rather than android/app, and no variant of this method carries a
     * sender_id.
     */
    @FormUrlEncoded
    @POST("android/device")
    Call<ResponseBody> trackEventByDevice(@Field("action") String action);

    @FormUrlEncoded
    @POST("android/device")
    Call<ResponseBody> trackEventByDeviceWithData(@Field("action") String action, @Field("data") String data);

    @FormUrlEncoded
    @POST("android/device")
    Call<ResponseBody> trackEventByDeviceWithData(@Field("action") String action, @Field("data") String data, @Field("ctx")String ctx);

    @FormUrlEncoded
    @POST("android/push/token")
    Call<ResponseBody> tackPushIdWithoutToken(@Field("push_service") int pushService, @Field("token") String pushId);

    /**
     * Registers the device push token; ctx names the moment it was sent from.
     */
    @FormUrlEncoded
    @POST("android/push/token")
    Call<ResponseBody> addPushToken(@Field("token") String token);

    /**
     * Adds ctx to the same token request; the one-argument form sends the token by itself.
     */
    @FormUrlEncoded
    @POST("android/push/token")
    Call<ResponseBody> addPushToken(@Field("token") String token, @Field("ctx") String ctx);

    @FormUrlEncoded
    @POST("android/push/promo")
    Call<ResponseBody> tackPushWithoutToken(@Field("o") int type, @FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("android/gaid")
    Call<ResponseBody> trackGAID(@Field("ga_id") String gaId, @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("android/branch")
    Call<ResponseBody> trackBranch(@Field("device_id") String deviceId, @Field("data") String data);

    /**
     * Every map entry becomes a form field, so an empty map sends no fields at all.
     */
    @FormUrlEncoded
    @POST("android/appsflyer")
    Call<ResponseBody> trackAppsflyer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("android/ad/click")
    Call<ResponseBody> trackAdClick(@Field("placement_id") String placementId, @Field("network") String networkName,
                                     @Field("child_network") String childNetworkName, @Field("child_id") String childId);

    @FormUrlEncoded
    @POST("android/ad/show")
    Call<ResponseBody> trackAdShow(@Field("placement_id") String placementId, @Field("network") String networkName,
                                     @Field("child_network") String childNetworkName, @Field("child_id") String childId);

    /**
     * peerId is a boxed Long, so passing null leaves sender_id out of the form. enabled is sent
     * exactly as the given text.
     */
    @FormUrlEncoded
    @POST("android/push/enabled")
    Call<ResponseBody> trackPushEnabled(@Field("enabled") String enabled, @Field("sender_id") Long peerId);

    /**
     * This request is not form-encoded. The converter of the Retrofit instance writes the
     * TrackData object as the request body.
     */
    @POST("android/networkperformance")
    Call<ResponseBody> trakNetworkPerformance(@Body RequestTracker.TrackData trackData);
}
