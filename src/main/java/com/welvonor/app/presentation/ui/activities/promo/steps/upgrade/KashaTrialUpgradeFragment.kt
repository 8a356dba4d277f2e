/*
 * Shows a subscription upgrade offer inside a step flow and runs the purchase through a shared
 * KashaStepsController. newInstance packs a screen type, a purchase context and a Bundle offer
 * into the fragment arguments, and hands over the controller directly. onViewCreated binds the
 * views and wires the three buttons, then fills in content and applies colors for the chosen
 * screen type. The close button, the back handler and a successful or cancelled purchase all
 * finish the same way: they mark the trial step as viewed and ask the controller to reload the
 * user. A failed purchase only records an event and leaves the screen open.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.upgrade

import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsController
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.mad.emojikeyboard.keyboard.EmojiTextView
import com.thefinestartist.finestwebview.FinestWebView

class KashaTrialUpgradeFragment : BaseFragment() {

    private lateinit var ivBackground: ImageView
    private lateinit var viewBlackLayer: View
    private lateinit var btnClose: ImageButton
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var vgBenefits: ViewGroup
    private lateinit var tvFirstEmoji: EmojiTextView
    private lateinit var tvFirstTitle: TextView
    private lateinit var tvFirstDesc: TextView
    private lateinit var tvSecondEmoji: EmojiTextView
    private lateinit var tvSecondTitle: TextView
    private lateinit var tvSecondDesc: TextView
    private lateinit var tvThirdEmoji: EmojiTextView
    private lateinit var tvThirdTitle: TextView
    private lateinit var tvThirdDesc: TextView
    private lateinit var btnContinue: PulsingContinueButton
    private lateinit var btnTerms: TextView

    /**
     * Set only by newInstance and not kept in the arguments; while it is null, every ?. call on it
     * here does nothing.
     */
    private var kashaStepsController: KashaStepsController? = null

    /**
     * Falls back to 1 only when there are no arguments at all; if arguments exist but lack the
     * key, getInt returns 0, which matches no branch in setUpViewContent or applyScreenStyle.
     */
    private val screenType by lazy { arguments?.getInt(ARG_TAG_SCREEN_TYPE) ?: 1 }
    private val contextPurchase by lazy { arguments?.getInt(ARG_TAG_PURCHASE_CONTEXT) ?: 13 }
    /**
     * Read with !!, so the fragment must carry an offer under ARG_TAG_BUNDLE, as newInstance
     * provides; the lazy read happens on the first continue click.
     */
    private val bundle by lazy { arguments?.getParcelable<Bundle>(ARG_TAG_BUNDLE)!! }
    /**
     * Read once from the stored owner user and used to pick the background image; with no owner or
     * no gender it counts as OTHER and gets the male image.
     */
    private val gender by lazy { mDatabaseHelper.getOwnerUser()?.genderType ?: Gender.OTHER }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? =
            inflater.inflate(R.layout.fragment_kasha_trial_upgrade, container, false)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the page view with the screen type as JSON, such as screen_type 2, before any
        // view is bound.
        trackEventAndData(
                "pageview_filtersUpgrade",
                mapOf("screen_type" to screenType).toJson()
        )
        ivBackground = view.findViewById(R.id.ivBackground)
        viewBlackLayer = view.findViewById(R.id.viewBlackLayer)
        btnClose = view.findViewById(R.id.btnClose)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvSubTitle = view.findViewById(R.id.tvSubTitle)
        vgBenefits = view.findViewById(R.id.vgBenefits)
        tvFirstEmoji = view.findViewById(R.id.tvFirstEmoji)
        tvFirstTitle = view.findViewById(R.id.tvFirstTitle)
        tvFirstDesc = view.findViewById(R.id.tvFirstDesc)
        tvSecondEmoji = view.findViewById(R.id.tvSecondEmoji)
        tvSecondTitle = view.findViewById(R.id.tvSecondTitle)
        tvSecondDesc = view.findViewById(R.id.tvSecondDesc)
        tvThirdEmoji = view.findViewById(R.id.tvThirdEmoji)
        tvThirdTitle = view.findViewById(R.id.tvThirdTitle)
        tvThirdDesc = view.findViewById(R.id.tvThirdDesc)
        btnContinue = view.findViewById(R.id.btnContinue)
        btnTerms = view.findViewById(R.id.btnTerms)
        btnClose.setOnClickListener { onClose() }
        btnContinue.setOnClickListener { onUpgradeClick() }
        btnTerms.setOnClickListener { onTermsClick() }
        // Underlines the whole terms label from its start to its length, keeping the text set in
        // the layout.
        val string = SpannableString(btnTerms.text)
        string.setSpan(UnderlineSpan(), 0, string.length, 0)
        btnTerms.setText(string)
        // Content is set before the style, so for screen type 3 the benefits block is filled first
        // and then hidden by applyScreenStyle.
        setUpViewContent()
        applyScreenStyle()
    }

    /**
     * Runs the same finishing steps as onClose under a back-specific event name; it returns false.
     */
    override fun onCloseClick() : Boolean {
        trackEvent("click_filtersUpgrade_back")
        mPreferencesHelper.setViewTrialStep()
        kashaStepsController?.loadUser()
        return false
    }

    /**
     * Marks the trial step as viewed before reloading the user, so the reload can see the step as
     * done.
     */
    private fun onClose() {
        trackEvent("click_filtersUpgrade_close")
        mPreferencesHelper.setViewTrialStep()
        kashaStepsController?.loadUser()
    }

    /**
     * Sends the offer key, or an empty string when it is null, with the continue event; the
     * purchase itself is left to the controller.
     */
    private fun onUpgradeClick() {
        trackEventAndData(
                "click_filtersUpgrade_continue",
                bundle.key.orEmpty()
        )
        kashaStepsController?.run {
            // Passes the purchase context, price and key from the offer; the listener's outcome
            // decides whether this screen is finished.
            buySubscriptionForUpgrade(contextPurchase, bundle.price, bundle.key, object : RequestListener() {
                override fun onSuccess(response: String) {
                    trackEventAndData(
                            "bought_filtersUpgrade",
                            bundle.key.orEmpty()
                    )
                    // Same finishing pair as the close paths, so a bought offer and a dismissed
                    // screen both move the flow on through loadUser.
                    mPreferencesHelper.setViewTrialStep()
                    kashaStepsController?.loadUser()
                }

                // No finishing steps here, so the screen stays and the user can tap continue
                // again.
                override fun onFailure(error: ErrorResponse) {
                    trackEvent("bought_filtersUpgrade_failed")
                }

                // A cancelled purchase is treated like a close: the step is marked viewed and the
                // user is reloaded.
                override fun onCancelled() {
                    mPreferencesHelper.setViewTrialStep()
                    kashaStepsController?.loadUser()
                }
            })
        }
    }

    /**
     * Opens the billing terms in an in-app web view with JavaScript and zoom controls turned on.
     */
    private fun onTermsClick() {
        trackEvent("click_filtersUpgrade_terms")
        FinestWebView.Builder(mContext)
                .webViewJavaScriptEnabled(true)
                .webViewBuiltInZoomControls(true)
                .webViewDisplayZoomControls(true)
                .show("https://app.example/billing?apps")
    }

    /**
     * Colors depend on the Context, so nothing is styled when the fragment is detached.
     */
    private fun applyScreenStyle() {
        context?.let { ctx ->
            val colorGrey = ContextCompat.getColor(ctx, R.color.grey_2)
            val colorGreyLight = ContextCompat.getColor(ctx, R.color.grey_3)

            // Type 1 is dark text on the plain white background, type 2 is white text over the
            // dark layer with a grey benefits card, and type 3 is white text with no benefits
            // block.
            when (screenType) {
                1 -> {
                    tvTitle.setTextColor(Color.BLACK)
                    tvSubTitle.setTextColor(colorGrey)

                    viewBlackLayer.gone()
                    vgBenefits.background = ContextCompat.getDrawable(ctx, R.drawable.bg_rect_oval_white_with_stroke)
                    tvFirstTitle.setTextColor(Color.BLACK)
                    tvFirstDesc.setTextColor(colorGrey)
                    tvSecondTitle.setTextColor(Color.BLACK)
                    tvSecondDesc.setTextColor(colorGrey)
                    tvThirdTitle.setTextColor(Color.BLACK)
                    tvThirdDesc.setTextColor(colorGrey)
                    btnTerms.setTextColor(colorGreyLight)
                }
                2 -> {
                    tvTitle.setTextColor(Color.WHITE)
                    tvSubTitle.setTextColor(Color.WHITE)
                    // Dims the white subtitle to 80 percent opacity so it sits below the title.
                    tvSubTitle.alpha = 0.8f

                    viewBlackLayer.visible()
                    vgBenefits.background = ContextCompat.getDrawable(ctx, R.drawable.bg_rect_oval_grey)
                    tvFirstTitle.setTextColor(Color.WHITE)
                    tvFirstDesc.setTextColor(Color.WHITE)
                    tvSecondTitle.setTextColor(Color.WHITE)
                    tvSecondDesc.setTextColor(Color.WHITE)
                    tvThirdTitle.setTextColor(Color.WHITE)
                    tvThirdDesc.setTextColor(Color.WHITE)
                    btnTerms.setTextColor(colorGreyLight)
                }
                // Leaves the benefit rows unstyled because the whole group is hidden.
                3 -> {
                    tvTitle.setTextColor(Color.WHITE)
                    tvSubTitle.setTextColor(Color.WHITE)
                    tvSubTitle.alpha = 0.8f

                    viewBlackLayer.gone()
                    vgBenefits.gone()
                    btnTerms.setTextColor(colorGreyLight)
                }
            }
        }
    }

    /**
     * The three emoji are set whether or not a Context exists; the background and texts are set
     * only while the fragment is attached.
     */
    private fun setUpViewContent() {
        tvFirstEmoji.setText(LIKE_EMOJI)
        tvSecondEmoji.setText(LIKE_ROCKET)
        tvThirdEmoji.setText(MESSAGING_EMOJI)
        context?.let {
            when (screenType) {
                2, 3 -> {
                    // Only FEMALE gets the female image; MALE, OTHER and any other value fall to
                    // the male image.
                    when (gender) {
                        Gender.FEMALE -> ivBackground.setImageResource(R.drawable.img_kasha_upgrade_female)
                        else -> ivBackground.setImageResource(R.drawable.img_kasha_upgrade_male)
                    }
                }
                1 -> {
                    // A color resource is given as the image, so screen type 1 shows a flat white
                    // fill instead of a photo.
                    ivBackground.setImageResource(R.color.color_white_background)
                }
            }
            // Types 1 and 2 share the full-access texts and type 3 uses the unlimited texts,
            // independently of the background chosen above.
            when (screenType) {
                1, 2 -> {
                    tvTitle.setText(R.string.kasha_trial_upgrade_title_get_full_access)
                    tvSubTitle.setText(R.string.kasha_trial_upgrade_subtitle_get_full_access)
                }
                3 -> {
                    tvTitle.setText(R.string.kasha_trial_upgrade_title_get_full_unlimited)
                    tvSubTitle.setText(R.string.kasha_trial_upgrade_subtitle_get_full_unlimited)
                }
            }
        }
    }

    companion object {

        /**
         * Argument keys, used both by newInstance when writing and by the lazy fields when
         * reading.
         */
        private const val ARG_TAG_SCREEN_TYPE = "ARG_TAG_SCREEN_TYPE"
        private const val ARG_TAG_PURCHASE_CONTEXT = "ARG_TAG_PURCHASE_CONTEXT"
        private const val ARG_TAG_BUNDLE = "ARG_TAG_BUNDLE"

        private const val LIKE_EMOJI = "\uD83D\uDE0D"
        private const val LIKE_ROCKET = "\uD83D\uDE80"
        private const val MESSAGING_EMOJI = "\uD83D\uDCAC"

        /**
         * The simple class name, usable as a tag when this fragment is added.
         */
        val TAG: String = KashaTrialUpgradeFragment::class.java.simpleName

        /**
         * The controller is assigned on the instance, not stored in the arguments, so only the
         * three argument values survive in the arguments.
         */
        fun newInstance(screenType: Int, purchaseContext: Int, bundle: Bundle, kashaStepsController: KashaStepsController): KashaTrialUpgradeFragment {
            val fragment = KashaTrialUpgradeFragment()
            fragment.arguments = android.os.Bundle().apply {
                putInt(ARG_TAG_SCREEN_TYPE, screenType)
                putInt(ARG_TAG_PURCHASE_CONTEXT, purchaseContext)
                putParcelable(ARG_TAG_BUNDLE, bundle)
            }
            fragment.kashaStepsController = kashaStepsController
            return fragment
        }
    }
}
