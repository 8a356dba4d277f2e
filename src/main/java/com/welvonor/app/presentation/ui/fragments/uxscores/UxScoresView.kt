/*
 * Builds a full-screen, code-driven survey flow with Anko, one page per screen of type CES, CSAT,
 * NPS, WHAT, WHY or THANKS. createView makes an empty root frame and stores the owning fragment as
 * delegate. Each later showScreen call builds the matching page inside rootUi and, for every type
 * but THANKS, passes it to addToBackStack. Each page keeps the user's choice in local variables
 * captured by lambdas, enables its continue button once input exists, and hands the choice to the
 * delegate's presenter through sendValue. The THANKS page's button asks the presenter whether to
 * close the fragment or pop back.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse
import com.welvonor.app.data.model.pojo.uxscores.UxScoresScreenTypes
import com.welvonor.app.presentation.ui.adapters.recycle.UxScoresCesRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.UxScoresNpsRecyclerAdapter
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.createExtendedDelegate
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Screen-building view for the survey fragment; delegate and rootUi are inherited from
 * ExtendedAnkoComponent and are filled by createView, so every other method here does nothing
 * useful until createView has run.
 */
class UxScoresView : ExtendedAnkoComponent<UxScoresFragment, FrameLayout>(), UxScoresFragmentView {

    @Suppress("MoveLambdaOutsideParentheses")
    override fun createView(ui: AnkoContext<UxScoresFragment>): View = with(ui) {
        // Set first so that presenter calls and close requests made from later page callbacks
        // reach the owning fragment.
        delegate = owner
        val layout = frameLayout {
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        }
        // Every page builder receives rootUi as its parent, so each new page is created inside
        // this root layout.
        rootUi = AnkoContext.createExtendedDelegate(layout)
        layout
    }

    /**
     * Picks a builder by comparing screen.type with the type strings of UxScoresScreenTypes and
     * records the opening with the presenter before building, except for THANKS, which is neither
     * tracked nor passed to addToBackStack.
     */
    override fun showScreen(testId: Int, screen: UxScoresResponse.UxScoresScreen?) {
        // A null screen is ignored: nothing is shown, tracked or closed.
        if (screen == null) return
        if (screen.type == UxScoresScreenTypes.CES.type) {
            val items = screen.items
            // A CES screen with null or empty items shows nothing and is not tracked, and the
            // fragment stays as it is.
            if (items.isNullOrEmpty()) return
            delegate?.presenter?.trackOpenScreen(UxScoresScreenTypes.CES.type, testId)
            val adapter = UxScoresCesRecyclerAdapter(items)
            rootUi?.let { ui ->
                createCESView(ui, testId, screen, adapter) { doClose() }
                    ?.let { addToBackStack(it) }
            }
        } else if (screen.type == UxScoresScreenTypes.CSAT.type) {
            delegate?.presenter?.trackOpenScreen(UxScoresScreenTypes.CSAT.type, testId)
            rootUi?.let { ui ->
                createCSATView(ui, testId, screen) { doClose() }
                    ?.let { addToBackStack(it) }
            }
        } else if (screen.type == UxScoresScreenTypes.NPS.type) {
            delegate?.presenter?.trackOpenScreen(UxScoresScreenTypes.NPS.type, testId)
            // The NPS choices are 1 up to count; with count null this is 1..10 (ten items), with
            // count 5 it is [1, 2, 3, 4, 5], and with count 0 or less the range is empty and the
            // grid shows no items.
            val adapter = UxScoresNpsRecyclerAdapter(ArrayList((1..(screen.count ?: 10) step 1).toList()))
            rootUi?.let { ui ->
                createNPSView(ui, testId, screen, adapter) { doClose() }
                    ?.let { addToBackStack(it) }
            }
        } else if (screen.type == UxScoresScreenTypes.WHAT.type) {
            delegate?.presenter?.trackOpenScreen(UxScoresScreenTypes.WHAT.type, testId)
            rootUi?.let { ui ->
                createFieldView(ui, testId, screen) { doClose() }
                    ?.let { addToBackStack(it) }
            }
        } else if (screen.type == UxScoresScreenTypes.WHY.type) {
            delegate?.presenter?.trackOpenScreen(UxScoresScreenTypes.WHY.type, testId)
            rootUi?.let { ui ->
                createFieldView(ui, testId, screen) { doClose() }
                    ?.let { addToBackStack(it) }
            }
        } else if (screen.type == UxScoresScreenTypes.THANKS.type) {
            rootUi?.let { ui ->
                createFinalView(ui, screen)
            }
        } else {
            // Any type matching none of the six, including a null type, closes the whole fragment
            // instead of showing a page.
            delegate?.onCloseFragment()
        }
    }

    /**
     * The presenter answers through a callback: true closes the fragment, false pops only the top
     * page via popBackStack.
     */
    internal fun checkToPopBackStack() {
        delegate?.presenter?.checkToCloseScreen { isClose ->
            if (isClose) {
                delegate?.onCloseFragment()
            } else
                popBackStack()
        }
    }

    /**
     * Single-choice list page; the chosen item object, not an index, is what gets sent.
     */
    private fun createCESView(parent: ViewManager, testId: Int, screen: UxScoresResponse.UxScoresScreen,
                              adapter: UxScoresCesRecyclerAdapter, onCloseClick: () -> Unit) = with(parent) {
        // Both are locals captured by the lambdas below; continueBtn is assigned only after the
        // list is built, so the item click handler reads it at click time rather than at build
        // time.
        var selectedItem: UxScoresResponse.UxScoresScreenItems? = null
        var continueBtn: View? = null

        frameLayout {
            // A clickable, focusable page consumes touches itself, so taps do not fall through to
            // views lying beneath it in the root frame.
            isClickable = true
            isFocusable = true
            backgroundColor = Color.parseColor("#FFFFFF")
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

            val padding = dip(16)
            setPadding(padding, padding, padding, padding)

            nestedScrollView {
                overScrollMode = View.OVER_SCROLL_NEVER

                verticalLayout {
                    topPadding = dip(50)
                    leftPadding = dip(8)
                    rightPadding = dip(8)

                    screen.label?.let { txt ->
                        titleView(txt).lparams(width = matchParent, height = wrapContent)
                    }

                    recyclerView {
                        layoutManager = LinearLayoutManager(context)
                        itemAnimator = null
                        // Set before the adapter is attached. Each click overwrites selectedItem
                        // with the last tapped item; the button is enabled on the first click and
                        // never disabled again on this page.
                        adapter.onItemClick = {
                            selectedItem = it
                            continueBtn?.let { btn ->
                                if (btn is Button && !btn.isEnabled) {
                                    btn.isEnabled = true
                                }
                            }
                        }
                        this.adapter = adapter
                        overScrollMode = View.OVER_SCROLL_NEVER
                        clipToPadding = false
                        // With nested scrolling off and wrap_content height, the list is laid out
                        // at full height and scrolled by the outer NestedScrollView as part of the
                        // page.
                        isNestedScrollingEnabled = false

                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = this@verticalLayout.dip(24)
                        // Leaves room below the list so its last rows can scroll clear of the
                        // continue button pinned to the bottom, which is at least 48dp tall.
                        bottomMargin = this@verticalLayout.dip(60)
                    }
                }
            }

            closeButton { onCloseClick.invoke() }.lparams {
                width = wrapContent
                height = wrapContent
                gravity = Gravity.TOP or Gravity.END
            }

            frameLayout {
                // An opaque white strip behind the button hides list content scrolling underneath
                // it.
                backgroundColor = Color.WHITE
                continueBtn = continueButton(screen, false) {
                    // A null screen type is sent as an empty string; selectedItem cannot be null
                    // here because the button only becomes enabled after an item click.
                    delegate?.presenter?.sendValue(screen.type
                            ?: "", testId, selectedItem)
                }.lparams(width = matchParent, height = wrapContent) {
                    minimumHeight = dip(48)
                }

            }.lparams(width = matchParent, height = wrapContent) {
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Star rating page whose value is sent as a Float.
     */
    private fun createCSATView(parent: ViewManager, testId: Int, screen: UxScoresResponse.UxScoresScreen,
                               onCloseClick: () -> Unit) = with(parent) {

        var rating: Float? = null
        var continueBtn: View? = null
        // Shared toggle for the continue button: true enables it if not already enabled, false
        // disables it; it does nothing while continueBtn is still null or is not a Button.
        val csatContinueBtnState = { isEnable: Boolean ->
            if (isEnable)
                (continueBtn as? Button)?.let { btn ->
                    if (!btn.isEnabled) {
                        btn.isEnabled = true
                    }
                }
            else
                (continueBtn as? Button)?.let { btn ->
                    btn.isEnabled = false
                }
        }


        frameLayout {

            isClickable = true
            isFocusable = true
            backgroundColor = Color.parseColor("#FFFFFF")
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

            val padding = dip(16)
            setPadding(padding, padding, padding, padding)


            closeButton { onCloseClick.invoke() }.lparams {
                width = wrapContent
                height = wrapContent
                gravity = Gravity.TOP or Gravity.END
            }

            verticalLayout {
                topPadding = dip(50)

                leftPadding = dip(8)
                rightPadding = dip(8)

                screen.label?.let { txt ->
                    titleView(txt).lparams(width = matchParent, height = wrapContent)
                }

                ankoView({ MaterialRatingBar(it) }, theme = R.style.Widget_MaterialRatingBar_RatingBar) {
                    // Five stars with a step of 1 restrict the rating to whole values from 1 to 5
                    // once the user picks one, starting from 0.
                    numStars = 5
                    setIsIndicator(false)
                    this.rating = 0F
                    stepSize = 1F
                    // A nonzero rating is stored and enables the button, which sends it. A rating
                    // of zero only disables the button.
                    setOnRatingChangeListener { _, newRating ->
                        if (newRating > 0F) {
                            rating = newRating
                            csatContinueBtnState(true)
                        } else {
                            csatContinueBtnState(false)
                        }
                    }

                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.CENTER
                    topMargin = dip(40)
                }

            }.lparams(width = matchParent, height = wrapContent) {
            }

            // Assigned after the rating bar is built; the listener only fires on user changes,
            // which happen after this assignment.
            continueBtn = continueButton(screen, false) {
                delegate?.presenter?.sendValue(screen.type ?: "", testId, rating)
            }.lparams(width = matchParent, height = wrapContent) {
                gravity = Gravity.BOTTOM
                minimumHeight = dip(48)
            }
        }
    }

    /**
     * Number-choice page; the chosen number from the adapter is what gets sent.
     */
    private fun createNPSView(parent: ViewManager, testId: Int, screen: UxScoresResponse.UxScoresScreen,
                              adapter: UxScoresNpsRecyclerAdapter, onCloseClick: () -> Unit) = with(parent) {
        var selected: Int? = null
        var continueBtn: View? = null

        frameLayout {
            isClickable = true
            isFocusable = true
            backgroundColor = Color.parseColor("#FFFFFF")
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )


            val padding = dip(16)
            setPadding(padding, padding, padding, padding)


            closeButton { onCloseClick.invoke() }.lparams {
                width = wrapContent
                height = wrapContent
                gravity = Gravity.TOP or Gravity.END
            }

            verticalLayout {
                topPadding = dip(50)

                leftPadding = dip(8)
                rightPadding = dip(8)

                // Centers the wrap-content grid below horizontally within the full-width column.
                gravity = Gravity.CENTER

                screen.label?.let { txt ->
                    titleView(txt).lparams(width = matchParent, height = wrapContent)
                }

                recyclerView {
                    // Five columns, so the default ten values form two rows of five, and seven
                    // values give a row of five and a row of two.
                    layoutManager = GridLayoutManager(context, 5)
                    overScrollMode = View.OVER_SCROLL_NEVER
                    itemAnimator = null
                    // As on the CES page, the last tapped number wins and the button, once
                    // enabled, stays enabled.
                    adapter.onItemClick = {
                        selected = it
                        continueBtn?.let { btn ->
                            if (btn is Button && !btn.isEnabled) {
                                btn.isEnabled = true
                            }
                        }
                    }
                    this.adapter = adapter
                }.lparams {
                    width = wrapContent
                    height = matchParent
                    topMargin = this@verticalLayout.dip(24)
                }
            }

            continueBtn = continueButton(screen, false) {
                delegate?.presenter?.sendValue(screen.type
                        ?: "", testId, selected)
            }.lparams(width = matchParent, height = wrapContent) {
                gravity = Gravity.BOTTOM
                minimumHeight = dip(48)
            }
        }
    }

    /**
     * Free-text page used for both WHAT and WHY screens; the only difference between them comes
     * from the screen's own labels, placeholder and button text.
     */
    private fun createFieldView(parent: ViewManager, testId: Int, screen: UxScoresResponse.UxScoresScreen,
                                onCloseClick: () -> Unit) = with(parent) {
        var continueBtn: View? = null
        // Holds the edit text so the continue callback, built after it, can read the entered text.
        var fEditText: View? = null
        val fieldContinueBtnState = { isEnable: Boolean ->
            if (isEnable)
                (continueBtn as? Button)?.let { btn ->
                    if (!btn.isEnabled) {
                        btn.isEnabled = true
                    }
                }
            else
                (continueBtn as? Button)?.let { btn ->
                    btn.isEnabled = false
                }
        }

        frameLayout {
            isClickable = true
            isFocusable = true
            backgroundColor = Color.parseColor("#FFFFFF")
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

            val padding = dip(16)
            setPadding(padding, padding, padding, padding)


            // The close button passes itself to the callback, so the keyboard is closed before the
            // page is closed.
            closeButton {
                delegate?.closeKeyboard(it)
                onCloseClick.invoke()
            }.lparams {
                width = wrapContent
                height = wrapContent
                gravity = Gravity.TOP or Gravity.END
            }

            verticalLayout {
                topPadding = dip(50)

                screen.subLabel?.let { txt ->
                    textView {
                        textSize = 17F
                        textColor = Color.parseColor("#8d8d8d")
                        text = txt
                    }
                }

                screen.label?.let { txt ->
                    titleView(txt).lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(8)
                    }
                }

                textInputLayout {
                    isHintAnimationEnabled = true
                    isHintEnabled = true

                    val textBox = ankoView({ FocusChangableEditText(it) }, theme = 0) {
                        // The placeholder from the screen wins; the string resource is used only
                        // when it is null.
                        hint = screen.placeholder ?: context.getString(R.string.share_some_details)
                        hintTextColor = Color.parseColor("#8d8d8d")
                        // Focus alone enables the button, even with an empty field; the text
                        // watcher below disables it again only when the text changes to empty.
                        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                fieldContinueBtnState(true)
                            }
                        }

                        addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            // Tracks the text on every change: any character enables the button
                            // and clearing the field disables it.
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                if (s?.isNotEmpty() == true) {
                                    fieldContinueBtnState(true)
                                } else {
                                    fieldContinueBtnState(false)
                                }
                            }

                        })
                    }
                    fEditText = textBox

                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(24)
                }

                // Unlike the other pages, this button sits inside the column right below the field
                // instead of being pinned to the bottom of the page.
                continueBtn = continueButton(screen, false) {
                    fEditText?.let { edt ->
                        delegate?.closeKeyboard(edt)
                        if (edt is FocusChangableEditText) {
                            // Only text of 1 to 255 characters is sent; for example, 300
                            // characters, or an empty field whose button was enabled by focus,
                            // closes the keyboard and sends nothing.
                            if (edt.text?.isNotEmpty() == true && edt.text?.length!! <= 255) {
                                delegate?.presenter?.sendValue(screen.type
                                        ?: "", testId, edt.text.toString())
                            }
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.BOTTOM
                    minimumHeight = dip(48)
                    topMargin = dip(24)
                }

            }.lparams(width = matchParent, height = wrapContent) {
            }
        }
    }

    /**
     * Closing page: its button is created already enabled and, instead of sending a value, asks
     * the presenter through checkToPopBackStack whether to close.
     */
    private fun createFinalView(parent: ViewManager, screen: UxScoresResponse.UxScoresScreen) = with(parent) {
        frameLayout {
            isClickable = true
            isFocusable = true
            backgroundColor = Color.parseColor("#FFFFFF")
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

            val padding = dip(16)
            setPadding(padding, padding, padding, padding)

            verticalLayout {
                imageView {
                    imageResource = R.drawable.ic_cancellation_discount
                }.lparams {
                    width = dip(96)
                    height = dip(96)
                    gravity = Gravity.CENTER
                }

                textView {
                    textAppearance = R.style.TextDisplay2
                    textSize = 24F
                    // A null label or description is shown as empty text rather than hiding the
                    // view.
                    text = screen.label ?: ""
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    topMargin = dip(16)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                textView {
                    textSize = 17F
                    text = screen.description ?: ""
                    gravity = Gravity.CENTER_HORIZONTAL
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    topMargin = dip(12)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

            }.lparams(width = matchParent, height = wrapContent) {
                topMargin = dip(100)
                gravity = Gravity.TOP
            }

            continueButton(screen, true) {
                checkToPopBackStack()
            }.lparams(width = matchParent, height = wrapContent) {
                gravity = Gravity.BOTTOM
                minimumHeight = dip(48)
                topMargin = dip(24)
            }
        }
    }

    /**
     * The callback receives the button view itself, which the field page uses to close the
     * keyboard.
     */
    private fun ViewManager.closeButton(onCloseClick: (View) -> Unit) =
            imageButton {
                backgroundResource = selectableItemBackgroundResource
                imageResource = R.drawable.ic_close_black_24dp
                isClickable = true
                isFocusable = true
                val padding = dip(8)
                setPadding(padding, padding, padding, padding)
                onClick {
                    onCloseClick.invoke(this@imageButton)
                }
            }

    /**
     * Builds the styled continue button; isEnabledBtn sets its starting state, and the builders
     * pass false everywhere except the THANKS page.
     */
    private fun ViewManager.continueButton(screen: UxScoresResponse.UxScoresScreen,
                                           isEnabledBtn: Boolean = false,
                                           onContinueBtn: () -> Unit) =
            ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonAlphaPrimary), null, 0) }, theme = 0) {
                textAppearance = R.style.TextDisplay4
                textColor = Color.parseColor("#ffffff")
                // With a null button label the text stays unset, so the button shows no caption.
                screen.button?.let { btn ->
                    text = btn
                }
                isEnabled = isEnabledBtn
                isAllCaps = true

                onClick {
                    // The click checks isEnabled, so onContinueBtn runs only while the button is
                    // enabled.
                    if (isEnabled) {
                        onContinueBtn()
                    }
                }
            }

    private fun ViewManager.titleView(title: String) =
            textView {
                text = title
                textAppearance = R.style.TextDisplay2
                textColor = Color.BLACK
            }

    /**
     * Used as the close action for every page that has a close button; it always closes the whole
     * fragment, not just the current page.
     */
    override fun doClose() {
        delegate?.onCloseFragment()
    }

}
