/*
 * Builds one full-screen FrameLayout and swaps a single promo component into it. Each show* method
 * wraps the offer and listener in a component and passes it to showPromo, which destroys the
 * previous component and empties the frame first. The frame also hosts child fragments of the
 * owning fragment on a back stack through stackFragment, and clearStack pops them all. root and
 * fragment stay null until createView runs; before that the methods return early, except
 * playCloseAnimation, which calls its callback at once.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko.BaseDynamicPromoViewAnkoComponent
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko.FeatureLimitsPromoView
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko.MatchExpiringPromoView
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko.MixLimitPromoView
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko.SalesPromoView
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko.WinBackAlertPromoView
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko.WinBackScreenPromoView
import com.welvonor.app.presentation.ui.fragments.promotrial.timer.PromoTimerViewAnkoComponent
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext

/**
 * The screen of DynamicPromoFragment: a full-screen frame that shows the one promo variant the
 * presenter picks, and holds the fragments the promo opens over itself (info pages and the like).
 */
class DynamicPromoFragmentUI : AnkoComponent<DynamicPromoFragment>, DynamicPromoView {

    private var fragment: DynamicPromoFragment? = null
    private var root: FrameLayout? = null
    private var promoComponent: BaseDynamicPromoViewAnkoComponent? = null

    override fun createView(ui: AnkoContext<DynamicPromoFragment>): View {
        fragment = ui.owner
        val frame = FrameLayout(ui.ctx).apply {
            // stackFragment adds child fragments into this frame by this generated id.
            id = ViewCompat.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Clickable, so touches on empty parts of the frame stop here instead of reaching
            // views below it.
            isClickable = true
        }
        root = frame
        return frame
    }

    private fun showPromo(component: BaseDynamicPromoViewAnkoComponent) {
        val frame = root ?: return
        // The old component gets onDestroy before its views are removed, so at most one component
        // is live.
        promoComponent?.onDestroy()
        promoComponent = component
        frame.removeAllViews()
        // attachToRoot is false; the view is added to the frame by hand on the next line.
        val view = component.createView(AnkoContext.create(frame.context, frame, false))
        frame.addView(view)
        // Components without their own show animation get a 250 ms fade-in from fully transparent;
        // playShowAnimation still runs for every component, with an empty end callback.
        if (!component.isNeedUseCustomShowAnimation()) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(SHOW_DURATION).start()
        }
        component.playShowAnimation {}
    }

    override fun showFeatureLimitsPromo(promoOffer: PromoOffer, promoListener: DynamicPromoView.PromoListener) =
        showPromo(FeatureLimitsPromoView(promoOffer, promoListener))

    override fun showTimerUpsalePromo(promoOffer: PromoOffer, promoListener: DynamicPromoView.PromoListener) =
        showPromo(PromoTimerViewAnkoComponent(promoOffer, promoListener))

    override fun showWinBackAlertPromo(promoOffer: PromoOffer, promoListener: DynamicPromoView.PromoListener) =
        showPromo(WinBackAlertPromoView(promoOffer, promoListener))

    override fun showWinBackScreenPromo(promoOffer: PromoOffer, promoListener: DynamicPromoView.PromoListener) =
        showPromo(WinBackScreenPromoView(promoOffer, promoListener))

    override fun showPromoSalesPromo(promoOffer: PromoOffer, promoListener: DynamicPromoView.PromoListener) =
        showPromo(SalesPromoView(promoOffer, promoListener))

    override fun showMixLimitsPromo(promoOffer: PromoOffer, promoListener: DynamicPromoView.PromoListener) =
        showPromo(MixLimitPromoView(promoOffer, promoListener))

    override fun showMatchExpiringPromo(promoOffer: PromoOffer, promoListener: DynamicPromoView.PromoListener) =
        showPromo(MatchExpiringPromoView(promoOffer, promoListener))

    /**
     * Gives the screen the focus, so the back key reaches the fragment again.
     */
    override fun requestFocus() {
        root?.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun stackFragment(fragment: Fragment, animation: CustomFragmentAnimation) {
        val frame = root ?: return
        val host = this.fragment ?: return
        // childFragmentManager is read only while the host is added.
        if (!host.isAdded) return
        // Each stacked fragment is its own back-stack entry, and commitAllowingStateLoss lets the
        // commit go through even after the host's state was saved.
        host.childFragmentManager.beginTransaction()
            .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
            .add(frame.id, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun clearStack() {
        val host = fragment ?: return
        if (!host.isAdded) return
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, removing all stacked
        // fragments.
        host.childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun playCloseAnimation(onAnimationEnd: (() -> Unit)?) {
        val component = promoComponent
        val frame = root
        // Three cases: a component with a custom hide animation plays it; otherwise the frame
        // fades to alpha 0 over 250 ms; with neither, the callback runs at once.
        when {
            component != null && component.isNeedUseCustomHideAnimation() ->
                component.playCloseAnimation { onAnimationEnd?.invoke() }
            frame != null ->
                frame.animate().alpha(0f).setDuration(SHOW_DURATION).withEndAction { onAnimationEnd?.invoke() }.start()
            else -> onAnimationEnd?.invoke()
        }
    }

    override fun destroyView() {
        promoComponent?.onDestroy()
        promoComponent = null
        // root itself stays set, so a later showPromo can fill the frame again.
        root?.removeAllViews()
    }

    private companion object {
        const val SHOW_DURATION = 250L
    }
}
