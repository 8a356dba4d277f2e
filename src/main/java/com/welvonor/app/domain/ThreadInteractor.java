/*
 * Wraps the thread API calls for the user set by setUserId. fetch and fetchMore set the paging
 * timestamp that getApiObservable reads to build the thread listing request. The send methods
 * build Retrofit calls that post text, media, stickers, locations, chat requests and read marks.
 * The user id, page view context and bot-create flag live in fields set through setters, so they
 * must be set before requests are built. The rating, question and icebreaker tracking calls are
 * enqueued at once with the inherited default callback instead of being returned.
 */
package com.welvonor.app.domain;

import android.content.Context;

import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.payments.features.PaidFeatureResponse;
import com.welvonor.app.data.model.pojo.thread.IceBreakerAttach;
import com.welvonor.app.data.model.pojo.thread.Thread;
import com.welvonor.app.data.model.pojo.thread.ThreadResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.service.SocketConnection;
import com.welvonor.app.viper.Interactor;

import io.reactivex.Observable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ThreadInteractor extends Interactor<ThreadResponse> {

    public static final int LIMIT = 30;

    PreferencesHelper mPreferencesHelper;
    Context mContext;
    DatabaseHelper mDatabaseHelper;
    ApiService mApiService;
    TrackService mTrackService;
    AnalyticsUtilsImpl mAnalyticsUtilsImpl;
    /**
     * Null means the first page; fetchMore sets it to a timestamp to page back from.
     */
    private Long mLastTs;
    /**
     * One-shot flag: the next getApiObservable call reads it and clears it.
     */
    private boolean isSupportBotCreate;
    private String mPageView, mPageViewContext;
    /**
     * Stays 0 until setUserId is called; every request except the voice-read, rating and question
     * calls passes it as the first API argument.
     */
    private long userId;

    @Inject
    public ThreadInteractor(PreferencesHelper preferencesHelper, Context context, DatabaseHelper databaseHelper,
                            ApiService apiService, TrackService trackService, AnalyticsUtilsImpl analyticsUtilsImpl,
                            @Named("pageview_thread") String pageView) {
        mPreferencesHelper = preferencesHelper;
        mContext = context;
        mDatabaseHelper = databaseHelper;
        mApiService = apiService;
        mTrackService = trackService;
        mAnalyticsUtilsImpl = analyticsUtilsImpl;
        mPageView = pageView;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPageViewContext(String mPageViewContext) {
        this.mPageViewContext = mPageViewContext;
    }

    public void setIsSupportBotCreate(boolean isSupportBotCreate) {
        this.isSupportBotCreate = isSupportBotCreate;
    }

    @Override
    public void fetch() {
        // Clearing the timestamp before the base fetch makes the request start from the first page
        // and carry the page view name.
        mLastTs = null;
        super.fetch();
    }

    public void fetchMore(long lastTs) {
        // Stored before super.fetchMore so the request built next pages from this timestamp.
        mLastTs = lastTs;
        super.fetchMore();
    }

    @Override
    protected Observable<ThreadResponse> getApiObservable() {
        // Null leaves the flag out of the request. It is 1 only once per
        // setIsSupportBotCreate(true): after setting true, the first request sends 1 and resets
        // the flag, and a following fetchMore sends null.
        Long jsmade = null;
        if (isSupportBotCreate) {
            jsmade = 1L;
            isSupportBotCreate = false;
        }
        // The page view name goes only with the first page (mLastTs null); paged requests send
        // null, so it is reported once per fetch.
        return mApiService.getThreads(userId, mLastTs, jsmade, mLastTs == null ? mPageView : null, mPageViewContext);
    }

    /**
     * Returns an unexecuted Retrofit call; trackEvent runs when the call is built, not when it is
     * executed or succeeds.
     */
    public Call<ResponseBody> sendThread(Thread thread) {
        trackEvent();
        return mApiService.sendThread(userId, thread.getMessage(), SocketConnection.Companion.getRandomId(), thread.getType(), mPageViewContext);
    }

    /**
     * Like the other send methods, passes a new random id from SocketConnection and a fixed type
     * code, and returns the call unexecuted for the caller to run.
     */
    public Call<ResponseBody> sendGif(String url) {
        return mApiService.sendGif(userId, url, SocketConnection.Companion.getRandomId(), 2, mPageViewContext);
    }

    public Call<ResponseBody> sendImage(String url) {
        return mApiService.sendImage(userId, url, SocketConnection.Companion.getRandomId(), 3, mPageViewContext);
    }

    public Call<ResponseBody> sendBitmoji(String url) {
        return mApiService.sendBitmoji(userId, url, SocketConnection.Companion.getRandomId(), 20, mPageViewContext);
    }

    public Call<ResponseBody> sendLocation(String name, String description, double lat, double lng) {
        return mApiService.sendLocation(userId, name, description, lat, lng, SocketConnection.Companion.getRandomId(), 5, mPageViewContext);
    }

    public Call<ResponseBody> sendWasRead() {
        return mApiService.sendWasRead(userId, mPageViewContext);
    }

    public Call<ResponseBody> deleteThread(long threadId) {
        return mApiService.deleteThread(userId, threadId, mPageViewContext);
    }

    /**
     * Unlike the other requests, sends neither the user id nor the page view context.
     */
    public Call<ResponseBody> markVoiceMessageAsRead(long threadId) {
        return mApiService.markVoiceMessageAsRead(threadId);
    }

    /**
     * Fires the first-message analytics event only when an ads response is stored, the
     * first-message preference is set and the ads lifetime is 0, then calls setFBeventFirstMessage
     * on the preferences.
     */
    private void trackEvent() {
        if (mPreferencesHelper.getAdsResponse() != null && mPreferencesHelper.isFBeventFirstMessage() && mPreferencesHelper.getAdsResponse().getLifetime() == 0) {
            mAnalyticsUtilsImpl.trackFirstMessageLT0(mDatabaseHelper.getOwnerUser());
            mPreferencesHelper.setFBeventFirstMessage();
        }
    }

    public Call<ResponseBody> sendChatRequest(Thread thread) {
        return mApiService.sendChatRequest(userId, thread.getMessage(), SocketConnection.Companion.getRandomId(), mPageViewContext);
    }

    /**
     * The thread's attach must be an IceBreakerAttach: another type throws ClassCastException and
     * a null attach fails with NullPointerException at getId. The icebreaker id is sent as a
     * string with type code 7.
     */
    public Call<ResponseBody> sendChatRequestWithIce(Thread thread) {
        IceBreakerAttach iceBreakerAttach = (IceBreakerAttach) thread.getAttach();
        return mApiService.sendChatRequest(userId, thread.getMessage(), String.valueOf(iceBreakerAttach.getId()), SocketConnection.Companion.getRandomId(), 7, mPageViewContext);
    }

    /**
     * Sends the url as the message through the same chat request endpoint as sendChatRequest, with
     * the type code 20 that sendBitmoji also uses.
     */
    public Call<ResponseBody> sendChatRequestWithBitmoji(String url) {
        return mApiService.sendChatRequest(userId, url, SocketConnection.Companion.getRandomId(), 20, mPageViewContext);
    }

    public Call<ResponseBody> sendSticker(String url) {
        return mApiService.sendSticker(userId, url, SocketConnection.Companion.getRandomId(), 6, mPageViewContext);
    }

    public Call<ResponseBody> sendIceBreaker(String id) {
        return mApiService.sendIceBreaker(userId, id, SocketConnection.Companion.getRandomId(), 7, mPageViewContext);
    }

    /**
     * Fire-and-forget: the call is enqueued at once and its result goes to the inherited default
     * callback.
     */
    public void trackIceBreaker(long fb_hash) {
        mTrackService.trackEvent("click_thread_icebreaker", String.valueOf(fb_hash)).enqueue(mDefaultCallback);
    }

    /**
     * sendVideoMessage, sendAudioMessage and sendVideo all use sendMediaMessage and differ only in
     * type code 8, 13 or 9.
     */
    public Call<ResponseBody> sendVideoMessage(String path) {
        return mApiService.sendMediaMessage(userId, path, SocketConnection.Companion.getRandomId(), 8, mPageViewContext);
    }

    public Call<ResponseBody> sendAudioMessage(String path) {
        return mApiService.sendMediaMessage(userId, path, SocketConnection.Companion.getRandomId(), 13, mPageViewContext);
    }

    public Call<ResponseBody> sendVideo(String message) {
        return mApiService.sendMediaMessage(userId, message, SocketConnection.Companion.getRandomId(), 9, mPageViewContext);
    }

    /**
     * Sends only the user id, without the page view context.
     */
    public Call<PaidFeatureResponse> getIceBreakers() {
        return mApiService.chatRequest(userId);
    }

    public void sendRating(int rating, @Nullable long thread_Id) {
        // The third argument is sent as null; the call is enqueued like trackIceBreaker rather
        // than returned.
        mApiService.setRate(rating, thread_Id, null).enqueue(mDefaultCallback);
    }

    public void setCloseQuestion(int rate, long question_Id) {
        mApiService.setQuestionComplete(rate, question_Id).enqueue(mDefaultCallback);
    }

}
