/*
 * Builds a result-step promo screen: it inflates a fixed layout, binds its views, picks the image
 * and title from the owner user's looking-for gender, places the close and info buttons, and
 * counts up the found-people number once it arrives. Subclasses supply only generateView, whose
 * view goes into contentView. The selectedBundle property reports bundleSelect, which defaults to
 * the second bundle. Both view callbacks are final, so subclasses cannot change this setup order.
 */
package com.welvonor.app.presentation.ui.activities.promo.base

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.Kasha
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

abstract class BaseKashaDoubleHorizontalFragment : BaseResultKashaFragment() {

    /**
     * Defaults to the bundle at index 1 and is null when there are fewer than two bundles. It is
     * public and mutable, so generated views can change what selectedBundle returns.
     */
    var bundleSelect: Bundle? = null
    private lateinit var counter: TextView
    private lateinit var img: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvDisc: TextView
    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var contentView: FrameLayout
        protected set
    private lateinit var close: ImageButton
    private lateinit var btnInfo: ImageButton


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        return inflater.inflate(R.layout.fragment_base_kasha, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        counter = view.findViewById(R.id.counter)
        close = view.findViewById(R.id.close)
        btnInfo = view.findViewById(R.id.btnInfo)
        img = view.findViewById(R.id.img)
        tvTitle = view.findViewById(R.id.tvTitle)
        contentView = view.findViewById(R.id.contentView)
        tvDisc = view.findViewById(R.id.tvDisc)

        close.setOnClickListener { super.performOnCloseClick() }
        btnInfo.setOnClickListener { super.performInfoClick() }
        view.findViewById<View>(R.id.terms).setOnClickListener { super.performTermsClick() }

        // Stay hidden until getFoundedPeopleCount emits.
        counter.invisible()
        tvTitle.invisible()

        val ownerUser = mDatabaseHelper.getOwnerUser()
        val lookingFor = ownerUser?.lookingForGenderType
        // A missing owner user or any other gender falls back to the "both" image.
        when (lookingFor) {
            Gender.FEMALE -> img.glide(R.drawable.img_sexyalternatives_women)
            Gender.MALE -> img.glide(R.drawable.img_sexyalternatives_men)
            else -> img.glide(R.drawable.img_sexyalternatives_both)
        }

        val kasha = stepController.kasha
        // countLabel, when set, replaces the gender-based title; the also block only configures
        // the buttons and the disclaimer.
        tvTitle.text = (kasha.countLabel ?: getTitleText(lookingFor)).also {
            if (showInfoButtonsRationale()) {
                btnInfo.visible()
                (close.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.START or Gravity.TOP
                btnInfo.alpha = kasha.infoButOpacity
            } else {
                btnInfo.gone()
                (close.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END or Gravity.TOP
            }
            close.alpha = kasha.closeButOpacity
            // When the disclaimer is null, tvDisc keeps the visibility set by the layout.
            getDisclaimerText()?.let {
                tvDisc.visible()
                tvDisc.text = it
            }

            // Close is visible at once only if the screen is skippable, not gated on a purchase
            // attempt, and has zero delay; changeCloseButtonVisibility can change this later.
            close.visibility = if (kasha.isSkippable && !kasha.tryBuyForShowSkip && kasha.skipButtonShowDelay == 0) View.VISIBLE else View.GONE
        }
        getFoundedPeopleCount().subscribe {
            counter.visible()
            tvTitle.visible()
            // Counts up to the received value over 1200 ms, rewriting the counter text on each
            // frame.
            ValueAnimator().apply {
                setIntValues(it.toInt())
                duration = 1200
                addUpdateListener { animation ->
                    counter.text = (animation.animatedValue as Int).toString()
                }
            }.start()
        }

        bundleSelect = stepController.kasha.bundles?.getOrNull(1)
        // generateView runs only when kasha.type is non-null, so contentView may stay empty.
        stepController.kasha.type?.let {
            contentView.addView(generateView(stepController.kasha))
        }
    }

    override fun changeCloseButtonVisibility(visibility: Boolean) {
        if (visibility) {
            close.visible()
        } else {
            close.gone()
        }
    }


    protected open fun getTitleText(gender: Gender?): String {
        // The ICU gender argument is the opposite of lookingFor: FEMALE gives "male", MALE gives
        // "female", and null or any other value gives "other".
        return when (gender) {
            Gender.FEMALE -> mLocaleHelper.formatIcuString(R.string.found_for_you_icu, "gender", "male")
            Gender.MALE -> mLocaleHelper.formatIcuString(R.string.found_for_you_icu, "gender", "female")
            else -> mLocaleHelper.formatIcuString(R.string.found_for_you_icu, "gender", "other")
        }
    }

    override fun isHasNextScreen(): Boolean {
        // A null type compares unequal, which selects the lastScreen rule.
        val isMinimaGoal = stepController.kasha.type.equals("filtersUpsaleBubbles")

        // For "filtersUpsaleBubbles", a next screen exists when any bundle is a trial. Otherwise
        // it exists when any bundle has lastScreen. Null bundles give false.
        return if (isMinimaGoal) stepController.kasha.bundles?.any { it.trial } ?: false
        else stepController.kasha.bundles?.any { it.lastScreen } ?: false
    }

    override val selectedBundle: Bundle? get() {
        return bundleSelect
    }

    protected abstract fun generateView(kasha: Kasha?): View

    companion object {

        val TAG: String = BaseKashaDoubleHorizontalFragment::class.java.simpleName
    }
}
