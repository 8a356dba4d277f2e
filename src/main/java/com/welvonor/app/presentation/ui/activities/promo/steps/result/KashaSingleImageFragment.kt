/*
 * A result step of a promo flow that shows one image, an animated count and a title, with
 * continue, close and info buttons. After inflating the layout it binds views, sends clicks to the
 * base class handlers, and picks the image and title from the kasha's lookingFor value and the
 * user's gender. A non-empty countLabel always wins over the string resources. The close button's
 * place and visibility follow the info setting and the skip settings. The counter and title appear
 * only once getFoundedPeopleCount emits, and the button and terms text come from the bundles.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.promo.base.BaseResultKashaFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.LookingFor
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible

class KashaSingleImageFragment : BaseResultKashaFragment() {

    private lateinit var btnContinue: Button
    private lateinit var close: ImageButton
    private lateinit var btnInfo: ImageButton
    private lateinit var img: ImageView
    private lateinit var terms: TextView
    lateinit var counter: TextView
    lateinit var mTitle: TextView

    /**
     * A getter, not a stored value: each read calls extractBundleFromKasha again, so the continue
     * click uses the bundle as it is at click time.
     */
    override val selectedBundle get() = extractBundleFromKasha()

    /**
     * Returning false marks this as a step with no screen after it.
     */
    override fun isHasNextScreen() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_kasha_single_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnContinue = view.findViewById(R.id.action)
        counter = view.findViewById(R.id.counter)
        close = view.findViewById(R.id.close)
        btnInfo = view.findViewById(R.id.btnInfo)
        img = view.findViewById(R.id.img)
        terms = view.findViewById(R.id.terms)
        mTitle = view.findViewById(R.id.tvTitle)
        btnContinue.setOnClickListener { super.performContinueClick(selectedBundle) }
        close.setOnClickListener { super.performOnCloseClick() }
        btnInfo.setOnClickListener { super.performInfoClick() }

        // Invisible rather than gone, so both views keep their space in the layout until the count
        // arrives and shows them.
        counter.invisible()
        mTitle.invisible()

        // With the info button shown, close moves to the top-start corner at half opacity.
        // Otherwise it stays top-end at full opacity. The casts need close to sit directly in a
        // FrameLayout.
        if (showInfoButtonsRationale()) {
            btnInfo.visible()
            (close.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.START
            close.alpha = 0.5f
        } else {
            btnInfo.gone()
            (close.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.END
            close.alpha = 1.0f
        }

        // For SHORT_TERM, FEMALE gets img_man_blya and the boys title, and any other gender gets
        // img_bichuhi and the girls title. LTR always uses img_ltr and splits only the title by
        // gender. FRIENDS and every other value share the same image and title. In each branch a
        // null or empty countLabel falls back to the string resource.
        when (stepController.kasha.lookingFor) {
            LookingFor.SHORT_TERM -> {
                when (gender) {
                    Gender.FEMALE -> {
                        img.setImageResource(R.drawable.img_man_blya)
                        if (stepController.kasha.countLabel?.isNotEmpty() == true) {
                            mTitle.text = stepController.kasha.countLabel
                        } else {
                            mTitle.text = getString(R.string.result_boys_hu_trial_step_title)
                        }
                    }
                    else -> {
                        img.setImageResource(R.drawable.img_bichuhi)
                        if (stepController.kasha.countLabel?.isNotEmpty() == true) {
                            mTitle.text = stepController.kasha.countLabel
                        } else {
                            mTitle.text = getString(R.string.result_girls_hu_trial_step_title)
                        }
                    }
                }
            }
            LookingFor.LTR -> {
                img.setImageResource(R.drawable.img_ltr)
                when (gender) {
                    Gender.FEMALE -> {
                        if (stepController.kasha.countLabel?.isNotEmpty() == true) {
                            mTitle.text = stepController.kasha.countLabel
                        } else {
                            mTitle.text = getString(R.string.result_boys_ltr_trial_step_title)
                        }
                    }
                    else -> {
                        if (stepController.kasha.countLabel?.isNotEmpty() == true) {
                            mTitle.text = stepController.kasha.countLabel
                        } else {
                            mTitle.text = getString(R.string.result_girls_ltr_trial_step_title)
                        }
                    }
                }
            }
            LookingFor.FRIENDS -> {
                img.setImageResource(R.drawable.img_friends_boys)
                if (stepController.kasha.countLabel?.isNotEmpty() == true) {
                    mTitle.text = stepController.kasha.countLabel
                } else {
                    mTitle.text = getString(R.string.result_girls_friend_trial_step_title)
                }
            }
            else -> {
                img.setImageResource(R.drawable.img_friends_boys)
                if (stepController.kasha.countLabel?.isNotEmpty() == true) {
                    mTitle.text = stepController.kasha.countLabel
                } else {
                    mTitle.text = getString(R.string.result_girls_friend_trial_step_title)
                }
            }
        }

        // Close shows at once only if the step is skippable, tryBuyForShowSkip is false and the
        // delay is exactly 0. A delay of 3, for example, hides it here, and
        // changeCloseButtonVisibility can show it later.
        close.visibility = if (stepController.kasha.isSkippable &&
                !stepController.kasha.tryBuyForShowSkip &&
                stepController.kasha.skipButtonShowDelay == 0
        ) View.VISIBLE else View.GONE

        // Each emission makes the views visible and starts a new 1200 ms animation.
        getFoundedPeopleCount().subscribe { count ->
            counter.visible()
            mTitle.visible()
            val animator = ValueAnimator()
            // With one value given, that value is the end point. A count of 250 makes the text
            // step through whole numbers and stop at "250".
            animator.setIntValues(count.toInt())
            animator.duration = 1200L
            animator.addUpdateListener { a -> counter.text = (a.animatedValue as Int).toString() }
            animator.start()
        }
        // A key without "trial" switches the label to activate_now. A null bundle or null key
        // keeps the layout's text.
        selectedBundle?.let {
            it.key?.let { key ->
                if (!key.contains("trial")) {
                    btnContinue.text = getString(R.string.activate_now)
                }
            }
        }
        // Only the first bundle flagged as a trial fills the terms, with its duration, currency
        // symbol and price. If there is none, or bundles is null, the terms keep the layout's
        // text.
        stepController.kasha.bundles?.firstOrNull { it.trial }?.let {
            terms.text = getString(R.string.kasha_single_image_terms_description, it.bundleDuration, it.currencySymbol, it.price)
        }
    }

    /**
     * Overrides the visibility set in onViewCreated. Hiding uses gone, so the view takes no space.
     */
    override fun changeCloseButtonVisibility(visibility: Boolean) {
        if (visibility) {
            close.visible()
        } else {
            close.gone()
        }
    }

    companion object {
        /**
         * Takes no arguments, because the fragment reads all its data from stepController.
         */
        fun getInstance(): KashaSingleImageFragment {
            return KashaSingleImageFragment()
        }
    }
}
