/*
 * Hosts the boost screen, where the user's profile is promoted and the remaining boost time is
 * shown. newInstance packs optional "ctx" and "subsctx" arguments, and onViewCreated hands them to
 * BoostPresenter before attaching itself as its view. The presenter then calls back showUserInfo
 * and showState. showState shows exactly one panel, and in the BOOST_NOW state it starts a
 * countdown whose end calls the presenter's api() again. The title wording depends on
 * funnelResponse.realFinder, and onDestroyView detaches the presenter and stops the timer.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.basic

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.mad.emojikeyboard.keyboard.EmojiTextView
import java.util.Locale
import javax.inject.Inject

class BoostFragment : BaseFragment(), BoostView {

  /**
   * newInstance always stores "ctx", even when it is null, so a null or missing value falls back
   * to PAGE_VIEW here.
   */
  private val pageViewContext: String by lazy { arguments?.getString("ctx") ?: PAGE_VIEW }
  private val subscriptionCtx: Int? by lazy {
    // Bundle.getInt returns 0, not null, when "subsctx" is absent, so the key is checked first.
    arguments?.takeIf { it.containsKey("subsctx") }?.getInt("subsctx")
  }

  @Inject
  lateinit var boostPresenter: BoostPresenter

  @Inject
  lateinit var funnelResponse: FunnelResponse

  private lateinit var progressBar: ContentLoadingProgressBar

  private var countDownTimer: CountDownTimer? = null

  private lateinit var countBoostText: TextView
  private lateinit var includeResult: View
  private lateinit var includeBoostNow: View
  private lateinit var boostTitle: TextView
  private lateinit var boostSubTitle: TextView

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // With a null root, the layout_* attributes on the layout's root element are not applied.
    return View.inflate(context, R.layout.fragment_boost, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    progressBar = view.findViewById(R.id.progressBar)
    countBoostText = view.findViewById(R.id.countBoost)
    includeResult = view.findViewById(R.id.includeResult)
    includeBoostNow = view.findViewById(R.id.includeBoostNow)
    boostTitle = view.findViewById(R.id.boostTitle)
    boostSubTitle = view.findViewById(R.id.boostSubTitle)

    view.findViewById<View>(R.id.back).setOnClickListener { activity?.onBackPressed() }
    view.findViewById<View>(R.id.boost).setOnClickListener { boostPresenter.boostMe() }
    view.findViewById<View>(R.id.result).setOnClickListener { boostPresenter.openResult() }
    // The spinner stays up until the presenter calls showState, whose hideAll hides it.
    progressBar.show()
    // Both context values are set before attachView, so the presenter already holds them when the
    // view is attached.
    boostPresenter.setPageViewCtx(pageViewContext)
    boostPresenter.subscriptionCtx = subscriptionCtx
    boostPresenter.attachView(this)

    if (funnelResponse.realFinder) {
      boostTitle.textSize = 24.0f
      boostTitle.text = getString(R.string.boost_get_more_progile_views)
      boostSubTitle.text = getString(R.string.boost_get_more_views_hot_users)
    } else {
      boostTitle.text = getString(R.string.events_bottom_btn_title)
      boostSubTitle.text = getString(R.string.events_bottom_sub_title)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching and cancelling keep the presenter and timer from writing to views of a destroyed
    // layout.
    boostPresenter.detachView()
    countDownTimer?.cancel()
  }

  override fun showUserInfo(urlAvatar: String?, countBoost: String) {
    countBoostText.text = countBoost
    includeResult.findViewById<ImageView>(R.id.circleImageView).glide(urlAvatar)
  }

  override fun showState(state: BoostPresenter.State, boostTo: Long) {
    // Everything, the spinner included, is hidden first, so only the panel for the new state
    // becomes visible.
    hideAll()
    when (state) {
      // NONE and BOOSTED show the same panel and differ only in whether its result button is
      // visible.
      BoostPresenter.State.NONE -> {
        includeResult.visible()
        includeResult.findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
      }
      BoostPresenter.State.BOOSTED -> {
        includeResult.visible()
        includeResult.findViewById<View>(R.id.result).visible()
        includeResult.findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
      }
      BoostPresenter.State.BOOST_NOW -> {
        includeBoostNow.visible()
        val view = includeBoostNow.findViewById<EmojiTextView>(R.id.titleBoost)
        view.text = getString(R.string.profile_is_boosted)
        includeBoostNow.findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
        startTimer(boostTo)
      }
      else -> {
      }
    }
  }

  fun hideAll() {
    progressBar.hide()
    includeBoostNow.invisible()
    includeResult.invisible()
  }

  private fun startTimer(toTime: Long) {
    val timerBoost = includeBoostNow.findViewById<TextView>(R.id.timerBoost)
    // The duration is the time left until toTime; if toTime has already passed, CountDownTimer
    // calls onFinish at once without ticking.
    countDownTimer = object : CountDownTimer(toTime - System.currentTimeMillis(), 1000) {
      override fun onTick(millisUntilFinished: Long) {
        // Example: 3725 s gives 1 hour, then 3725 - 3600 = 125, secs 125 % 60 = 5, minutes 125 /
        // 60 = 2, shown as "01:02:05".
        val seconds = (millisUntilFinished / 1000).toInt()
        val hours = seconds / 3600
        var minutes = seconds - hours * 60 * 60
        val secs = minutes % 60
        minutes /= 60
        // A fixed locale keeps the digits ASCII whatever the device locale is.
        timerBoost.text = String.format(Locale.UK, "%02d:%02d:%02d", hours, minutes, secs)
      }

      override fun onFinish() {
        // The fragment may already be detached when the timer ends, and its views must not be
        // touched then.
        if (isAdded) {
          hideAll()
          progressBar.show()
          boostPresenter.api()
        }
      }
    }.start()
  }


  companion object {
    const val PAGE_VIEW = "pageview_boostProfile"

    fun newInstance(pageviewContext: String? = null, subscriptionCtx: Int? = null): BoostFragment {
      val bundle = Bundle()
      bundle.putString("ctx", pageviewContext)
      // "subsctx" is written only when a value is given, matching the containsKey check when it is
      // read.
      if (subscriptionCtx != null) {
        bundle.putInt("subsctx", subscriptionCtx)
      }
      return BoostFragment().apply { arguments = bundle }
    }
  }
}
