/*
 * Builds, with Anko layout calls, a vertical block of a title and a row holding a tappable
 * country-code label, an 8dp gap and the phone number input. The label and input are created in
 * init and exposed read-only, so a caller can fill in the code and read or focus the number. item
 * must be set by the caller before it is read, or the lateinit access throws. Pressing Back in the
 * input is forwarded to clearFocusListener with the input as its argument; with no listener set,
 * the key is ignored here.
 */
package com.welvonor.app.auth.phone.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welvonor.app.R
import com.welvonor.app.auth.phone.data.CountrySearchItem
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

import org.jetbrains.anko.appcompat.v7.appCompatTextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.space
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class PhoneInputsView(context: Context) : LinearLayout(context) {
    /**
     * Receives the number input itself when Back is detected in it.
     */
    var clearFocusListener: ((View) -> Unit)? = null

    /**
     * Assigned while init builds the row, so it is initialised once construction finishes; the
     * private setter stops outside code from replacing it.
     */
    lateinit var phoneCodeView: TextView
        private set
    lateinit var phoneCodeInput: FocusChangableEditText
        private set
    lateinit var item: CountrySearchItem.CountryItem

    init {
        orientation = VERTICAL
        val marginSmall = dip(8)
        val marginLarge = dip(16)
        // verticalPadding puts 16dp both above and below the title.
        textView {
            textAppearance = R.style.TextDisplay1
            text = string(R.string.reg_phone_title)
            verticalPadding = marginLarge
        }
        horizontalLayout {
            // Fixed height given to the code label through its lparams; the input only wraps its
            // content and is centred vertically against it.
            val height = context.dip(48)
            phoneCodeView = appCompatTextView {
                textAppearance = R.style.TextDisplay5Black
                val bottomArrow = ContextCompat.getDrawable(context, R.drawable.ic_bottom_arrow_blue)
                // setCompoundDrawables uses the bounds already on the drawable, so they are set
                // here by hand: 8dp wide and half that high (marginSmall shr 1). At density 2 this
                // is 16 by 8 px.
                bottomArrow?.bounds = Rect(0, 0, marginSmall, marginSmall shr 1)
                bottomArrow?.setTint(Color.BLACK)
                verticalPadding = marginSmall
                horizontalPadding = marginLarge
                gravity = gravityCenter
                setCompoundDrawables(null, null, bottomArrow, null)
                compoundDrawablePadding = marginSmall
                // By default the label has a 1dp stroke with 8dp corners, and the stroke takes the
                // accent colour while pressed; both states share radius and width, so only the
                // colour changes.
                background = createSelector {
                    val cornerRadius = marginSmall.toFloat()
                    val width = dip(1)
                    stateDefault =
                        createStateDrawable {
                            stateStrokeColor = color("#ededed")
                            stateCornerRadius = cornerRadius
                            stateStrokeWidth = width
                        }
                    statePressed =
                        createStateDrawable {
                            stateStrokeColor = ContextCompat.getColor(context, R.color.colorAccent)
                            stateCornerRadius = cornerRadius
                            stateStrokeWidth = width
                        }
                }
            }.lparams(wrapContent, height)
            space {
            }.lparams(wrapContent, wrapContent) {
                width = marginSmall
            }
            // Created with a plain constructor rather than a DSL call, so addView in also is what
            // puts it into the row; lparams then sets its layout params.
            phoneCodeInput = FocusChangableEditText(context).apply {
                textAppearance = R.style.TextBody1
                textColor = colorRes(R.color.black)
                inputType = InputType.TYPE_CLASS_PHONE
                // FocusChangableEditText reports key codes to this detector; only KEYCODE_BACK is
                // acted on, and this@apply passes the input itself rather than the detector
                // object.
                mKeyDetector = object : FocusChangableEditText.KeyDetector {
                    override fun onKeyDetected(keyCode: Int) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            clearFocusListener?.invoke(this@apply)
                        }
                    }

                }
            }.also {
                addView(it)
            }.lparams(wrapContent, wrapContent) {
                // matchParent in the horizontal row lets the input take the width left after the
                // label and spacer, which are measured before it.
                width = matchParent
                gravity = gravityCenterVertical
            }
        }

    }

}
