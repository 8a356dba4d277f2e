/*
 * Builds a full-screen loader: a gradient background holds a vertical column with a Lottie
 * animation chosen by gender, and a translucent rounded title card below it. The animation takes a
 * fixed share of the screen height and the card wraps its text. Playback and the title hand-off to
 * changeAnimatedTitleView are both posted, so they run after the views exist. The animation view
 * is kept in a field so destroy can cancel it, and destroy does nothing if createView never ran.
 */
package com.welvonor.app.presentation.ui.views.widgets.loader

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.lparams
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import kotlin.math.roundToInt

/**
 * The gender is read only once, inside createView, where it picks which animation asset to load.
 */
class LoaderPulsarFacesView(private val gender: Gender) : BaseLoaderViewAnkoComponent() {

    /**
     * Assigned only inside createView, so destroy must check isInitialized before using it.
     */
    private lateinit var lottieAnimationView: LottieAnimationView

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            frameLayout {
                lparams(width = matchParent, height = matchParent)
                backgroundResource = R.drawable.bg_grad_corousel

                //Draw Lottie animation
                val lottieHeight = (context.screenHeightPx() * 0.75).roundToInt()
                // The column fills the parent, and the animation gets a fixed height of
                // lottieHeight: 75% of the screen height, rounded (for example, 2400 px gives
                // 1800). The title card follows directly below it.
                verticalLayout {
                    lottieAnimationView = ankoView({ LottieAnimationView(it) }, 0) {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        // MALE loads the pulsar_lottie_woman asset and FEMALE loads the
                        // pulsar_lottie_men asset. NON_BINARY and any other value load the
                        // non-binary asset.
                        when(gender){
                            Gender.MALE -> setAnimation("lottie/pulsar_lottie_woman.json")
                            Gender.FEMALE -> setAnimation("lottie/pulsar_lottie_men.json")
                            Gender.NON_BINARY -> setAnimation("lottie/pulsar_lottie_non_binary.json")
                            else -> setAnimation("lottie/pulsar_lottie_non_binary.json")
                        }
                        // Posted so playback starts on a later pass of the UI message queue, after
                        // the view has been created and attached, not while it is being built.
                        post { playAnimation() }
                    }.lparams(width = matchParent, height = lottieHeight) {
                        gravity = gravityTop + gravityCenterHorizontal
                    }

                    // These params replace the ones set at the end of createAnimatedTitleView,
                    // adding 24 dp margins at each side.
                    createAnimatedTitleView().lparams(width = matchParent, height = wrapContent) {
                        horizontalMargin = dip(24)
                    }
                }.lparams(width = matchParent, height = matchParent)
            }
        }
    }

    //Creates animated title view
    private fun ViewManager.createAnimatedTitleView(): View {
        // The corner radius is 12, and the fill is black at alpha 0x33, so the background gradient
        // shows through.
        val titleLayout = ankoView({ CornersFrameLayout(it) }, 0) {
            setCorners(12f)
            backgroundColor = Color.parseColor("#33000000")
            textView {
                gravity = gravityCenter
                text = context.getString(R.string.loader_hearts_preferences)
                textSize = 17f
                textColor = Color.WHITE
                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                post {
                    // Runs after the text view is posted. It passes the text view, its rounded
                    // container, the Long values 2000 and 250, and two loader strings that follow
                    // the initial preferences text.
                    changeAnimatedTitleView(this, this@ankoView, 2000L, 250L,
                        arrayListOf(context.getString(R.string.smart_matching_loader), context.getString(R.string.looking_for_loader)))
                }
            }.layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                // 20 dp above and below make the card 40 dp taller than its text.
                topMargin = dip(20)
                bottomMargin = dip(20)
                gravity = gravityCenterHorizontal
            }
        }
        return titleLayout.lparams(matchParent, wrapContent)
    }

    override fun destroy() {
        // Guards the case where destroy is called without createView ever having built the
        // animation view.
        if (this::lottieAnimationView.isInitialized) {
            lottieAnimationView.cancelAnimation()
        }
    }
}
