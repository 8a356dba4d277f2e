/*
 * Builds a subscription offer screen entirely in code with the Anko DSL and drives it from the
 * inherited kashaFlow: the bundles it lists, the image it picks, the analytics it reports and the
 * purchase or close it triggers. The outer fragment lists each bundle as a selectable view; the
 * first tap on a bundle selects it and a second tap on the same bundle buys it. The nested Upsale
 * fragment shows a single trial offer with a live countdown and closes the flow when the countdown
 * runs out. Views are captured into lateinit fields while onCreateView builds them, so the
 * listeners, onViewCreated and onDestroyView rely on that having run first.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.data.model.pojo.user.kasha.KashaUpsale
import com.welvonor.app.presentation.ui.activities.kasha.common.BaseKashaFlowFragment
import com.welvonor.app.presentation.ui.activities.kasha.common.KashaMarker
import com.welvonor.app.presentation.ui.activities.kasha.common.UpsaleMarker
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.BundleView
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.IBundleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Timer-style paywall step. The layout is a full-screen frame with a vertical column inside it and
 * a close button drawn on top of the column.
 */
class KashaTimerFragment : BaseKashaFlowFragment(), KashaMarker {

    companion object {
        const val TYPE = "timer"

        private const val FRAGMENT_CONTAINER = 16580625
    }

    internal lateinit var btnContinue: PulsingContinueButton
    internal lateinit var bundleContainer: LinearLayout
    internal lateinit var contentContainer: ViewGroup
    internal lateinit var imageView: ImageView
    internal lateinit var tvCounter: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The image depends on the gender the user is looking for, not on their own gender: MALE
        // shows the female image, FEMALE shows the male image, and any other value shows the mixed
        // image.
        val imageResId = kashaFlow.lookingFor.let {
            when (it) {
                Gender.MALE -> R.drawable.img_kasha_white_female
                Gender.FEMALE -> R.drawable.img_kasha_white_male
                else -> R.drawable.img_kasha_white_mixed
            }
        }
        return UI {
            frameLayout {
                backgroundResource = R.color.uldark
                verticalLayout {
                    gravity = Gravity.CENTER_HORIZONTAL
                    imageView {
                        imageView = this
                        imageResource = imageResId
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        adjustViewBounds = true
                        // The image starts invisible and is only shown by the scale-in animation's
                        // start action in onViewCreated, so it never appears at full size before
                        // growing.
                        visibility = View.INVISIBLE
                    }.lparams(matchParent, wrapContent) {
                        // Leftover height in the column is shared 4.4 to 5.6 with the content
                        // block below, which gives the image 44% of it and the content 56%.
                        weight = 4.4f
                    }
                    verticalLayout {
                        lparams(matchParent, wrapContent) {
                            weight = 5.6f
                        }
                        bottomPadding = dip(32)
                        topPadding = dip(24)
                        horizontalPadding = dip(56)

                        textView(R.string.kasha_counter_tv_text) {
                            topPadding = dip(32)
                            bottomPadding = dip(32)
                            textColor = Color.WHITE
                            textSize = 18f
                            gravity = Gravity.CENTER
                            setLineSpacing(5f, 1.4f)
                        }.lparams(matchParent, wrapContent)

                        // The counter starts with the fixed text "0:30". The view is kept in
                        // tvCounter so that code elsewhere can change it.
                        textView("0:30")
                            .apply { setTextColor(Color.WHITE) }
                            .apply { textSize = 42f }
                            .apply { gravity = Gravity.CENTER }
                            .apply { tvCounter = this }.lparams(matchParent, wrapContent)

                        relativeLayout {
                            contentContainer = this
                            topPadding = dip(16)
                            bottomPadding = dip(16)
                        }.lparams(matchParent, wrapContent)

                        verticalLayout {
                            // The container is assigned before the bundle views are created,
                            // because selecting a bundle walks bundleContainer to update each
                            // view's selected state.
                            bundleContainer = this
                            // One BundleView is added per bundle, in list order. Trial bundles
                            // click themselves while they are being built, see createBundleView.
                            kashaFlow.bundles.forEach { createBundleView(this, it) }
                        }.lparams(matchParent, matchParent) {
                            topMargin = dip(16)
                            weight = 1f
                        }

                        relativeLayout {
                            // A theme value of 0 builds the button with the surrounding context
                            // and applies no extra theme.
                            ankoView({ PulsingContinueButton(it) }, theme = 0) {
                                btnContinue = this
                                onClick { onContinueClicked() }
                            }
                        }.lparams(matchParent, wrapContent) {
                            gravity = Gravity.CENTER
                            topMargin = dip(20)
                        }
                    }
                }.lparams(matchParent, matchParent)

                // The close button is added after the column, so it is drawn above the content in
                // the top-left of the frame.
                drawCloseBtn(this)
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pulse only runs when the flow enables it. onDestroyView stops it without checking
        // the flag.
        if (kashaFlow.isPulsingContinueButton) {
            btnContinue.playPulsAnimation()
        }

        scope.launch {
            // Both scales are set to 0 first so the image grows from nothing to full size over 200
            // ms, slowing down towards the end.
            imageView.scaleY = 0f
            imageView.scaleX = imageView.scaleY
            imageView.animate().apply {
                scaleX(1f)
                scaleY(1f)
                interpolator = DecelerateInterpolator(0.9f)
                duration = 200
            }.withStartAction {
                imageView.visibility = View.VISIBLE
            }.start()
        }
    }

    /**
     * Tapping an unselected bundle only selects it. Tapping the bundle that is already selected
     * counts as a double-tap and starts the purchase. For example, tapping A selects A and puts
     * A's buttonTitle on the continue button; tapping A again tracks the double tap and buys A.
     * Bundles are compared with equals.
     */
    internal val bundleSelectedListener: (KashaBundle) -> Unit = { kashaBundle ->
        if (kashaFlow.selectedBundle == kashaBundle) {
            kashaFlow.analytic.trackDoubleTapContinue(kashaBundle)
            kashaFlow.buySubscription(this, kashaBundle)
        } else {
            // Mark only the tapped bundle view as selected
            bundleContainer.applyRecursively { view ->
                if (view is IBundleView) {
                    // applyRecursively visits the container and all of its descendants. Each
                    // bundle view is set to true only if it holds the tapped bundle, so the
                    // previously selected view is cleared in the same pass.
                    view.isSelectedBundle = view.mBundle == kashaBundle
                }
            }
            kashaFlow.selectedBundle = kashaBundle
            // The continue button shows the title of the new selection. If that title is null,
            // null is passed to setText.
            btnContinue.setText(kashaFlow.selectedBundle?.buttonTitle)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is registered with analytics before the page view is tracked, so the view is
        // recorded against this fragment.
        kashaFlow.analytic.screen = this
        kashaFlow.analytic.trackPageView()
    }

    override fun onDestroyView() {
        // Stops the pulse animation before the view hierarchy is torn down.
        btnContinue.stopPulsAnimation()
        super.onDestroyView()
    }

    /**
     * Continue handling lives in a separate action object that receives this fragment.
     */
    internal fun onContinueClicked() = KashaContinueClickAction(this).run()

    internal fun openTermsAndConditions() = KashaTermsClickAction(this).run()

    /**
     * Returns the created BundleView, which has already been added to the given layout. A bundle
     * marked as trial performs a click on itself, so it is preselected through the same listener a
     * user tap would go through.
     */
    fun createBundleView(layout: _LinearLayout, bundle: KashaBundle): View {
        return layout.ankoView({ BundleView(it, bundle) }, theme = 0) {
            onClick { bundleSelectedListener.invoke(bundle) }
            if (bundle.trial) performClick()
        }
    }

    internal fun drawCloseBtn(frameLayout: _FrameLayout) {
        frameLayout.imageButton {
            // The opacity of the close button comes from the flow's configuration.
            alpha = kashaFlow.closeBtnOpacity
            padding = dip(16)
            backgroundResource = R.drawable.ripple_effect_circle_light
            onClick {
                // The screen is set again before closing, so the close is attributed to this
                // fragment even if another screen registered itself after onResume.
                kashaFlow.analytic.screen = this@KashaTimerFragment
                kashaFlow.performCloseClick(this@KashaTimerFragment)
            }
            setImageResource(R.drawable.ic_close_mutual_full_screen)
        }.layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
            // Frame layout params that combine the gravityLeft and gravityTop flags.
            gravity = gravityLeft or gravityTop
        }
    }

    /**
     * Special offer shown as a separate fragment. It reads a KashaUpsale from its arguments,
     * offers that upsale's trial bundle and closes the flow when its countdown ends or when the
     * user chooses later.
     */
    class Upsale : BaseKashaFlowFragment(), UpsaleMarker {
        companion object {

            private const val UPSALE_KEY = "upsl"

            /**
             * The upsale is stored in the fragment arguments under UPSALE_KEY and read back in
             * onCreate.
             */
            fun newInstance(upsale: KashaUpsale) = Upsale().withArguments(UPSALE_KEY to upsale)
        }

        var upsale: KashaUpsale? = null
        internal lateinit var tvCountdown: TextView
        override var shouldTrackClose: Boolean = true

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The safe cast leaves upsale null when the argument is missing or has another type.
            // In that case the buy button does nothing and no countdown timer is started.
            upsale = arguments?.get(UPSALE_KEY) as? KashaUpsale
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            UI {
                frameLayout {
                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL

                        imageView {
                            imageResource = R.drawable.img_special_offer
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            adjustViewBounds = true
                        }.lparams(matchParent, wrapContent) {
                            weight = 1f
                        }

                        verticalLayout {
                            lparams(matchParent, wrapContent) {
                                weight = 1f
                            }
                            horizontalPadding = dip(24)
                            topPadding = dip(20)
                            bottomPadding = dip(32)
                            gravity = Gravity.CENTER
                            backgroundColor = Color.WHITE

                            textView(R.string.kasha_upsale_title) {
                                textSize = 32f
                                gravity = Gravity.CENTER
                            }

                            textView(
                                getString(R.string.kasha_upsale_text_mask, upsale?.countdown?.toString())
                            ) {
                                tvCountdown = this
                                scaleX = 1.4f
                                scaleY = 1.4f
                            }.lparams(wrapContent, wrapContent) {
                                topMargin = dip(14)
                                bottomMargin = dip(6)
                                gravity = Gravity.CENTER
                            }

                            textView(R.string.kasha_upsale_text_description)
                                .lparams(matchParent, wrapContent) {
                                    topMargin = dip(6)
                                    gravity = Gravity.CENTER
                                }.apply {
                                    setLineSpacing(0f, 1.4f)
                                    gravity = Gravity.CENTER
                                }

                            verticalLayout {
                                gravity = Gravity.CENTER_HORIZONTAL
                                view {
                                    backgroundResource = R.color.uldark
                                }.lparams(matchParent, 1) {
                                    topMargin = dip(12)
                                    bottomMargin = dip(12)
                                }
                            }.lparams(matchParent, matchParent) {
                                topMargin = dip(8)
                                weight = 1f
                            }

                            button(R.string.kasha_upsale_button_buy_trial_title) {
                                // The id lets onViewCreated find this button with findViewById to
                                // run its entrance animation.
                                id = R.id.ll_buy_trial
                                onClick {
                                    // Only the first bundle with the trial flag is bought. If no
                                    // bundle has the flag, the tap does nothing, not even
                                    // tracking.
                                    val bundle = upsale?.bundles?.find { it.trial }
                                    if (bundle != null) {
                                        kashaFlow.analytic.trackDoubleTapContinue(bundle)
                                        kashaFlow.buySubscription(this@Upsale, bundle)
                                    }
                                }
                            }

                            button(R.string.kasha_upsale_button_later_title) {
                                setTextColor(ContextCompat.getColor(context, R.color.white_color))
                                backgroundResource = R.drawable.bg_gradient_light_purple
                                onClick {
                                    // Closing from the later button runs on the IO dispatcher, not
                                    // on the main thread.
                                    withContext(Dispatchers.IO) {
                                        kashaFlow.performCloseClick(this@Upsale)
                                    }
                                }
                            }
                        }
                    }.lparams(matchParent, matchParent)
                }
            }.view

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // After a 150 ms delay on the animation timeline, the buy button starts at 25% scale
            // and 16 dp lower, with its alpha set to 0.25 when the animation starts. Over 1200 ms
            // it then returns to full scale, full opacity and its normal position.
            view.postOnAnimationDelayed({
                view.findViewById<View>(R.id.ll_buy_trial)?.apply {
                    scaleX = .25f
                    scaleY = scaleX
                    translationY = dip(16f).toFloat()
                    animate().apply {
                        duration = 1200L
                        interpolator = DecelerateInterpolator(1.4f)
                        scaleX(1f)
                        scaleY(1f)
                        alpha(1f)
                        translationY(0f)
                    }.withStartAction {
                        alpha = 0.25f
                    }.start()
                }
            }, 150)

            upsale?.apply {
                // The timer runs for countdown seconds and ticks every 1 ms. For example, a
                // countdown of 30 gives 30000 ms. The text is rewritten on every tick the handler
                // delivers.
                countDownTimer = object : CountDownTimer(countdown * 1000L, 1L) {
                    override fun onFinish() {
                        scope.launch {
                            // When the countdown expires, the flow closes as if the user had
                            // pressed close.
                            kashaFlow.performCloseClick(this@Upsale)
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds are found by integer division, so 29999 ms left is shown
                        // as 29.
                        tvCountdown.text =
                            getString(R.string.kasha_upsale_text_countdown, millisUntilFinished / 1000)
                    }
                }.start()
            }

        }

        /**
         * The timer is kept so onDestroyView can cancel it. This stops ticks from writing to
         * tvCountdown and stops the flow from closing after the view is gone.
         */
        private var countDownTimer: CountDownTimer? = null

        /**
         * Runs the close-tracking action with a null argument.
         */
        internal suspend fun trackCloseEvent() = KashaTimerUpsaleCloseAction(this)(null)

        /**
         * Card purchases and upsale purchases are tracked with the same action type.
         */
        internal fun trackCardBuyEvent() = KashaTimerUpsaleBuyAction(this)(null)

        internal fun trackUpsaleBuyEvent() = KashaTimerUpsaleBuyAction(this)(null)

        /**
         * Closes the flow on the IO dispatcher, in the same way as the later button.
         */
        internal suspend fun trackUpsaleSkipEvent() = withContext(Dispatchers.IO) { kashaFlow.performCloseClick(this@Upsale) }

        override fun onResume() {
            super.onResume()
            kashaFlow.analytic.screen = this
            kashaFlow.analytic.trackPageView()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Cancels the countdown. A null timer, which happens when no upsale was given, is
            // skipped.
            countDownTimer?.cancel()
        }

    }
}
