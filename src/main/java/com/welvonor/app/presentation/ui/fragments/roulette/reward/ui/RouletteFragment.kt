/*
 * Shows a prize wheel and forwards its button taps to an injected RoulettePresenter, which answers
 * through the RouletteView methods. onViewCreated binds the views and hides the wheel behind a
 * progress bar. It then gives the presenter the hosting activity as router, attaches this view and
 * calls init(false), and the wheel is revealed later in showRoulette. A play tap leads to
 * runRoulette, which turns the wheel toward the target index; the wheel's listener then ends in
 * onItemSelected, which fills and reveals the prize panel. The presenter is detached in
 * onDestroyView and the wheel is released in onDestroy.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.RouletteResponse
import com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp.RoulettePresenter
import com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp.RouletteView
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.scaleAlpha
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.mad.carousel.LuckyItem
import com.mad.carousel.LuckyWheelView
import javax.inject.Inject

class RouletteFragment : BaseFragment(), RouletteView {

    /**
     * Every view field below is bound in onViewCreated, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lottieView: LottieAnimationView
    private lateinit var progressBar: ProgressBar
    private lateinit var claimBtn: Button
    private lateinit var respinBtn: Button
    internal lateinit var btnPlay: View
    internal lateinit var bottomView: View
    internal lateinit var prizeView: RelativeLayout
    private lateinit var luckyWheelView: LuckyWheelView

    /**
     * onViewCreated uses this right away, so it must be set before the view is created.
     */
    @Inject
    lateinit var presenter: RoulettePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_roulette, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        luckyWheelView = view.findViewById(R.id.luckyWheel)
        prizeView = view.findViewById(R.id.viewPrize)
        bottomView = view.findViewById(R.id.bottomView)
        lottieView = view.findViewById(R.id.lottieView)
        progressBar = view.findViewById(R.id.progressBar)
        btnPlay = view.findViewById(R.id.play)
        claimBtn = view.findViewById(R.id.claimBtn)
        respinBtn = view.findViewById(R.id.respinBtn)

        btnPlay.setOnClickListener { presenter.onClickSpin() }
        respinBtn.setOnClickListener {
            // Reset the prize panel so the wheel can be spun again
            presenter.onClickReSpin {
                // The panel is hidden through alpha only, so it stays in the layout. Play is
                // enabled again because runRoulette disabled it.
                prizeView.alpha = 0f
                btnPlay.isEnabled = true
                bottomView.gone()
            }
        }
        claimBtn.setOnClickListener { presenter.onClickClaim() }
        // The presenter receives whether the wheel has finished spinning and decides how to close.
        view.findViewById<View>(R.id.close).setOnClickListener {
            presenter.onClickClose(luckyWheelView.isFinish)
        }

        // The wheel stays transparent and the progress bar stays up until showRoulette fills and
        // reveals the wheel.
        luckyWheelView.alpha = 0f
        progressBar.visible()

        // The router is assigned before attachView and init so the presenter can already navigate
        // during init. If the activity does not implement Router, the router is null.
        presenter.router = activity as? Router
        presenter.attachView(this)
        presenter.init(false)
    }

    override fun onDestroy() {
        luckyWheelView.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Returns true to consume the close event and handles it the same way as the close button.
     */
    override fun onCloseClick() = true.also { presenter.onClickClose(luckyWheelView.isFinish) }

    override fun showRoulette(
        rouletteResponse: RouletteResponse,
        data: ArrayList<LuckyItem>,
        sectorsItem: RouletteResponse.SectorsItem?,
        reSpinEnabled: Boolean,
        itemSelectListener: LuckyWheelView.LuckyRoundItemSelectedListener,
        gifts: ArrayList<RouletteResponse.GiftItem>?,
        nowTakenGift: RouletteResponse.GiftItem?
    ) {
        luckyWheelView.setData(data)
        luckyWheelView.setRound(4)
        luckyWheelView.setLuckyRoundItemSelectedListener(itemSelectListener)

        // invisible rather than gone keeps the respin button's space in the layout.
        if (reSpinEnabled) {
            respinBtn.visible()
        } else {
            respinBtn.invisible()
        }
        progressBar.gone()
        luckyWheelView.scaleAlpha()
    }

    /**
     * Play stays disabled while the wheel turns, so a second spin can't start until the respin
     * callback enables it again.
     */
    override fun runRoulette(winnerPos: Int) {
        btnPlay.isEnabled = false
        luckyWheelView.startLuckyWheelWithTargetIndex(winnerPos)
    }

    override fun onItemSelected(
        winnerSectorItem: RouletteResponse.SectorsItem,
        winnerLuckyItem: LuckyItem
    ) {

        // If the fragment is detached when the result arrives, context is null and the prize panel
        // is left untouched.
        context?.let { context ->
            prizeView.findViewById<TextView>(R.id.titlePrize).text = winnerLuckyItem.title
            prizeView.findViewById<TextView>(R.id.textPrize).text = winnerLuckyItem.text
            prizeView.findViewById<ImageView>(R.id.iconPrize)
                .setImageResource(winnerLuckyItem.resIcon)

            // A "subscribe" sector is shown as a trial offer. The icon is hidden, the bottom text
            // is formatted with the currency symbol, period price and days, the claim button names
            // the trial, and respin is hidden.
            if (winnerSectorItem.type == "subscribe") {
                prizeView.findViewById<ImageView>(R.id.iconPrize).visibility = View.GONE
                prizeView.findViewById<TextView>(R.id.bottomTextPrize).text =
                    String.format(
                        context.getString(R.string.only_after_end_trial_day_roulette),
                        mPreferencesHelper.funnelSettings.currencySymbol,
                        winnerSectorItem.periodPrice,
                        winnerSectorItem.days
                    )
                claimBtn.text =
                    String.format(context.getString(R.string.start_trial_roulette), winnerSectorItem.days)
                respinBtn.invisible()
            } else {
                // The icon is made visible again here because an earlier subscribe result may have
                // hidden it.
                prizeView.findViewById<ImageView>(R.id.iconPrize).visibility = View.VISIBLE
                prizeView.findViewById<TextView>(R.id.bottomTextPrize).text =
                    context.getString(R.string.free).toUpperCase()
                claimBtn.text = context.getString(R.string.claim)
            }
            // The respin label is set on every result, whichever branch ran.
            respinBtn.text = context.getString(R.string.respin)
            prizeView.scaleAlpha()
            bottomView.visible()
            lottieView.playAnimation()
        }
    }

    override fun showGifts(
        gifts: ArrayList<RouletteResponse.GiftItem>,
        nextWeekGifts: ArrayList<RouletteResponse.GiftItem>?,
        nowTakenGift: RouletteResponse.GiftItem?
    ) {
    }
}
