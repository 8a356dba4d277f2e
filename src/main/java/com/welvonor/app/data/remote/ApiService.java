/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one request (verb, path,
 * query string, and form or multipart fields) onto a Call or an RxJava Observable, which a
 * Retrofit instance builds at runtime. The interface holds no state: the base URL, converters and
 * call adapters come from whoever creates that instance. A Call sends nothing until execute or
 * enqueue is called, while an Observable issues a fresh request on each subscription. Several
 * endpoints are reached by more than one method, and these differ only in the fields they send or
 * in how the reply is wrapped.
 */
package com.welvonor.app.data.remote;

import com.welvonor.app.data.model.pojo.RouletteResponse;
import com.welvonor.app.data.model.pojo.blacklist.BlacklistResponse;
import com.welvonor.app.data.model.pojo.boost.BoostResponse;
import com.welvonor.app.data.model.pojo.comment.CommentResponse;
import com.welvonor.app.data.model.pojo.compabality.CompatQuizAnswerResponse;
import com.welvonor.app.data.model.pojo.compabality.CompatQuizEditResponse;
import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse;
import com.welvonor.app.data.model.pojo.compabality.CompatibilityQuizResultResponse;
import com.welvonor.app.data.model.pojo.counters.CountersResponse;
import com.welvonor.app.data.model.pojo.counters.KashaCounterResponse;
import com.welvonor.app.data.model.pojo.dialog.DialogResponse;
import com.welvonor.app.data.model.pojo.dialog.DialogSearchResults;
import com.welvonor.app.data.model.pojo.features.FeaturesResponse;
import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse;
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse;
import com.welvonor.app.data.model.pojo.finder.FinderResponse;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.model.pojo.gdpr.GdprResponse;
import com.welvonor.app.data.model.pojo.ideas.IdeaResponse;
import com.welvonor.app.data.model.pojo.ideas.Ideas;
import com.welvonor.app.data.model.pojo.matchexpire.ExpiredMatchesResponse;
import com.welvonor.app.data.model.pojo.mutual.MutualOnStartResponse;
import com.welvonor.app.data.model.pojo.notificationcenter.CenterResponse;
import com.welvonor.app.data.model.pojo.payments.features.PaidFeatureResponse;
import com.welvonor.app.data.model.pojo.payments.shop.ShopHeartsResponse;
import com.welvonor.app.data.model.pojo.payments.subs.SubsResponse;
import com.welvonor.app.data.model.pojo.profile.filling.FillingProfileResponse;
import com.welvonor.app.data.model.pojo.puzzle.PuzzleAnswerResponse;
import com.welvonor.app.data.model.pojo.puzzle.PuzzleTryAgainResponse;
import com.welvonor.app.data.model.pojo.settings.EditProfileResponse;
import com.welvonor.app.data.model.pojo.settings.delete.DeleteResponse;
import com.welvonor.app.data.model.pojo.settings.notifications.NotificationsResponse;
import com.welvonor.app.data.model.pojo.statistics.StatisticResponse;
import com.welvonor.app.data.model.pojo.stickers.StickersResponse;
import com.welvonor.app.data.model.pojo.stories.HotStoryResponse;
import com.welvonor.app.data.model.pojo.stories.StoryResponse;
import com.welvonor.app.data.model.pojo.thread.IcebreakersResponse;
import com.welvonor.app.data.model.pojo.thread.ThreadResponse;
import com.welvonor.app.data.model.pojo.thread.autobot.AutobotResponse;
import com.welvonor.app.data.model.pojo.user.EmailResponse;
import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.data.model.pojo.user.UserResponse;
import com.welvonor.app.data.model.pojo.user.prompt.PromptResponse;
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyAnswerResponse;
import com.welvonor.app.data.model.pojo.warmup.WarmupResponse;
import com.welvonor.app.data.model.promo.PromoOffer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Methods that return a ResponseBody hand back the raw, unparsed body, and the caller must close
 * it after reading. Typed return values are parsed by the converter registered on the Retrofit
 * instance.
 */
public
interface ApiService {

    /**
     * Each map entry becomes one form field, with its value sent as text. Retrofit rejects a map
     * that holds a null key or value, so callers must remove unset entries before calling.
     */
    @FormUrlEncoded
    @POST("user")
    Call<ResponseBody> sendNewUserData(@FieldMap Map<String, Object> fields);

    /**
     * The three sendNewUserEmail overloads post to the same endpoint and differ only in whether
     * ctx and email_confirmation are added. A null ctx is left out of the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("user/email")
    Call<ResponseBody> sendNewUserEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST("user/email")
    Call<ResponseBody> sendNewUserEmail(@Field("email") String email, @Field("ctx") String context);

    /**
     * The Boolean is sent as the text true or false, and the field is omitted when the value is
     * null.
     */
    @FormUrlEncoded
    @POST("user/email")
    Call<ResponseBody> sendNewUserEmail(
            @Field("email") String email,
            @Field("ctx") String context,
            @Field("email_confirmation") Boolean email_confirmation
    );

    @FormUrlEncoded
    @POST("user/geo/zipcode")
    Call<ResponseBody> sendPostCode(@Field("zipcode") String zipcode);

    /**
     * Sends only the coordinates. The overload below adds the addr field to the same request. Both
     * take primitive doubles, so lat and lon are always present.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("user/geo/coord")
    Call<ResponseBody> sendGeo(
            @Field("lat") double latitude,
            @Field("lon") double longitude
    );

    @FormUrlEncoded
    @POST("user/geo/coord")
    Call<ResponseBody> sendGeo(
            @Field("lat") double latitude,
            @Field("lon") double longitude,
            @Field("addr") String addr
    );

    @FormUrlEncoded
    @POST("user/profile")
    Call<ResponseBody> sendNewProfileData(@FieldMap Map<String, Object> fields);

    /**
     * The disable and enable flags are fixed in the URL's query string, so neither request carries
     * a body or any caller value.
     */
    @POST("user/videofinder?disable=1")
    Call<ResponseBody> disableStoriesInFinder();

    @POST("user/videofinder?enable=1")
    Call<ResponseBody> enableStoriesInFinder();

    /**
     * Both values travel in the query string even though the verb is POST, and a null storyId or
     * act is dropped from the URL.
     */
    @POST("user/videofinder")
    Call<ResponseBody> storyAsProfileVideo(@Query("story_id") Long storyId, @Query("act") String enable);

    @FormUrlEncoded
    @POST("user/notifications")
    Call<ResponseBody> sendNotificationsParams(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("user/photos/comment")
    Call<CommentResponse> sendCommentForPhoto(
            @Field("photo_id") long photo_id,
            @Field("msg") String message
    );

    @FormUrlEncoded
    @POST("stories/comment")
    Call<CommentResponse> sendCommentForStory(
            @Field("story_id") long storyId,
            @Field("msg") String message
    );

    /**
     * The push_service value fixed in the URL is the only difference from sendFcmToken, which
     * posts the same three fields to the same path.
     */
    @FormUrlEncoded
    @POST("android/push/token?push_service=3")
    Call<ResponseBody> sendBaiduToken(
            @Field("user_id") long user_id,
            @Field("token") String token,
            @Field("enabled") String enabled);

    @FormUrlEncoded
    @POST("android/push/token")
    Call<ResponseBody> sendFcmToken(
            @Field("user_id") long user_id,
            @Field("token") String token,
            @Field("enabled") String enabled
    );

    @GET("messages/thread?limit=30")
    Observable<ThreadResponse> getThreads(@Query("user_id") long dialog_id, @Query("ts") Long timeStamp, @Query("contact") Long contactId, @Query("page_view") String page_view, @Query("ctx") String context);

    /**
     * This method and the send* methods after it all post to messages/thread. Only sendThread uses
     * the text field. The others put their payload into the single a field (or a[...] keys) and
     * rely on type to tell the server how to read it.
     */
    @FormUrlEncoded
    @POST("messages/thread")
    Call<ResponseBody> sendThread(@Field("user_id") long dialog_id, @Field("text") String text, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    @FormUrlEncoded
    @POST("messages/thread")
    Call<ResponseBody> sendIceBreaker(@Field("user_id") long dialog_id, @Field("a") String ideaUrlList, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    /**
     * The image travels inline as a Base64 string inside a url-encoded form. A 3000-byte image
     * becomes 4000 Base64 characters, and each +, / or = then grows to three characters when
     * percent-encoded.
     */
    @FormUrlEncoded
    @POST("messages/thread")
    Call<ResponseBody> sendImage(@Field("user_id") long dialog_id, @Field("a") String imageBase64, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    @FormUrlEncoded
    @POST("messages/thread")
    Call<ResponseBody> sendBitmoji(@Field("user_id") long dialog_id, @Field("a") String stickerUrl, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    @FormUrlEncoded
    @POST("messages/thread")
    Call<ResponseBody> sendSticker(@Field("user_id") long dialog_id, @Field("a") String stickerUrl, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    @FormUrlEncoded
    @POST("messages/thread")
    Call<ResponseBody> sendMediaMessage(@Field("user_id") long dialog_id, @Field("a") String mediaUrl, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    /**
     * The bracketed names are sent as four separate form fields sharing the a[...] prefix. lat and
     * lon are primitive, so both are always present.
     */
    @FormUrlEncoded
    @POST("messages/thread")
    Call<ResponseBody> sendLocation(@Field("user_id") long dialog_id, @Field("a[title]") String title, @Field("a[address]") String address, @Field("a[lat]") double lat, @Field("a[lon]") double lon, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    @FormUrlEncoded
    @POST("messages/thread")
    Call<ResponseBody> sendGif(@Field("user_id") long dialog_id, @Field("a") String gifUrl, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    @GET("messages/search")
    Observable<DialogSearchResults> getSearch(@Query("q") String query);

    /**
     * Posts to the same path that getSearch reads. A null contactId leaves the form without
     * user_id.
     */
    @FormUrlEncoded
    @POST("messages/search")
    Call<ResponseBody> setSearchOpen(@Field("user_id") Long contactId);

    @FormUrlEncoded
    @POST("messages/read")
    Call<ResponseBody> sendWasRead(@Field("user_id") long contactId, @Field("ctx") String context);

    /**
     * limit is primitive and always sent. Only ts and page_view can be left out, by passing null.
     */
    @GET("messages")
    Observable<DialogResponse> getDialogs(@Query("ts") Long timeStamp, @Query("limit") int limit, @Query("page_view") String page_view);

    /**
     * DELETE requests here carry their arguments only in the query string. ts is a primitive long,
     * so a timestamp is always required.
     */
    @DELETE("messages/thread")
    Call<ResponseBody> deleteThread(@Query("user_id") long contactId, @Query("ts") long timeStamp, @Query("ctx") String context);

    /**
     * The single id is sent under the array-style name ids[], and allDialog is sent as the type
     * value.
     */
    @DELETE("messages")
    Call<ResponseBody> deleteDialog(@Query("ids[]") long contactId, @Query("type") int allDialog);

    @DELETE("ideas/vote")
    Call<ResponseBody> deleteIdeaVote(@Query("id") int ideaId);

    @GET("user/blacklist")
    Call<BlacklistResponse> getBlacklist(@Query("page_view") String page_view);

    /**
     * removeBlackList and addBlacklist address the same path. The DELETE sends the id in the
     * query, and the POST sends it in the form body.
     */
    @DELETE("user/blacklist")
    Call<ResponseBody> removeBlackList(@Query("blacklist_id") long userId);

    @FormUrlEncoded
    @POST("user/blacklist")
    Call<ResponseBody> addBlacklist(@Field("blacklist_id") long userId);

    @GET("user/prompt")
    Call<PromptResponse> getPrompt();

    @Multipart
    @POST("user/photos/upload")
    Call<ResponseBody> uploadPhoto(
            @Part MultipartBody.Part image
    );

    /**
     * Uses the same path as uploadPhoto but is form-encoded, passing a url instead of file bytes.
     */
    @FormUrlEncoded
    @POST("user/photos/upload")
    Call<ResponseBody> uploadFbPhoto(@Field("url") String url);

    @FormUrlEncoded
    @POST("user/photos/avatar")
    Call<ResponseBody> setAvatar(@Field("photo_id") long photo_id);

    /**
     * The parameters are ordered left, right, top, bottom, while the wire names are x1, x2, y1,
     * y2. For example, a face box from (0.2, 0.1) to (0.6, 0.5) is sent as setAvatarFace(id, 0.2,
     * 0.6, 0.1, 0.5).
     */
    @FormUrlEncoded
    @POST("user/photos/avatar")
    Call<ResponseBody> setAvatarFace(
            @Field("photo_id") long photo_id,
            @Field("x1") double left,
            @Field("x2") double right,
            @Field("y1") double top,
            @Field("y2") double bottom
    );

    /**
     * Posts to user/me, the same path that getOwnerUser reads with GET.
     */
    @FormUrlEncoded
    @POST("user/me")
    Call<ResponseBody> changeAccountPassword(@Field("pwd") String newPass);

    @FormUrlEncoded
    @POST("user/remove")
    Call<ResponseBody> deleteAccount(@Field("pwd") String oldPass);

    /**
     * The skip_email_check flag is fixed in the URL, and the POST carries no form fields, unlike
     * the sendNewUserEmail overloads on the same path.
     */
    @POST("user/email?skip_email_check=1")
    Call<ResponseBody> sendNewUserEmailSkip();

    @GET("user/email")
    Observable<EmailResponse> getUserEmail();

    /**
     * id is primitive and always sent. eventId, pageView and ctx are dropped from the URL when
     * null.
     */
    @GET("user")
    Observable<UserResponse> getProfile(
            @Query("id") long uid,
            @Query("event_id") Long eventId,
            @Query("page_view") String pageView,
            @Query("ctx") String ctx
    );

    /**
     * getSympathy and getFinder take the same three parameters. exclude_ids is a single string, so
     * callers join the ids themselves. increase_range is sent as true or false, or omitted when
     * null.
     */
    @GET("sympathy/get")
    Observable<FinderResponse> getSympathy(
            @Query("exclude_ids") String ignoreIds,
                    @Query("page_view") String pageView,
                    @Query("increase_range") Boolean increase_range
    );

    @GET("finder")
    Observable<FinderResponse> getFinder(
            @Query("exclude_ids") String ignoreIds,
                    @Query("page_view") String pageView,
                    @Query("increase_range") Boolean increase_range
    );

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path in the base
     * URL. For example, with a base path of /api/, this requests /user/filling, while getSympathy
     * requests /api/sympathy/get.
     */
    @GET("/user/filling")
    Observable<FillingProfileResponse> getProfileFilling(@Query("field") String fieldName);

    /**
     * Each like and skip has two overloads, and the longer one adds subInfo to the same request.
     */
    @FormUrlEncoded
    @POST("sympathy/like")
    Call<ResponseBody> likeSympathy(
            @Field("user_id") long user_id,
            @Field("ctx") String context
    );

    @FormUrlEncoded
    @POST("sympathy/like")
    Call<ResponseBody> likeSympathy(
            @Field("user_id") long user_id,
            @Field("ctx") String context,
            @Field("subInfo") String subInfo
    );

    @FormUrlEncoded
    @POST("sympathy/skip")
    Call<ResponseBody> skipSympathy(
            @Field("user_id") long user_id,
            @Field("ctx") String context
    );

    @FormUrlEncoded
    @POST("sympathy/skip")
    Call<ResponseBody> skipSympathy(
            @Field("user_id") long user_id,
            @Field("ctx") String context,
            @Field("subInfo") String subInfo
    );

    /**
     * Undoes a like with a DELETE on the path that likeSympathy posts to, with both values in the
     * query.
     */
    @DELETE("sympathy/like")
    Call<ResponseBody> unlikeUser(
            @Query("user_id") long user_id,
            @Query("ctx") String context
    );

    @DELETE("user/photos")
    Call<ResponseBody> removePhoto(@Query("photo_id") long photo_id);

    @GET("/user/counters")
    Observable<CountersResponse> getCounters();

    /**
     * getPeopleCount and getFounderPeopleCount hit the same endpoint.
     */
    @GET("sympathy/count")
    Call<KashaCounterResponse> getPeopleCount();

    /**
     * Wrapping the reply in Response makes the Observable emit for any HTTP status, so the caller
     * must check isSuccessful. A bare Observable type would instead report non-2xx replies through
     * onError.
     */
    @GET("sympathy/count")
    Observable<Response<KashaCounterResponse>> getFounderPeopleCount();

    /**
     * exclude_dialogs=1 is fixed in the path. limit is always sent, and less_id only when
     * non-null.
     */
    @GET("/activity/mutual?exclude_dialogs=1")
    Observable<MutualOnStartResponse> getMutualsOnStart(@Query("limit") int limit, @Query("less_id") Long less_id);

    @GET("/messages/attachment/icebreakers")
    Observable<IcebreakersResponse> getIcebreakers(@Query("type") String type);

    @Multipart
    @POST("/messages/attachment/image")
    Call<ResponseBody> uploadThreadPhoto(
            @Part MultipartBody.Part image
    );

    @FormUrlEncoded
    @POST("/user/audio/listen")
    Call<ResponseBody> markVoiceMessageAsRead(@Field("audio_id") long audioId);

    @GET("/support/questions")
    Observable<AutobotResponse> getAutobotQuestions();

    @FormUrlEncoded
    @POST("/support/dialogs/close")
    Call<ResponseBody> setQuestionComplete(
            @Field("close_ticket") int closeTicket,
            @Field("dialog_id") long dialogId
    );

    /**
     * A null feedback is omitted, leaving only rate and dialog_id in the form.
     */
    @FormUrlEncoded
    @POST("support/rate")
    Call<ResponseBody> setRate(
            @Field("rate") int rate,
            @Field("dialog_id") long dialogId,
            @Field("feedback") String feedback
    );

    @FormUrlEncoded
    @POST("utils/support")
    Call<ResponseBody> support(@Field("text") String text);

    /**
     * photoId is the only nullable field. With null it is dropped, so a complaint does not have to
     * reference a photo.
     */
    @FormUrlEncoded
    @POST("utils/complaint")
    Call<ResponseBody> complaint(
            @Field("type_id") int typeId,
            @Field("place_id") int placeId,
            @Field("user_id") long userId,
            @Field("photo_id") Long photoId,
            @Field("comment") String complaintMessage
    );

    @GET("privacy/gdpr")
    Call<GdprResponse> getUserGdprAgreement();

    /**
     * agreements is a single string, so callers serialize their set of choices before posting.
     */
    @FormUrlEncoded
    @POST("privacy/gdpr")
    Call<ResponseBody> sendUserGdprAgreement(@Field("agreements") String agreements);

    @POST("privacy/request")
    Call<ResponseBody> downLoadPersonalData();

    @GET("/shop/stickers")
    Call<StickersResponse> getStickers();

    @FormUrlEncoded
    @POST("/shop/stickers")
    Call<ResponseBody> buyStickers(@Field("pack_id") int packId);

    /**
     * getProfileBoost and getBoost read the same shop path. getBoost fixes version=2 and parses
     * BoostResponse, and it has no leading slash, which matters only when the base URL has a path.
     */
    @GET("/shop/profileboost")
    Call<PaidFeatureResponse> getProfileBoost(@Query("ctx") String context);

    @GET("shop/profileboost?version=2")
    Observable<BoostResponse> getBoost(@Query("ctx") String context);

    /**
     * The no-argument overload posts an empty body. The other sends type and subType, both
     * primitive and always present.
     */
    @POST("/shop/profileboost")
    Call<ResponseBody> profileBoost();

    @FormUrlEncoded
    @POST("/shop/profileboost")
    Call<ResponseBody> profileBoost(@Field("type") int type, @Field("subType") long subType);

    @GET("/shop/subscribe")
    Observable<SubsResponse> getSubscription(@Query("slot") String slot, @Query("page_view") String pageView, @Query("ctx") String context);

    /**
     * sendHSInfo and checkHSInfo share a path. The send variant adds context and clientVerify,
     * with clientVerify dropped when null. The check variant posts only the purchase data and its
     * signature.
     */
    @FormUrlEncoded
    @POST("/payments/huawei")
    Call<ResponseBody> sendHSInfo(@Field("context") int context, @Field("purchase_info") String purchaseInfo, @Field("purchase_signature") String signature, @Field("clientVerify") Boolean clientVerify);

    @FormUrlEncoded
    @POST("/payments/huawei")
    Call<ResponseBody> checkHSInfo(@Field("purchase_info") String purchaseInfo, @Field("purchase_signature") String signature);

    /**
     * sendGPInfo and checkGPInfo form the same send/check pair on another payments path, without a
     * signature field.
     */
    @FormUrlEncoded
    @POST("/payments/gpmarket")
    Call<ResponseBody> sendGPInfo(@Field("context") int context, @Field("purchase_info") String purchaseInfo);

    @FormUrlEncoded
    @POST("/payments/gpmarket")
    Call<ResponseBody> checkGPInfo(@Field("purchase_info") String purchaseInfo);

    @GET("/payments/solidgate")
    Call<ResponseBody> getHeartSolid(@Query("bundle_key") String bundleKey);

    /**
     * The unblur type comes from the URL: notification here and in unlockLike, and
     * rewarded_notification in unlockLikeVideo. This GET takes event_id as a primitive int in the
     * query, while those POSTs send it as a nullable Long form field.
     */
    @GET("/shop/unblur?type=notification")
    Call<PaidFeatureResponse> getUnlockLikeCost(@Query("event_id") int event_id);

    /**
     * uxscore
     */

    @FormUrlEncoded
    @POST("/uxscore/result")
    Call<ResponseBody> sendUxScoreResult(@Field("id") int id, @Field("screen") String screen, @Field("result") String result);

    /**
     * user_id travels in the query string of a POST that has no body.
     */
    @POST("/shop/expiredmatch")
    Call<ResponseBody> expireMatch(@Query("user_id") long id);



    @FormUrlEncoded
    @POST("/shop/unblur?type=notification")
    Call<ResponseBody> unlockLike(@Field("event_id") Long event_id);

    @FormUrlEncoded
    @POST("/shop/unblur?type=rewarded_notification")
    Call<ResponseBody> unlockLikeVideo(@Field("event_id") Long event_id);

    @POST("/user/deactivate")
    Call<ResponseBody> deactivateAccount();

    @POST("/user/activate")
    Call<ResponseBody> activateAccount();

    /**
     * The flag is an int, sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/user/stealth")
    Call<ResponseBody> setStealthMode(@Field("enable") int enable);

    @FormUrlEncoded
    @POST("utils/nonusemail")
    Call<ResponseBody> sendEmailNotAllowedCountry(@Field("email") String email);

    @GET("user/statistics/profile")
    Call<StatisticResponse> getProfileStat();

    @GET("user/statistics/stories")
    Call<StatisticResponse> getStoriesStat();

    /**
     * getStoriesGroup pages by min_ts, while getStories and getUserStories page by less_id. Any
     * null argument is left out of the URL.
     */
    @GET("stories/feed")
    Observable<StoryResponse> getStoriesGroup(@Query("limit") Long limit, @Query("min_ts") Long min_ts);

    @GET("stories/list")
    Observable<StoryResponse> getStories(
            @Query("limit") Long limit,
            @Query("less_id") Long less_id
    );

    @GET("stories")
    Observable<StoryResponse>getUserStories(
            @Query("user_id") Long user_id,
            @Query("less_id") Long less_id
    );

    /**
     * deleteStory and the stories/action methods below are all bodiless and pass story_id in the
     * query string. Like and unlike share one path, using POST and DELETE respectively.
     */
    @DELETE("stories")
    Call<ResponseBody> deleteStory(@Query("story_id") Long storyId);

    @DELETE("stories/action/like")
    Call<ResponseBody> sendDislikeStory(@Query("story_id") Long storyId);

    @POST("stories/action/like")
    Call<ResponseBody> sendLikedStory(@Query("story_id") Long storyId);

    @POST("stories/action/view")
    Call<ResponseBody> sendViewedStory(@Query("story_id") Long storyId);

    @POST("stories/action/complaint")
    Call<ResponseBody> reportStory(@Query("story_id") Long storyId);

    /**
     * Parses into the nested StoryResponse.SingleStory type rather than the list-shaped
     * StoryResponse.
     */
    @GET("stories/get")
    Call<StoryResponse.SingleStory> getStory(@Query("story_id") Long storyId);

    /**
     * deleteReactionStory and sendReactionStory pair on stories/reactions/react using DELETE and
     * POST. Because reaction_id is an Integer, a null leaves it out of the query.
     */
    @DELETE("stories/reactions/react")
    Call<ResponseBody> deleteReactionStory(
            @Query("story_id") Long story_id,
            @Query("reaction_id") Integer reaction_id
    );

    @POST("stories/reactions/read")
    Call<ResponseBody> markAllAsReadStory();

    @POST("stories/reactions/react")
    Call<ResponseBody> sendReactionStory(
            @Query("story_id") Long story_id,
            @Query("reaction_id") Integer reaction_id
    );

    /**
     * This method narrows the list by action_type. getAllStoryReactionsInView reads the /all path
     * without that filter, and both page with less_id.
     */
    @GET("stories/reactions")
    Call<StoryResponse.LikedAndViewdResponse> getStoryReactionsInView(
            @Query("story_id") Long storyId,
            @Query("action_type") Integer action_type,
            @Query("less_id") Long less_id
    );

    @GET("stories/reactions/all")
    Call<StoryResponse.LikedAndViewdResponse> getAllStoryReactionsInView(
            @Query("story_id") Long storyId,
            @Query("less_id") Long less_id
    );

    /**
     * The views and likes lists take the same parameters and parse into the same response type.
     * limit is an Integer and is dropped when null.
     */
    @GET("stories/users/viewed")
    Observable<StoryResponse.LikedAndViewdResponse> getStoryViews(
            @Query("story_id") Long storyId,
            @Query("less_id") Long less_id,
            @Query("limit") Integer limit
    );

    @GET("stories/users/liked")
    Observable<StoryResponse.LikedAndViewdResponse> getStoryLikes(
            @Query("story_id") Long storyId,
            @Query("less_id") Long less_id,
            @Query("limit") Integer limit
    );

    @GET("stories/filter")
    Observable<StoryResponse.StoryFilters> getStoriesFilter();

    @GET("stories/hot")
    Observable<HotStoryResponse> getHotStories(@Query("page") Integer page);

    /**
     * Each list element becomes a separate field. For example, filter [1, 4] with an empty
     * geoFilter posts filter[]=1&filter[]=4 and no geoFilter[] field. A null list is omitted
     * entirely.
     */
    @FormUrlEncoded
    @POST("stories/filter")
    Call<ResponseBody> setStoriesFilter(@Field("filter[]") ArrayList<Integer> filter, @Field("geoFilter[]") ArrayList<Integer> geoFilter);

    @GET("messages/toppicks")
    Observable<DialogResponse.TopPicksResponse> getTopPicks();

    /**
     * clearFilterGroup and resetFilters send the same DELETE. Only the first passes keys, and both
     * parse the returned ExtendedFiltersResponse.
     */
    @DELETE("sympathy/filters")
    Call<ExtendedFiltersResponse> clearFilterGroup(@Query("keys") String keys);

    @DELETE("sympathy/filters")
    Call<ExtendedFiltersResponse> resetFilters();

    @GET("/shop/hearts")
    Observable<ShopHeartsResponse> getShopHearts(@Query("slot") String slot, @Query("page_view") String pageView, @Query("ctx") String context);

    @FormUrlEncoded
    @POST("utils/feedback")
    Call<ResponseBody> feedback(
            @Field("topic") int topic,
            @Field("text") String string
    );

    /**
     * limit=15 is fixed in the path. read is a primitive int and always sent, while type and
     * less_id (passed as timeStamp) are dropped when null. getFilteredCenter adds filter to the
     * same request.
     */
    @GET("/center?limit=15")
    Observable<CenterResponse> getCenter(@Query("type") Integer type,
                                           @Query("read") int isRead,
                                           @Query("less_id") Long timeStamp);

    @GET("/center?limit=15")
    Observable<CenterResponse> getFilteredCenter(@Query("type") Integer type,
                                           @Query("read") int isRead,
                                           @Query("less_id") Long timeStamp,
                                           @Query("filter") String filter);


    @POST("/center/readall")
    Call<ResponseBody> readAllCenterEvents();

    @FormUrlEncoded
    @POST("/center/read")
    Call<ResponseBody> readCenterEvent(@Field("id") Long id);

    /**
     * The id goes in the query as event_id. A null id leaves the DELETE without that parameter.
     */
    @DELETE("/center")
    Call<ResponseBody> deleteEvent(@Query("event_id") Long id);

    /**
     * Reads the same /user/counters endpoint as getCounters, but keeps the raw
     * Response<ResponseBody>. This exposes the status and the unparsed body, and non-2xx replies
     * arrive through onNext.
     */
    @GET("/user/counters")
    Observable<Response<ResponseBody>> checkPantomime();

    /**
     * Built the same way as uploadPhoto: the part's name and content type come from the
     * MultipartBody.Part.
     */
    @Multipart
    @POST("utils/pantomime")
    Call<ResponseBody> uploadVerificationPhoto(
            @Part MultipartBody.Part image
    );

    @FormUrlEncoded
    @POST("utils/captcha")
    Call<ResponseBody> confirmCaptcha(@Field("value") String value);

    @FormUrlEncoded
    @POST("utils/facebook")
    Call<ResponseBody> confirmFacebook(@Field("token") String token);

    @FormUrlEncoded
    @POST("utils/snapchat")
    Call<ResponseBody> confirmSnapChat(
            @Field("snap_id") String snapId,
            @Field("name") String name
    );

    @GET("/user/social/snap")
    Call<User.Snap> loadUserSnapAccount();

    @DELETE("/user/social/snap")
    Call<ResponseBody> deleteUserSnapAccount();

    /**
     * usernameId is sent as username, and the int parameter named name is sent as visibility.
     */
    @FormUrlEncoded
    @POST("/user/social/snap")
    Call<ResponseBody> sendUserSnapAccount(@Field("username") String usernameId, @Field("visibility") int name);

    @POST("user/photos/deleted")
    Call<ResponseBody> photosDeletedAccept();

    @GET("android/warmup")
    Call<WarmupResponse> getWarmup(@Query("ls") String screen);

    @GET("android/ads")
    Call<ResponseBody> getAds();

    /**
     * GET and POST on utils/roulette. The GET parses a RouletteResponse, and the POST is bodiless
     * and returns the raw body.
     */
    @GET("utils/roulette")
    Call<RouletteResponse> getRoulette();

    @POST("utils/roulette")
    Call<ResponseBody> claimRoulette();

    /**
     * The preremove path is read with GET and answered with POST. reasons is a single pre-joined
     * string, and the bonus=1 variant sends nothing else.
     */
    @GET("/user/preremove")
    Call<DeleteResponse> getPreRemove(@Query("page_view") String pageView);

    @FormUrlEncoded
    @POST("/user/preremove")
    Call<DeleteResponse> postPreRemove(@Field("reasons") String postRemove);

    @POST("/user/preremove?bonus=1")
    Call<ResponseBody> hearts100PreRemove();

    /**
     * The same user/me GET appears in three shapes: an Observable, a Call, and a Call without
     * usesMetricSystem. A null locale, pageView or usesMetricSystem is left out of the query.
     */
    @GET("user/me")
    Observable<UserResponse> getOwnerUser(
            @Query("locale") String locale,
            @Query("page_view") String pageView,
            @Query("usesMetricSystem") Boolean usesMetricSystem
    );

    @GET("user/me")
    Call<UserResponse> getOwnerUserCall(
            @Query("locale") String locale,
            @Query("page_view") String pageView,
            @Query("usesMetricSystem") Boolean usesMetricSystem
    );

    @GET("user/me")
    Call<UserResponse> getOwnerUserTest(@Query("locale") String locale,
                                          @Query("page_view") String pageView);


    @GET("/user/features")
    Observable<FeaturesResponse> getMeFeatures();

    @GET("/user/notifications")
    Observable<NotificationsResponse> getNotificationSettings();

    @POST("/utils/hide_hint?hint=count_unblurred")
    Call<ResponseBody> hideHintUnblurred();

    /**
     * mode=full is fixed in the path alongside the caller's page_view and ctx.
     */
    @GET("user/profile?mode=full")
    Call<EditProfileResponse> getProfileKeys(@Query("page_view") String pageView, @Query("ctx") String ctx);

    @FormUrlEncoded
    @POST("/ideas")
    Call<Ideas> createIdea(@Field("title") String title, @Field("description") String description);

    /**
     * The vote type is posted as a string. deleteIdeaVote removes a vote using the id alone, sent
     * in the query.
     */
    @FormUrlEncoded
    @POST("/ideas/vote")
    Call<ResponseBody> sendIdeaVote(@Field("id") int id, @Field("type") String type);

    @GET("/ideas")
    Observable<IdeaResponse> getIdeas(@Query("page") int page, @Query("order") String order);

    @GET("/compatibility/questions")
    Call<CompatQuizQuestionsResponse> getCompatibilityQuiz();

    @GET("/compatibility/edit")
    Call<CompatQuizEditResponse> getCompatibilityQuizForEdit();

    @FormUrlEncoded
    @POST("compatibility/questions")
    Call<ResponseBody> sendCompatibilityQuizAnswer(@Field("question_id") int question_id, @Field("answer_id") int answer_id);

    /**
     * Unlike sendCompatibilityQuizAnswer, the reply carries the updated questions and result.
     */
    @FormUrlEncoded
    @POST("compatibility/questions/answer")
    Call<CompatQuizAnswerResponse> sendCompatibilityQuizQuestionAnswer(@Field("question_id") int question_id, @Field("value") int value);

    /**
     * user_id is primitive, so a result is always requested for a specific user.
     */
    @GET("/compatibility/result")
    Call<CompatibilityQuizResultResponse> getCompatibilityQuizResult(@Query("user_id") long user_id);

    @GET("/utils/cancelquestions")
    Observable<CancellationSurveyQuestionResponse> getCancelQuestions();

    /**
     * The free text goes in the query string of a POST, so it is percent-encoded into the URL
     * rather than sent in a body.
     */
    @POST("utils/cancelquestions")
    Call<ResponseBody> sendCancelFeedback(@Query("text") String text);

    @GET("sympathy/filters")
    Observable<ExtendedFiltersResponse> getFilters(
            @Query("page_view") String page_view,
            @Query("ctx") String context,
            @Query("usesMetricSystem") Boolean usesMetricSystem
    );

    /**
     * Follows the same map rules as sendNewUserData: one field per entry, and no null keys or
     * values.
     */
    @FormUrlEncoded
    @POST("sympathy/filters")
    Call<ResponseBody> saveFilter(@FieldMap Map<String, Object> params);

    @POST("/survey/result")
    Call<ResponseBody> sendUxSurveyResult(@Body UxSurveyAnswerResponse answer);

    /**
     * Three overloads create a chat request at one URL, with operation=create fixed in it. The
     * first sends message and attachment with type. The second sends only message, c and ctx. The
     * third sends an attachment with type but no message, and passes userLikeTime as ctx.
     */
    @FormUrlEncoded
    @POST("/messages/request?operation=create")
    Call<ResponseBody> sendChatRequest(@Field("user_id") long user_id, @Field("message") String message, @Field("a") String onceAttachment, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String context);

    @FormUrlEncoded
    @POST("/messages/request?operation=create")
    Call<ResponseBody> sendChatRequest(@Field("user_id") long user_id, @Field("message") String message, @Field("c") String contactId, @Field("ctx") String context);

    @FormUrlEncoded
    @POST("/messages/request?operation=create")
    Call<ResponseBody> sendChatRequest(@Field("user_id") long user_id, @Field("a") String attach, @Field("c") String contactId, @Field("type") int type, @Field("ctx") String userLikeTime);

    /**
     * chatRequest reads the same path. acceptChatRequest posts the operation as a form field
     * instead of in the URL.
     */
    @GET("/messages/request")
    Call<PaidFeatureResponse> chatRequest(@Query("user_id") long user_id);

    @FormUrlEncoded
    @POST("/messages/request")
    Call<ResponseBody> acceptChatRequest(@Field("operation") String operation, @Field("user_id") long user_id);

    @FormUrlEncoded
    @POST("/messages/wave")
    Call<ResponseBody> sendHiMessage(@Field("user_id") long dialog_id);

    /**
     * Parses into ShopHeartsResponse, the same type as getShopHearts, using the same slot,
     * page_view and ctx parameters.
     */
    @GET("/shop/features")
    Observable<ShopHeartsResponse>getShopFeatures(@Query("slot") String slot, @Query("page_view") String pageView, @Query("ctx") String ctx);

    @FormUrlEncoded
    @POST("/sympathy/rollback")
    Call<PaidFeatureResponse>flashbackRequest(@Field("user_id") long user_id);

    /**
     * Both values are strings posted as type and trackingKey, and either one is dropped when null.
     */
    @FormUrlEncoded
    @POST("promo/show")
    Call<ResponseBody>promoShow(@Field("type")String idPromo, @Field("trackingKey")String trackingId);

    @GET("/shop/promo")
    Call<PromoOffer> shopPromo(@Query("purchaseContext") int context);

    @FormUrlEncoded
    @POST("/shop/collect")
    Call<ResponseBody> collectHearts(@Field("hearts") int hearts);

    /**
     * tryAgainPuzzle uses GET and sendPuzzleAnswer uses POST on the same utils/puzzle_quiz path.
     * Every id here is a primitive long, so each is always sent.
     */
    @GET("utils/puzzle_quiz")
    Call<PuzzleTryAgainResponse> tryAgainPuzzle(@Query("user_id") long user_id);

    @FormUrlEncoded
    @POST("utils/puzzle_quiz")
    Call<PuzzleAnswerResponse> sendPuzzleAnswer(@Field("user_id") long user_id,
                                                @Field("answer_id") long answer_id,
                                                @Field("question_id") long question_id);

    @GET("/expiredmatches")
    Call<ExpiredMatchesResponse> getExpiredMatches(@Query("limit") int limit);

    @GET
    Call<ExpiredMatchesResponse> getExpireMatchesMore(@Url String next);

    @GET("/funnel/settings")
    Call<FunnelResponse> getFunnel();
}
