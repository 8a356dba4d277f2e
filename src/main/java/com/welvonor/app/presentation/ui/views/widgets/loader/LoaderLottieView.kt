/*
 * Builds a full-screen loader made of a patterned background, a Lottie animation chosen by Style,
 * and a bold title placed beneath it. createView works out the animation's square size and top
 * margin from screen metrics for the chosen style. It also keeps a reference to the Lottie view,
 * which destroy uses to stop playback. destroy does nothing if createView never ran.
 */
package com.welvonor.app.presentation.ui.views.widgets.loader

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.getScreenHeightWithoutNavBar
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import kotlin.math.min
import kotlin.math.roundToInt

class LoaderLottieView(
    private var style: Style,
    private var titleText: String
) : BaseLoaderViewAnkoComponent() {

    enum class Style {
        ROBOT,
        GOLDBERG
    }

    companion object {
        private const val ANIMATION_GOLDBERG = "lottie/goldberg_loader.json"
        private const val ANIMATION_ROBOT = "lottie/users_counter_loader.json"
        /**
         * Generated once per process and shared by every instance; it only has to be unique within
         * one layout so the title can be placed below the container.
         */
        private val LOTTIE_VIEW_CONTAINER_ID = ViewCompat.generateViewId()
    }

    private lateinit var lottieAnimationView: LottieAnimationView

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            return relativeLayout {

                // Both values are assigned exactly once in the when below, as a val requires.
                val lottieSizeInPx: Int
                val topMarginInPx: Int
                val animationFile = when (style) {
                    Style.ROBOT -> ANIMATION_ROBOT
                    Style.GOLDBERG -> ANIMATION_GOLDBERG
                }

                when (style) {
                    Style.ROBOT -> {
                        // Screen width minus 40 dp on each side; for example, 1080 px wide at 3x
                        // density gives 1080 - 240 = 840 px.
                        lottieSizeInPx =
                            context.screenWidthPx() - context.dpToPx(40F) * 2
                        // Top margin that centres the square vertically within the screen height
                        // excluding the navigation bar.
                        topMarginInPx = context.getScreenHeightWithoutNavBar() / 2 - (lottieSizeInPx / 2)
                    }
                    else -> {
                        // Other styles sit a quarter of the screen down and take 65% of the
                        // shorter screen side; for example, 1080 x 1920 gives round(702.0) = 702
                        // px.
                        topMarginInPx = context.screenHeightPx() / 4
                        lottieSizeInPx =
                            (min(context.screenWidthPx(), context.screenHeightPx()) * 0.65).roundToInt()
                    }
                }

                imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // Added first so it is drawn behind the other children of the RelativeLayout.
                    backgroundResource = R.drawable.white_dot_pattern
                }.lparams(matchParent, matchParent)

                frameLayout {
                    id = LOTTIE_VIEW_CONTAINER_ID

                    lottieAnimationView = ankoView({ LottieAnimationView(it) }, theme = 0) {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setAnimation(animationFile)
                        // Playback is posted so that it starts after the view is attached and laid
                        // out.
                        post { playAnimation() }
                    }.lparams(matchParent, matchParent) {
                        // The match_parent arguments above are replaced here by the fixed square
                        // size.
                        gravity = Gravity.CENTER
                        width = lottieSizeInPx
                        height = lottieSizeInPx
                    }
                }.lparams(wrapContent, wrapContent) {
                    // The container wraps the square and is centred horizontally at the computed
                    // top margin.
                    topMargin = topMarginInPx
                    centerHorizontally()
                }

                textView {
                    text = titleText
                    typeface = Typeface.create("sans-serif", Typeface.BOLD)
                    gravity = Gravity.CENTER_HORIZONTAL
                    textColor = colorRes(R.color.black)
                    textSize = 17f
                }.lparams(wrapContent, wrapContent) {
                    centerHorizontally()
                    // Relies on the id set on the container above; without it the title would not
                    // sit below the animation.
                    below(LOTTIE_VIEW_CONTAINER_ID)
                }
            }
        }
    }

    override fun destroy() {
        // Guards against destroy being called before createView has assigned the view.
        if (::lottieAnimationView.isInitialized) {
            lottieAnimationView.cancelAnimation()
        }
    }
}
