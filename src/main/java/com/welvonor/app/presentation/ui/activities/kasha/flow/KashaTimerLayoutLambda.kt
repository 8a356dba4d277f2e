/*
 * Builds with Anko the full-screen layout for the kasha timer step, and hands the key views back
 * to the fragment by assigning them to its fields. A frame layout stacks a hidden background image
 * at the top and a column anchored to the bottom. The column holds the counter, its label, an
 * optional info row, up to three bundle views, the continue button and a terms link. Which
 * optional parts appear is read from fragment.kashaFlow while the views are built. After the first
 * layout pass, a posted block sizes the image to fill the space left above the column and then
 * shows it.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.widgets.BottomCropImage
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The AnkoContext builder runs this as the layout function. It holds the fragment whose fields
 * receive the created views, and the drawable to use as the background image.
 */
internal class KashaTimerLayoutLambda(
  private val fragment: KashaTimerFragment,
  private val bgResource: Int,
) : Function1<AnkoContext<Fragment>, Unit> {
  override fun invoke(ankoContext: AnkoContext<Fragment>) {
    with(ankoContext) {
          frameLayout {
              lparams(width = matchParent, height = matchParent)
              id = 16580625
              backgroundColor = colorRes(R.color.grey_5)
              clipChildren = false

              // The image starts gone and with zero height, so it takes no space in the first
              // measure; the posted block at the end of invoke gives it its real height and makes
              // it visible.
              fragment.imageView = ankoView({ BottomCropImage(it) }, theme = 0) {
                  imageResource = bgResource
                  gone()
              }.lparams(width = matchParent, height = 0) {
                  gravity = gravityTop
              }

              verticalLayout {
                  clipChildren = false
                  // Starts as "0" at 40sp; the uniform auto-size setting lets the text size range
                  // from 32sp to 40sp in 1sp steps.
                  fragment.tvCounter = ankoView({ AppCompatTextView(it) }, theme = 0) {
                      text = "0"
                      textSize = 40f
                      typeface = font(R.font.roboto_bold)
                      textColor = color(212121)
                      gravity = gravityCenter
                      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                          this, 32, 40, 1, TypedValue.COMPLEX_UNIT_SP
                      )
                  }.lparams(width = wrapContent, height = wrapContent) {
                      gravity = gravityCenterHorizontal
                      topMargin = dip(24)
                  }
                  ankoView({ AppCompatTextView(it) }, theme = 0) {
                      textAppearance = R.style.TextBody4
                      textColor = color(212121)
                      // The label comes from the flow's counter; if counter is null, the text is
                      // set to null and the view shows nothing.
                      text = fragment.kashaFlow.counter?.countLabel
                      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                          this, 15, 17, 1, TypedValue.COMPLEX_UNIT_SP
                      )
                      gravity = gravityCenterHorizontal
                  }.lparams(width = wrapContent, height = wrapContent) {
                      gravity = gravityCenterHorizontal
                      horizontalMargin = dip(16)
                      topMargin = dip(4)
                  }
                  // The info row is built only when the flow asks for it. This changes the
                  // column's height, and so also the image height worked out in the posted block.
                  if (fragment.kashaFlow.shouldShowInfo) {
                      ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                          backgroundResource = R.drawable.btn_secondary_rectangle_grey_border
                          minimumHeight = dip(52)
                          onClick {  }
                          imageView {
                              imageResource = R.drawable.ic_info_contrast
                          }.lparams(width = wrapContent, height = wrapContent) {
                              horizontalMargin = dip(16)
                              verticalMargin = dip(16)
                              weight = 0f
                          }
                          textView {
                              textColor = color(212121)
                              textSize = 13f
                              typeface = font(R.font.roboto_bold)
                              text = string(R.string.kasha_timer_info_label)
                          }.lparams(width = wrapContent, height = wrapContent) {
                              gravity = gravityCenterVertical
                              // Both icons have weight 0 and the label has weight 1, so the label
                              // takes all spare width and the arrow is pushed to the right edge.
                              weight = 1f
                          }
                          imageView {
                              imageResource = R.drawable.ic_arrow_right
                              setColorFilter(color(686868), PorterDuff.Mode.SRC_ATOP)
                          }.lparams(width = wrapContent, height = wrapContent) {
                              horizontalMargin = dip(14)
                              weight = 0f
                              gravity = gravityCenterVertical
                          }
                      }.lparams(width = matchParent, height = wrapContent) {
                          horizontalMargin = dip(16)
                          topMargin = dip(16)
                      }
                  }
                  ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                      clipChildren = false
                      // At most three bundles are shown, each with weight 1 and zero width, so
                      // they split the row equally. Index 0 gets a 4dp right margin, odd index 1
                      // gets 4dp on both sides, and index 2 gets a 4dp left margin. The result is
                      // an 8dp gap between neighbours and no extra inset at the outer edges. With
                      // only two bundles, the second keeps a trailing 4dp on its right.
                      fragment.kashaFlow.bundles.take(3).forEachIndexed { index, kashaBundle ->
                          fragment.createBundleView(this, kashaBundle).lparams(width = 0, height = matchParent) {
                              weight = 1f
                              if (index % 2 != 0) {
                                  horizontalMargin = dip(4)
                              } else {
                                  if (index == 0) {
                                      rightMargin = dip(4)
                                  } else {
                                      leftMargin = dip(4)
                                  }
                              }
                          }
                      }
                  }.lparams(width = matchParent, height = dip(152)) {
                      topMargin = dip(16)
                      horizontalMargin = dip(16)
                  }.also {
                      // lparams returns the row itself, so also() passes the row, not its layout
                      // params, to the fragment.
                      fragment.bundleContainer = it
                  }
                  // The button is styled through its own setters, including a gradient between two
                  // colours; clicks are forwarded to fragment.onContinueClicked.
                  fragment.btnContinue = ankoView({ PulsingContinueButton(it) }, theme = 0) {
                      setGradient(
                          Color.parseColor("#FD2275"),
                          Color.parseColor("#FF8B0D")
                      )
                      setTextColor(Color.WHITE)
                      setAllCaps(true)
                      setTextFont(font(R.font.roboto_bold))
                      setTextSize(17f)
                      minimumHeight = dip(48)

                      onClick {
                          fragment.onContinueClicked()
                      }
                  }.lparams(width = matchParent, height = wrapContent) {
                      topMargin = dip(24)
                      horizontalMargin = dip(16)
                      bottomMargin = dip(12)
                  }
                  textView {
                      text = string(R.string.terms_elixir)
                      alpha = 0.8f
                      gravity = Gravity.CENTER
                      textAppearance = R.style.Caption
                      padding = dip(8)
                      // Tapping the terms caption calls the fragment, which handles opening the
                      // terms.
                      onClick { fragment.openTermsAndConditions() }
                  }.lparams {
                      width = wrapContent
                      height = wrapContent
                      verticalMargin = dip(8)
                      gravity = Gravity.CENTER_HORIZONTAL
                  }
              }.lparams(width = matchParent, height = wrapContent) {
                  // Because the column sits at the bottom of the frame and the image at the top,
                  // the two split the frame's height between them.
                  gravity = gravityBottom
              }.also {
                  // The fragment keeps the column so the posted block can read its measured
                  // height.
                  fragment.contentContainer = it
              }

              // The frame layout is kept as a named value, so both drawCloseBtn and the posted
              // block use it no matter what this refers to inside their lambdas.
              val root = this
              if (fragment.kashaFlow.shouldShowCloseButton {
                      fragment.drawCloseBtn(root)
                  }) {
                  fragment.drawCloseBtn(root)
              }

              // Once laid out, let the background image fill the space above the content.
              post {
                  // The block returns early if either field was never assigned. Example: a root
                  // 1920px tall and a column 1100px tall give the image 820px. requestLayout is
                  // needed because changing layoutParams.height alone does not trigger a new
                  // measure.
                  val image = fragment.imageView ?: return@post
                  val container = fragment.contentContainer ?: return@post
                  image.layoutParams.height = root.height - container.height
                  image.visibility = View.VISIBLE
                  image.requestLayout()
              }
          }
    }
  }
}
