/*
 * Builds a clickable tile that shows one gender option as a large emoji above or beside its label,
 * taking both the layout direction and the content from the `GenderItem` it is given. The whole
 * view tree is built in `init`. A click passes the item's `Gender` to whatever listener was last
 * registered through `setSelectListener`.
 */
package com.welvonor.app.auth.registration.ui

import android.content.Context
import android.widget.LinearLayout
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.string
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class GenderEmojiView(
    val genderItem: GenderItem,
    context: Context
) : _LinearLayout(context) {

    /**
     * Stays null until `setSelectListener` is called, so clicks before that do nothing.
     */
    private var selector: ((Gender) -> Unit)? = null

    init {
        orientation = genderItem.itemOrientation
        backgroundResource = R.drawable.gender_button_selector
        textView {
            textSize = 48f
            textColor = colorRes(R.color.black)
            text = genderItem.emoji
        }.lparams(wrapContent, wrapContent)
        textView {
            textAppearance = R.style.TextDisplay4
            isAllCaps = false
            text = string(genderItem.text)
        }.lparams(wrapContent, wrapContent) {
            // The label's placement follows the orientation taken from the item: a vertical tile
            // centres the label under the emoji, and a horizontal one puts it 8dp to the right,
            // vertically centred.
            if (orientation == LinearLayout.VERTICAL) {
                gravity = gravityCenterHorizontal
            } else {
                leftMargin = dip(8)
                gravity = gravityLeft or gravityCenterVertical
            }
        }
        // The listener is read when the click happens, not when the view is built, so a listener
        // set after construction still receives clicks.
        onClick {
            selector?.invoke(genderItem.gender)
        }
    }

    /**
     * Returns this view so the call can be chained straight after construction.
     */
    fun setSelectListener(listener: (Gender) -> Unit): GenderEmojiView {
        selector = listener
        return this
    }

}
