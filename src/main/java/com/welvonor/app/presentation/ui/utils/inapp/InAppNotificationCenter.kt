/*
 * Queues incoming notification payloads as raw JSON strings and shows them one at a time through a
 * single NewInAppNotification popup. It also turns popup clicks into deep-link navigation and
 * tracks show, dismiss and click events through TrackService. Each add method appends to the queue
 * and calls checkAvailableShow, which filters the head by type, sender, funnel settings and the
 * current screen, and shows at most one entry per call. The listener's onInAppShown and
 * onInAppClosed callbacks toggle isShow, so the next entry is shown only after the popup closes.
 * setTarget records the current screen and router, which both the filtering and the click routing
 * read.
 */
package com.welvonor.app.presentation.ui.utils.inapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.Constants
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.data.util.LocalDeeplinkHelper
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.viper.Interactor

import java.lang.ref.WeakReference
import java.util.ArrayDeque

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Per-screen state lives in targetInfo, and the queue is drained lazily. Nothing is shown while a
 * popup is on screen or before a target has been set.
 */
class InAppNotificationCenter @Inject constructor(
    private val context: Context,
    private val preferencesHelper: PreferencesHelper,
    private val databaseHelper: DatabaseHelper,
    private val promoFactory: PromoFactory,
    private val trackService: TrackService
) {

    /**
     * Set and cleared only by the popup's onInAppShown and onInAppClosed callbacks, and checked
     * first in checkAvailableShow so that two popups never overlap.
     */
    private var isShow: Boolean = false
    /**
     * checkAvailableShow and onClickPopup dereference this with !!. Before setTarget is called,
     * the lookup in checkAvailableShow throws, and the general catch logs it and leaves the entry
     * at the head. setTarget's own call to checkAvailableShow then picks that entry up.
     */
    private var targetInfo: TargetInfo? = null
    /**
     * Holds JSON text rather than JSONObject. Each check re-parses the head, so a malformed string
     * surfaces there as a JSONException.
     */
    private val notificationsQue = ArrayDeque<String>()

    private val inAppNotification = NewInAppNotification().apply {
        eventsListener = object : NewInAppNotification.OnInAppEventsListener {
            override fun trackEvent(event: String, data: String) {}
            override fun trackShow(data: String) {
                // The payload string from the popup is sent unchanged as the event data. The
                // callback only handles the result.
                trackService.trackEvent("in_app_notification_show", data).enqueue(Interactor.mDefaultCallback)
            }

            override fun onInAppShown() {
                isShow = true
            }

            override fun doesVibroEnabled(): Boolean = false
            // A dismissal is tracked only when the user closed the popup. Resetting isShow before
            // calling checkAvailableShow is what lets the next queued entry appear; in the other
            // order, the guard would return at once.
            override fun onInAppClosed(isManual: Boolean) {
                if (isManual) {
                    trackService.trackEvent("in_app_notification_dismiss")
                        .enqueue(Interactor.mDefaultCallback)
                }
                isShow = false
                checkAvailableShow()
            }

            override fun onDeeplinkClicked(value: InApp) {
                // For each variant, a non-blank deeplink wins over action, and the variant's type
                // is reused as the tracked click type. Types not matched below are tracked with an
                // empty type.
                val trackData = when (value) {
                    is InApp.SystemInApp -> {
                        onClickPopup(
                            value.deeplink.takeIf { !it.isNullOrBlank() } ?: value.action,
                            false, value.type,
                            InAppJsonConverter.createUser(value.jsonResponse ?: JSONObject())
                        )
                        value.type
                    }

                    is InApp.SystemFeedBackInApp -> {
                        val deepLinkOrAction = value.deeplink.takeIf { !it.isNullOrBlank() }
                            ?: value.action
                        when (deepLinkOrAction) {
                            // A retry action does not navigate. It is handed to every subscribed
                            // extended listener as (type, action).
                            Constants.SocketActions.ACTION_RETRY -> {
                                extendedClickListeners.forEach { it(value.type, deepLinkOrAction) }
                            }

                            else -> onClickPopup(
                                value.deeplink.takeIf { !it.isNullOrBlank() } ?: value.action,
                                false, value.type,
                                InAppJsonConverter.createUser(value.jsonResponse ?: JSONObject())
                            )
                        }
                        value.type
                    }

                    is InApp.ActivityInApp -> {
                        // Only this variant passes its blur flag, which makes onClickPopup show a
                        // promo before navigating.
                        onClickPopup(
                            value.deeplink.takeIf { !it.isNullOrBlank() } ?: value.action,
                            value.blur, value.type,
                            InAppJsonConverter.createUser(value.jsonResponse ?: JSONObject())
                        )
                        value.type
                    }

                    is InApp.UniversalInApp -> {
                        // Only this variant reads its link from deepLink, converted with asString.
                        // A null result makes onClickPopup return without navigating.
                        onClickPopup(
                            value.deepLink?.asString(),
                            false, value.type,
                            InAppJsonConverter.createUser(value.jsonResponse ?: JSONObject())
                        )
                        value.type
                    }

                    else -> {
                        ""
                    }
                }
                trackService.trackEvent(
                    "in_app_notification_click",
                    mapOf("type" to trackData).toJson()
                ).enqueue(Interactor.mDefaultCallback)
            }
        }
    }
    /**
     * remove matches by equals, so unsubscribing must pass the same function instance that was
     * subscribed.
     */
    private var extendedClickListeners = ArrayList<(String, String) -> Unit>()
    /**
     * The funnel settings are read from preferences on first access and cached for the life of
     * this instance. Later preference changes are not seen here.
     */
    private val funnelResponse: FunnelResponse by lazy { preferencesHelper.funnelSettings }

    /**
     * A null deep link does nothing. With isBlur, navigation is deferred until the promo finishes:
     * a video success, subscription or failed purchase calls back in with isBlur false. A
     * successful purchase, a cancel or a force close leaves the user where they are.
     */
    fun onClickPopup(deepLink: String?, isBlur: Boolean, type: String, user: User?) {
        deepLink ?: return
        if (isBlur) {
            targetInfo!!.mainRouter?.run {
                // PAGE_VIEW is the page name passed to the promo, and 6 is used both here and as
                // the listener's featureContext.
                promoFactory.showPromo(
                    this,
                    6,
                    PAGE_VIEW,
                    onTrialListener = object : OnTrialListener {
                        override val featureContext: Int
                            get() = 6

                        override fun onSuccessVideo() {
                            onClickPopup(deepLink, false, type, user)
                        }

                        override fun onSuccessPurchase() {
                        }

                        override fun onCancelClick() {
                        }

                        override fun onFailedPurchase(error: ErrorResponse?) {
                            onClickPopup(deepLink, false, type, user)
                        }

                        override fun onSuccessSubscribe() {
                            onClickPopup(deepLink, false, type, user)
                        }

                        override fun onForceClose(throwable: Throwable?) {
                            super.onForceClose(throwable)
                        }
                    }
                )
            }
        } else {
            // Links already in deep-link format are parsed as they are. Anything else is wrapped
            // as a local IN_APP link, with the user's id included when a user object exists.
            val uri = if (LocalDeeplinkHelper.isDeepLinkFormat(deepLink)) {
                Uri.parse(deepLink)
            } else {
                if (user == null) LocalDeeplinkHelper.createLocalLink(
                    deepLink,
                    LocalDeeplinkHelper.DeepLinkType.IN_APP.toString()
                )
                else LocalDeeplinkHelper.createLocalLinkWithUser(
                    deepLink,
                    user.id,
                    LocalDeeplinkHelper.DeepLinkType.IN_APP.toString()
                )
            }
            // Only MainActivity with a live router navigates in place. Every other screen, or a
            // router whose weak reference was cleared, goes through an activity intent.
            if (targetInfo!!.targetName.equals("MainActivity", true)
                && targetInfo!!.mainRouter != null
            ) {
                (targetInfo!!.mainRouter as MainRouter).openDeepLink(uri)
            } else {
                val intent = Intent("com.welvonor.app.DeepLink", uri).apply {
                    // Starting an activity from a non-Activity Context requires
                    // FLAG_ACTIVITY_NEW_TASK, and this context may be the application context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    fun subscribeOnExtendedClickEvents(listener: (type: String, action: String) -> Unit) {
        extendedClickListeners.add(listener)
    }

    fun unSubscribeOnExtendedClickEvents(listener: (type: String, action: String) -> Unit) {
        extendedClickListeners.remove(listener)
    }

    /**
     * The popup is drawn inside this container, so it should be the current screen's view group.
     */
    fun setContainer(container: ViewGroup) {
        inAppNotification.setContainer(container)
    }

    /**
     * Replaces the previous screen's info and drains the queue at once, so entries held back while
     * no target was set get a chance to show.
     */
    fun setTarget(target: TargetInfo) {
        this.targetInfo = target
        checkAvailableShow()
    }

    /**
     * A JSONException at any index stops the loop. Objects added before it stay queued, and each
     * of them has already triggered a show check.
     */
    fun addJsonArray(array: JSONArray) {
        try {
            for (index in 0 until array.length()) {
                addJsonObject(array.getJSONObject(index))
            }
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }
    }

    /**
     * Each object is stored as its string form. A null object is ignored.
     */
    fun addJsonObject(json: JSONObject?) {
        json?.run {
            notificationsQue.add(toString())
            checkAvailableShow()
        }
    }

    /**
     * Null and whitespace-only strings are ignored. The text is not validated here; malformed JSON
     * is dropped later by the JSONException path in checkAvailableShow.
     */
    fun addStringJson(stringJson: String?) {
        stringJson?.run {
            if (isNotBlank() && isNotEmpty()) {
                notificationsQue.add(this)
                checkAvailableShow()
            }
        }
    }

    /**
     * Records which screen is in front and that screen's router.
     */
    class TargetInfo {
        /**
         * The router is held weakly so that a destroyed screen can be collected. mainRouter then
         * reads back as null.
         */
        private var mainRouterRef: WeakReference<Router?>? = null
        var targetName: String = ""
        var mainRouter: Router?
            get() = mainRouterRef?.get()
            set(value) {
                // A new WeakReference is created even for null, and reading it then returns null.
                mainRouterRef = WeakReference(value)
            }
    }

    /**
     * Looks only at the head of the queue. Entries that must not be shown are removed, and the
     * method recurses to the next one. A shown entry is removed at the end, and the next one waits
     * for onInAppClosed.
     */
    private fun checkAvailableShow() {
        if (isShow || notificationsQue.isEmpty()) return
        try {
            val currentPop = notificationsQue.first
            val jsonObject = JSONObject(currentPop)
            // getString throws when "type" is missing, and the catch below then drops this entry
            // from the head.
            val type = jsonObject.getString("type")
            // The sender id is optional. When "s" is absent, senderId is null, and the owner
            // comparison and the ThreadActivity check handle that case.
            val senderId = if (jsonObject.has("s")) jsonObject.getLong("s") else null
            // Payloads without "inappShow", or with it set to false, are never shown.
            val showInApp = jsonObject.optBoolean("inappShow", false)
            // This drops entries with inappShow off, mutual likes while smallMutual is off, and
            // entries the owner sent to themselves. For example, with smallMutual false,
            // {"type":"mutual_like","inappShow":true,"s":5} is removed here and the next entry is
            // checked.
            if (!showInApp || !checkIsSettingsEnabled(type) || senderId == databaseHelper.getOwnerId()) {
                notificationsQue.removeFirst()
                checkAvailableShow()
                return
            }

            //If this event for counters update than data not need to show in popup
            if (type == "counters") {
                notificationsQue.removeFirst()
                checkAvailableShow()
                return
            }

            when {
                // MainActivity and FragmentContainerActivity share the tab-based rules. With no
                // live router, nothing is shown, but the entry is still removed after the when
                // block.
                targetInfo!!.targetName.equals("MainActivity", true) ||
                        targetInfo!!.targetName.equals(
                            "FragmentContainerActivity",
                            true
                        ) -> {
                    if (targetInfo!!.mainRouter != null) {

                        with(targetInfo!!.mainRouter as MainRouter) {
                            when {
                                // Example: with mutual_like, inappShow true, s=5, an owner id of
                                // 7, smallMutual true and the Messages tab open, the entry passes
                                // the first filter, is removed here and is never shown.
                                tab == TabControl.MESSAGES -> {
                                    if (type.equals("mutual_like", true)) {
                                        notificationsQue.removeFirst()
                                        checkAvailableShow()
                                        return
                                    } else {
                                        inAppNotification.showPopUp(currentPop)
                                    }
                                }

                                tab == TabControl.NOTIFICATION -> {
                                    if (type.equals("mutual_like", true)) {
                                        notificationsQue.removeFirst()
                                        checkAvailableShow()
                                        return
                                    } else {
                                        inAppNotification.showPopUp(currentPop)
                                    }
                                }

                                tab == TabControl.ME -> {
                                    if (type.equals("mutual_like", true)) {
                                        notificationsQue.removeFirst()
                                        checkAvailableShow()
                                        return
                                    } else {
                                        // On the profile tab, a disapproved story also posts a
                                        // profile refresh on the app bus before the popup is
                                        // shown.
                                        if ("story_disapproved" == type) {
                                            AppDelegate.bus.post(ProfileEvents.UpdateProfile())
                                        }
                                        inAppNotification.showPopUp(currentPop)
                                    }
                                }

                                // The Finder tab is the only tab that can show a mutual like, and
                                // only while smallMutual is enabled.
                                tab == TabControl.FINDER -> {
                                    if (type.equals("mutual_like", ignoreCase = true)) {
                                        if (funnelResponse.smallMutual) {
                                            inAppNotification.showPopUp(currentPop)
                                        } else {
                                            notificationsQue.removeFirst()
                                            checkAvailableShow()
                                            return
                                        }
                                    } else {
                                        inAppNotification.showPopUp(currentPop)
                                    }
                                }

                                else -> {
                                    if (type.equals("mutual_like", true)) {
                                        notificationsQue.removeFirst()
                                        checkAvailableShow()
                                        return
                                    } else {
                                        inAppNotification.showPopUp(currentPop)
                                    }
                                }
                            }
                        }
                    }
                }

                targetInfo!!.targetName.equals(
                    "ThreadActivity",
                    true
                ) -> {
                    // Mutual likes are never shown inside a thread screen.
                    if (type.equals("mutual_like", ignoreCase = true)) {
                        notificationsQue.removeFirst()
                        checkAvailableShow()
                        return
                    }
                    val lastChatUserId = preferencesHelper.lastChatUserId
                    // This suppresses popups from the person being chatted with. For example, with
                    // s=42 and lastChatUserId 42, nothing is shown, yet the entry is still
                    // removed. Entries without a sender are always shown.
                    if (senderId == null || lastChatUserId != senderId) {
                        inAppNotification.showPopUp(currentPop)
                    }
                }

                // The login screen shows every entry that passed the earlier filters.
                targetInfo!!.targetName.equals(
                    "LoginSupermanActivity",
                    true
                ) -> {
                    inAppNotification.showPopUp(currentPop)
                }
            }
            // Reached after a show and also after branches that chose not to show. An entry whose
            // target name matches none of the branches is dropped here without being shown.
            notificationsQue.removeFirst()
        } catch (e: JSONException) {
            AnalyticsLogger.logException(e)
            notificationsQue.pollFirst()
            checkAvailableShow()
        } catch (e: Exception) {
            AnalyticsLogger.logException(e)
        }
    }

    /**
     * Only mutual likes depend on a setting, smallMutual. Every other type passes.
     */
    private fun checkIsSettingsEnabled(type: String): Boolean {
        return when {
            type.equals("mutual_like", true) -> funnelResponse.smallMutual
            else -> true
        }
    }

    /**
     * True when the type matches the notification, message or finder lists below.
     */
    @Deprecated("Since add new in-app notification format. Must be removed after release 177")
    private fun isShowTypes(type: String): Boolean =
        (isShowNotificationTypes(type)
                || isShowMessageTypes(type)
                || isShowFinderTypes(type))

    @Deprecated("Since add new in-app notification format. Must be removed after release 177")
    private fun isShowNotificationTypes(type: String): Boolean {
        // Exact matches for most names and case-insensitive matches for the rest. Any all-digit
        // type also passes.
        return ("chat_request" == type
                || "become_online" == type
                || "system" == type
                || "update_features" == type
                || "super_like" == type
                || "prompt_email" == type
                || TextUtils.isDigitsOnly(type)
                || "story_approved" == type
                || "story_disapproved" == type
                || "story_like" == type
                || "story_upload" == type
                || "story_upload_error" == type
                || "report" == type
                || "likes_limit" == type
                || "filters_change" == type
                || type.equals("info_message", true)
                || type.equals("wave", ignoreCase = true)
                || type.equals("message_sent_success", ignoreCase = true)
                || type.equals("message_sent_failed", ignoreCase = true)
                || type.equals("puzzle_answers", ignoreCase = true)
                || type.equals("compatibility_quiz_can_quit", ignoreCase = true)
                || type.equals("compatibility_quiz_success", ignoreCase = true)
                || type.equals("compatibility_request", ignoreCase = true)
                || type.equals("compatibility_completed_quiz", ignoreCase = true)
                || type.equals("new_reaction", ignoreCase = true)
                || type.equals("likes_motivation", ignoreCase = true))
    }

    /**
     * Mutual likes count only while smallMutual is enabled.
     */
    @Deprecated("Since add new in-app notification format. Must be removed after release 177")
    private fun isShowFinderTypes(type: String): Boolean =
        type.equals("mutual_like", ignoreCase = true) && funnelResponse.smallMutual

    @Deprecated("Since add new in-app notification format. Must be removed after release 177")
    private fun isShowMessageTypes(type: String) = ("like" == type
            || "chat_request" == type
            || "chat_request_accepted" == type
            || "system" == type
            || "update_features" == type
            || "super_like" == type
            || "become_online" == type
            || "story_approved" == type
            || "story_disapproved" == type
            || "story_like" == type
            || "story_upload" == type
            || "story_upload_error" == type
            || type.equals("info_message", true)
            || "report" == type
            || "spent_top_pick" == type
            || type.equals("wave", ignoreCase = true)
            || type.equals("message_sent_success", ignoreCase = true)
            || type.equals("message_sent_failed", ignoreCase = true)
            || type.equals("puzzle_answers", ignoreCase = true)
            || type.equals("compatibility_quiz_can_quit", ignoreCase = true)
            || type.equals("compatibility_quiz_success", ignoreCase = true)
            || type.equals("compatibility_request", ignoreCase = true)
            || type.equals("compatibility_completed_quiz", ignoreCase = true))

    companion object {

        // The page name passed to the promo that blurred popups show.
        val PAGE_VIEW = "in_app_notification"

        // Every builder sets "inappShow" to true so the first filter in checkAvailableShow lets
        // the entry through. A JSONException yields null, which addJsonObject ignores.
        fun getStoryNotification(type: String, title: String, action: String?): JSONObject? =
            try {
                JSONObject().apply {
                    put("type", type)
                    if (type == "story_upload_error")
                        // Only an upload error gets the infinite display time, so it stays visible
                        // until closed.
                        put("delay", NewInAppNotification.SHOW_TIME_INFINITE)
                    put("s", 999999999L) //placeholder sender id that matches no real user
                    put("n", title)
                    put("inappShow", true)
                    // The action key is written only when one is given. Clicks prefer a non-blank
                    // deeplink and otherwise use this action.
                    action?.let {
                        put("action", it)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }

        fun getReportNotification(type: String, title: String): JSONObject? =
            try {
                JSONObject().apply {
                    put("type", type)
                    put("s", 999999999L) //placeholder sender id that matches no real user
                    put("n", title)
                    // Stores the enum's ordinal, so reordering SystemType changes the icon value
                    // that this payload carries.
                    put("icon", WebSocketService.SystemType.SUCCESS.ordinal)
                    put("inappShow", true)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }

        // Puts the title under "m", where the story and report builders use "n".
        fun getMessageSentNotification(type: String, title: String): JSONObject? = try {
            JSONObject().apply {
                put("type", type)
                put("s", 999999999L) //placeholder sender id that matches no real user
                put("m", title)
                put("inappShow", true)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }

        // Carries both keys, title under "n" and subtitle under "m".
        fun getCompatQuizInApp(type: String, title: String, subtitle: String): JSONObject? =
            try {
                JSONObject().apply {
                    put("type", type)
                    put("s", 999999999L) //placeholder sender id that matches no real user
                    put("n", title)
                    put("m", subtitle)
                    put("inappShow", true)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }

        // Uses the real user's id as the sender, so in ThreadActivity this popup is suppressed
        // while that user's chat is the last one opened. The "thread" deeplink is turned into a
        // local link on click.
        fun getMessageSentNotificationForThread(type: String, title: String, user: User): JSONObject? = try {
            JSONObject().apply {
                put("type", type)
                put("m", title)
                put("deeplink", "thread")
                put("s", user.id)
                put("n", user.name)
                put("inappShow", true)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
