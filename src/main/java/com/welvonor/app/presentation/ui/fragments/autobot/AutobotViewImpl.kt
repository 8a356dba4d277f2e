/*
 * Builds the autobot screens in code with Anko and routes their clicks to the presenter reached
 * through delegate. createView must run first, because it sets delegate and wraps the full-size
 * root frame as rootUi, which every later screen is built into. showMainUi builds the question
 * list, showSubQuestions builds one question's sub-list, and showActionAnswer builds a final
 * answer page. The last two pass their view to addToBackStack, and their back buttons call
 * popBackStack. onClose slides the root off to the right, then tells the presenter to close the
 * fragment.
 */
package com.welvonor.app.presentation.ui.fragments.autobot

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.thread.autobot.ActionPayload
import com.welvonor.app.data.model.pojo.thread.autobot.AutobotResponse
import com.welvonor.app.data.model.pojo.thread.autobot.Question
import com.welvonor.app.data.model.pojo.thread.autobot.SubQuestion
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.createExtendedDelegate
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.openDeepLink
import com.welvonor.app.presentation.ui.utils.ui.animateX
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Acts as the AutobotView for the presenter, with AutobotFragment as the Anko owner.
 */
class AutobotViewImpl : ExtendedAnkoComponent<AutobotFragment, FrameLayout>(), AutobotView {

    /**
     * Set only in createView, so it must not be read before the view has been created.
     */
    lateinit var rootView: FrameLayout

    /**
     * Returns the bare root frame, since each screen is added later by the show methods.
     */
    override fun createView(ui: AnkoContext<AutobotFragment>): View {
        // Set before any screen is built, because every callback reaches the presenter through
        // delegate.
        delegate = ui.owner
        ui.apply {
            rootView = frameLayout {
                // Because the frame is clickable, it consumes touches in its bounds instead of
                // letting them pass to views behind it.
                isClickable = true
                isFocusable = true
                lparams(matchParent, matchParent)
            }
        }
        // Each screen builder runs on rootUi, so when it is null the show methods build nothing.
        rootUi = AnkoContext.createExtendedDelegate(rootView)
        return rootView
    }

    /**
     * Shows the top-level question list, whose rows send the tapped Question to
     * presenter.checkQuestion.
     */
    override fun showMainUi(response: AutobotResponse) {
        val callback: AutobotRecyclerAdapter.AutobotAdapterCallback = object : AutobotRecyclerAdapter.AutobotAdapterCallback {
            override fun onItemCLick(item: Question) {
                delegate?.presenter?.checkQuestion(item)
            }
        }
        // Throws if the response has null questions, before any view is built.
        val mainAdapter: AutobotRecyclerAdapter = AutobotRecyclerAdapter(response.questions!!, callback)
        val title = delegate?.presenter?.mainScreenTitle
        // The main screen's back arrow closes the whole autobot through presenter.onCloseClick
        // rather than popping a screen.
        rootUi?.autobotMainView(title, mainAdapter, {
            delegate?.presenter?.onCloseClick()
        })?.apply {
            invisible()
        }?.animateX(.0f, true)
    }

    /**
     * Shows one question's sub-items, titled with the question's label, and routes each tapped
     * SubQuestion to presenter.checkAnswer.
     */
    override fun showSubQuestions(question: Question) {
        val callback: AutobotSubsRecyclerAdapter.AutobotAdapterCallback = object : AutobotSubsRecyclerAdapter.AutobotAdapterCallback {
            override fun onItemCLick(item: SubQuestion) {
                delegate?.presenter?.checkAnswer(item)
            }
        }
        // Throws on null items, before any view is built.
        val subAdapter: AutobotSubsRecyclerAdapter = AutobotSubsRecyclerAdapter(question.items!!, callback)
        val subView: View? = rootUi?.run {
            autobotMainView(question.label, subAdapter, {
                popBackStack()
            })
        }
        subView?.apply {
            // Same entry as the main screen. When rootUi is null, nothing is pushed on the back
            // stack.
            invisible()
        }?.animateX(.0f, true)
        // Pushed so that the back arrow's popBackStack has this screen to remove.
        addToBackStack(subView)
    }

    /**
     * Shows the answer page without the hidden-then-animated entry used by the list screens.
     */
    override fun showActionAnswer(answer: ActionPayload) {
        val finalView: View? = rootUi?.run {
            autobotFinalView(answer, {
                popBackStack()
            }, {
                delegate?.presenter?.onGotClick()
            })
        }
        addToBackStack(finalView)
    }

    /**
     * Runs only when rootUi is set. It animates the root container's X position, not the current
     * screen's.
     */
    override fun onClose() {
        (rootUi?.owner)?.apply {
            // The end point is the measured width, so a width of 1080 px slides the view from 0 to
            // 1080, which is fully off the right edge. The value 2000 px is used only when this
            // chain yields null.
            val endXVal = rootUi?.owner?.measuredWidth?.toFloat() ?: 2000.0f
            post {
                // The start is 0 dp, which is 0 px at any density.
                ObjectAnimator.ofFloat(this, View.X, context.dpToPx(0.0f).toFloat(), endXVal)
                        .apply {
                            addListener(object : AbstractImplAnimatorListener() {
                                // Tells the presenter that closing has begun, at the first
                                // animation frame.
                                override fun onAnimationStart(animation: Animator) {
                                    delegate?.presenter?.setClosing()
                                }

                                // The fragment is closed only after the slide ends, so the exit
                                // animation is visible.
                                override fun onAnimationEnd(animation: Animator) {
                                    delegate?.presenter?.closeFragment()
                                }
                            })
                        }.start()
            }
        }
    }

    /**
     * Uses the same presenter path as the main screen's back arrow.
     */
    override fun doClose() {
        delegate?.presenter?.onCloseClick()
    }

    override fun showError(errorResponse: ErrorResponse) {
        //TODO: not implemented with UI
    }

    /**
     * Builds a list screen. The title sits in a collapsing app bar above a RecyclerView, and
     * onCloseClick is the back arrow's action.
     */
    private fun ViewManager.autobotMainView(title: CharSequence?, adapter: RecyclerView.Adapter<*>, onCloseClick: View.() -> Unit): View {
        return coordinatorLayout {
            // Makes the screen consume touches so they don't reach a screen underneath.
            isClickable = true
            isFocusable = true
            backgroundColor = ContextCompat.getColor(context, R.color.md_white)
            appBarLayout(R.style.AppTheme_AppBar_Overlay) {
                verticalLayout {
                    imageButton {
                        backgroundResource = getSelectableItemBackgroundResource()
                        imageResource = R.drawable.ic_arrow_back_black_24dp
                        isClickable = true
                        isFocusable = true
                        padding = dip(8)
                        onClick {
                            // The close callback receives the whole screen, not the button
                            onCloseClick(this@coordinatorLayout)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dip(8)
                        leftMargin = dip(8)
                    }
                    textView {
                        textAppearance = R.style.TextDisplay2
                        // Set after textAppearance, so this 32sp size overrides any size in that
                        // style.
                        textSize = 32.0f
                        textColor = Color.parseColor("#212121")
                        text = title
                    }.lparams(matchParent, wrapContent) {
                        leftMargin = dip(24)
                        rightMargin = dip(24)
                        topMargin = dip(8)
                        bottomMargin = dip(16)
                    }
                }.lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = wrapContent
                    // With only the scroll flag, the title scrolls out of view as the list scrolls
                    // and returns only when the list is scrolled back to its top.
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                }
            }.lparams(wrapContent, wrapContent) {
                width = matchParent
                height = wrapContent
                // Elevation exists only on API 21 and above. Setting it to zero removes the app
                // bar's shadow over the list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    elevation = 0f
                }
            }
            recyclerView {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }.lparams(wrapContent, wrapContent) {
                width = matchParent
                height = matchParent
                // Links the list to the app bar, so the list is laid out below it and its
                // scrolling drives the title's collapse.
                behavior = AppBarLayout.ScrollingViewBehavior()
            }
        }
    }

    /**
     * Builds the answer page: a back arrow, a title, the body text, an optional action button and
     * a fixed close button at the bottom.
     */
    private fun ViewManager.autobotFinalView(answer: ActionPayload, onBackClick: () -> Unit, onGotClick: () -> Unit): View {
        return verticalLayout {
            backgroundColor = Color.WHITE
            isClickable = true
            isFocusable = true
            imageButton {
                backgroundResource = getSelectableItemBackgroundResource()
                imageResource = R.drawable.ic_arrow_back_black_24dp
                isClickable = true
                isFocusable = true
                padding = dip(8)
                onClick {
                    // Tracking runs before the pop, so the back click is recorded even though the
                    // page is then removed.
                    delegate?.presenter?.trackBackClick()
                    onBackClick()
                }
            }.lparams(wrapContent, wrapContent) {
                topMargin = dip(8)
                leftMargin = dip(8)
                // A zero weight keeps the arrow at its natural height, so the leftover space goes
                // to the content.
                weight = 0.0f
            }
            verticalLayout {
                topPadding = dip(16)
                leftPadding = dip(24)
                rightPadding = dip(24)
                bottomPadding = dip(24)
                textView {
                    textAppearance = R.style.TextDisplay2
                    textSize = 32.0f
                    textColor = Color.parseColor("#212121")
                    text = answer.title
                    gravity = Gravity.START
                }.lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = wrapContent
                }
                textView {
                    textAppearance = R.style.TextBody1
                    textColor = Color.parseColor("#8d8d8d")
                    text = answer.text
                    gravity = Gravity.START
                }.lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = wrapContent
                    topMargin = dip(16)
                }
                // The action button is built only when the answer has an action.
                answer.action?.apply {
                    // The style comes from the themed context, with defStyleAttr set to 0, so the
                    // button takes ButtonPrimaryGrey instead of the default button style.
                    ankoView({ ctx -> Button(ContextThemeWrapper(ctx, R.style.ButtonPrimaryGrey), null, 0) }, 0) {
                        textAppearance = R.style.TextDisplay4
                        setAllCaps(true)
                        text = answer.action?.text

                        // With no link, the button is still shown but has no click handler.
                        if (answer.action?.link != null) {
                            onClick {
                                rootUi?.let {
                                    it.openDeepLink(answer.action?.link!!)
                                }
                            }
                        }
                    }.lparams(wrapContent, wrapContent) {
                        width = matchParent
                        height = wrapContent
                        minimumHeight = dip(48)
                        topMargin = dip(24)
                    }
                }
            }.lparams(wrapContent, wrapContent) {
                width = matchParent
                height = wrapContent
                // As the only weighted child, this section takes all of the leftover height, which
                // pushes the close button to the bottom of the page.
                weight = 1.0f
            }
            // A full-width button with a margin of 16dp on every side and a minimum height of
            // 48dp.
            ankoView({ ctx -> Button(ContextThemeWrapper(ctx, R.style.ButtonPrimary), null, 0) }, 0) {
                textAppearance = R.style.TextDisplay4
                textColor = Color.parseColor("#ffffff")
                text = context.getString(R.string.autobot_final_close_btn)
                setAllCaps(true)
                // Leaving the page here goes to presenter.onGotClick, not to popBackStack.
                onClick {
                    onGotClick()
                }
            }.lparams(wrapContent, wrapContent) {
                width = matchParent
                height = wrapContent
                minimumHeight = dip(48)
                weight = 0.0f
                margin = dip(16)
            }
        }
    }
}
