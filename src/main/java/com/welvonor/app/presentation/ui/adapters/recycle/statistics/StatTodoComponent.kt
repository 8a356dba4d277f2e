/*
 * Builds, with the Anko DSL, a statistics card: a large 90sp text on top, a centered title, and a
 * list of checkbox rows below them. createView must run first, because it assigns the lateinit
 * views that the other methods and callers use. Callers then set the icon and title text and call
 * createCheckbox once per item, calling clearView beforehand when the holder is rebound. Each row
 * shows a checkbox that reflects item.done and cannot be toggled. Rows for unfinished items that
 * have a deep link also get an image button and a pressed background, and a tap on either reports
 * the link through onClick.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.statistics.ToDoItem
import com.welvonor.app.data.model.pojo.utility.DeepLink
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class StatTodoComponent : AnkoHolderComponent() {

    /**
     * Generated once per component instance and given to every row it creates, so all rows in one
     * checklist carry the same id.
     */
    private val checkId = ViewCompat.generateViewId()

    private lateinit var container: LinearLayout

    lateinit var title: TextView

    /**
     * Holds the large 90sp line above the title; callers supply its text.
     */
    lateinit var icon: TextView

    /**
     * Filled by createCheckbox in call order and emptied by clearView.
     */
    lateinit var checklist: LinearLayout

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        verticalLayout {
            textView {
                textSize = 90f
                setTextColor(colorRes(R.color.black))
                gravity = gravityCenter
            }.lparams(wrapContent, wrapContent) {
                gravity = gravityCenterHorizontal
                bottomMargin = dip(30)
            }.also { icon = it }

            textView {
                gravity = gravityCenter
                setLineSpacing(10f, 1.2f)
            }.also { title = it }

            // Inside this block the receiver is the outer verticalLayout, so the rounded white
            // card with a grey stroke applies to the whole card, not to the title.
            background = createDrawable {
                setStateCornerRadius(dip(12).toFloat())
                setStateStrokeColor(colorRes(R.color.grey_4))
                setStateColor(colorRes(R.color.white))
                setStateStrokeWidth(dip(1))
            }

            verticalLayout {
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(20)
            }.also { checklist = it }
            // Also applied to the outer layout, giving 30dp above the icon and 24dp below the
            // checklist.
            topPadding = dip(30)
            bottomPadding = dip(24)
            horizontalPadding = dip(12)
            lparams(matchParent, wrapContent)
        }.also { container = it }
    }


    /**
     * Removes every row; without it, rebinding the holder would append a second set of rows after
     * the old ones.
     */
    fun clearView() = checklist.removeAllViews()

    fun createCheckbox(item: ToDoItem, onClick: (DeepLink) -> Unit) {
        // Adds a new horizontal row at the end of checklist, after any rows already in it.
        checklist.ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
            id = checkId
            checkBox {
                // Not clickable and not focusable, so a tap does not toggle the box. Its checked
                // state comes only from item.done.
                isClickable = false
                text = item.title
                textSize = 15f
                setTextColor(colorRes(R.color.black))
                typeface = font(R.font.roboto)
                buttonTintList = createColorSelector {
                    stateNormal {
                        setStateColor(color("#D9D9D9"))
                    }
                    statePressed {
                        setStateColor(color("#D9D9D9"))
                    }
                    stateChecked {
                        setStateColor(colorRes(R.color.black))
                    }
                }
                // A null done counts as unfinished, so the box is shown unchecked.
                isChecked = item.done ?: false
                stateListAnimator = null
                isFocusable = false
                // These are raw pixels, not converted with dip like the margins.
                leftPadding = 14
                rightPadding = 14
            }.lparams(matchParent, wrapContent) {
                leftMargin = dip(12)
                verticalMargin = dip(16)
                // Weight 1 lets the checkbox take the width the button leaves free.
                weight = 1f
            }

            // Only an explicit false passes this check. For example, done = null with a deeplink
            // shows an unchecked box, but that row gets no button and no click handler.
            if (item.done == false && item.deeplink != null) {
                imageButton {
                    setBackgroundResource(selectableItemBackgroundBorderlessResource)
                    setImageResource(R.drawable.ic_button_statistics)
                    onSingleClick {
                        onClick(item.deeplink)
                    }
                }.lparams {
                    horizontalMargin = dip(8)
                    gravity = gravityCenterVertical
                }
                // The whole row opens the same link, not just the button.
                onSingleClick {
                    onClick(item.deeplink)
                }
                // Grey_5 at rest and grey_3 while pressed, both with the same 4dp corners and
                // grey_4 stroke.
                background = createSelector {
                    setStateDefault(
                        createStateDrawable {
                            setStateColor(colorRes(R.color.grey_5))
                            setStateCornerRadius(dip(4).toFloat())
                            setStateStrokeWidth(dip(1))
                            setStateStrokeColor(colorRes(R.color.grey_4))
                        }
                    )
                    setStatePressed(
                        createStateDrawable {
                            setStateColor(colorRes(R.color.grey_3))
                            setStateCornerRadius(dip(4).toFloat())
                            setStateStrokeWidth(dip(1))
                            setStateStrokeColor(colorRes(R.color.grey_4))
                        }
                    )
                }
            } else {
                // Same look as the default state above, but with no pressed variant, since this
                // row has no click handler.
                background = createDrawable {
                    setStateColor(colorRes(R.color.grey_5))
                    setStateCornerRadius(dip(4).toFloat())
                    setStateStrokeWidth(dip(1))
                    setStateStrokeColor(colorRes(R.color.grey_4))
                }
            }
            // Layout params for the row inside checklist; the 12dp top margin separates
            // consecutive rows.
            lparams(matchParent, wrapContent) {
                topMargin = dip(12)
            }
        }
    }
}
