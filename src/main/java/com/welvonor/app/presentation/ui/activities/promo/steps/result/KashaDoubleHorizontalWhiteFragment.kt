/*
 * Shows a result screen offering up to three purchase bundles side by side, with a found-people
 * counter, a title, an image and continue, close, info and terms buttons. On view creation the
 * fragment reads the kasha settings from stepController and the owner user to set the image, title
 * and button layout, then builds one bundle view per bundle and plays an entrance animation. The
 * counter and title stay hidden until getFoundedPeopleCount emits, then count up. The clicked
 * bundle becomes bundleSelect, which selectedBundle exposes to the base class and to the continue
 * button.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.badoo.mobile.util.WeakHandler
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.promo.base.BaseResultKashaFragment
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.mixviews.BaseMixBundleView
import com.welvonor.app.presentation.ui.views.widgets.mixviews.KashaDoubleHorizontalWhiteBundleView
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

class KashaDoubleHorizontalWhiteFragment : BaseResultKashaFragment() {
    private lateinit var contentView: ViewGroup
    private lateinit var tvCounter: TextView
    private lateinit var ivImage: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var btnContinue: PulsingContinueButton
    private lateinit var btnTerms: TextView
    private lateinit var btnClose: ImageButton
    private lateinit var btnInfo: ImageButton
    private lateinit var tvDisc: TextView
    /**
     * Starts as the second bundle of the unsorted list and is replaced when the user taps a
     * different bundle view.
     */
    private var bundleSelect: Bundle? = null

    /**
     * Runs the delayed tooltip reveal after the counter animation; the Badoo WeakHandler holds
     * posted runnables by weak reference.
     */
    private val weakHandler = WeakHandler()

    /**
     * True when any bundle is flagged lastScreen; a null bundle list counts as false.
     */
    override fun isHasNextScreen(): Boolean {
        return stepController.kasha.bundles?.any { it.lastScreen } ?: false
    }

    override val selectedBundle: Bundle?
        get() = bundleSelect

    /**
     * GONE rather than INVISIBLE, so the close button also gives up its layout space.
     */
    override fun changeCloseButtonVisibility(visibility: Boolean) {
        if (visibility) {
            btnClose.visible()
        } else {
            btnClose.gone()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kasha_double_hotizontal_white, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivImage = view.findViewById(R.id.ivImage)
        btnClose = view.findViewById(R.id.btnClose)
        btnInfo = view.findViewById(R.id.btnInfo)
        tvCounter = view.findViewById(R.id.tvCounter)
        tvTitle = view.findViewById(R.id.tvTitle)
        contentView = view.findViewById(R.id.contentView)
        btnContinue = view.findViewById(R.id.btnContinue)
        tvDisc = view.findViewById(R.id.tvDisc)
        btnTerms = view.findViewById(R.id.btnTerms)
        btnClose.setOnClickListener { performDontNeedClick() }
        btnInfo.setOnClickListener { performInfoClick() }
        btnContinue.setOnClickListener { performContinueClick(selectedBundle) }
        btnTerms.setOnClickListener { performTermsClick() }
        // Kept hidden until the people count arrives in the subscription below.
        tvCounter.invisible()
        tvTitle.invisible()
        val ownerUser = mDatabaseHelper.getOwnerUser()
        val lookingForGenderType = ownerUser?.lookingForGenderType
        // The image depends on the owner's lookingForGenderType; no owner or any value other than
        // FEMALE or MALE falls back to the both image.
        when (lookingForGenderType) {
            Gender.FEMALE -> ivImage.glide(R.drawable.img_kasha_white_male)
            Gender.MALE -> ivImage.glide(R.drawable.img_kasha_white_female)
            else -> ivImage.glide(R.drawable.img_kasha_white_both)
        }
        stepController.kasha.let { kasha ->
            tvTitle.text = if (kasha.countLabel != null) kasha.countLabel else getTitleText(lookingForGenderType)
            // Info and close share the top bar, so close moves to the top-left when info is shown
            // and to the top-right otherwise. Both the absolute and relative variants of the
            // opposite side are removed because either could hold the button there. The -1 passed
            // to addRule is RelativeLayout.TRUE.
            if (showInfoButtonsRationale()) {
                btnInfo.visible()
                var layoutParams = btnClose.layoutParams as (RelativeLayout.LayoutParams)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                btnClose.layoutParams = layoutParams
                btnInfo.alpha = kasha.infoButOpacity
            } else {
                btnInfo.gone()
                val layoutParams = btnClose.layoutParams as (RelativeLayout.LayoutParams)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                btnClose.layoutParams = layoutParams
            }
            btnClose.alpha = kasha.closeButOpacity
            // The disclaimer is shown only when there is text; otherwise tvDisc keeps its layout
            // default.
            getDisclaimerText()?.let {
                tvDisc.visible()
                tvDisc.text = it
            }
            // This overrides the visibility chosen above. Close shows only if isSkippable is true,
            // tryBuyForShowSkip is false and skipButtonShowDelay is 0; a null isSkippable hides
            // it.
            btnClose.visibility = if (kasha.isSkippable == true && kasha.tryBuyForShowSkip == false && kasha.skipButtonShowDelay == 0) View.VISIBLE else View.GONE
        }

        getFoundedPeopleCount().subscribe {
            tvCounter.visible()
            tvTitle.visible()
            // Counts up to the emitted count over 1200 ms, writing each animated Int into
            // tvCounter.
            ValueAnimator().apply {
                setIntValues(it.toInt())
                duration = 1200L
                addUpdateListener { animation -> tvCounter.text = (animation.animatedValue as Int).toString() }
                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // 300 ms after the count finishes, the tooltip opens on the child at index
                        // 1, the middle position of the sorted row, if that child is a bundle
                        // view.
                        weakHandler.postDelayed({
                            for (count in 0 until contentView.childCount) {
                                if (contentView.getChildAt(count) is KashaDoubleHorizontalWhiteBundleView) {
                                    if (count == 1) {
                                        (contentView.getChildAt(count) as KashaDoubleHorizontalWhiteBundleView).animateShowTooltip()
                                    }
                                }
                            }
                        }, 300)
                    }
                })
                start()
            }
        }
        // Set before initBundles so the matching view is built already selected.
        bundleSelect = stepController.kasha.bundles?.getOrNull(1)
        initBundles()
        // Must run after initBundles, because it animates only the children that already exist.
        playAnimation()
    }

    /**
     * Clears contentView first so that calling this again does not add duplicate views. Throws if
     * kasha.bundles is null.
     */
    private fun initBundles() {
        contentView.removeAllViews()
        // Takes the first three bundles in list order and only then sorts them by order. For
        // example, orders 3,1,2,0 become views 1,2,3, and the bundle with order 0 is dropped.
        stepController.kasha.bundles!!.asSequence().take(3).sortedBy { it.order }.toList().forEachIndexed { index, bundle ->
            val bundleView = KashaDoubleHorizontalWhiteBundleView(context, bundle, 1, index == 1 && bundle.trial)
            // Starts transparent so the fade-in in playAnimation reveals it.
            bundleView.alpha = 0f
            bundleView.setOnClickListener {
                // A second tap on the selected bundle continues with it. A tap on any other bundle
                // selects it, records the choice and opens its tooltip.
                if (selectedBundle == bundle) {
                    performContinueClick(selectedBundle)
                } else {
                    bundleSelect = bundle
                    analytics.trackChoose(selectedBundle)
                    bundleView.animateShowTooltip()
                    bundleView.isSelected = true
                }
                // Clears selection from every other bundle view, hiding a tooltip only where one
                // was showing.
                for (i in 0..contentView.childCount) {
                    val bundleView1 = (contentView.getChildAt(i) as? BaseMixBundleView?)
                    if (bundleView1 != null && bundleView1.bundle != bundle) {
                        if (bundleView1.isSelected) bundleView1.animateHideTooltip()
                        bundleView1.isSelected = false
                    }
                }
            }
            contentView.addView(bundleView)
            val layoutParams = bundleView.layoutParams
            // Each view gets a third of the screen width less 30 px, e.g. (1080 - 30) / 3 = 350
            // px.
            context?.let { layoutParams.width = ((it.screenWidthPx() - 30) / 3) }

            if (bundleSelect == bundle)
                bundleView.isSelected = true
        }
    }

    /**
     * Builds two AnimatorSets played in sequence. The first snaps every view to its lowered offset
     * in 1 ms, then the second slides and fades all of them in together.
     */
    private fun playAnimation() {
        var count = contentView.childCount
        if (count <= 0) return
        val baseTime = 430.toLong()
        // Each bundle lasts delay + 300 ms and delay grows by 100 per bundle. With three bundles
        // that gives 730, 830 and 930 ms, so they start together but finish staggered.
        var delay = baseTime
        val animatorSetTransY = AnimatorSet()
        val transY: MutableList<Animator> = ArrayList()
        val animatorSet = AnimatorSet()
        val listAnimators: MutableList<Animator> = ArrayList()
        tvCounter.alpha = 0f
        tvTitle.alpha = 0f
        btnContinue.alpha = 0f
        (0 until count)
            .filter { contentView.getChildAt(it) is KashaDoubleHorizontalWhiteBundleView }
            .forEach {
                val animatableView = contentView.getChildAt(it) as KashaDoubleHorizontalWhiteBundleView
                val a1 = ObjectAnimator.ofFloat(animatableView, View.TRANSLATION_Y, 50f, 0f)
                a1.duration = delay + 300L
                a1.interpolator = AnticipateOvershootInterpolator(15f)
                val a2 = ObjectAnimator.ofFloat(animatableView, View.ALPHA, 0f, 1f)
                a2.duration = delay + 300
                a2.addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        // Forces alpha back to 0 at start, so no view flashes at full opacity
                        // before its fade begins.
                        animatableView.alpha = 0f
                    }
                })
                // A separate short copy goes into the snap phase, because a1 keeps its long
                // duration and interpolator for the main phase.
                transY.add(ObjectAnimator.ofFloat(animatableView, View.TRANSLATION_Y, 50f, 0f))
                listAnimators.add(a1)
                listAnimators.add(a2)
                delay += 100
            }
        val a1 = ObjectAnimator.ofFloat(btnContinue, View.TRANSLATION_Y, 50f, 0f)
        // After the bundle loop delay is 730 ms when there are three bundles, so the button,
        // counter and title all run 830 ms.
        a1.duration = delay + 100
        a1.interpolator = AnticipateOvershootInterpolator(15f)
        a1.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {}
            // The continue button starts pulsing only after its slide-in ends, and only if
            // isNeedPulsButton allows it.
            override fun onAnimationEnd(animation: Animator) {
                if (isNeedPulsButton()) {
                    btnContinue.playPulsAnimation()
                }
            }
        })
        val a2 = ObjectAnimator.ofFloat(btnContinue, View.ALPHA, 0f, 1f)
        a2.duration = delay + 100
        transY.add(ObjectAnimator.ofFloat(btnContinue, View.TRANSLATION_Y, 50f, 0f))
        listAnimators.add(a1)
        listAnimators.add(a2)
        val a3 = ObjectAnimator.ofFloat(tvCounter, View.TRANSLATION_Y, 20f, 0f)
        a3.duration = delay + 100
        a3.interpolator = AnticipateOvershootInterpolator(15f)
        val a4 = ObjectAnimator.ofFloat(tvCounter, View.ALPHA, 0f, 1f)
        a4.duration = delay + 100
        transY.add(ObjectAnimator.ofFloat(tvCounter, View.TRANSLATION_Y, 20f, 0f))
        listAnimators.add(a3)
        listAnimators.add(a4)
        val a5 = ObjectAnimator.ofFloat(tvTitle, View.TRANSLATION_Y, 20f, 0f)
        a5.duration = delay + 100
        a5.interpolator = AnticipateOvershootInterpolator(15f)
        val a6 = ObjectAnimator.ofFloat(tvTitle, View.ALPHA, 0f, 1f)
        a6.duration = delay + 100
        transY.add(ObjectAnimator.ofFloat(tvTitle, View.TRANSLATION_Y, 20f, 0f))
        listAnimators.add(a5)
        listAnimators.add(a6)
        // Move views to their start offset almost instantly before the main animations run
        for (animator in transY) {
            animator.duration = 1
        }
        animatorSetTransY.playTogether(transY)
        animatorSet.playTogether(listAnimators)
        AnimatorSet().apply {
            // Playing the two sets sequentially puts every view at its offset before the main
            // slide begins.
            playSequentially(animatorSetTransY, animatorSet)
            start()
        }
    }

    companion object {
        val TAG: String = KashaDoubleHorizontalWhiteFragment::class.java.simpleName
        /**
         * Type key for this result screen variant.
         */
        const val TYPE = "filtersDoubleHorizontalWhite"
        fun newInstance(): KashaDoubleHorizontalWhiteFragment {
            return KashaDoubleHorizontalWhiteFragment()
        }
    }

    /**
     * FEMALE gives the boys title and MALE gives the girls title; every other value, including
     * null, gives the friend title.
     */
    private fun getTitleText(gender: Gender?): String {
        return when (gender) {
            Gender.FEMALE -> getString(R.string.result_boys_ltr_trial_step_title)
            Gender.MALE -> getString(R.string.result_girls_ltr_trial_step_title)
            Gender.NON_BINARY, Gender.OTHER, Gender.NONE -> getString(R.string.result_girls_friend_trial_step_title)
            else -> getString(R.string.result_girls_friend_trial_step_title)
        }
    }
}
