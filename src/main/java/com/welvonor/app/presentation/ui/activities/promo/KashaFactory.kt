/*
 * Routes the user into the right screen for a kasha funnel and back to the main or filters
 * screens. The type string on GlobalKasha picks the target: filters-style types go to the steps
 * screen, "timer" to the flow screen and "trialBlurs" to the blur screen. isPromoSalesInsteadKasha
 * lets callers pick a promo offer over the kasha. Each launcher clears the task and copies the
 * caller's intent data and extras onto the new intent.
 */
package com.welvonor.app.presentation.ui.activities.promo

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.notifications.NotificationDataHelper
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.util.LocalDeeplinkHelper
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.Step
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity
import kotlin.reflect.KClass

/**
 * This basket class is using for control flow of kasha, open kasha, route in kasha and route from kasha
 */
object KashaFactory {

    /**
     * Only the "timer" type counts. A null kasha compares null with "timer" and gives false. The
     * result decides whether startKashaActivity sends newKasha or oldKasha.
     */
    fun isNewKasha(kasha: GlobalKasha?): Boolean {
        return kasha?.type == "timer"
    }

    /**
     * Null or unlisted types return false. "filtersLong" is opened by openKasha but is not listed
     * here, so it is not counted as a trial.
     */
    fun isKashaTrial(kasha: GlobalKasha?): Boolean {
        kasha?.let {
            when (it.type) {
                "filtersUpsaleBubbles",
                "doubleHorizontalMotion",
                "timer",
                "filtersDoubleHorizontalFinal",
                "filtersDoubleHorizontalWhite",
                "trialBlurs",
                "filtersDoubleHorizontal",
                "filtersHorizontal",
                "filtersLongDoubleHorizontal" -> return true
                else -> {}
            }
        }
        return false
    }

    /**
     * Returns false for a null intent. Worked case: an intent with no data and no notification
     * deeplink, a kasha of type "filtersHorizontal" and a promo offer gives false while
     * viewTrialStep is false, and true once it is true.
     */
    fun isPromoSalesInsteadKasha(
            incomeIntent: Intent?,
            promoSales: PromoOffer?,
            kasha: GlobalKasha?,
            viewTrialStep: Boolean
    ): Boolean {
        val uri = incomeIntent?.data
        incomeIntent?.let {
            // if open from notification with deeplink not necessary open promo sales
            // need open this deeplink instead of promo sales
            val notificationDeeplinkExist = if (NotificationDataHelper.isIntentExist(incomeIntent)) {
                val deeplink = NotificationDataHelper.getNotificationFromIntent(incomeIntent).deeplink
                deeplink?.isNotEmpty() == true
            } else {
                false
            }
            // Any URI on the intent, or a non-empty notification deeplink, makes the kasha flow
            // skip promo sales.
            if (uri != null || notificationDeeplinkExist) return false

            // With no kasha, the promo decides alone: it is shown only if an offer exists.
            if (kasha == null) {
                if (promoSales != null) return true
                return false
            }

            val funnelType: String? = kasha.type
            // A missing promo or a kasha with a null type falls through to false.
            if (promoSales != null && funnelType != null) {
                // a filters kasha whose trial step wasn't viewed yet is shown instead of promo sales
                if (funnelType.contains("filters") && !viewTrialStep) return false
                return true
            }
        }
        return false
    }

    /**
     * A null kasha or an unmatched type starts nothing. Only the filters-style steps screen is
     * launched with isFree true.
     */
    fun openKasha(context: Context, intent: Intent, kasha: GlobalKasha?) {
        kasha?.let {
            when (it.type) {
                "filtersUpsaleBubbles",
                "doubleHorizontalMotion",
                "filtersLong",
                "filtersDoubleHorizontalFinal",
                "filtersDoubleHorizontalWhite",
                "filtersDoubleHorizontal",
                "filtersHorizontal",
                "filtersLongDoubleHorizontal" -> startKashaActivity(context, KashaStepsActivity::class, intent, kasha, true)
                "timer" -> startKashaActivity(context, KashaFlowActivity::class, intent, kasha, false)
                "trialBlurs" -> startKashaActivity(context, KashaBlurActivity::class, intent, kasha, false)
            }
        }
    }

    fun openUpsaleScreen(context: Context, intent: Intent, kasha: GlobalKasha?) {
        kasha?.let {
            when (it.type) {
                "filtersUpsaleBubbles",
                "doubleHorizontalMotion",
                "filtersLong",
                "filtersDoubleHorizontalFinal",
                "filtersDoubleHorizontalWhite",
                "filtersDoubleHorizontal",
                "filtersHorizontal",
                "filtersLongDoubleHorizontal" -> {
                    // Written onto the caller's own intent, so the extra remains on that object
                    // after the call. startKashaActivity then copies it into the launched intent
                    // through the extras.
                    intent.putExtra("rslt", Step.UPSALE_SCREEN)
                    startKashaActivity(context, KashaStepsActivity::class, intent, kasha, true)
                }
            }
        }
    }

    fun debugOpenTrial(context: Context, intent: Intent) {
        val activityClass = KashaStepsActivity::class
        // "trialGirlsCrazy" is not "timer", so the oldKasha payload of this object is sent.
        startKashaActivity(context, activityClass, intent, GlobalKasha("trialGirlsCrazy"), true)
    }

    @JvmOverloads
    fun openMainActivity(activity: Activity, intentInput: Intent?, kashaRedirect: FunnelResponse.KashaRedirect? = null) {
        // A redirect key becomes a local deeplink only when the input carries none. The change is
        // written into the caller's intent and reaches MainActivity through the data copy below.
        intentInput?.let {
            if (!LocalDeeplinkHelper.isIntentExist(it)) {
                kashaRedirect?.key?.let { key ->
                    intentInput.data = LocalDeeplinkHelper.createLocalLink(key, LocalDeeplinkHelper.DeepLinkType.UNKNOWN.toString())
                }
            }
        }

        val intent = Intent(activity, MainActivity::class.java)
        // Clearing the task makes MainActivity the root of a fresh task, so back does not return
        // to the funnel.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intentInput?.extras?.let { intent.putExtras(it) }
        intent.data = intentInput?.data
        activity.startActivity(intent)
    }

    /**
     * Extras are applied in a set order. The caller's extras are copied last, so any caller extra
     * named "kasha" or "isFree" replaces the values set here.
     */
    private fun startKashaActivity(
        context: Context,
        activityClass: KClass<out Activity>,
        intentInput: Intent?,
        kasha: GlobalKasha?,
        isFree: Boolean
    ) {
        val intent = Intent(context, activityClass.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.data = intentInput?.data
        if (isNewKasha(kasha)) {
            intent.putExtra("kasha", kasha?.newKasha)
        } else {
            intent.putExtra("kasha", kasha?.oldKasha)
        }
        intent.putExtra("isFree", isFree)
        intentInput?.extras?.let { intent.putExtras(it) }
        // addFlags keeps the new-task and clear-task flags set earlier. Assigning flags directly
        // here would drop them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(intent)
    }

    /**
     * Follows the openMainActivity launch pattern but never adds a local deeplink.
     */
    fun openFiltersActivity(activity: Activity, intentInput: Intent?) {
        val intent = Intent(activity, FiltersActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intentInput?.extras?.let { intent.putExtras(it) }
        intent.data = intentInput?.data
        activity.startActivity(intent)
    }

}
