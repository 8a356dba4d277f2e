/*
 * Shows a promo result screen that offers up to three purchase bundles side by side and lets the
 * user pick one and continue. In onViewCreated the views are bound and the picture and title are
 * chosen from gender and what the user is looking for. The second bundle by order is preselected
 * before the cards are built, so its card starts selected. Margins then change with screen height,
 * and the close button is set from the kasha settings. The bundleSelect field is shared by the
 * card clicks, the continue button and selectedBundle.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.promo.base.BaseResultKashaFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.LookingFor
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.pxToDp
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.mixviews.BaseMixBundleView
import com.welvonor.app.presentation.ui.views.widgets.mixviews.PromoMixItemViewWhite

class KashaDoubleHorizontalFinalFragment : BaseResultKashaFragment() {

    companion object {
        val TAG: String = KashaDoubleHorizontalFinalFragment::class.java.simpleName
        const val TYPE = "filtersDoubleHorizontalFinal"
        fun newInstance() = KashaDoubleHorizontalFinalFragment()
    }

    private val bundleViewType: Int by lazy {
        1
    }

    /**
     * The safe cast yields an empty list when kasha.bundles is null or is not an ArrayList, so no
     * cards are built in those cases.
     */
    private val bundles: ArrayList<Bundle> by lazy {
        (stepController.kasha.bundles as? ArrayList<Bundle>) ?: arrayListOf()
    }

    private lateinit var btnClose: ImageButton
    private lateinit var btnContinue: PulsingContinueButton
    private lateinit var btnInfo: ImageButton
    private lateinit var btnTerms: TextView
    /**
     * Holds the chosen bundle. It is changed only by the preselection in onViewCreated and by card
     * clicks.
     */
    var bundleSelect: Bundle? = null
    lateinit var contentView: ViewGroup
    private lateinit var imageView: ImageView
    private lateinit var tvTitle: TextView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        return inflater.inflate(R.layout.fragment_kasha_double_horizontal_final, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnClose = view.findViewById(R.id.btnClose)
        btnInfo = view.findViewById(R.id.btnInfo)
        btnTerms = view.findViewById(R.id.btnTerms)
        btnContinue = view.findViewById(R.id.btnContinue)

        imageView = view.findViewById(R.id.imageView)
        tvTitle = view.findViewById(R.id.tvTitle)

        contentView = view.findViewById(R.id.contentView)

        btnClose.setOnClickListener { performOnCloseClick() }
        btnInfo.setOnClickListener { performInfoClick() }
        // The lambda reads selectedBundle at click time, so it sends whatever card was chosen most
        // recently, not the preselected one.
        btnContinue.setOnClickListener { performContinueClick(selectedBundle) }
        btnTerms.setOnClickListener { performTermsClick() }

        setDestinationContent(gender, stepController.getLookingFor())
        // With fewer than two bundles getOrNull gives null and no card starts selected. This must
        // run before initBundles, which checks bundleSelect to mark the matching card.
        bundleSelect = bundles.sortedBy { it.order }.getOrNull(1)
        initBundles(bundles, bundleViewType)


        if (showInfoButtonsRationale()) btnInfo.visible() else btnInfo.gone()

        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The screen height is passed through pxToDp before comparing. Below 640 the margins are
        // zeroed to fit, above 790 extra spacing of 32 and 24 is added, and from 640 to 790 the
        // margins from the layout file stay as they are.
        context?.let { context ->
            val height = context.pxToDp(context.screenHeightPx())
            if (height < 640) {
                (tvTitle.layoutParams as LinearLayout.LayoutParams).topMargin = 0
                (contentView.layoutParams as LinearLayout.LayoutParams).topMargin = 0

                (btnTerms.layoutParams as LinearLayout.LayoutParams).topMargin = 0
                (btnTerms.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
            } else if (height > 790) {
                (contentView.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(context, 32f)

                (btnContinue.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(context, 32f)
                (btnContinue.layoutParams as LinearLayout.LayoutParams).bottomMargin = dpToPx(context, 24f)

                (btnTerms.layoutParams as LinearLayout.LayoutParams).bottomMargin = dpToPx(context, 24f)
            }
        }

        // A null result counts the same as false, so the pulse plays only on an explicit true.
        if (isNeedPulsButton() == true) {
            btnContinue.playPulsAnimation()
        }

        with(stepController.kasha) {
            btnClose.alpha = closeButOpacity

            // The close button shows only when the step is skippable, tryBuyForShowSkip is off and
            // skipButtonShowDelay is 0. Any other mix hides it.
            btnClose.visibility = when {
                !isSkippable || tryBuyForShowSkip || skipButtonShowDelay != 0 -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    /**
     * MALE, NONE and NON_BINARY share the male pictures, and FRIENDS and NONE share the friends
     * picture. A non-empty countLabel replaces the default title in every branch. Any other gender
     * leaves the image and title as they are in the layout.
     */
    private fun setDestinationContent(gender: Gender, lookingFor: LookingFor) {
        val countLabel = stepController.kasha.countLabel

        when (gender) {
            Gender.MALE,
            Gender.NONE,
            Gender.NON_BINARY -> {
                when (lookingFor) {
                    LookingFor.SHORT_TERM -> {
                        imageView.setImageResource(R.drawable.img_kashalong_final_male_str)
                        when {
                            countLabel.isNullOrEmpty() -> tvTitle.setText(R.string.kasha_safe_result_male_str_title)
                            else -> tvTitle.setText(countLabel)
                        }
                    }
                    LookingFor.LTR -> {
                        imageView.setImageResource(R.drawable.img_kashalong_final_male_ltr)
                        when {
                            countLabel.isNullOrEmpty() -> tvTitle.setText(R.string.kasha_safe_result_male_ltr_title)
                            else -> tvTitle.setText(countLabel)
                        }
                    }
                    LookingFor.FRIENDS,
                    LookingFor.NONE -> {
                        imageView.setImageResource(R.drawable.img_kashalong_final_male_friends)
                        when {
                            countLabel.isNullOrEmpty() -> tvTitle.setText(R.string.kasha_safe_result_male_friends_title)
                            else -> tvTitle.setText(countLabel)
                        }
                    }
                }
            }

            Gender.FEMALE -> {
                when (lookingFor) {
                    LookingFor.SHORT_TERM -> {
                        imageView.setImageResource(R.drawable.img_kashalong_final_female_str)
                        when {
                            countLabel.isNullOrEmpty() -> tvTitle.setText(R.string.kasha_safe_result_female_str_title)
                            else -> tvTitle.setText(countLabel)
                        }
                    }
                    LookingFor.LTR -> {
                        imageView.setImageResource(R.drawable.img_kashalong_final_female_ltr)
                        when {
                            countLabel.isNullOrEmpty() -> tvTitle.setText(R.string.kasha_safe_result_female_ltr_title)
                            else -> tvTitle.setText(countLabel)
                        }
                    }
                    LookingFor.FRIENDS,
                    LookingFor.NONE -> {
                        imageView.setImageResource(R.drawable.img_kashalong_final_female_friends)
                        when {
                            countLabel.isNullOrEmpty() -> tvTitle.setText(R.string.kasha_safe_result_female_friends_title)
                            else -> tvTitle.setText(countLabel)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Clearing first means a second call rebuilds the cards instead of adding more. The first
     * three list entries are taken and then sorted by order, so each index here is the position
     * after sorting.
     */
    private fun initBundles(list: ArrayList<Bundle>, bundleViewType: Int) {
        contentView.removeAllViews()
        list.asSequence()
            .take(3)
            .sortedBy { it.order }
            .forEachIndexed { index, bundle ->
                val isBest = (index == 1) && bundle.trial

                val view = PromoMixItemViewWhite(this@KashaDoubleHorizontalFinalFragment.context, bundle, bundleViewType, isBest)
                view.setOnClickListener {
                    // Tapping the card that is already chosen acts as continue. Tapping another
                    // card selects it, reports the choice to analytics and shows its tooltip.
                    if (bundleSelect == bundle) {
                        performContinueClick(bundleSelect)
                    } else {
                        bundleSelect = bundle
                        analytics.trackChoose(bundleSelect)

                        view.animateShowTooltip()
                        view.isSelected = true
                    }

                    (0..contentView.childCount).forEach {
                        val mView = contentView.getChildAt(it) as? BaseMixBundleView
                        if (mView?.bundle != bundle) {
                            if (mView?.isSelected == true) mView.animateHideTooltip()
                            mView?.isSelected = false
                        }
                    }
                }

                contentView.addView(view)
                (view.layoutParams as LinearLayout.LayoutParams).apply {
                    // Each card gets a third of the screen width after 30 px are taken off. For
                    // example, a 1080 px wide screen gives (1080 − 30) / 3 = 350 px per card.
                    this.width = (context!!.screenWidthPx() - 30) / 3
                }

                // Marks the preselected card from onViewCreated as the cards are built.
                if (bundleSelect == bundle) {
                    view.isSelected = true
                    view.animateShowTooltip()
                }
            }
    }

    /**
     * Toggles between visible and gone. The alpha set from closeButOpacity is left unchanged.
     */
    override fun changeCloseButtonVisibility(visibility: Boolean) {
        when {
            visibility -> btnClose.visible()
            else -> btnClose.gone()
        }
    }

    override fun isHasNextScreen(): Boolean {
        // True if any bundle is flagged lastScreen. A null bundle list gives false.
        return stepController.kasha.bundles?.any { it.lastScreen } ?: false
    }

    /**
     * Exposes bundleSelect as the selection used for continue.
     */
    override val selectedBundle: Bundle? get() {
        return bundleSelect
    }
}
