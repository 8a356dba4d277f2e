/*
 * Retrofit interface for authentication requests: login, phone and social registration, password
 * recovery, account-existence checks and logout. Methods that return Observable send their request
 * when subscribed, and methods that return Call send it when executed or enqueued. Most post
 * form-encoded fields. Three methods share the registration path, each sending an int type along
 * with its own fields.
 */
package com.welvonor.app.data.remote;

import com.welvonor.app.data.model.pojo.auth.AuthExistsCheck;
import com.welvonor.app.data.model.pojo.auth.AuthResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@SuppressWarnings("Unused")
public interface AuthService {


    /*
    *
    * Common Actions
    *
    * */

    @FormUrlEncoded
    @POST("/validate")
    Call<ResponseBody> validate(@FieldMap Map<String, String> bodyMap);

    /**
     * The path is relative, so it resolves against the base URL's path. The leading slash on
     * /validate and /check makes those resolve against the host root instead.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<AuthResponse> login(@Field("email") String email,
                                   @Field("pwd") String password);


    /*
     *
     * Phone actions
     *
     * */

    @FormUrlEncoded
    @POST("registration")
    Observable<AuthResponse> authPhone(@Field("type") int type,
                                       @Field("nation_code") Integer country_code,
                                       @Field("phone_number") String number,
                                       @Field("verification_code") Integer sms_code);

    /**
     * Retrofit leaves query parameters with a null value out of the URL, so a null countryCode
     * sends only the phone number.
     */
    @GET("phone/check")
    Call<ResponseBody> checkPhoneGdpr(@Query("nation_code") Integer countryCode,
                            @Query("phone_number") String number);

    @FormUrlEncoded
    @POST("phone/send_code")
    Call<ResponseBody> sendSms(@Field("nation_code") Integer countryCode,
                               @Field("phone_number") String number);

    /*
     *
     * Recovering password
     *
     * */

    @FormUrlEncoded
    @POST("recovery/request")
    Call<ResponseBody> sendRecoveryPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("recovery/newpassword")
    Call<ResponseBody> recoveryPassword(@Field("pwd") String password,
                                        @Field("hash") String hash);

    /*
     *
     * Social auth
     *
     * */

    @FormUrlEncoded
    @POST("registration")
    Observable<AuthResponse> loginSocial(@Field("type") int type, @Field("token") String token, @Field("name") String name
            , @Field("snap_id") String snapId, @Field("wechat_id") String wechatId
            , @Field("huawei_open_id") String huawei_open_id, @Field("huawei_union_id") String huawei_union_id);

    /**
     * Posts to the same registration path as authPhone and loginSocial. Retrofit omits null fields
     * from the form body, so a null gender or birthday is simply not sent.
     */
    @FormUrlEncoded
    @POST("registration")
    Observable<AuthResponse> registration(@Field("type") int type, @Field("name") String name
            , @Field("email") String email, @Field("pwd") String pwd, @Field("gender") String gender
            , @Field("birth_date") String birthday);


    /*
     *
     * Logout actions
     *
     * */

    @GET("/check")
    Call<AuthExistsCheck> checkAuthExists(@Query("network") String authService, @Query("id") String authId);

    /**
     * The access token goes in the form body rather than in a header.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<AuthResponse> logout(@Field("access_token") String token);

}
