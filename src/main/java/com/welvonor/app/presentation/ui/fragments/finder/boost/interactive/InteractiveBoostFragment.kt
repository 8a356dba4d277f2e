/*
 * A boost purchase screen: a battery-style gauge, less/more buttons, a duration label and a price
 * all reflect the boost option passed into the InteractiveBoostView overrides, while button clicks
 * are forwarded to the injected presenter. Views are bound and the presenter is attached in
 * onViewCreated, so every override that touches a view expects that step to have run. When a boost
 * is running, setBoostNowState covers the screen with an overlay and a countdown; when the
 * countdown ends, the overlay is hidden and presenter.fetch() is called. Animators are kept in
 * fields so onDestroy can cancel them, while the timer and presenter are released in
 * onDestroyView.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.interactive

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.BatteryView
import com.mad.emojikeyboard.keyboard.EmojiTextView
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

class InteractiveBoostFragment : BaseFragment(), InteractiveBoostView {

    /**
     * Read after attachView to pick the title: realFinder true selects the profile-views string.
     */
    @Inject
    lateinit var funnelResponse: FunnelResponse

    @Inject
    lateinit var presenter: InteractiveBoostPresenter

    /**
     * Falls back to the default context when there are no arguments or the key holds null, which
     * is what newInstance() with its default argument stores.
     */
    private val pageViewContext by lazy {
        arguments?.getString(ARG_TAG_PAGE_VIEW_CONTEXT) ?: "pageview_promo_interactiveBoost"
    }

    private lateinit var btnBack: ImageButton
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var batteryView: BatteryView
    private lateinit var btnLess: ImageButton
    private lateinit var btnMore: ImageButton
    private lateinit var tvBoostTime: TextView
    private lateinit var tvBoostPrice: TextView
    private lateinit var tvDescription: TextView
    private lateinit var btnBoostMe: Button
    private lateinit var vgTooltip: ViewGroup
    private lateinit var vgHint: ViewGroup
    private lateinit var includeBoostNow: View
    private lateinit var animationBg: ViewGroup
    private lateinit var progressBar: ContentLoadingProgressBar

    private lateinit var tvTooltipText: TextView


    /**
     * Holds at most one timer: startTimer cancels the previous one before replacing it, and
     * onDestroyView cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The three tooltip animators are rebuilt on every showTooltip call and kept here only so
     * onDestroy can cancel them.
     */
    private var tooltipInitAnim: ObjectAnimator? = null
    private var tooltipShowAnimator: ObjectAnimator? = null
    private var tooltipReverseAnimator: ObjectAnimator? = null
    private var hintShowAlphaAnimator: ObjectAnimator? = null
    /**
     * The endless bobbing loop, created only when the hint fade-in finishes.
     */
    internal var hintMovingAnimation: ObjectAnimator? = null
    private var hintHideAlphaAnimation: ObjectAnimator? = null

    /**
     * One set shared by every showTooltip call, so a new tooltip first has to stop the previous
     * sequence.
     */
    private val animatorSet = AnimatorSet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_interactive_boost, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnBack = view.findViewById(R.id.btnBack)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvSubtitle = view.findViewById(R.id.tvSubtitle)
        batteryView = view.findViewById(R.id.batteryView)
        btnLess = view.findViewById(R.id.btnLess)
        btnMore = view.findViewById(R.id.btnMore)
        tvBoostTime = view.findViewById(R.id.tvBoostTime)
        tvBoostPrice = view.findViewById(R.id.tvBoostPrice)
        tvDescription = view.findViewById(R.id.tvDescription)
        btnBoostMe = view.findViewById(R.id.btnBoostMe)
        vgTooltip = view.findViewById(R.id.vgTooltip)
        tvTooltipText = view.findViewById(R.id.tvTooltipText)
        vgHint = view.findViewById(R.id.vgHint)
        includeBoostNow = view.findViewById(R.id.includeBoostNow)
        animationBg = view.findViewById(R.id.animationBg)
        progressBar = view.findViewById(R.id.progressBar)

        btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        btnLess.setOnClickListener {
            presenter.pressLess()
        }
        btnMore.setOnClickListener {
            presenter.pressMore()
        }
        btnBoostMe.setOnClickListener {
            presenter.pressBoostMe()
        }

        // The page view context is passed in before attachView, so it is already set when the view
        // is attached.
        presenter.setPageViewCtx(pageViewContext)
        presenter.attachView(this)

        tvTitle.text = if (funnelResponse.realFinder){
            getString(R.string.boost_get_more_progile_views)
        } else {
            getString(R.string.interactive_boost_title)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling here stops onTick from writing to the timer text of a view that has been
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        presenter.detachView()
    }

    /**
     * Hides the overlay, then shows it again, so repeated calls restart the Lottie animation and
     * the countdown from the new end time.
     */
    override fun setBoostNowState(boostTo: Long) {
        hideBoostNowAnimationViews()
        animationBg.visible()
        includeBoostNow.visible()
        val titleBoost = includeBoostNow.findViewById<EmojiTextView>(R.id.titleBoost)
        // The two chars are a high and a low surrogate that together form one emoji character, so
        // they must stay adjacent and in this order.
        val boostNowText = getString(R.string.interactive_boost_boost_now_title) + '\uD83D' + '\uDE09'
        titleBoost.text = boostNowText

        val lottieView = includeBoostNow.findViewById<LottieAnimationView>(R.id.lottieView)
        lottieView.playAnimation()

        startTimer(boostTo)
    }

    /**
     * Sets the gauge size and turns all three buttons on before updating the gauge. The less and
     * more flags only swap icons in updateBatteryState, so this method and setEmptyState are the
     * only places the enabled state of those two buttons changes.
     */
    override fun initBatteryState(
        maxSectionCount: Int,
        currentSectionCount: Int,
        lessButtonEnabled: Boolean,
        moreButtonEnabled: Boolean,
        boostMeButtonEnabled: Boolean,
        selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost?
    ) {
        hideBoostNowAnimationViews()

        batteryView.setMaxSectionCount(maxSectionCount)
        btnLess.isEnabled = true
        btnMore.isEnabled = true
        btnBoostMe.isEnabled = true

        updateBatteryState(
            currentSectionCount,
            lessButtonEnabled,
            moreButtonEnabled,
            boostMeButtonEnabled,
            selectedBoost
        )
    }

    /**
     * Fills the gauge and fills in the text from selectedBoost. A null selectedBoost clears the
     * subtitle and the duration label. For example, a bundle with currency symbol "$" and price
     * 4.99 shows "$ 4.99".
     */
    override fun updateBatteryState(
        currentSectionCount: Int,
        lessButtonEnabled: Boolean,
        moreButtonEnabled: Boolean,
        boostMeButtonEnabled: Boolean,
        selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost?
    ) {
        batteryView.setFillSectionCount(currentSectionCount)

        tvSubtitle.text = selectedBoost?.subTitle
        tvBoostTime.text = selectedBoost?.label
        tvBoostPrice.text = "${selectedBoost?.bundle?.currencySymbol} ${selectedBoost?.bundle?.price}"
        if (lessButtonEnabled){
            // context!! requires the fragment to be attached when this runs.
            btnLess.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_btn_boost_less))
        } else {
            btnLess.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_btn_boost_less_disabled))
        }
        if (moreButtonEnabled){
            btnMore.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_btn_boost_more))
        } else {
            btnMore.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_btn_boost_more_disabled))
        }
        btnBoostMe.isEnabled = boostMeButtonEnabled
    }

    /**
     * Clears the gauge and the labels and turns all three buttons off; the subtitle is left as it
     * was.
     */
    override fun setEmptyState() {
        hideBoostNowAnimationViews()

        batteryView.setFillSectionCount(0)
        tvBoostTime.text = null
        tvBoostPrice.text = null
        btnLess.isEnabled = false
        btnMore.isEnabled = false
        btnBoostMe.isEnabled = false
    }

    /**
     * Listeners are removed before end() so that ending the old sequence does not run its reverse
     * animator's hide callback on the new tooltip.
     */
    override fun showTooltip(toolTipText: String) {
        animatorSet.childAnimations.forEach {
            it.removeAllListeners()
            it.cancel()
            it.end()
        }

        animatorSet.removeAllListeners()
        animatorSet.end()
        animatorSet.cancel()

        tvTooltipText.text = toolTipText
        // This runs for 1 ms and moves the tooltip down by its own height before it is made
        // visible, so it then slides up into place. If the view has not been laid out yet, height
        // is 0 and the slide does not move it.
        tooltipInitAnim = ObjectAnimator.ofFloat(vgTooltip, View.TRANSLATION_Y, vgTooltip.height.toFloat()).apply {
            addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    vgTooltip.visible()
                }
            })
            duration = 1
        }

        tooltipShowAnimator = ObjectAnimator.ofFloat(vgTooltip, View.TRANSLATION_Y, 0.0f)
        // Waits 1500 ms at the resting position, slides back down, then hides the tooltip.
        tooltipReverseAnimator = ObjectAnimator.ofFloat(vgTooltip, View.TRANSLATION_Y, vgTooltip.height.toFloat()).apply {
            startDelay = 1500
            addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    vgTooltip.invisible()
                }
            })
        }

        // The order is fixed: place out of view, slide in, hold, slide out.
        animatorSet.playSequentially(tooltipInitAnim, tooltipShowAnimator, tooltipReverseAnimator)
        animatorSet.start()
    }

    override fun showHint(show: Boolean) {
        if (show){
            hintShowAlphaAnimator = ObjectAnimator.ofFloat(vgHint, View.ALPHA, 0.0f, 1.0f).apply {
                duration = 750
                // Uses 8 dp converted to pixels, or 16 when there is no context; abs plus the
                // minus sign ensures the hint always bobs upward.
                val deltaTranslationY = context?.let { dpToPx(it, 8f) } ?: 16
                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Cancels any earlier loop so that only one bobbing animation drives
                        // vgHint.
                        hintMovingAnimation?.cancel()
                        hintMovingAnimation =
                            ObjectAnimator.ofFloat(vgHint, View.TRANSLATION_Y, 0.0f, -abs(deltaTranslationY.toFloat())).apply {
                                    duration = 500
                                    repeatCount = ValueAnimator.INFINITE
                                    repeatMode = ValueAnimator.REVERSE
                                }.also(ObjectAnimator::start)
                    }
                })
            }.also(ObjectAnimator::start)
        } else {
            // Removing the listeners first stops an unfinished fade-in from starting the bobbing
            // loop after the hide.
            hintShowAlphaAnimator?.run {
                removeAllListeners()
                cancel()
            }
            hintMovingAnimation?.cancel()
            // Fades out from the current alpha, so a hide during a fade-in continues from where
            // the fade-in stopped.
            hintHideAlphaAnimation = ObjectAnimator.ofFloat(vgHint, View.ALPHA, vgHint.alpha, 0f).apply {
                duration = 300
            }.also(ObjectAnimator::start)
        }
    }

    /**
     * Each animator is cancelled, its listeners are dropped, and its field is cleared before the
     * superclass call.
     */
    override fun onDestroy() {
        tooltipInitAnim?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        tooltipInitAnim = null

        tooltipShowAnimator?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        tooltipShowAnimator = null

        tooltipReverseAnimator?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        tooltipReverseAnimator = null

        hintShowAlphaAnimator?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        hintShowAlphaAnimator = null

        hintMovingAnimation?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        hintMovingAnimation = null

        hintHideAlphaAnimation?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        hintHideAlphaAnimation = null

        super.onDestroy()
    }

    /**
     * Visibility is set along with show()/hide(), because ContentLoadingProgressBar may delay or
     * skip showing.
     */
    override fun showProgressBar(show: Boolean) {
        if (show){
            progressBar.visible()
            progressBar.show()
        } else {
            progressBar.gone()
            progressBar.hide()
        }
    }

    /**
     * Uses invisible rather than gone, so the overlay views keep their layout space.
     */
    internal fun hideBoostNowAnimationViews(){
        animationBg.invisible()
        includeBoostNow.invisible()
    }

    private fun startTimer(toTime: Long){
        val timerView = includeBoostNow.findViewById<TextView>(R.id.timerBoost)
        countDownTimer?.cancel()
        // The duration is the time left until toTime. If toTime has already passed, CountDownTimer
        // calls onFinish immediately.
        countDownTimer = object : CountDownTimer(toTime - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as
                // "01:02:05". Locale.UK keeps the digits ASCII.
                val seconds = (millisUntilFinished / 1000).toInt()
                val hours = seconds / 3600
                val minutes = (seconds - hours * 60 * 60) / 60
                val secs = (seconds - hours * 60 * 60 - minutes * 60)
                timerView.text = String.format(
                    Locale.UK,
                    "%02d:%02d:%02d",
                    hours,
                    minutes,
                    secs
                )
            }

            override fun onFinish() {
                // View and presenter work runs only while the fragment is still added.
                if (isAdded){
                    hideBoostNowAnimationViews()
                    presenter.fetch()
                }
            }
        }.also(CountDownTimer::start)
    }

    companion object {

        /**
         * Class simple name, usable as a fragment transaction tag.
         */
        val TAG: String = InteractiveBoostFragment::class.java.simpleName

        private const val ARG_TAG_PAGE_VIEW_CONTEXT = "ARG_TAG_PAGE_VIEW_CONTEXT"

        /**
         * Always creates an arguments Bundle, even when pageViewContext is null.
         */
        fun newInstance(pageViewContext: String? = null) = InteractiveBoostFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAG_PAGE_VIEW_CONTEXT, pageViewContext)
            }
        }
    }

}
