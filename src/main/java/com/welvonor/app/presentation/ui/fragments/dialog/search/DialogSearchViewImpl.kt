/*
 * Builds a full-screen search dialog in code with Anko: a card holding a back button, a text
 * field, a small spinner and a clear button, above a list that starts out showing skeleton
 * placeholder rows. Typed text is debounced by 400 ms before it reaches the presenter's search,
 * while the keyboard's done action searches at once. The presenter then calls back into the
 * DialogSearchView methods to show results, an empty state or an error. Empty and error views are
 * added to rootUi and kept in two nullable fields, so each new state first removes the previous
 * one. The first load of results starts only after the slide-in animation ends.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.search

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvonor.app.R
import com.welvonor.app.data.util.debounce
import com.welvonor.app.data.util.onTextChanged
import com.welvonor.app.presentation.ui.adapters.recycle.dialog.DialogSearchAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.dialog.DialogSearchSkeletonAdapter
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.createExtendedDelegate
import com.welvonor.app.presentation.ui.utils.anko.errorStateWithButton
import com.welvonor.app.presentation.ui.utils.anko.goFinderEmptyState
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.openKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onTouch
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class DialogSearchViewImpl : ExtendedAnkoComponent<Any, FrameLayout>(), DialogSearchView {
    /**
     * Each holds the support view currently attached to rootUi, or null when none is shown;
     * clearSupportViews uses them to remove exactly what was added.
     */
    private var emptyState: View? = null
    private var errorState: View? = null

    lateinit var edit: EditText
    lateinit var btnClear: ImageButton
    lateinit var progress: ProgressBar
    lateinit var recycler: RecyclerView
    lateinit var skeleton: RecyclerSkeleton

    override fun createView(ui: AnkoContext<Any>) = with(ui) {
        // Must come first: every listener built below reaches the presenter by casting delegate to
        // DialogSearchFragment, and if that cast fails each call silently does nothing.
        delegate = owner

        frameLayout {
            backgroundColor = Color.WHITE
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            // A clickable, focusable root consumes touches, so taps on empty areas of the dialog
            // don't fall through to views underneath.
            isClickable = true
            isFocusable = true

            val card = cardView {
                radius = dip(2).toFloat()
                cardElevation = dip(4).toFloat()
                layoutParams = FrameLayout.LayoutParams(matchParent, dip(48)).apply {
                    leftMargin = dip(8)
                    rightMargin = dip(8)
                    topMargin = dip(8)
                }

                horizontalLayout {
                    imageButton {
                        padding = dip(8)
                        imageResource = R.drawable.ic_arrow_back_black_24dp
                        backgroundResource = selectableItemBackgroundBorderlessResource
                        onClick { close() }
                    }.lparams {
                        leftMargin = dip(8)
                        weight = 0f
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    edit = ankoView({ FocusChangableEditText(it) }, theme = 0) {
                        background = null
                        typeface = ResourcesCompat.getFont(context, R.font.roboto)
                        textSize = 16f
                        textColor = Color.parseColor("#de000000")
                        hint = string(R.string.dilog_search_edit_hint)
                        singleLine = true
                        imeOptions = EditorInfo.IME_ACTION_DONE

                        (delegate as? DialogSearchFragment)?.presenter?.mainScope?.launch {
                            this@ankoView.onTextChanged()
                                .debounce(400, TimeUnit.MILLISECONDS)
                                .consumeEach {
                                    showProgress()
                                    (delegate as? DialogSearchFragment)?.presenter?.search(it)
                                }
                        }

                        // The done action skips the debounce and searches immediately, but only
                        // for non-empty text; it also hides the keyboard. Other action codes are
                        // ignored.
                        imeActionLister = object : FocusChangableEditText.OnImeActionListener {
                            override fun onAction(actionCode: Int) {
                                if (actionCode == EditorInfo.IME_ACTION_DONE && !text.isNullOrEmpty()) {
                                    showProgress()
                                    (delegate as? DialogSearchFragment)?.presenter?.search(text.toString())
                                    closeKeyboard()
                                }
                            }
                        }

                        // Back and enter only hide the keyboard here; searching on confirm is left
                        // to the IME action listener above.
                        mKeyDetector = object : FocusChangableEditText.KeyDetector {
                            override fun onKeyDetected(keyCode: Int) {
                                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ENTER) {
                                    closeKeyboard()
                                }
                            }
                        }

                        // Gives the field focus as soon as it is built; the soft keyboard itself
                        // is opened only by requestFocusOnEdit.
                        requestFocus()
                    }.lparams {
                        width = wrapContent
                        height = matchParent
                        leftMargin = dip(24)
                        rightMargin = dip(4)
                        gravity = Gravity.CENTER_VERTICAL
                        weight = 1f
                    }

                    // Starts hidden; showProgress reveals it when a search is sent, and
                    // hideProgress hides it again from the empty and error paths.
                    progress = progressBar(android.R.attr.progressBarStyle) {
                        invisible()
                    }.lparams {
                        width = dip(16)
                        height = dip(16)
                        gravity = Gravity.CENTER
                        rightMargin = dip(4)
                    }

                    btnClear = imageButton {
                        imageResource = R.drawable.ic_cancel_black_24dp
                        backgroundResource = selectableItemBackgroundBorderlessResource
                        padding = dip(8)

                        // Only empties the field; it doesn't touch the spinner, the list or any
                        // support view directly.
                        onClick { edit.text.clear() }
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }.lparams {
                    width = matchParent
                    height = matchParent
                }
            }

            recycler = recyclerView {
                clipToPadding = false
                verticalPadding = dip(16)

                // The skeleton is shown immediately, so placeholder rows fill the list until
                // showRecentSearchResults hides it and installs the real adapter.
                skeleton = getSkeleton(LinearLayoutManager(ui.ctx), 0)
                        .also { it.anotherSkeletonAdapter = DialogSearchSkeletonAdapter() }.apply { show() }

                // Any touch on the list dismisses the keyboard and clears the field's focus.
                onTouch { _, _ ->
                    closeKeyboard()
                }
            }.lparams {
                width = matchParent
                height = matchParent

                // Place the list right below the search card once it is laid out
                val layoutParams = this
                // card.bottom is only known after layout, so this is posted. With the card's 8dp
                // top margin and 48dp height, the list ends up starting 56dp below the top.
                card.post {
                    layoutParams.topMargin = card.bottom
                }
            }
        }.apply {
            // rootUi must be set before any state method runs; they all use rootUi?. and do
            // nothing while it is null.
            rootUi = AnkoContext.createExtendedDelegate(this)
            addToBackStack(this)
        }
    }

    fun requestFocusOnEdit() {
        edit.requestFocus()
        rootUi?.ctx?.openKeyBoard(edit)
    }

    /**
     * Hides the keyboard, drops focus and re-subscribes the fragment to key events. It is reached
     * from the IME action, the key detector, list touches, showError and close, so the
     * subscription may be requested many times.
     */
    fun closeKeyboard() {
        rootUi?.ctx?.closeKeyBoard(edit)
        edit.clearFocus()
        (delegate as? DialogSearchFragment)?.subscribeOnKeyEvents()
    }

    /**
     * Removes whichever support views exist, then nulls both fields so a later call doesn't try to
     * remove them again.
     */
    private fun clearSupportViews() {
        if (emptyState != null) rootUi?.removeView(emptyState!!)
        if (errorState != null) rootUi?.removeView(errorState!!)

        emptyState = null
        errorState = null
    }

    override fun showRecentSearchResults(adapter: DialogSearchAdapter) {
        // Sets the Glide request manager only once per adapter. The cast to Fragment throws if
        // delegate is null or not a Fragment.
        if (adapter.glide == null)
            adapter.glide = Glide.with(delegate!! as Fragment)

        // Hiding the skeleton is deferred to the next animation frame; hide is given the real
        // adapter to show in place of the placeholders.
        rootUi?.owner?.postOnAnimation { skeleton.hide(adapter) }
    }

    override fun emptyList() {
        clearSupportViews()
        recycler.gone()

        // Defaults to false whenever the presenter, preferences or funnel settings are missing;
        // the flag chooses which variant of the empty state is built.
        val isRealFinder =
                (delegate as? DialogSearchFragment)?.presenter?.preferencesHelper?.funnelSettings?.realFinder
                        ?: false
        // The empty state's action closes this dialog before asking the presenter to open the
        // finder.
        emptyState = rootUi?.goFinderEmptyState(isRealFinder) {
            close()
            (delegate as? DialogSearchFragment)?.presenter?.gotoFinder()
        }

        hideProgress()
    }

    override fun hideEmptyState() {
        recycler.visible()
        clearSupportViews()
    }

    override fun showError() {
        clearSupportViews()
        recycler.gone()

        // The retry action shows the list again, reloads results and removes this error view
        // itself. The errorState field keeps its reference until the next clearSupportViews.
        errorState = rootUi?.errorStateWithButton {
            recycler.visible()
            (delegate as? DialogSearchFragment)?.presenter?.loadSearchResults()
            rootUi?.removeView(it)
        }

        // The keyboard is hidden so the error view and its button aren't covered.
        closeKeyboard()
        hideProgress()
    }

    override fun hideProgress() = progress.invisible()
    fun showProgress() = progress.visible()
    override fun close() {
        // The keyboard is closed before the back-stack pop, while edit is still attached.
        closeKeyboard()
        popBackStack()
    }

    /**
     * Forwards the close event to the presenter without touching any views.
     */
    override fun doClose() {
        (delegate as? DialogSearchFragment)?.presenter?.onClose()
    }

    override fun playAddToBackStackAnimation(view: View) {
        // Kept invisible until the animation starts, so the view isn't seen at its final place
        // before sliding in.
        view.visibility = View.INVISIBLE
        val leftToRight = false

        // Posted so measuredWidth is known. With leftToRight false the start X is the view's own
        // width, e.g. a 1080px-wide view slides from X=1080 to X=0.
        view.post {
            val xFrom = if (leftToRight) -view.measuredWidth else view.measuredWidth
            ObjectAnimator.ofFloat(view, View.X, xFrom.toFloat(), view.context.dpToPx(0f).toFloat())
                .apply {
                    addListener(object: AbstractImplAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            view.visibility = View.VISIBLE
                        }
                    })
                    // Results are loaded only after the slide finishes; until then the skeleton
                    // rows stay on screen.
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            (delegate as? DialogSearchFragment)?.presenter?.loadSearchResults()
                        }
                    })
                    start()
                }
        }
    }
}
