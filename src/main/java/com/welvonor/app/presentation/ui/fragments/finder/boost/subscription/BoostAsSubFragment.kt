/*
 * Shows a subscription-boost promo screen whose state is driven by BoostAsSubPresenter through the
 * BoostAsSubView callbacks. onViewCreated binds the views and wires the back, terms and continue
 * buttons. It gives the presenter the page-view context before attaching it, and fills the
 * subtitles from the owner user's looking-for gender and the funnel settings. A posted block then
 * loads the rotating avatars and listens for radio changes, and the presenter answers through
 * showUserWithSubscription, showTooltip, switchToWithBoost or setBoostedNowState. The three lazy
 * tooltip animators share vgTooltip, and onDestroyView cancels them after detaching the presenter.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.subscription

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.AvatarsRotationView
import com.thefinestartist.finestwebview.FinestWebView
import javax.inject.Inject
import kotlin.math.abs

class BoostAsSubFragment : BaseFragment(), BoostAsSubView {

    companion object {

        /**
         * A null pageviewContext is stored as-is, and pageViewContext then falls back to its
         * default, so callers may omit it.
         */
        fun newInstance(pageviewContext: String? = null): BoostAsSubFragment {
            val fragment = BoostAsSubFragment()
            val arguments = Bundle().apply {
                putString("ctx", pageviewContext)
            }
            fragment.apply { this.arguments = arguments }
            return fragment
        }

        val TAG: String = BoostAsSubFragment::class.java.simpleName
    }

    @Inject
    lateinit var presenter: BoostAsSubPresenter

    private lateinit var lottieView: LottieAnimationView
    private lateinit var tvSubtitle: TextView
    private lateinit var tvBoostedSubtitle: TextView
    /**
     * Holds the with/without boost choice, and its checked id also decides whether showTooltip
     * fades the tooltip in.
     */
    private lateinit var rgBoost: RadioGroup
    private lateinit var vgBoostedContent: ViewGroup
    private lateinit var vgTooltip: ViewGroup
    private lateinit var avatarsRotationView: AvatarsRotationView

    /**
     * Read once on first access and cached; a missing argument bundle and a null "ctx" value both
     * yield "pageview_promo_subBoost".
     */
    private val pageViewContext by lazy { arguments?.getString("ctx") ?: "pageview_promo_subBoost" }

    /**
     * Fades the tooltip in, and its end listener chains into toolTipTranslationAnimator. It is
     * built on first use, so vgTooltip must already be bound by onViewCreated.
     * toolTipAlphaAnimatorUpdateListener is declared further down but is already initialized by
     * the time this lazy block runs.
     */
    private val toolTipAlphaAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(vgTooltip, View.ALPHA, 0F, 1F).apply {
            duration = 750L
            addListener(toolTipAlphaAnimatorUpdateListener)
        }
    }

    /**
     * Moves the tooltip forever between its resting position and upDistance pixels above it,
     * reversing every 500 ms. abs keeps the movement upward whatever sign dpToPx returns. If
     * dpToPx returns 24, the view travels from 0 to -24 px and back.
     */
    private val toolTipTranslationAnimator: ObjectAnimator by lazy {
        val upDistance = dpToPx(mContext, 8F)
        ObjectAnimator.ofFloat(vgTooltip, View.TRANSLATION_Y, 0F, -abs(upDistance.toFloat())).apply {
            duration = 500L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    /**
     * The start value is read from vgTooltip.alpha only once, when this animator is first built,
     * and is not refreshed on later starts.
     */
    private val toolTipHideAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(vgTooltip, View.ALPHA, vgTooltip.alpha, 0F).apply {
            duration = 300L
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_boost_subscription, container, false)
    }

    /**
     * The view fields are reassigned each time the view is recreated, but the lazy animators
     * outlive that. This is why each animator start first calls setTarget with the current
     * vgTooltip.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvSubtitle = view.findViewById(R.id.tvSubtitle)
        avatarsRotationView = view.findViewById(R.id.avatarsRotationView)
        vgTooltip = view.findViewById(R.id.vgTooltip)
        rgBoost = view.findViewById(R.id.rgBoost)
        vgBoostedContent = view.findViewById(R.id.vgBoostedContent)
        vgBoostedContent = view.findViewById(R.id.vgBoostedContent)
        tvBoostedSubtitle = view.findViewById(R.id.tvBoostedSubtitle)
        lottieView = view.findViewById(R.id.lottieView)

        view.findViewById<View>(R.id.btnTerms)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onTermsClick()
                }
            })
        view.findViewById<View>(R.id.btnBack)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    activity?.onBackPressed()
                }
            })
        view.findViewById<View>(R.id.btnContinue)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter.boost()
                }
            })


        // The context is set before attachView, so the presenter already holds it when the view is
        // attached.
        presenter.setPageViewCtx(pageViewContext)
        presenter.attachView(this)

        // lookingForGenderType picks the ICU "gender" argument. MALE gives "female" and FEMALE
        // gives "male". NON_BINARY, OTHER or a missing owner give "other".
        val owner = mDatabaseHelper.getOwnerUser()
        tvSubtitle.text = when (owner?.lookingForGenderType) {
            Gender.MALE -> mLocaleHelper.formatIcuString(R.string.boost_as_sub_subtitle_for_icu, "gender", "female")
            Gender.FEMALE -> mLocaleHelper.formatIcuString(R.string.boost_as_sub_subtitle_for_icu, "gender", "male")
            Gender.NON_BINARY -> mLocaleHelper.formatIcuString(R.string.boost_as_sub_subtitle_for_icu, "gender", "other")
            Gender.OTHER -> mLocaleHelper.formatIcuString(R.string.boost_as_sub_subtitle_for_icu, "gender", "other")
            else -> mLocaleHelper.formatIcuString(R.string.boost_as_sub_subtitle_for_icu, "gender", "other")
        }
        // When realFinder is set, the split variant of the boosted subtitle is shown.
        if (mPreferencesHelper.funnelSettings.realFinder) {
            tvBoostedSubtitle.text = getString(R.string.boost_as_sub_boosted_subtitle_split)
        } else {
            tvBoostedSubtitle.text = getString(R.string.boost_as_sub_boosted_subtitle)
        }

        // This block is queued on the view, so it runs after onViewCreated returns. The default
        // radio is checked before the listener is attached, so this first selection does not call
        // presenter.showWithoutBoost. Only later changes reach the presenter, including the one
        // made by switchToWithBoost.
        avatarsRotationView.post {
            avatarsRotationView.setAvatarItems(getAvatarItems())
            avatarsRotationView.startAnimate()
            avatarsRotationView.setOwnerUserAvatarUrl(mDatabaseHelper.getOwnerUser()?.avatar?.urlB)

            rgBoost.check(R.id.rbWithoutBoost)
            rgBoost.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbWithBoost -> presenter.showWithBoost()
                    R.id.rbWithoutBoost -> presenter.showWithoutBoost()
                }
            }
        }
    }

    /**
     * Reading isRunning on a lazy animator builds it if it was never used; vgTooltip is still
     * bound here, so that only creates an idle animator. The alpha animator is cancelled before
     * the translation one. Cancelling it still runs onAnimationEnd, which starts the translation,
     * and the next check then stops it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        if (toolTipAlphaAnimator.isRunning) {
            toolTipAlphaAnimator.cancel()
        }
        if (toolTipTranslationAnimator.isRunning) {
            toolTipTranslationAnimator.cancel()
        }
        if (toolTipHideAnimator.isRunning) {
            toolTipHideAnimator.cancel()
        }
        toolTipAlphaAnimatorUpdateListener = null
    }

    /**
     * Called by the presenter; it reveals the boosted content and plays the Lottie animation.
     */
    override fun setBoostedNowState() {
        vgBoostedContent.visible()
        lottieView.playAnimation()
    }

    override fun showUserWithSubscription(show: Boolean) {
        if (show) avatarsRotationView.animateShow() else avatarsRotationView.animateHide()
    }

    /**
     * A show request is ignored while the with-boost radio is checked. Hiding always fades from
     * the alpha captured when toolTipHideAnimator was first built.
     */
    override fun showTooltip(show: Boolean) {
        if (show) {
            if (rgBoost.checkedRadioButtonId != R.id.rbWithBoost) {
                toolTipAlphaAnimator.setTarget(vgTooltip)
                toolTipAlphaAnimator.start()
            }
        } else {
            toolTipHideAnimator.setTarget(vgTooltip)
            toolTipHideAnimator.start()
        }
    }

    /**
     * Checking the radio fires the change listener set in onViewCreated, so
     * presenter.showWithBoost follows, provided the posted block has already run.
     */
    override fun switchToWithBoost() {
        rgBoost.check(R.id.rbWithBoost)
    }

    /**
     * When the fade-in ends, the up-and-down translation starts on the current vgTooltip, so the
     * tooltip only moves once it is fully visible.
     */
    private var toolTipAlphaAnimatorUpdateListener: AbstractImplAnimatorListener? = object : AbstractImplAnimatorListener() {
        override fun onAnimationEnd(animation: Animator?) {
            toolTipTranslationAnimator.setTarget(vgTooltip)
            toolTipTranslationAnimator.start()
        }
    }

    /**
     * Opens the terms page in an in-app web view with JavaScript and zoom controls enabled.
     */
    private fun onTermsClick() {
        FinestWebView.Builder(mContext)
            .webViewJavaScriptEnabled(true)
            .webViewBuiltInZoomControls(true)
            .webViewDisplayZoomControls(true)
            .show("https://app.example/billing?apps")
    }

    /**
     * Builds eight avatars with fixed positions, sizes, types and offset angles, then replaces
     * each drawable with one from the matching female/male pair in avatarList. With sex 0 the
     * choice alternates by index: index 2 is even and takes female3, and index 3 is odd and takes
     * male4.
     */
    fun getAvatarItems(): ArrayList<AvatarsRotationView.AvatarItem> {
        val owner = mDatabaseHelper.getOwnerUser()
        // -1: only female avatars, 1: only male avatars, 0: alternate by position
        val sex = when (owner?.lookingForGenderType) {
            Gender.MALE -> 1
            Gender.FEMALE -> -1
            else -> 0
        }
        val avatarList = arrayListOf(
            R.drawable.img_subsboost_female1 to R.drawable.img_subsboost_male1,
            R.drawable.img_subsboost_female2 to R.drawable.img_subsboost_male2,
            R.drawable.img_subsboost_female3 to R.drawable.img_subsboost_male3,
            R.drawable.img_subsboost_female4 to R.drawable.img_subsboost_male4,
            R.drawable.img_subsboost_female5 to R.drawable.img_subsboost_male5,
            R.drawable.img_subsboost_female6 to R.drawable.img_subsboost_male6,
            R.drawable.img_subsboost_female7 to R.drawable.img_subsboost_male7,
            R.drawable.img_subsboost_female8 to R.drawable.img_subsboost_male8,
        )
        val avatarItems = arrayListOf(
            AvatarsRotationView.AvatarItem.Builder()
                .setDrawableResId(R.drawable.img_subsboost_female1)
                .setType(AvatarsRotationView.AvatarItem.Type.DEFAULT)
                .setPosition(AvatarsRotationView.AvatarItem.Position.FIRST_CIRCLE)
                .setSize(AvatarsRotationView.AvatarItem.Size.LARGE)
                .setOffsetAngle(0F).build(),

            AvatarsRotationView.AvatarItem.Builder()
                .setDrawableResId(R.drawable.img_subsboost_female2)
                .setType(AvatarsRotationView.AvatarItem.Type.ANIMATED)
                .setPosition(AvatarsRotationView.AvatarItem.Position.SECOND_CIRCLE)
                .setSize(AvatarsRotationView.AvatarItem.Size.SMALL)
                .setOffsetAngle(45F).build(),

            AvatarsRotationView.AvatarItem.Builder()
                .setDrawableResId(R.drawable.img_subsboost_female3)
                .setType(AvatarsRotationView.AvatarItem.Type.ANIMATED)
                .setPosition(AvatarsRotationView.AvatarItem.Position.FIRST_CIRCLE)
                .setSize(AvatarsRotationView.AvatarItem.Size.LARGE)
                .setOffsetAngle(100F).build(),

            AvatarsRotationView.AvatarItem.Builder()
                .setDrawableResId(R.drawable.img_subsboost_female4)
                .setType(AvatarsRotationView.AvatarItem.Type.ANIMATED)
                .setPosition(AvatarsRotationView.AvatarItem.Position.SECOND_CIRCLE)
                .setSize(AvatarsRotationView.AvatarItem.Size.SMALL)
                .setOffsetAngle(150F).build(),

            AvatarsRotationView.AvatarItem.Builder()
                .setDrawableResId(R.drawable.img_subsboost_female5)
                .setType(AvatarsRotationView.AvatarItem.Type.DEFAULT)
                .setPosition(AvatarsRotationView.AvatarItem.Position.FIRST_CIRCLE)
                .setSize(AvatarsRotationView.AvatarItem.Size.LARGE)
                .setOffsetAngle(180F).build(),

            AvatarsRotationView.AvatarItem.Builder()
                .setDrawableResId(R.drawable.img_subsboost_female6)
                .setType(AvatarsRotationView.AvatarItem.Type.ANIMATED)
                .setPosition(AvatarsRotationView.AvatarItem.Position.SECOND_CIRCLE)
                .setSize(AvatarsRotationView.AvatarItem.Size.SMALL)
                .setOffsetAngle(200F).build(),

            AvatarsRotationView.AvatarItem.Builder()
                .setDrawableResId(R.drawable.img_subsboost_female7)
                .setType(AvatarsRotationView.AvatarItem.Type.ANIMATED)
                .setPosition(AvatarsRotationView.AvatarItem.Position.FIRST_CIRCLE)
                .setSize(AvatarsRotationView.AvatarItem.Size.SMALL)
                .setOffsetAngle(250F).build(),

            AvatarsRotationView.AvatarItem.Builder()
                .setDrawableResId(R.drawable.img_subsboost_female8)
                .setType(AvatarsRotationView.AvatarItem.Type.ANIMATED)
                .setPosition(AvatarsRotationView.AvatarItem.Position.FIRST_CIRCLE)
                .setSize(AvatarsRotationView.AvatarItem.Size.LARGE)
                .setOffsetAngle(290F).build(),
        )
        // getOrNull covers avatarItems being longer than avatarList; an item without a pair keeps
        // the drawable set in its builder.
        avatarItems.forEachIndexed { index, avatarItem ->
            avatarList.getOrNull(index)?.let {
                avatarItem.drawableResId = when (sex) {
                    -1 -> it.first
                    1 -> it.second
                    else -> if (index % 2 == 0) it.first else it.second
                }
            }
        }
        return avatarItems
    }


}
