/*
 * Persists app settings, flags, counters and cached server responses in the default
 * SharedPreferences, with each property bound to one key. Object-valued properties are stored as
 * JSON through Gson and parsed again on every read, so there is no in-memory copy and each read
 * reflects the latest write. The ad delay properties turn a minute count into an absolute
 * deadline. funnelSettings repairs a missing or unreadable value by fetching it over the network
 * or falling back to a built-in default. clearAll wipes a fixed set of keys while first-run flags
 * and counters survive.
 */
package com.welvonor.app.data.local

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welvonor.app.data.events.FBEvent
import com.welvonor.app.data.model.pojo.ads.Ads
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.gdpr.GdprResponse
import com.welvonor.app.data.model.pojo.settings.notifications.Notifications
import com.welvonor.app.data.model.pojo.thread.IcebreakersResponse
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.model.pojo.utility.RateApp
import com.welvonor.app.data.model.pojo.warmup.WarmupResponse
import com.welvonor.app.data.remote.Hosts
import com.welvonor.app.domain.auth.authenticators.TokenRefreshAuthenticator
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.di.app.NetModule
import com.welvonor.app.presentation.ui.activities.thread.recorder.MediaMessageRecorder
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Same key that choosedMediaRecorderType reads and writes, exposed at top level.
 */
const val CHOSED_MEDIA_RECORDER = "choosed_media_recorder"

@Singleton
class PreferencesHelper @Inject constructor(val context: Context, val localeHelper: LocaleHelper) {

    /**
     * Built on first use; within this class only clearAll uses it. The SupervisorJob means one
     * failed child does not cancel the others sharing this context.
     */
    private val phDispatcher: CoroutineContext by lazy { Dispatchers.IO + SupervisorJob() }
    /**
     * The default SharedPreferences file, so keys here share one namespace with any other code
     * that uses the default file.
     */
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val gson = Gson()
    /**
     * Must be assigned before funnelSettings falls back to the network, because
     * updateFunnelResponse dereferences it with !!.
     */
    var databaseHelper: DatabaseHelper? = null

    companion object {
        val TAG: String = PreferencesHelper::class.java.simpleName

        // Fallback used when the stored settings are missing or unreadable and the server gives none
        private const val FUNNEL_SETTINGS_DEFAULT = "{\"popupTrial\":{\"type\":\"trial\",\"trial\":{\"bundleKey\":\"trial_1month_14_99_7days\",\"periodPrice\":14.99,\"trialDuration\":7},\"sub\":{\"bundleKey\":\"sub_3_months_8_99\",\"periodPrice\":8.9900000000000002,\"title\":\"3 months\",\"label\":\"Save 40%\"},\"buttonsType\":\"swipe\"},\"hearts\":false}"
    }

    /**
     * Each isFirst... flag reads true until its matching set... method stores false. For example,
     * isFirstLogin turns false after setFirstLogin.
     */
    val isFirstLogin: Boolean get() = sharedPreferences.getBoolean("first_login", true)

    /**
     * -1 means no chat user has been stored yet.
     */
    var lastChatUserId: Long
        get() = sharedPreferences.getLong("last_chat_user_id", -1)
        set(userId) = sharedPreferences.edit().putLong("last_chat_user_id", userId).apply()

    val isFirstChatRequest: Boolean get() = sharedPreferences.getBoolean("first_chat_request", true)

    val isFirstRollback: Boolean get() = sharedPreferences.getBoolean("rollback_tooltip", true)

    val isFirstLike: Boolean get() = sharedPreferences.getBoolean("first_like", true)

    val isFirstSkip: Boolean get() = sharedPreferences.getBoolean("first_skip", true)

    var isShowBasicTutorial: Boolean
        get() = sharedPreferences.getBoolean("tutorial_2", false)
        set(isShowTutorial) = sharedPreferences.edit().putBoolean("tutorial_2", isShowTutorial).apply()

    var isShowVerticalTutorial: Boolean
        get() = sharedPreferences.getBoolean("tutorial_finder_vertical", false)
        set(isShowTutorial) = sharedPreferences.edit().putBoolean("tutorial_finder_vertical", isShowTutorial).apply()

    /**
     * Falls back to 280 until a height is stored. forceKeyboardHeightUpdate is a separate flag
     * under its own key.
     */
    var keyboardHeight: Int
        get() = sharedPreferences.getInt("keyboardHeight", 280)
        set(height) = sharedPreferences.edit().putInt("keyboardHeight", height).apply()

    /**
     * A null from storage is turned into an empty string, so this getter never returns null.
     */
    var keyboardPackagesNames: String
        get() = sharedPreferences.getString("keyboardPackagesNames", "") ?: ""
        set(value) = sharedPreferences.edit().putString("keyboardPackagesNames", value).apply()

    var forceKeyboardHeightUpdate: Boolean
        get() = sharedPreferences.getBoolean("forceKeyboardHeightUpdate", false)
        set(value) = sharedPreferences.edit().putBoolean("forceKeyboardHeightUpdate", value).apply()

    /**
     * Assigning null stores the JSON text "null", which Gson reads back as null, so clearing also
     * works through the setter.
     */
    var warmupResponse: WarmupResponse?
        get() {
            val json = sharedPreferences.getString("warmup_response", null)
            return if (json != null) Gson().fromJson(json, WarmupResponse::class.java) else null
        }
        set(response) {
            val json = Gson().toJson(response)
            sharedPreferences.edit().putString("warmup_response", json).apply()
        }

    var adsResponse: Ads?
        get() {
            val json = sharedPreferences.getString("ads_response", null)
            return if (json != null) Gson().fromJson(json, Ads::class.java) else null
        }
        set(response) {
            // Each delay present in the response is passed to its delay property before the JSON
            // is saved. Those setters keep a deadline that is already stored, so a new response
            // never moves an existing deadline.
            response?.onStart?.delay?.let { onStartAdDelay = it }
            response?.appOfDay?.delay?.let { appOfDayAdDelay = it }
            response?.finderCard?.delay?.let { finderCardAdDelay = it }
            response?.finderInterstitial?.delay?.let { finderInterstitialAdDelay = it }
            response?.finderInterstitialNative?.delay?.let { finderInterstitialNativeAdDelay = it }
            response?.rewardedFree?.delay?.let { rewardedFreeAdDelay = it }
            response?.rewardedPromo?.delay?.let { rewardedPromoAdDelay = it }
            response?.messageSent?.delay?.let { messageSentAdDelay = it }
            response?.storyList?.delay?.let { storyNativeAdDelay = it }
            response?.storyInterstitial?.delay?.let { storyInterstitialAdDelay = it }

            val json = Gson().toJson(response)
            sharedPreferences.edit().putString("ads_response", json).apply()
        }

    /**
     * Holds the absolute deadline in epoch milliseconds, or 0 when none is set.
     */
    var onStartAdDelay: Long
        get() = sharedPreferences.getLong("on_start_ad_delay", 0L)
        set(delayInMinutes) {
            // Only a positive minute count is accepted, and only while no deadline exists. At now
            // = 1,000,000 ms, a value of 5 stores 1,000,000 + 5 × 60 × 1000 = 1,300,000. Later
            // assignments are ignored until the key is removed, and 0 or negative values never
            // change it.
            if (delayInMinutes > 0 && onStartAdDelay == 0L)
                sharedPreferences.edit().putLong("on_start_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var appOfDayAdDelay: Long
        get() = sharedPreferences.getLong("app_of_day_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && appOfDayAdDelay == 0L)
                sharedPreferences.edit().putLong("app_of_day_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var finderCardAdDelay: Long
        get() = sharedPreferences.getLong("finder_card_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && finderCardAdDelay == 0L)
                sharedPreferences.edit().putLong("finder_card_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var finderInterstitialNativeAdDelay: Long
        get() = sharedPreferences.getLong("finder_interstitial_native_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && finderInterstitialNativeAdDelay == 0L)
                sharedPreferences.edit().putLong("finder_interstitial_native_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var finderInterstitialAdDelay: Long
        get() = sharedPreferences.getLong("finder_interstitial_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && finderInterstitialAdDelay == 0L)
                sharedPreferences.edit().putLong("finder_interstitial_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var storyNativeAdDelay: Long
        get() = sharedPreferences.getLong("story_native_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && storyNativeAdDelay == 0L)
                sharedPreferences.edit().putLong("story_native_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var storyInterstitialAdDelay: Long
        get() = sharedPreferences.getLong("story_interstitial_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && storyInterstitialAdDelay == 0L)
                sharedPreferences.edit().putLong("story_interstitial_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var rewardedFreeAdDelay: Long
        get() = sharedPreferences.getLong("rewarded_free_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && rewardedFreeAdDelay == 0L)
                sharedPreferences.edit().putLong("rewarded_free_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var rewardedPromoAdDelay: Long
        get() = sharedPreferences.getLong("rewarded_promo_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && rewardedPromoAdDelay == 0L)
                sharedPreferences.edit().putLong("rewarded_promo_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    /**
     * Like the other ad delays, this stays fixed after its first positive assignment. clearAll
     * does not remove any of the delay keys.
     */
    var messageSentAdDelay: Long
        get() = sharedPreferences.getLong("message_sent_ad_delay", 0L)
        set(delayInMinutes) {
            if (delayInMinutes > 0 && messageSentAdDelay == 0L)
                sharedPreferences.edit().putLong("message_sent_ad_delay", System.currentTimeMillis() +delayInMinutes * 60 * 1000).apply()
        }

    var ownerUserResponse: UserResponse?
        get() {
            // Reads and writes of the owner response lock on this instance, so a read through this
            // class never interleaves with a write from another thread.
            synchronized(this) {
                val json = sharedPreferences.getString("owner_user_response", null)
                return if (json != null) Gson().fromJson(json, UserResponse::class.java) else null
            }
        }
        set(response) {
            synchronized(this) {
                val json = Gson().toJson(response)
                // commit writes synchronously, unlike the apply used elsewhere, so the value is on
                // disk when the setter returns.
                sharedPreferences.edit().putString("owner_user_response", json).commit()
            }
        }

    var extendedFilterResponse: ExtendedFiltersResponse?
        get() {
            val json = sharedPreferences.getString("extended_filters", null)
            return if (json != null) Gson().fromJson(json, ExtendedFiltersResponse::class.java) else null
        }
        set(value) {
            val json = Gson().toJson(value)
            sharedPreferences.edit().putString("extended_filters", json).apply()
        }

    var notificationsSettings: Notifications?
        get() {
            val json = sharedPreferences.getString("notifications", null)
            return if (json != null) Gson().fromJson(json, Notifications::class.java) else null
        }
        set(notifications) {
            val json = Gson().toJson(notifications)
            sharedPreferences.edit().putString("notifications", json).apply()
        }

    /**
     * Defaults to 1 when no version has been stored.
     */
    var lastAppVersion: Int
        get() = sharedPreferences.getInt("last_version", 1)
        set(v) = sharedPreferences.edit().putInt("last_version", v).apply()

    var gaid: String?
        get() = sharedPreferences.getString("gaid", null)
        set(gaid) = sharedPreferences.edit().putString("gaid", gaid).apply()

    /**
     * Reads false until setTrackInstall stores true. isOnStart and isChatRequestTooltip work the
     * same way with their own setters.
     */
    val isTrackInstall: Boolean get() = sharedPreferences.getBoolean("track_install", false)

    val isOnStart: Boolean get() = sharedPreferences.getBoolean("on_start", false)

    val isChatRequestTooltip: Boolean get() = sharedPreferences.getBoolean("chat_request_tooltip", false)

    /**
     * The FB event flags start true and are cleared by their matching set methods.
     */
    val isFBeventFirstLike: Boolean get() = sharedPreferences.getBoolean("fb_event_first_like", true)

    val isFBeventFirstMutual: Boolean get() = sharedPreferences.getBoolean("fb_event_first_mutual", true)

    val isFBeventFirstMessage: Boolean get() = sharedPreferences.getBoolean("fb_event_first_message", true)

    val isFBeventLT1: Boolean get() = sharedPreferences.getBoolean("fb_event_lt_1", true)

    val isFBevent10Messages: Boolean get() = sharedPreferences.getBoolean("fb_event_10_messages", true)

    val isFBeventRewardedVideo: Boolean get() = sharedPreferences.getBoolean("fb_event_rewarded_video", true)

    /**
     * Defaults to 1 until a newer revision is saved.
     */
    var stickerRevision: Int
        get() = sharedPreferences.getInt("sticker_revision", 1)
        set(version) = sharedPreferences.edit().putInt("sticker_revision", version).apply()

    /**
     * numberSession starts at 0 and each setNumberSession adds one. So this is true after the
     * first increment and false from the second on.
     */
    val isFirstSession: Boolean get() = numberSession == 1

    val numberSession: Int get() = sharedPreferences.getInt("number_session", 0)

    /**
     * Returns a fresh default RateApp rather than null when nothing is stored, so callers can
     * change it and assign it back.
     */
    var rateApp: RateApp
        get() {
            val json = sharedPreferences.getString("rate_app_new", null)
            return if (json != null) Gson().fromJson(json, RateApp::class.java) else RateApp()
        }
        set(rateApp) = sharedPreferences.edit().putString("rate_app_new", Gson().toJson(rateApp)).apply()

    /**
     * 0 means no boost end has been stored.
     */
    var boostTimeFinish: Long
        get() = sharedPreferences.getLong("boost_time_finish", 0)
        set(finish) = sharedPreferences.edit().putLong("boost_time_finish", finish).apply()

    /**
     * Defaults to 1 when unset.
     */
    var boostTime: Long
        get() = sharedPreferences.getLong("boost_time", 1)
        set(finish) = sharedPreferences.edit().putLong("boost_time", finish).apply()

    /**
     * Counts calls to setVeteranDayShow, stored under a key that differs from the property name.
     */
    val veteranDayShow: Int get() = sharedPreferences.getInt("friday_day_show_new", 0)

    /**
     * Counts calls to setShowsAdsCount, starting from 0.
     */
    val showsAdsCount: Int get() = sharedPreferences.getInt("ads_count_show", 0)

    val isShowTutorialNotificationOpen: Boolean get() = sharedPreferences.getBoolean("tutorial_notification_open", true)

    var funnelSettings: FunnelResponse
        get() {
            val json = sharedPreferences.getString("funnel_settings", null)
            return try {
                // Gson returns null for a null string, and that null is turned into a
                // NullPointerException. A missing value therefore takes the same recovery path as
                // malformed JSON.
                gson.fromJson(json, FunnelResponse::class.java) ?: throw NullPointerException()
            } catch (ex: JsonParseException) {
                // Blocks the calling thread until the fetch on the IO dispatcher finishes. If the
                // fetch yields nothing, the built-in default is parsed instead.
                val result = runBlocking { withContext(Dispatchers.IO) { updateFunnelResponse() } }
                    ?: gson.fromJson(FUNNEL_SETTINGS_DEFAULT, FunnelResponse::class.java)
                // Writing the result back means the next read parses it from storage and does not
                // fetch again.
                funnelSettings = result
                result
            } catch (ex: NullPointerException) {
                val result = runBlocking { withContext(Dispatchers.IO) { updateFunnelResponse() } }
                    ?: gson.fromJson(FUNNEL_SETTINGS_DEFAULT, FunnelResponse::class.java)
                funnelSettings = result
                result
            }
        }
        set(value) = sharedPreferences.edit().putString("funnel_settings", gson.toJson(value)).apply()

    /**
     * Fetches funnel settings synchronously with a new client on every call. The client logs
     * bodies, has TokenRefreshAuthenticator as its OkHttp authenticator, which OkHttp consults on
     * 401 responses, and sends the headers NetModule builds. It returns null on a non-success
     * status, on any exception during the call, on an empty body and on JSON that cannot be
     * parsed, so the caller can fall back to the default.
     */
    private fun updateFunnelResponse(): FunnelResponse? {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .authenticator(TokenRefreshAuthenticator(context, databaseHelper!!, localeHelper))
            .build()
        val request = Request.Builder()
            .url(Hosts.of("https://api.service.example//funnel/settings"))
            .headers(NetModule.getHeaders(context, localeHelper).toHeaders())
            .build()
        var response: Response? = null
        var json: String
        try {
            response = okHttpClient.newCall(request).execute()
            // Closing here releases the connection before the early return.
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            // A missing body becomes an empty string, which Gson parses to null.
            json = response.body?.string() ?: ""
        } catch (e: Throwable) {
            response?.close()
            return null
        }
        // The body has already been read into json, so the response is closed before parsing.
        response?.close()
        return try {
            gson.fromJson(json, FunnelResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    fun setFirstLogin() = sharedPreferences.edit().putBoolean("first_login", false).apply()

    fun setFirstChatRequest() = sharedPreferences.edit().putBoolean("first_chat_request", false).apply()

    fun setFirstRollback() = sharedPreferences.edit().putBoolean("rollback_tooltip", false).apply()

    fun setFirstLike() = sharedPreferences.edit().putBoolean("first_like", false).apply()

    fun setFirstSkip() = sharedPreferences.edit().putBoolean("first_skip", false).apply()

    fun clearOwnerUser() {
        sharedPreferences.edit().remove("owner_user_response").apply()
    }

    fun setTrackInstall() = sharedPreferences.edit().putBoolean("track_install", true).apply()

    fun setOnStart() = sharedPreferences.edit().putBoolean("on_start", true).apply()

    fun setChatRequestTooltip() = sharedPreferences.edit().putBoolean("chat_request_tooltip", true).apply()

    fun setPromtEditProfile() = sharedPreferences.edit().putBoolean("promt_edit_profile", false).apply()

    fun setFBeventFirstLike() = sharedPreferences.edit().putBoolean("fb_event_first_like", false).apply()

    /**
     * apply updates the in-memory values at once, so sendCoreUserEvent already sees this flag as
     * false when it checks the set of three.
     */
    fun setFBeventFirstMutual() {
        sharedPreferences.edit().putBoolean("fb_event_first_mutual", false).apply()
        sendCoreUserEvent()
    }

    fun setFBeventFirstMessage() = sharedPreferences.edit().putBoolean("fb_event_first_message", false).apply()

    fun setFBeventLT1() = sharedPreferences.edit().putBoolean("fb_event_lt_1", false).apply()

    fun setFBevent10Messages() {
        sharedPreferences.edit().putBoolean("fb_event_10_messages", false).apply()
        sendCoreUserEvent()
    }

    fun setFBeventRewardedVideo() {
        sharedPreferences.edit().putBoolean("fb_event_rewarded_video", false).apply()
        sendCoreUserEvent()
    }

    /**
     * Posts the core-user event only when the rewarded-video, ten-messages and first-mutual flags
     * are all false. If mutual and ten-messages are already cleared, the call from
     * setFBeventRewardedVideo is the one that posts. Once all three are cleared, every later call
     * to any of the three setters posts again.
     */
    fun sendCoreUserEvent() { if (!isFBeventRewardedVideo && !isFBevent10Messages && !isFBeventFirstMutual) AppDelegate.bus.post(FBEvent.Core()) }

    /**
     * Stores the current count plus one, starting from 0. setVeteranDayShow and setShowsAdsCount
     * use the same pattern.
     */
    fun setNumberSession() = sharedPreferences.edit().putInt("number_session", numberSession + 1).apply()

    fun setVeteranDayShow() = sharedPreferences.edit().putInt("friday_day_show_new", veteranDayShow + 1).apply()

    fun setShowsAdsCount() = sharedPreferences.edit().putInt("ads_count_show", showsAdsCount + 1).apply()

    fun isChatVideoTutorial():Boolean { return sharedPreferences.getBoolean("chat_video_tutorial", true) }

    fun setChatVideoTutorial() { sharedPreferences.edit().putBoolean("chat_video_tutorial", false).apply() }

    /**
     * Same increment pattern for the open-thread counter, which starts at 0.
     */
    fun increaseOpenThreadCount() { val count = getOpenThreadCount(); sharedPreferences.edit().putInt("open_thread_count", count + 1).apply() }

    fun getOpenThreadCount() : Int { return sharedPreferences.getInt("open_thread_count", 0) }

    fun setShowTutorialNotificationOpen() = sharedPreferences.edit().putBoolean("tutorial_notification_open", false).apply()


    /**
     * 0 when nothing has been stored.
     */
    var lastRandom: Int
        get() = sharedPreferences.getInt("reg_random_filter", 0)
        set(lastRandom) = sharedPreferences.edit().putInt("reg_random_filter", lastRandom).apply()

    var isInAppVibrationNotifications: Boolean
        get() = sharedPreferences.getBoolean("inApp_vibration_notifications", false)
        set(isInAppEnable) = sharedPreferences.edit().putBoolean("inApp_vibration_notifications", isInAppEnable).apply()

    fun isViewTrialStep(): Boolean = sharedPreferences.getBoolean("reg_trial_step_view", false)

    fun setViewTrialStep() = sharedPreferences.edit().putBoolean("reg_trial_step_view", true).apply()

    var kashaLookingFor: String
        get() = sharedPreferences.getString("kasha_looking_for", "") ?: ""
        set(v) = sharedPreferences.edit().putString("kasha_looking_for", v).apply()

    /**
     * The setter is private, so callers change this only through setLastNotificationState. It
     * reads true until a state is stored.
     */
    var lastAppNotificationState: Boolean
    get() = sharedPreferences.getBoolean("last_notification_state", true)
    private set(state) = sharedPreferences.edit().putBoolean("last_notification_state", state).apply()

    fun setLastNotificationState(state: Boolean) {
        lastAppNotificationState = state
    }

    /**
     * The JvmName renames the generated private setter. Its default JVM name,
     * setRecordStoryTutorialNeeded, would clash with the public function of the same name and
     * signature below.
     */
    @set:JvmName("putRecordStoryTutorialNeeded")
    var isRecordStoryTutorialNeeded: Boolean
        get() = sharedPreferences.getBoolean("is_story_record_tutorial", true)
        private set(state) = sharedPreferences.edit().putBoolean("is_story_record_tutorial", state).apply()

    fun setRecordStoryTutorialNeeded(state: Boolean) { isRecordStoryTutorialNeeded = state }

    /**
     * -1 marks an unset value and is mapped to null, so storing -1 through the setter also reads
     * back as null.
     */
    val kashaRadarMaxFoundPeopleCount: Int?
        get() { val i = sharedPreferences.getInt("kasha_radar_max_found_people_count", -1); return if (i == -1) null else i }

    fun setKashaRadarMaxFoundPeopleCount(value: Int) = sharedPreferences.edit().putInt("kasha_radar_max_found_people_count", value).apply()

    /**
     * Same -1 sentinel as the maximum count.
     */
    val kashaRadarMinFoundPeopleCount: Int?
        get() { val i = sharedPreferences.getInt("kasha_radar_min_found_people_count", -1); return if (i == -1) null else i }

    fun setKashaRadarMinFoundPeopleCount(value: Int) = sharedPreferences.edit().putInt("kasha_radar_min_found_people_count", value).apply()

    var isFirstFbLogin: Boolean
        get() = sharedPreferences.getBoolean("isFirstFbLogin", false)
        set(isFirstFbLogin) = sharedPreferences.edit().putBoolean("isFirstFbLogin", isFirstFbLogin).apply()

    /** TimeStamp in seconds  */
    var likeLimitExpireTs: Long?
        get() {
            // Compared with the current epoch time divided by 1000. With now at 100 s, a stored
            // 150 reads back as 150 and a stored 90 reads as null. The setter stores -1 for null
            // or negative input, which this getter also reports as null.
            val expireTs = sharedPreferences.getLong("likeLimitExpireTs", -1)
            return if (expireTs > -1 && expireTs > System.currentTimeMillis() / 1000) expireTs else null
        }
        set(value) =
            if (value != null && value >= 0) sharedPreferences.edit().putLong("likeLimitExpireTs", value).apply()
            else sharedPreferences.edit().putLong("likeLimitExpireTs", -1).apply()

    var shouldShowCoordPromptRationale: Boolean
        get() = sharedPreferences.getBoolean("should_show_coord_prompt_rationale", true)
        set(value) = sharedPreferences.edit().putBoolean("should_show_coord_prompt_rationale", value).apply()

    /**
     * The read defaults to an empty string, which Gson parses to null, so an unset or removed list
     * reads as null.
     */
    var icebreakersMutualResponse: IcebreakersResponse?
        get() = gson.fromJson(sharedPreferences.getString("ice_list_mutual_response", ""), IcebreakersResponse::class.java)
        set(response) = sharedPreferences.edit().putString("ice_list_mutual_response", gson.toJson(response)).apply()

    fun clearMutualIceList() { sharedPreferences.edit().remove("ice_list_mutual_response").apply() }

    var icebreakersChatRequestResponse: IcebreakersResponse?
        get() = gson.fromJson(sharedPreferences.getString("ice_list_request_response", ""), IcebreakersResponse::class.java)
        set(response) = sharedPreferences.edit().putString("ice_list_request_response", gson.toJson(response)).apply()

    fun clearRequestIceList() { sharedPreferences.edit().remove("ice_list_request_response").apply() }

    var isShowTopPicksTutorial: Boolean
        get() = sharedPreferences.getBoolean("top_picks_tutorial", true)
        set(state) = sharedPreferences.edit().putBoolean("top_picks_tutorial", state).apply()

    var isShowBoostPromoEvents: Boolean
        get() = sharedPreferences.getBoolean("show_boost_promo", true)
        set(value) = sharedPreferences.edit().putBoolean("show_boost_promo", value).apply()

    fun isPromoBoost(): Boolean { return sharedPreferences.getBoolean("promo_boost_finder", true) }

    fun setPromoBoost() { sharedPreferences.edit().putBoolean("promo_boost_finder", false).apply() }

    /**
     * Reads null when unset, the same way as the icebreaker lists.
     */
    var getGdprAgreement: GdprResponse?
        get() = gson.fromJson(sharedPreferences.getString("gdpr_points", ""), GdprResponse::class.java)
        set(response) = sharedPreferences.edit().putString("gdpr_points", gson.toJson(response)).apply()

    var isPuzzleTutorial: Boolean
        get() = sharedPreferences.getBoolean("isPuzzleTutorial", true)
        set(value) = sharedPreferences.edit().putBoolean("isPuzzleTutorial", value).apply()

    var puzzleQuizLastState: String?
        get() = sharedPreferences.getString("puzzleLastState", null)
        set(value) = sharedPreferences.edit().putString("puzzleLastState", value).apply()

    /**
     * Any parse failure is swallowed and yields null. Assigning null leaves the stored quiz in
     * place; within this class only clearAll removes it.
     */
    var lastPuzzleQuiz: DialogResponse.PuzzleQuiz?
        get() {
            sharedPreferences.getString("lastPuzzleQuiz", null)?.let { lastPuzzleQuiz ->
                try {
                    return gson.fromJson(lastPuzzleQuiz, DialogResponse.PuzzleQuiz::class.java)
                } catch (throwable: Throwable) {
                }
            }
            return null
        }
        set(value) { if (value != null) sharedPreferences.edit().putString("lastPuzzleQuiz", gson.toJson(value)).apply() }

    /**
     * This property and the next two use keys that do not match their names. The keys, not the
     * property names, must stay unchanged for saved values to keep being read.
     */
    var adjustCampaingName: String?
        get() = sharedPreferences.getString("appsFlyerCampaingName", null)
        set(value) = sharedPreferences.edit().putString("appsFlyerCampaingName", value).apply()

    var sourceString: String?
        get() = sharedPreferences.getString("adjustSource", null)
        set(value) = sharedPreferences.edit().putString("adjustSource", value).apply()

    var adgroup: String?
        get() = sharedPreferences.getString("adjustAdgroup", null)
        set(value) = sharedPreferences.edit().putString("adjustAdgroup", value).apply()

    /**
     * Any exception while parsing yields a fresh empty map instead of propagating to the caller.
     */
    fun getThreadDrafts(): HashMap<String, String> {
        return try {
            gson.fromJson(sharedPreferences.getString("threadDrafts", null), HashMap<String, String>()::class.java)
        } catch (throwable: Throwable) {
            HashMap()
        }
    }

    /**
     * Overwrites the whole map, so callers read it with getThreadDrafts, change it and write it
     * back.
     */
    fun setThreadDrafts(value: HashMap<String, String>) { sharedPreferences.edit().putString("threadDrafts", gson.toJson(value)).apply() }

    /**
     * Runs on the IO dispatcher and removes only the listed keys, each with its own apply, plus
     * both icebreaker lists. First-run flags, tutorials, counters and the ad delay deadlines are
     * kept.
     */
    suspend fun clearAll() = withContext(phDispatcher) {
        sharedPreferences.edit().remove("boost_time").apply()
        sharedPreferences.edit().remove("boost_time_finish").apply()
        sharedPreferences.edit().remove("extended_filters").apply()
        sharedPreferences.edit().remove("owner_user_response").apply()
        sharedPreferences.edit().remove("ads_response").apply()
        sharedPreferences.edit().remove("app_of_day_settings").apply()
        sharedPreferences.edit().remove("gdpr_points").apply()
        sharedPreferences.edit().remove("lastPuzzleQuiz").apply()
        sharedPreferences.edit().remove("puzzleLastState").apply()
        sharedPreferences.edit().remove("userIdOnStartDebug").apply()
        sharedPreferences.edit().remove("funnel_settings").apply()
        sharedPreferences.edit().remove("forceKeyboardHeightUpdate").apply()
        sharedPreferences.edit().remove("tmpUserRegistrationState").apply()
        clearMutualIceList()
        clearRequestIceList()
    }

    var tmpUserRegistrationState: String?
        get() = sharedPreferences.getString("tmpUserRegistrationState", null)
        set(value) = sharedPreferences.edit().putString("tmpUserRegistrationState", value).apply()

    /**
     * Stored as the enum ordinal, so reordering TYPE's constants changes what saved values mean.
     */
    var choosedMediaRecorderType: MediaMessageRecorder.TYPE
        get() = getMediaRecordType(sharedPreferences.getInt("choosed_media_recorder", -1))
        set(type) = sharedPreferences.edit().putInt("choosed_media_recorder", type.ordinal).apply()

    private fun getMediaRecordType(ordinal: Int): MediaMessageRecorder.TYPE {
        return try {
            // -1 means no choice has been stored. The default is then AUDIO when the device
            // language is "zh" and VIDEO otherwise.
            if (ordinal == -1) {
                val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.resources.configuration.locales.get(0).language
                } else {
                    context.resources.configuration.locale.language
                }
                if (language == "zh") {
                    MediaMessageRecorder.TYPE.AUDIO
                } else {
                    MediaMessageRecorder.TYPE.VIDEO
                }
            } else {
                // An ordinal outside the enum's range throws and lands in the catch, which returns
                // VIDEO.
                MediaMessageRecorder.TYPE.values()[ordinal]
            }
        } catch (e: Throwable) {
            MediaMessageRecorder.TYPE.VIDEO
        }
    }
}
