/*
 * Shows a screen for picking and buying an interactive boost: rotating avatars, less/more buttons
 * that step through boost options, time and price labels, a "boost me" button, a tooltip, a
 * bouncing hint and a "boost now" countdown. Clicks go to the presenter, and the presenter calls
 * back into the view methods here to init, update, empty or switch the screen into the boost-now
 * state. The presenter gets its page view context before attachView and is detached in
 * onDestroyView, where the countdown is also cancelled. The animators are kept in fields so that
 * onDestroy can cancel them and drop their listeners.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.mix

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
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
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.InteractiveAvatarsRotationView
import com.welvonor.app.presentation.ui.views.widgets.InteractiveAvatarsRotationView.AvatarItem
import com.mad.emojikeyboard.keyboard.EmojiTextView

import java.util.Locale

import javax.inject.Inject

import kotlin.math.abs

/**
 * Passive view for InteractiveMixBoostPresenter: it holds no boost logic and only renders the
 * flags, counts and options the presenter passes in.
 */
class InteractiveMixBoostFragment : BaseFragment(), InteractiveMixBoostView {

    /**
     * onViewCreated uses the presenter, so it must be injected before the view is created.
     */
    @Inject
    lateinit var presenter: InteractiveMixBoostPresenter

    /**
     * These views are assigned only in onViewCreated, so a view callback that arrives before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tvSubtitle: TextView
    private lateinit var avatarsRotationView: InteractiveAvatarsRotationView
    private lateinit var btnLess: ImageButton
    private lateinit var btnMore: ImageButton
    private lateinit var tvBoostTime: TextView
    private lateinit var tvBoostPrice: TextView
    private lateinit var btnBoostMe: Button
    private lateinit var vgTooltip: ViewGroup
    private lateinit var tvTooltipText: TextView
    private lateinit var includeBoostNow: View
    private lateinit var vgHint: ViewGroup
    private lateinit var animationBg: ViewGroup
    private lateinit var progressBar: ContentLoadingProgressBar

    /**
     * Only one countdown exists at a time: startTimer cancels any earlier one, and onDestroyView
     * cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Rebuilt on each showTooltip call and kept only so onDestroy can release them.
     */
    private var tooltipInitAnim: ObjectAnimator? = null
    private var tooltipShowAnimator: ObjectAnimator? = null
    private var tooltipReverseAnimator: ObjectAnimator? = null

    /**
     * One shared set that each showTooltip call reuses; showTooltip stops its previous run before
     * it plays the new sequence.
     */
    private val animatorSet = AnimatorSet()
    /**
     * The hint uses three animators: fade in, an endless bounce started when the fade-in ends, and
     * fade out.
     */
    private var hintShowAlphaAnimator: ObjectAnimator? = null
    private var hintMovingAnimation: ObjectAnimator? = null
    private var hintHideAlphaAnimation: ObjectAnimator? = null

    /**
     * Falls back to the default context when there are no arguments or the stored string is null,
     * which is what newInstance stores when called without a value.
     */
    private val pageViewContext: String by lazy {
        arguments?.getString(ARG_TAG_PAGE_VIEW_CONTEXT) ?: "pageview_promo_interactiveBoost"
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_interactive_mix_boost, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvSubtitle = view.findViewById(R.id.tvSubtitle)
        avatarsRotationView = view.findViewById(R.id.avatarsRotationView)
        btnLess = view.findViewById(R.id.btnLess)
        btnMore = view.findViewById(R.id.btnMore)
        tvBoostTime = view.findViewById(R.id.tvBoostTime)
        tvBoostPrice = view.findViewById(R.id.tvBoostPrice)
        btnBoostMe = view.findViewById(R.id.btnBoostMe)
        vgTooltip = view.findViewById(R.id.vgTooltip)
        tvTooltipText = view.findViewById(R.id.tvTooltipText)
        vgHint = view.findViewById(R.id.vgHint)
        includeBoostNow = view.findViewById(R.id.includeBoostNow)
        animationBg = view.findViewById(R.id.animationBg)
        progressBar = view.findViewById(R.id.progressBar)

        view.findViewById<View>(R.id.btnBack).setOnClickListener { activity?.onBackPressed() }
        btnLess.setOnClickListener { presenter.pressLess() }
        btnMore.setOnClickListener { presenter.pressMore() }
        btnBoostMe.setOnClickListener { presenter.pressBoostMe() }

        // Set before attachView, so the context is already in place by the time the presenter is
        // attached.
        presenter.setPageViewCtx(pageViewContext)
        presenter.attachView(this)

        // Picks the title for the gender the owner is looking for, passing the opposite form to
        // the ICU string. For example, lookingForGenderType MALE formats it with gender=female. A
        // missing owner or any other gender value uses the separate non-binary title.
        tvTitle.text = when (mDatabaseHelper.getOwnerUser()?.lookingForGenderType) {
            Gender.MALE -> mLocaleHelper.formatIcuString(R.string.boost_interactive_mix_title_for_icu, "gender", "female")
            Gender.FEMALE -> mLocaleHelper.formatIcuString(R.string.boost_interactive_mix_title_for_icu, "gender", "male")
            Gender.NON_BINARY -> mLocaleHelper.formatIcuString(R.string.boost_interactive_mix_title_for_icu, "gender", "other")
            else -> getString(R.string.boost_interactive_mix_title_for_nonbinary)
        }

        // Posted so that it runs after the current layout pass, once the rotation view has been
        // measured. The owner's avatar URL may be null when there is no owner or avatar.
        avatarsRotationView.post {
            avatarsRotationView.startAnimate()
            avatarsRotationView.setOwnerUserAvatarUrl(mDatabaseHelper.getOwnerUser()?.avatar?.urlB)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled here so that no tick writes to the timer text of a destroyed view and onFinish
        // cannot call the presenter after detach.
        countDownTimer?.cancel()
        countDownTimer = null
        presenter.detachView()
    }

    /**
     * boostTo is an absolute epoch time in milliseconds, because startTimer subtracts
     * System.currentTimeMillis() from it. The screen first resets the overlay and then shows it
     * again with its own countdown.
     */
    override fun setBoostNowState(boostTo: Long) {
        hideBoostNowAnimationViews()
        animationBg.visible()
        includeBoostNow.visible()

        includeBoostNow.findViewById<EmojiTextView>(R.id.titleBoost).apply {
            text = getString(R.string.interactive_boost_boost_now_title) + "\uD83D\uDE09" // 😉
        }
        includeBoostNow.findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()

        startTimer(boostTo)
    }

    /**
     * Replaces the avatar set and turns all three buttons back on, undoing setEmptyState, then
     * applies the state through updateAvatarsViewState. That call may turn the boost-me button off
     * again, while less and more stay clickable.
     */
    override fun initAvatarsState(
        maxAvatarsCount: Int,
        currentAvatarCount: Int,
        lessButtonEnabled: Boolean,
        moreButtonEnabled: Boolean,
        boostMeButtonEnabled: Boolean,
        selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost?
    ) {
        hideBoostNowAnimationViews()
        avatarsRotationView.setAvatarItems(getAvatarItems())
        btnLess.isEnabled = true
        btnMore.isEnabled = true
        btnBoostMe.isEnabled = true
        updateAvatarsViewState(
            currentAvatarCount,
            lessButtonEnabled,
            moreButtonEnabled,
            boostMeButtonEnabled,
            selectedBoost
        )
    }

    /**
     * The less and more flags only swap the button icons and never change isEnabled, so presses at
     * a limit still reach the presenter. Only the boost-me button is really enabled or disabled.
     */
    override fun updateAvatarsViewState(
        currentAvatarsCount: Int,
        lessButtonEnabled: Boolean,
        moreButtonEnabled: Boolean,
        boostMeButtonEnabled: Boolean,
        selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost?
    ) {
        avatarsRotationView.setShowedAvatarsCount(currentAvatarsCount)
        tvSubtitle.text = selectedBoost?.subTitle

        tvBoostTime.text = selectedBoost?.label
        // Shows the currency symbol and the price with a space between them, so "$" and 4.99 give
        // "$ 4.99".
        tvBoostPrice.text = "${selectedBoost?.bundle?.currencySymbol} ${selectedBoost?.bundle?.price}"

        if (lessButtonEnabled) {
            // context!! throws if this runs while the fragment is detached from its host.
            btnLess.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_btn_boost_less))
        } else {
            btnLess.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_btn_boost_less_disabled))
        }

        if (moreButtonEnabled) {
            btnMore.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_btn_boost_more))
        } else {
            btnMore.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_btn_boost_more_disabled))
        }
        btnBoostMe.isEnabled = boostMeButtonEnabled
    }

    /**
     * Clears the avatars and labels and disables every button; in this fragment only
     * initAvatarsState turns less and more back on.
     */
    override fun setEmptyState() {
        hideBoostNowAnimationViews()

        avatarsRotationView.setShowedAvatarsCount(0)
        tvBoostTime.text = null
        tvBoostPrice.text = null

        btnLess.isEnabled = false
        btnMore.isEnabled = false
        btnBoostMe.isEnabled = false
    }

    /**
     * Stops the previous tooltip run. Listeners are removed before cancel and end, so the old
     * run's end callbacks cannot flip the tooltip's visibility after the new run has started.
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
        // The tooltip is moved down by its own height in 1 ms and then made visible. If it has not
        // been laid out yet its height is 0, and it appears in place without sliding.
        tooltipInitAnim = ObjectAnimator.ofFloat(vgTooltip, View.TRANSLATION_Y, vgTooltip.height.toFloat()).apply {
            addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    vgTooltip.visible()
                }
            })
            duration = 1
        }
        // Slides the tooltip back to its resting position using the default duration.
        tooltipShowAnimator = ObjectAnimator.ofFloat(vgTooltip, View.TRANSLATION_Y, 0f)

        // Waits 1500 ms, slides the tooltip down out of place again and hides it. With a height of
        // 120 px, translationY runs 120 → 0 → 120.
        tooltipReverseAnimator = ObjectAnimator.ofFloat(vgTooltip, View.TRANSLATION_Y, vgTooltip.height.toFloat()).apply {
            startDelay = 1500
            addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    vgTooltip.invisible()
                }
            })
        }

        // The three steps play one after another on the shared set.
        animatorSet.playSequentially(tooltipInitAnim, tooltipShowAnimator, tooltipReverseAnimator)
        animatorSet.start()
    }

    /**
     * When shown, the hint fades in over 750 ms and then bounces up by 8 dp and back, 500 ms each
     * way, with no end. When hidden, the bounce stops and the hint fades from its current alpha to
     * 0 over 300 ms, so a half-faded hint does not jump.
     */
    override fun showHint(show: Boolean) {
        if (show) {
            hintShowAlphaAnimator = ObjectAnimator.ofFloat(vgHint, View.ALPHA, 0f, 1f).apply {
                duration = 750
                // If there is no context the lift falls back to 16 px, and abs keeps the lift
                // pointing upward.
                val translationPx = context?.dpToPx(8f) ?: 16
                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Any earlier bounce is cancelled first, otherwise two endless animators
                        // would both drive translationY.
                        hintMovingAnimation?.cancel()
                        hintMovingAnimation = ObjectAnimator.ofFloat(vgHint, View.TRANSLATION_Y, 0f, -abs(translationPx.toFloat()))
                            .apply {
                                duration = 500
                                repeatCount = ObjectAnimator.INFINITE
                                repeatMode = ObjectAnimator.REVERSE
                                start()
                            }
                    }
                })
                start()
            }
        } else {
            // The fade-in's listeners are removed first, so a fade-in that is still running cannot
            // start the bounce after the hint has been hidden.
            hintShowAlphaAnimator?.removeAllListeners()
            hintShowAlphaAnimator?.cancel()
            hintMovingAnimation?.cancel()
            hintHideAlphaAnimation = ObjectAnimator.ofFloat(vgHint, View.ALPHA, vgHint.alpha, 0f).apply {
                duration = 300
                start()
            }
        }
    }

    /**
     * Cancels each tooltip and hint animator, removes its listeners and clears the field, so no
     * end callback touches the views after the fragment is destroyed.
     */
    override fun onDestroy() {
        tooltipInitAnim?.cancel()
        tooltipInitAnim?.removeAllListeners()
        tooltipInitAnim?.removeAllUpdateListeners()
        tooltipInitAnim = null

        tooltipShowAnimator?.cancel()
        tooltipShowAnimator?.removeAllListeners()
        tooltipShowAnimator?.removeAllUpdateListeners()
        tooltipShowAnimator = null

        tooltipReverseAnimator?.cancel()
        tooltipReverseAnimator?.removeAllListeners()
        tooltipReverseAnimator?.removeAllUpdateListeners()
        tooltipReverseAnimator = null

        hintShowAlphaAnimator?.cancel()
        hintShowAlphaAnimator?.removeAllListeners()
        hintShowAlphaAnimator?.removeAllUpdateListeners()
        hintShowAlphaAnimator = null

        hintMovingAnimation?.cancel()
        hintMovingAnimation?.removeAllListeners()
        hintMovingAnimation?.removeAllUpdateListeners()
        hintMovingAnimation = null

        hintHideAlphaAnimation?.cancel()
        hintHideAlphaAnimation?.removeAllListeners()
        hintHideAlphaAnimation?.removeAllUpdateListeners()
        hintHideAlphaAnimation = null

        super.onDestroy()
    }

    /**
     * Besides calling ContentLoadingProgressBar.show and hide, the bar's visibility is also set
     * directly.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            progressBar.visible()
            progressBar.show()
        } else {
            progressBar.gone()
            progressBar.hide()
        }
    }

    /**
     * Uses invisible rather than gone, so the overlay keeps its layout space while it is hidden.
     */
    fun hideBoostNowAnimationViews() {
        animationBg.invisible()
        includeBoostNow.invisible()
    }

    private fun startTimer(toTime: Long) {
        // The timer text view is looked up once and captured by onTick.
        val timer = includeBoostNow.findViewById<TextView>(R.id.timerBoost)
        countDownTimer?.cancel()
        // The duration is the time left until toTime, ticking once a second. A toTime already in
        // the past gives a non-positive duration, for which CountDownTimer calls onFinish right
        // away.
        countDownTimer = object : CountDownTimer(toTime - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For millisUntilFinished = 3,725,400 the values are seconds 3725, hours 1,
                // minutes (3725 − 3600) / 60 = 2 and second 125 − 120 = 5, so the text reads
                // "01:02:05". Locale.UK keeps the digits ASCII whatever the device locale.
                val seconds = (millisUntilFinished / 1000).toInt()
                val hours = seconds / 3600
                val minutes = (seconds - hours * 60 * 60) / 60
                val second = (seconds - hours * 60 * 60) - minutes * 60
                timer.text = String.format(Locale.UK, "%02d:%02d:%02d", hours, minutes, second)
            }

            // When the countdown ends, the overlay is hidden and the presenter is asked to fetch
            // again.
            override fun onFinish() {
                // Views and the presenter are touched only while the fragment is added.
                if (isAdded) {
                    hideBoostNowAnimationViews()
                    presenter.fetch()
                }
            }
        }.start()
    }

    /**
     * Builds eight avatar items with fixed rings, sizes, types and angles from 0 to 290 degrees,
     * then picks each item's image by gender. Looking for FEMALE gives every female image and MALE
     * every male image. Any other case alternates by index, so index 2 gets female3 and index 3
     * gets male4.
     */
    private fun getAvatarItems(): ArrayList<AvatarItem> {
        // This maps the gender to a selector value: 1 picks the male variant and -1 the female
        // variant, while 0 alternates between them.
        val genderType = when (mDatabaseHelper.getOwnerUser()?.lookingForGenderType) {
            Gender.MALE -> 1
            Gender.FEMALE -> -1
            else -> 0
        }

        // Each pair holds the female and the male variant of one avatar slot
        val avatarsPairsRes = ArrayList<Pair<Int, Int>>().apply {
            add(R.drawable.img_subsboost_female1 to R.drawable.img_subsboost_male1)
            add(R.drawable.img_subsboost_female2 to R.drawable.img_subsboost_male2)
            add(R.drawable.img_subsboost_female3 to R.drawable.img_subsboost_male3)
            add(R.drawable.img_subsboost_female4 to R.drawable.img_subsboost_male4)
            add(R.drawable.img_subsboost_female5 to R.drawable.img_subsboost_male5)
            add(R.drawable.img_subsboost_female6 to R.drawable.img_subsboost_male6)
            add(R.drawable.img_subsboost_female7 to R.drawable.img_subsboost_male7)
            add(R.drawable.img_subsboost_female8 to R.drawable.img_subsboost_male8)
        }

        // Each builder starts from the female image; the loop below sets the image that is
        // actually shown.
        val defaultAvatarsList = ArrayList<AvatarItem>()
        val avatarItem1 = AvatarItem.Builder()
            .setDrawableResId(R.drawable.img_subsboost_female1)
            .setType(AvatarItem.Type.DEFAULT)
            .setPosition(AvatarItem.Position.FIRST_CIRCLE)
            .setSize(AvatarItem.Size.LARGE)
            .setOffsetAngle(0f)
            .build()
        val avatarItem2 = AvatarItem.Builder()
            .setDrawableResId(R.drawable.img_subsboost_female2)
            .setType(AvatarItem.Type.ANIMATED)
            .setPosition(AvatarItem.Position.SECOND_CIRCLE)
            .setSize(AvatarItem.Size.SMALL)
            .setOffsetAngle(45f)
            .build()
        val avatarItem3 = AvatarItem.Builder()
            .setDrawableResId(R.drawable.img_subsboost_female3)
            .setType(AvatarItem.Type.ANIMATED)
            .setPosition(AvatarItem.Position.FIRST_CIRCLE)
            .setSize(AvatarItem.Size.LARGE)
            .setOffsetAngle(100f)
            .build()
        val avatarItem4 = AvatarItem.Builder()
            .setDrawableResId(R.drawable.img_subsboost_female4)
            .setType(AvatarItem.Type.ANIMATED)
            .setPosition(AvatarItem.Position.SECOND_CIRCLE)
            .setSize(AvatarItem.Size.SMALL)
            .setOffsetAngle(150f)
            .build()
        val avatarItem5 = AvatarItem.Builder()
            .setDrawableResId(R.drawable.img_subsboost_female5)
            .setType(AvatarItem.Type.DEFAULT)
            .setPosition(AvatarItem.Position.FIRST_CIRCLE)
            .setSize(AvatarItem.Size.LARGE)
            .setOffsetAngle(180f)
            .build()
        val avatarItem6 = AvatarItem.Builder()
            .setDrawableResId(R.drawable.img_subsboost_female6)
            .setType(AvatarItem.Type.ANIMATED)
            .setPosition(AvatarItem.Position.SECOND_CIRCLE)
            .setSize(AvatarItem.Size.SMALL)
            .setOffsetAngle(200f)
            .build()
        val avatarItem7 = AvatarItem.Builder()
            .setDrawableResId(R.drawable.img_subsboost_female7)
            .setType(AvatarItem.Type.ANIMATED)
            .setPosition(AvatarItem.Position.FIRST_CIRCLE)
            .setSize(AvatarItem.Size.SMALL)
            .setOffsetAngle(250f)
            .build()
        val avatarItem8 = AvatarItem.Builder()
            .setDrawableResId(R.drawable.img_subsboost_female8)
            .setType(AvatarItem.Type.ANIMATED)
            .setPosition(AvatarItem.Position.FIRST_CIRCLE)
            .setSize(AvatarItem.Size.LARGE)
            .setOffsetAngle(290f)
            .build()
        defaultAvatarsList.add(avatarItem1)
        defaultAvatarsList.add(avatarItem2)
        defaultAvatarsList.add(avatarItem3)
        defaultAvatarsList.add(avatarItem4)
        defaultAvatarsList.add(avatarItem5)
        defaultAvatarsList.add(avatarItem6)
        defaultAvatarsList.add(avatarItem7)
        defaultAvatarsList.add(avatarItem8)

        // Items are mutable, so the image is replaced in place. getOrNull leaves an item's builder
        // image unchanged if there are fewer pairs than items.
        defaultAvatarsList.forEachIndexed { index, item ->
            avatarsPairsRes.getOrNull(index)?.let { pair ->
                item.setDrawableResId(
                    when (genderType) {
                        -1 -> pair.first
                        1 -> pair.second
                        else -> if (index % 2 == 0) pair.first else pair.second
                    }
                )
            }
        }
        return defaultAvatarsList
    }

    companion object {
        private const val ARG_TAG_PAGE_VIEW_CONTEXT = "ARG_TAG_PAGE_VIEW_CONTEXT"
        /**
         * Uses the class's simple name, for example as a fragment transaction tag.
         */
        val TAG: String = InteractiveMixBoostFragment::class.java.simpleName

        /**
         * A null pageviewContext is stored as is, and pageViewContext then falls back to the
         * default value.
         */
        fun newInstance(pageviewContext: String? = null): InteractiveMixBoostFragment {
            val args = Bundle()
            args.putString(ARG_TAG_PAGE_VIEW_CONTEXT, pageviewContext)

            val fragment = InteractiveMixBoostFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
