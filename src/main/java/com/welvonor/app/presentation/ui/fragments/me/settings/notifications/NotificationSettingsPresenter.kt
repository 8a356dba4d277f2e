/*
 * Drives the notification settings screen: it loads settings from fragment arguments, stored
 * preferences or the interactor, flattens them into a titled list for the recycler adapter, and
 * turns each switch toggle into a server update. The presenter registers itself as the
 * interactor's callback, so fetch results arrive in onSuccess or onFailure, and it is the
 * adapter's listener, so toggles arrive in onSwitchClick. The rows in notificationsData are the
 * same item objects held by the cached settings, so switch handlers change them in place and then
 * rebuild the list. Turning the main push item on first passes a GDPR consent check that may show
 * a dialog and send an agreement to the server. On detach the current settings are written back to
 * preferences.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.notifications

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.gdpr.GdprResponse
import com.welvonor.app.data.model.pojo.settings.notifications.Notifications
import com.welvonor.app.data.model.pojo.settings.notifications.NotificationsResponse
import com.welvonor.app.domain.NotificationSettingsInteractor
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls to launch use the delegated CancelableCoroutineScope. attachView calls
 * attachCoroutineScope before launching anything, and detachView calls detachCoroutineScope first.
 */
class NotificationSettingsPresenter @Inject constructor(
    private val context: Context,
    private val preferencesHelper: PreferencesHelper,
    private val interactor: NotificationSettingsInteractor
) : BasePresenter<NotificationSettingsFragmentView, MainRouter>(), InteractorCallback<NotificationsResponse>,
    NotificationSettingsRecycleListener, ExtendedCoroutineScope by CancelableCoroutineScope("NotificationsSettings") {

    var arguments: Bundle? = null

    /**
     * Holds NotificationItemTitle headers followed by NotificationItem rows. It is cleared and
     * refilled in place, never replaced, because the adapter was built with this exact instance.
     */
    private var notificationsData: ArrayList<Any> = arrayListOf()
    /**
     * Evaluated on first access, so arguments must be set before the view attaches. The
     * stored preferences are the fallback, and a null result is looked up again on the next access.
     */
    private var notifications: Notifications? = null
        get() {
            if (field == null) field = arguments?.getParcelable<Notifications>("notify") ?: preferencesHelper.notificationsSettings
            return field
        }

    /**
     * Built on first use around notificationsData, so refills become visible after
     * notifyDataSetChanged or another initNotificationsRecycler call.
     */
    private val notificationSettingsRecyclerAdapter by lazy {
        NotificationSettingsRecyclerAdapter(
            notificationsData,
            this
        )
    }

    init {
        // Registering here routes fetch results to this presenter's onSuccess and onFailure.
        interactor.setCallback(this)
    }

    override fun attachView(mvpView: NotificationSettingsFragmentView?) {
        super.attachView(mvpView)
        // The scope must be attached before prepareNotifications launches into it.
        attachCoroutineScope()
        prepareNotifications()
    }

    /**
     * With no passed, cached or stored settings it asks the interactor and waits for onSuccess.
     * Otherwise it builds the list from what it has and hands the adapter to the view straight
     * away.
     */
    private fun prepareNotifications() = launch {
        if (notifications == null) {
            interactor.fetch(true)
        } else {
            notificationsData.clear()
            notificationsData.addAll(generateNotificationsData(notifications))
            mvpView?.let {
                it.initNotificationsRecycler(notificationSettingsRecyclerAdapter)
            }

            if (notifications == null) {
                interactor.fetch(true)
            }
        }
    }

    /**
     * Builds a new list on the IO dispatcher: the push title and push items, with the last push
     * row flagged isLast, then the in-app title and in-app items. A null section is left out along
     * with its title, and a null argument gives an empty list. For example, push [main, a] and
     * inApp [b] give [pushTitle, main, a(isLast), othersTitle, b].
     */
    private suspend fun generateNotificationsData(current: Notifications?): ArrayList<Any> = withContext(Dispatchers.IO) {
        return@withContext arrayListOf<Any>().apply {
            current?.let { notifications ->
                notifications.push?.let {
                    // Sets isDisable on the shared item objects before they are added.
                    checkForDisable(it)
                    add(Notifications.NotificationItemTitle(context.getString(R.string.notifications_push_title) ?: ""))
                    addAll(it)
                    (this.lastOrNull() as? Notifications.NotificationItem)?.isLast = true
                }

                notifications.inApp?.let {
                    checkForDisable(it)
                    add(Notifications.NotificationItemTitle(context.getString(R.string.notifications_others_push_title) ?: ""))
                    addAll(it)
                }
            }
        }
    }

    /**
     * Non-main items are disabled when any main item in the same list is off and re-enabled
     * otherwise. Main items are never touched. For [main(value=false), a, b], a and b get
     * isDisable = true. With main on, both get false.
     */
    private fun checkForDisable(list: ArrayList<Notifications.NotificationItem>) {
        val mainNotification = list.firstOrNull { it.isMain && !it.value }
        val shouldDisableAll = mainNotification != null
        list.forEach {
            if (!it.isMain) it.isDisable = shouldDisableAll
        }
    }

    /**
     * A successful reply replaces the cached settings, so detachView later persists them.
     */
    override fun onSuccess(model: NotificationsResponse?, onMore: Boolean) {
        launch {
            if (model?.notifications != null) {
                notifications = model.notifications
                notificationsData.clear()
                notificationsData.addAll(generateNotificationsData(model.notifications))
                mvpView?.let {
                    it.initNotificationsRecycler(notificationSettingsRecyclerAdapter)
                }
            } else {
                (router as? Activity)?.let {
                    Toast.makeText(it, it.getString(R.string.general_error), Toast.LENGTH_LONG).show()
                }
                router?.clearStackFragment()
            }
        }
    }

    /**
     * Rebuilds the rows from the cached settings, which reapplies checkForDisable, and refreshes
     * the whole adapter. Does nothing while no settings exist.
     */
    private fun updateNotificationData() = launch {
        if (notifications == null) return@launch

        val list = generateNotificationsData(notifications)

        notificationsData.clear()
        notificationsData.addAll(list)

        notificationSettingsRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * The toast appears only when the router is an Activity. The throwable is logged either way
     * before the fragment stack is cleared.
     */
    override fun onFailure(throwable: Throwable) {
        (router as? Activity)?.let {
            Toast.makeText(
                it,
                it.getString(R.string.general_error),
                Toast.LENGTH_LONG
            ).show()
        }

        AnalyticsLogger.logException(throwable)
        router?.clearStackFragment()
    }

    override fun onSwitchClick(notificationItem: Notifications.NotificationItem) {
        // Items without a key are ignored. The item's current value is tracked and sent as it is.
        notificationItem.key?.let { key ->
            interactor.trackClickSettings(key, notificationItem.value)
            // Switching the main push item on is sent only once the GDPR check settles.
            if (!(notificationItem.isMain && notificationItem.value && isPushSettings(notificationItem) == true)) {
                interactor.sendNotificationParam(key, notificationItem.value)
            }

            // Section membership is checked against the cached settings with contains. A null
            // result counts as false below.
            updatePushSettings(isPushSettings(notificationItem),
                isInAppSettings(notificationItem),
                key, notificationItem.value, notificationItem.isMain)
        }
    }

    private fun isPushSettings(notificationItem: Notifications.NotificationItem) = notifications?.push?.contains(notificationItem)
    private fun isInAppSettings(notificationItem: Notifications.NotificationItem) = notifications?.inApp?.contains(notificationItem)
    /**
     * Finds the item by key, ignoring case, in the push section if the toggled item belongs there,
     * otherwise in the in-app section. If it is in neither, nothing happens. Changing a main item
     * sets isDisable = !newValue on every non-main push item and rebuilds the list.
     */
    private fun updatePushSettings(isPush: Boolean? = false, isInApp: Boolean? = false, key: String, value: Boolean, isMain: Boolean) {
        val list: ArrayList<Notifications.NotificationItem>? = when {
            isPush == true -> {
                notifications?.push
            }
            isInApp == true -> {
                notifications?.inApp
            }
            else -> null
        }

        val item = list?.find { it.key.equals(key, true) }
        item?.let {
            val changeValue: (newValue: Boolean) -> Unit = { newValue ->
                it.value = newValue
                if (isMain) {
                    notifications?.push?.forEach { item -> if (!item.isMain) item.isDisable = !newValue }
                    updateNotificationData()
                }
            }

            // Only switching the main push item on waits for checkGdprAndEnable. Its callback
            // applies and sends the resolved value, which is why onSwitchClick skipped sending. If
            // consent is refused or fails, newValue is false, so the item is switched off and
            // false is sent.
            if (isPush == true && isMain && value) {
                checkGdprAndEnable(value) { newValue ->
                    changeValue(newValue)
                    interactor.sendNotificationParam(key, newValue)
                }
            } else {
                changeValue(value)
            }
        }
    }

    /**
     * Passes the value to apply to block. False passes straight through. True is granted at once
     * when the warmup response reports GDPR disabled or the stored agreement already contains 4.
     * Otherwise the user is asked. block may run immediately or later from the dialog or network
     * callback.
     */
    fun checkGdprAndEnable(enable: Boolean, block: (Boolean) -> Unit) {
        if (!enable) {
            block(enable)
        } else {
            // The strict == false means a missing warmup response or null flag falls through to
            // the agreement check.
            if (preferencesHelper.warmupResponse?.gdprEnabled == false) {
                block(true)
                return
            }

            if (preferencesHelper.getGdprAgreement?.agreements?.contains(4) == true) {
                block(enable)
                return
            }

            showGdprDialog { gdprAgreed ->
                if (gdprAgreed) {
                    // Consent records all four agreement ids, not only the one checked above.
                    val gdprResponse = GdprResponse(arrayListOf(1, 2, 3, 4))

                    // Agreement ids as a comma-separated list without the surrounding brackets
                    val types = gdprResponse.agreements.toString().substring(1, gdprResponse.agreements.toString().length - 1)

                    // With the list above, types is "1, 2, 3, 4", because List.toString separates
                    // elements with a comma and a space.
                    interactor.sendUserGdprAgreement(types, object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            block(false)
                        }

                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            // The agreement is stored only after a successful server response. A
                            // network failure or an error status switches the item off instead.
                            if (!response.isSuccessful) {
                                block(false)
                                return
                            }
                            block(enable)
                            preferencesHelper.getGdprAgreement = gdprResponse
                        }

                    })
                } else {
                    block(false)
                }
            }
        }
    }

    /**
     * If the router is not an Activity, no dialog appears and block is never called, so no value
     * is applied or sent for the toggle.
     */
    private fun showGdprDialog(block: (Boolean) -> Unit) {
        (router as? Activity)?.let { activity ->
            val builder = MaterialDialog.Builder(activity)

            builder.title(activity.getString(R.string.notification_settings_gdpr_permission_title))
            builder.content(activity.getString(R.string.notification_settings_gdpr_permission_description))
            builder.negativeText(activity.getString(R.string.cancel))
            builder.positiveText(activity.getString(R.string.ok))
            builder.onPositive { _, _ -> block(true) }
            builder.onNegative { _, _ -> block(false) }
            // The dialog can't be dismissed, so block is reached only through one of the two
            // buttons.
            builder.cancelable(false)

            val materialDialog = builder.build()
            materialDialog.show()

        }
    }

    override fun detachView() {
        detachCoroutineScope()
        // This read goes through the getter, so with nothing cached it falls back to the arguments
        // or the stored value before saving.
        preferencesHelper.notificationsSettings = notifications
        super.detachView()
    }
}
