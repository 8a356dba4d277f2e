/*
 * Shows a blurred-avatar subscription offer and sends the user on to the main screen or a
 * congratulation screen. onCreate wires the buttons, picks the avatar image and title text from
 * the owner's gender preference, and animates a count into the title. The continue button tracks
 * the click and starts a subscription purchase. A purchase response with "tutorial" true opens
 * CongratulationActivity for a result, and onActivityResult then continues to main. Closing, going
 * back and every other purchase outcome route through openMainActivity, which also finishes this
 * screen.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.TrialBaseActivity
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import com.welvonor.app.presentation.ui.utils.SubscriptionConstants
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.viper.Interactor
import com.thefinestartist.finestwebview.FinestWebView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class KashaBlurActivity : TrialBaseActivity() {

    /**
     * Read from the database helper on first use only; null makes both gender checks below fall to
     * their "both" branch.
     */
    private val ownerUser: User? by lazy {
        mDatabaseHelper.getOwnerUser()
    }

    companion object {
        const val TYPE = "trialBlurs"
        const val CONGRATULATION_REQUEST_CODE = 104
        /**
         * Resolves to "pageview_trialBlurs" and is sent once per onCreate.
         */
        const val TRACK_EVENT_PAGE_VIEW = "pageview_$TYPE"
        fun newInstance(): KashaBlurActivity {
            return KashaBlurActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kasha_blur)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val btnClose = findViewById<View>(R.id.btnClose)
        val btnContinue = findViewById<PulsingContinueButton>(R.id.btnContinue)
        val tvDisc = findViewById<TextView>(R.id.tvDisc)
        val ivAvatars = findViewById<ImageView>(R.id.ivAvatars)

        findViewById<View>(R.id.btnTerms).setOnClickListener { onTermsClick() }
        ivAvatars.setOnClickListener {
            // shake the continue button when the blurred avatars are tapped
            btnContinue.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake))
        }
        btnClose.setOnClickListener {
            // The close event is tracked before navigating away.
            mTrackService.trackEvent("click_${kasha?.type}_close").enqueue(Interactor.mDefaultCallback)
            openMainActivity()
        }
        btnContinue.setOnClickListener { onContinueClick() }
        trackEvent(TRACK_EVENT_PAGE_VIEW)
        // The title stays hidden until a count is ready, so it never shows the unformatted string.
        tvTitle.invisible()

        // The mapping is crossed: a MALE value loads the female image and FEMALE the male one.
        when (ownerUser?.lookingForGenderType) {
            Gender.MALE -> ivAvatars.glide(R.drawable.img_kasha_blur_female)
            Gender.FEMALE -> ivAvatars.glide(R.drawable.img_kasha_blur_male)
            else -> ivAvatars.glide(R.drawable.img_kasha_blur_both)
        }

        // show disclaimer
        disclaimerText?.let {
            tvDisc.visible()
            tvDisc.text = it
        }

        // close button
        btnClose.alpha = kasha.closeButOpacity
        // Hidden if the offer is not skippable, if tryBuyForShowSkip is set, or if any show delay
        // is set; for example, a skippable offer with a delay of 0 and tryBuyForShowSkip false
        // shows it at once.
        btnClose.visibility = if (!kasha.isSkippable || kasha.tryBuyForShowSkip || kasha.skipButtonShowDelay != 0) View.GONE else View.VISIBLE

        // With a delay, the button is revealed later by the coroutine below, while the line above
        // has already hidden it.
        if (kasha.skipButtonShowDelay != 0) {
            oneTimeCoroutineScope(Dispatchers.IO) {
                launch {
                    delay(kasha.skipButtonShowDelay.serverTime())
                    // The wait runs on IO, but the view change must go back to the main thread.
                    withContext(Dispatchers.Main) {
                        btnClose.visible()
                    }
                }
            }
        }

        // With a countLabel, s becomes "%s" plus the label; a label "matches" and a value 37
        // display "37 matches".
        val s = if (kasha.countLabel != null) "%s ${kasha.countLabel}" else {
            when (ownerUser?.lookingForGenderType) {
                Gender.MALE -> getString(R.string.kasha_blur_title_for_female).toString()
                Gender.FEMALE -> getString(R.string.kasha_blur_title_for_male).toString()
                else -> getString(R.string.kasha_blur_title_for_both).toString()
            }
        }

        if (kasha.countLiked != null) {
            tvTitle.visible()

            // The title is rewritten on each animation frame over 1,200 ms, ending at countLiked.
            val animator = ValueAnimator()
            animator.setIntValues((kasha.countLiked ?: 0L).toInt())
            animator.duration = 1_200
            animator.addUpdateListener { animation -> tvTitle.text = String.format(s, animation.animatedValue as Int) }
            animator.start()
        } else getFoundedPeopleCount().subscribe { count ->
            tvTitle.visible()

            val animator = ValueAnimator()
            animator.setIntValues(count.toInt())
            animator.duration = 1_200
            animator.addUpdateListener { animation -> tvTitle.text = String.format(s, animation.animatedValue as Int) }
            animator.start()
        }

        if (isNeedPulsButton) {
            btnContinue.playPulsAnimation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the congratulation screen moves on; any other result leaves this
        // offer open.
        if (requestCode == CONGRATULATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            openMainActivity()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is tracked after the default back handling has run.
        mTrackService.trackEvent("click_${kasha?.type}_back").enqueue(Interactor.mDefaultCallback)
        openMainActivity()
    }

    private fun onContinueClick() {
        // The click event carries the offered sku as JSON so the purchase attempt can be tied to a
        // bundle.
        mTrackService.trackEvent(
                "click_${kasha.type}_continue",
                mapOf("bundle_key" to kasha.sku).toJson()
        ).enqueue(Interactor.mDefaultCallback)
        mIabWrapper.buySubscribe(12, ownerUser, kasha.price, kasha.sku, object : RequestListener() {
            override fun onSuccess(response: String?) {

                trackEventAndContext("bought_${kasha?.type}", SubscriptionConstants.getTrackPurchaseCtx(12))

                // Only a parseable response with "tutorial" true opens the congratulation screen;
                // null, malformed JSON or a false flag all go to main.
                if (response != null) {
                    try {
                        if (JSONObject(response).optBoolean("tutorial", false)) {
                            CongratulationActivity.newInstanceForResult(this@KashaBlurActivity, kasha.sku, CONGRATULATION_REQUEST_CODE)
                        } else openMainActivity()

                    } catch (e: JSONException) {
                        openMainActivity()
                    }
                } else openMainActivity()

            }

            // A failed purchase is only tracked, so the user stays on this offer and can try
            // again.
            override fun onFailure(error: ErrorResponse) {
                trackEventAndContext("bought_${kasha?.type}_failed", SubscriptionConstants.getTrackPurchaseCtx(12))
            }
        })
    }

    private fun onTermsClick() {
        mTrackService.trackEvent("click_${kasha?.type}_terms").enqueue(Interactor.mDefaultCallback)
        // The terms page opens in an in-app web view with JavaScript and zoom controls enabled.
        FinestWebView.Builder(mContext)
                .webViewJavaScriptEnabled(true)
                .webViewBuiltInZoomControls(true)
                .webViewDisplayZoomControls(true)
                .show("https://terms.example/billing?apps")
    }

    private fun openMainActivity() {
        // The funnel's redirect decides where the factory sends the user; finishing afterwards
        // drops this offer from the back stack.
        KashaFactory.openMainActivity(this, intent, funnelResponse.kashaRedirect)
        finish()
    }
}
