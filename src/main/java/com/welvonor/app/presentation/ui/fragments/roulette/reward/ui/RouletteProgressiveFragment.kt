/*
 * Runs a reward roulette screen for a RoulettePresenter, moving it through three stages: the
 * wheel, the prize card and the gift track. The fragment builds its views, hands the presenter a
 * router and itself, and calls init. The presenter then calls back showRoulette, runRoulette,
 * onItemSelected and showGifts. The wheel reports the landed sector through the listener passed
 * into showRoulette. Six GiftView tiles show the gifts in list order. After the gift stage
 * animates in, the tiles can be refilled with next week's gifts.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.RouletteResponse
import com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp.RoulettePresenter
import com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp.RouletteView
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.pulsAnimation
import com.welvonor.app.presentation.ui.utils.ui.scaleAlpha
import com.welvonor.app.presentation.ui.utils.ui.alphaShowAnim
import com.welvonor.app.presentation.ui.utils.ui.alphaHideAnim
import com.mad.carousel.LuckyItem
import com.mad.carousel.LuckyWheelView
import com.yuyakaido.android.cardstackview.BezInterpolator

import javax.inject.Inject

import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.support.v4.UI

/**
 * Fragment that acts as the RouletteView for its presenter. All screen state lives in the view
 * fields below, and only the presenter's callbacks change it.
 */
class RouletteProgressiveFragment : BaseFragment(), RouletteView {

    /**
     * Injected, and must be set before onViewCreated, which calls setRouter, attachView and init
     * on it.
     */
    @Inject
    lateinit var presenter: RoulettePresenter

    /**
     * These are internal, so any class in the module can set them, such as the layout object that
     * receives this fragment. Reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var rootView: ViewGroup
    internal lateinit var btnClose: ImageView
    internal lateinit var buttonsContainer: ViewGroup
    internal lateinit var tvTitle: TextView
    internal lateinit var tvTitleRewardMultiplier: TextView
    internal lateinit var tvDesc: TextView
    internal lateinit var btnReSpin: Button
    internal lateinit var btnClaim: Button
    internal lateinit var vgRouletteContainer: ViewGroup
    internal lateinit var luckyWheelView: LuckyWheelView
    internal lateinit var btnSpin: View
    internal lateinit var progressBar: ProgressBar
    internal lateinit var prizeView: ViewGroup
    internal lateinit var lottieAnimationView: LottieAnimationView
    internal lateinit var vgTitleContainer: ViewGroup
    internal lateinit var giftItemsContainer: ViewGroup
    internal lateinit var vgCongratulationTitleContainer: ViewGroup
    internal lateinit var btnGotIt: Button

    /**
     * Fixed tile slots. prepareGiftViews fills slot n from list index n-1 and ignores gifts past
     * the sixth.
     */
    internal lateinit var giftView1: GiftView
    internal lateinit var giftView2: GiftView
    internal lateinit var giftView3: GiftView
    internal lateinit var giftView4: GiftView
    internal lateinit var giftView5: GiftView
    internal lateinit var giftView6: GiftView

    /**
     * Builds the view tree in code with Anko's UI helper, which calls the layout object with the
     * AnkoContext. Nothing is inflated, so inflater and container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        UI { RouletteProgressiveFragmentLayout(this@RouletteProgressiveFragment)(this) }.view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wheel stays transparent and the spinner shows until showRoulette hides progressBar
        // and runs scaleAlpha on the wheel.
        luckyWheelView.alpha = 0f
        progressBar.visible()

        // Uses a safe cast, so an activity that is not a Router passes null.
        presenter.setRouter(activity as? Router)
        presenter.attachView(this)
        presenter.init(true)
    }

    override fun onDestroy() {
        // Releases the wheel before the base class finishes destroying the fragment.
        luckyWheelView.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Tells the presenter whether the wheel has finished spinning. Returning true marks the close
     * as handled.
     */
    override fun onCloseClick(): Boolean {
        presenter.onClickClose(luckyWheelView.isFinish)
        return true
    }

    // RouletteView
    override fun showRoulette(
        rouletteResponse: RouletteResponse,
        data: ArrayList<LuckyItem>,
        sectorsItem: RouletteResponse.SectorsItem?,
        reSpinEnabled: Boolean,
        itemSelectListener: LuckyWheelView.LuckyRoundItemSelectedListener,
        gifts: ArrayList<RouletteResponse.GiftItem>?,
        nowTakenGift: RouletteResponse.GiftItem?
    ) {
        // The multiplier badge shows only when factorX is above 1; a factorX of 3 shows "3x". A
        // null or 1 leaves the badge as it already was.
        rouletteResponse.factorX?.let {
            if (it > 1) {
                tvTitleRewardMultiplier.visible()
                tvTitleRewardMultiplier.text = String.format("%dx", rouletteResponse.factorX)
                tvTitleRewardMultiplier.pulsAnimation(800L, 300L, false, 1f, 1.3f, 1f)
            }
        }

        luckyWheelView.setData(data)
        luckyWheelView.setRound(4)
        luckyWheelView.setLuckyRoundItemSelectedListener(itemSelectListener)

        // Sets the wheel stage: title and wheel shown, gift list and congratulation title removed.
        vgTitleContainer.visible()
        vgRouletteContainer.visible()
        giftItemsContainer.gone()
        vgCongratulationTitleContainer.gone()

        prepareGiftViews(gifts, nowTakenGift)

        // invisible, not gone, keeps the re-spin button's space, so the button row does not shift.
        if (reSpinEnabled) btnReSpin.visible()
        else btnReSpin.invisible()
        progressBar.gone()

        luckyWheelView.scaleAlpha()
    }

    /**
     * Null gifts change nothing. A shorter list leaves the higher tiles as they were. Each gift is
     * compared with nowTakenGift by ==, which calls equals. With four gifts where the third equals
     * nowTakenGift, giftView3 gets isNowTaken true and tiles 5 and 6 are not touched.
     */
    internal fun prepareGiftViews(gifts: ArrayList<RouletteResponse.GiftItem>?, nowTakenGift: RouletteResponse.GiftItem?) {
        gifts?.let {
            it.getOrNull(0)?.let {
                giftView1.setData(presenter, it, it == nowTakenGift)
                giftView1.visible()
            }
            it.getOrNull(1)?.let {
                giftView2.setData(presenter, it, it == nowTakenGift)
                giftView2.visible()
            }
            it.getOrNull(2)?.let {
                giftView3.setData(presenter, it, it == nowTakenGift)
                giftView3.visible()
            }
            it.getOrNull(3)?.let {
                giftView4.setData(presenter, it, it == nowTakenGift)
                giftView4.visible()
            }
            it.getOrNull(4)?.let {
                giftView5.setData(presenter, it, it == nowTakenGift)
                giftView5.visible()
            }
            it.getOrNull(5)?.let {
                giftView6.setData(presenter, it, it == nowTakenGift)
                giftView6.visible()
            }
        }
    }

    /**
     * Disables the spin button before starting, so it cannot be pressed again during the spin.
     * winnerPos indexes the list given to setData.
     */
    override fun runRoulette(winnerPos: Int) {
        btnSpin.isEnabled = false
        luckyWheelView.startLuckyWheelWithTargetIndex(winnerPos)
    }

    override fun onItemSelected(winnerSectorItem: RouletteResponse.SectorsItem, winnerLuckyItem: LuckyItem) {
        // With no context, such as when the fragment is detached, the prize card is not updated at
        // all.
        context?.let {
            // The title gets an "x" prefix, so a title of "5" reads "x5".
            prizeView.findViewById<TextView>(R.id.titlePrize).text = "x${winnerLuckyItem.title}"
            prizeView.findViewById<TextView>(R.id.textPrize).text = winnerLuckyItem.text
            prizeView.findViewById<ImageView>(R.id.iconPrize).setImageResource(winnerLuckyItem.resIcon)

            // A "subscribe" sector hides the icon. Its bottom text is formatted from the currency
            // symbol, periodPrice and days, in that order. The claim button uses days, and re-spin
            // is hidden.
            if (winnerSectorItem.type == "subscribe") {
                prizeView.findViewById<ImageView>(R.id.iconPrize).visibility = View.GONE
                prizeView.findViewById<TextView>(R.id.bottomTextPrize).text = String.format(
                    it.getString(R.string.only_after_end_trial_day_roulette),
                    mPreferencesHelper.funnelSettings.currencySymbol,
                    winnerSectorItem.periodPrice,
                    winnerSectorItem.days
                )
                btnClaim.text = String.format(it.getString(R.string.start_trial_roulette), winnerSectorItem.days)
                btnReSpin.invisible()
            } else {
                // Every other sector shows the icon and uses the upper-cased "free" string as
                // bottom text.
                prizeView.findViewById<ImageView>(R.id.iconPrize).visibility = View.VISIBLE
                prizeView.findViewById<TextView>(R.id.bottomTextPrize).text = it.getString(R.string.free).toUpperCase()
                btnClaim.text = it.getString(R.string.claim)
            }

            // The re-spin label is set in both branches, even when the button was just made
            // invisible.
            btnReSpin.text = it.getString(R.string.respin)

            // Reveals the prize, fades the buttons in and the description out, then plays the
            // Lottie animation.
            prizeView.scaleAlpha()
            buttonsContainer.alphaShowAnim()
            tvDesc.alphaHideAnim()

            lottieAnimationView.playAnimation()
        }
    }

    override fun showGifts(gifts: ArrayList<RouletteResponse.GiftItem>, nextWeekGifts: ArrayList<RouletteResponse.GiftItem>?, nowTakenGift: RouletteResponse.GiftItem?) {
        // Each wheel-stage view is set to gone in its fade-out callback, so the fade finishes
        // before the layout drops the view.
        vgTitleContainer.alphaHideAnim {
            vgTitleContainer.gone()
        }
        vgRouletteContainer.alphaHideAnim {
            vgRouletteContainer.gone()
        }
        btnReSpin.alphaHideAnim {
            btnReSpin.gone()
        }
        btnClaim.alphaHideAnim {
            btnClaim.gone()
        }

        // Alpha is set to 0 before making the view visible, so the fade-in starts from transparent
        // rather than flashing at full opacity.
        giftItemsContainer.alpha = 0f
        giftItemsContainer.visible()
        giftItemsContainer.alphaShowAnim()

        vgCongratulationTitleContainer.alpha = 0f
        vgCongratulationTitleContainer.visible()
        vgCongratulationTitleContainer.alphaShowAnim()

        btnGotIt.alpha = 0f
        btnGotIt.visible()
        btnGotIt.alphaShowAnim()

        // Animates the tiles in after the containers begin to fade.
        playShowAnimation(gifts, nextWeekGifts, nowTakenGift)
    }

    /**
     * Only visible tiles get animators, so the stagger index counts visible tiles, not slot
     * numbers.
     */
    internal fun playShowAnimation(gifts: ArrayList<RouletteResponse.GiftItem>, nextWeekGifts: ArrayList<RouletteResponse.GiftItem>?, nowTakenGift: RouletteResponse.GiftItem?) {
        val itemViews: MutableList<GiftView> = arrayListOf(
            giftView1, giftView2, giftView3, giftView4, giftView5, giftView6
        )

        val animators = itemViews
            .filter { it.visibility == View.VISIBLE }
            .mapIndexed { index, item ->
                AnimatorSet().apply {
                    val animAlpha = ObjectAnimator.ofFloat(item, View.ALPHA, 0.0f, 1.0f)
                    val animScaleX = ObjectAnimator.ofFloat(item, View.SCALE_X, 0f, 1f)
                    val animScaleY = ObjectAnimator.ofFloat(item, View.SCALE_Y, 0f, 1f)

                    playTogether(animAlpha, animScaleX, animScaleY)

                    interpolator = BezInterpolator.getInstance().getEasyBothInterpolator()
                    // The stagger is 50 ms times (index + 1): the first tile starts at 50 ms and
                    // the sixth at 300 ms. Each runs 300 ms, so with six tiles the whole set ends
                    // at 600 ms.
                    startDelay = 50 * (index + 1).toLong()
                    duration = 300
                }
            }

        AnimatorSet().run {
            playTogether(animators)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // Tiles are swapped only when a gift was taken this round. They are reset to
                    // default look, then refilled from nextWeekGifts with no gift marked as now
                    // taken. If nextWeekGifts is null, they are only reset.
                    nowTakenGift?.let {
                        itemViews.filter { it.visibility == View.VISIBLE }.forEach {
                            it.reset()
                        }
                        prepareGiftViews(nextWeekGifts, null)
                    }
                }
            })
            start()
        }
    }

    /**
     * One gift tile drawn in code with Anko. A nested frame holds the full-size background, the
     * title at the top, the icon box below it, the check mark at the centre and the description at
     * the bottom.
     */
    class GiftView(context: Context) : _FrameLayout(context) {

        lateinit var tvTitle: TextView
        lateinit var tvDesc: TextView
        lateinit var ivCheck: ImageView
        lateinit var tvGiftMultiplier: TextView
        lateinit var ivGift: TextView
        lateinit var vgGiftContainer: ViewGroup
        lateinit var ivBackground: ImageView

        init {
            frameLayout {
                ivBackground = imageView {
                    setImageDrawable(createDrawable(GiftViewStyle(this)))
                }.lparams(matchParent, matchParent)

                tvTitle = textView {
                    setTextColor(color("#80212121"))
                    textSize = 12f
                    typeface = font(R.font.roboto_bold)
                    gravity = gravityCenterHorizontal
                }.lparams {
                    margin = dip(9)
                    gravity = gravityTop or gravityCenterHorizontal
                }
                vgGiftContainer = frameLayout {
                    // A TextView: setData gives it either an icon background or a text glyph.
                    ivGift = textView {
                        textSize = 40f
                        setTextColor(colorRes(R.color.grey_2))
                        minimumWidth = dip(40)
                        minimumHeight = dip(53)
                        gravity = gravityTop or gravityCenterHorizontal
                    }.lparams(matchParent, matchParent) {
                        gravity = gravityTop or gravityCenterHorizontal
                    }

                    // Badge in the icon box's bottom-right corner. It stays gone until setData
                    // finds a multiplier above 1.
                    tvGiftMultiplier = textView {
                        textSize = 20f
                        setTextColor(colorRes(R.color.pink))
                        typeface = font(R.font.roboto_bold)
                        gravity = gravityCenterHorizontal
                        gone()
                    }.lparams(dip(32), dip(32)) {
                        gravity = gravityBottom or gravityRight
                    }
                }.lparams(dip(61), dip(61)) {
                    topMargin = dip(39)
                    gravity = gravityTop or gravityCenterHorizontal
                }

                // Hidden until setData marks a gift taken in an earlier round.
                ivCheck = imageView(R.drawable.ic_reward_taken) {
                    gone()
                }.lparams(dip(32), dip(32)) {
                    gravity = gravityCenter
                }

                tvDesc = textView {
                    setTextColor(color("#80212121"))
                    textSize = 12f
                    typeface = font(R.font.roboto_bold)
                    gravity = gravityCenterHorizontal
                }.lparams {
                    margin = dip(15)
                    gravity = gravityBottom or gravityCenterHorizontal
                }
            }

        }

        /**
         * Asks the presenter for an icon. Both the gift and the resource id must be non-null to
         * use it. Otherwise, resource 0 clears the background and the fallback text is shown.
         */
        fun setData(presenter: RoulettePresenter, giftItem: RouletteResponse.GiftItem, isNowTaken: Boolean) {
            tvTitle.text = giftItem.title
            val giftIconResId = presenter.getGiftIconResId(giftItem)
            if (giftItem.gift != null && giftIconResId != null) {
                ivGift.setBackgroundResource(giftIconResId)
                ivGift.text = null
            } else {
                ivGift.setBackgroundResource(0)
                ivGift.text = "\uD83C\uDF81";
            }

            // The badge shows only when x is above 1; x of 2 reads "2x". setData never hides it,
            // and reset does.
            giftItem.x?.let {
                if (it > 1) {
                    tvGiftMultiplier.visible()
                    tvGiftMultiplier.text = String.format("%dx", giftItem.x)
                    tvGiftMultiplier.setBackgroundResource(R.drawable.bg_circle_white)
                }
            }

            tvDesc.text = giftItem.text
            // A gift taken in an earlier round gets the done look: check shown, icon box hidden,
            // background dimmed to 0.15 and white text. A gift taken in this round keeps the
            // normal look.
            if (giftItem.taken && !isNowTaken) {
                ivCheck.visible()
                vgGiftContainer.gone()
                ivBackground.alpha = 0.15f
                tvTitle.setTextColor(Color.WHITE)
                tvDesc.setTextColor(Color.WHITE)
            } else {
                ivCheck.gone()
                vgGiftContainer.visible()
                ivBackground.alpha = 1f
                tvTitle.setTextColor(Color.parseColor("#80212121"))
                tvDesc.setTextColor(Color.parseColor("#80212121"))
            }
        }

        /**
         * Restores scale and alpha defaults, the grey text colours and a hidden badge. It leaves
         * the check mark and icon box visibility for the next setData call.
         */
        fun reset() {
            tvDesc.textColor = color("#80212121")
            ivCheck.scaleX = 1f
            ivCheck.scaleY = 1f
            tvGiftMultiplier.gone()
            vgGiftContainer.scaleX = 1f
            vgGiftContainer.scaleY = 1f
            vgGiftContainer.alpha = 1f
            tvTitle.setTextColor(color("#80212121"))
            ivBackground.alpha = 1f
        }
    }
}
