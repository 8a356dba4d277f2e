/*
 * Shows a bottom sheet of story filters and saves each change to the server as soon as it is made.
 * onCreateView builds an empty sheet with Anko layout code. loadFilters fetches the filters and
 * adds one row per entry: checkboxes for the `filter` list and radio buttons for the optional
 * `geoFilter` list. Each toggle goes through checkFilters, which updates the id lists in `filters`
 * and calls sendFilters; the result of the last request is kept in isUpdate. Closing hides the
 * sheet, and the behavior callback then asks the Router to clear the stack. onDestroyView reports
 * isUpdate to the listener and logs the final selection.
 */
package com.welvonor.app.presentation.ui.dialogs

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.dialogs.filters.FilterBottomSheetBehavior
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.viper.Interactor

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.math.abs

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.radioButton
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The listener is set only by newInstance and is called once, from onDestroyView, with the last
 * known save result.
 */
class StoryBoardFilterBottomSheetDialog : BaseFragment() {

    companion object {

        /**
         * Event name sent by onViewCreated each time the view is created.
         */
        const val PAGE_VIEW = "pageview_videoStories_filter"

        /**
         * Both keys index `filters` and `filtersSelectors`. FILTER_KEY entries are multi-select
         * checkboxes, and GEO_FILTER_KEY entries are single-select radio buttons.
         */
        private const val FILTER_KEY = "filter"
        private const val GEO_FILTER_KEY = "geoFilter"

        /**
         * The listener is kept only in a field, not in the fragment arguments, so onUpdate reaches
         * it through a safe call.
         */
        fun newInstance(listener: StoryBoardFilterListener) =
                StoryBoardFilterBottomSheetDialog().apply {
                    storyBoardFilterListener = listener
                }
    }

    /**
     * Lazy, so one instance is attached to the sheet in onCreateView and then configured by
     * initBottomSheetBehavior, initRootBlock and onClose.
     */
    val bottomSheetBehavior by lazy {
        FilterBottomSheetBehavior<LinearLayout>()
    }

    /**
     * Set by AndroidSupportInjection in onAttach, before onViewCreated uses trackService and
     * apiService.
     */
    @Inject
    lateinit var funnelResponse: FunnelResponse

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var trackService: TrackService

    /**
     * Set to true when a setStoriesFilter call succeeds and to false when one fails, so the
     * response that arrives last decides what onDestroyView reports.
     */
    private var isUpdate = false

    /**
     * True only while checkFilters sets radio buttons in code, so their change listeners do not
     * call checkFilters again.
     */
    private var isUpdateSelectors = false

    private lateinit var rootBlock: FrameLayout

    private var storyBoardFilterListener: StoryBoardFilterListener? = null

    /**
     * Disposed in onDestroyView so a late onNext cannot add rows to a destroyed view.
     */
    private var filtersDisposable: Disposable? = null

    /**
     * Dimming overlay behind the sheet. It stays gone until the expand animation starts, and its
     * alpha follows the slide offset while the sheet is dragged down.
     */
    private lateinit var backgroundView : View

    /**
     * Content area that holds the header row and the scrolling lists.
     */
    private lateinit var contentBlock: LinearLayout

    /**
     * The view that carries the bottom sheet behavior. It stays invisible until animateExpand
     * starts.
     */
    private lateinit var bottomSheetBlock : LinearLayout

    /**
     * Title of the geo section. It stays gone unless the response has a non-empty geoFilter list.
     */
    private lateinit var geoTitle: FrameLayout

    /**
     * Holds the checkbox rows for the `filter` list. It is empty until loadFilters fills it.
     */
    private lateinit var genderBlock: LinearLayout

    /**
     * Holds the radio button rows. Like geoTitle, it is only shown for a non-empty geoFilter list.
     */
    private lateinit var geoBlock: LinearLayout

    /**
     * Builds the frame, coordinator, overlay and sheet. The sheet holds a drag handle, then a
     * header with a title and a Done button, a divider, and a scrolling column with the gender and
     * geo sections. The sections start empty and are filled by loadFilters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UI {
            /**Root block*/
            rootBlock = frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

                coordinatorLayout {
                    layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)

                    // Tapping the overlay goes through onClose, the same path as the Done button.
                    backgroundView = view {
                        backgroundColor = Color.parseColor("#cc212121")

                        onClick {
                            onClose()
                        }

                        gone()
                    }.lparams(matchParent, matchParent)

                    // Invisible rather than gone keeps the sheet in layout, so initRootBlock can
                    // read its measured height.
                    bottomSheetBlock = verticalLayout {
                        invisible()

                        view {
                            backgroundResource = R.drawable.bg_bottom_sheet_separator
                        }.lparams {
                            gravity = Gravity.CENTER
                            topMargin = dip(60)
                            bottomMargin = dip(8)
                            width = dip(48)
                            height = dip(6)
                        }

                        /**Content block*/
                        contentBlock = verticalLayout {
                            backgroundResource = R.drawable.bg_bottom_sheet_dialog
                            topPadding = dip(18)

                            // The content consumes taps, so a tap on the sheet never reaches
                            // backgroundView underneath, which would close it.
                            isClickable = true
                            isFocusable = true

                            frameLayout {
                                textView {
                                    textAppearance = R.style.TextDisplay4
                                    text = context.getString(R.string.filters)
                                    isAllCaps = false
                                    textSize = 17f
                                    gravity = Gravity.CENTER
                                }.lparams(wrapContent, wrapContent){
                                    gravity = Gravity.CENTER
                                }

                                textView {
                                    text = context.getString(R.string.done)
                                    isAllCaps = true
                                    textSize = 15f

                                    isClickable = true
                                    isFocusable = true
                                    typeface = android.graphics.Typeface.create("sans-serif", Typeface.BOLD)
                                    textColor = Color.parseColor("#7d31ff")
                                    backgroundResource = selectableItemBackgroundResource

                                    // Done only hides the sheet. Every change has already been
                                    // sent by checkFilters.
                                    onClick {
                                        onClose()
                                    }
                                }.lparams(wrapContent, wrapContent){
                                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                    marginEnd = dip(16)
                                }
                            }.lparams(matchParent, dip(30)){
                                bottomMargin = dip(14)
                            }

                            view {
                                backgroundColor = Color.parseColor("#eaeaea")
                            }.lparams(matchParent, dip(1))

                            nestedScrollView {

                                verticalLayout {

                                    frameLayout {

                                        leftPadding = dip(20)
                                        rightPadding = dip(20)

                                        layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                                            topMargin = dip(26)
                                        }

                                        textView{
                                            textSize = 15f
                                            textColor = Color.parseColor("#8d8d8d")
                                            gravity = Gravity.START
                                            text = getString(R.string.gender)
                                        }

                                        topPadding = dip(6)
                                        bottomPadding = dip(4)

                                    }

                                    // Rows are added by generateFilterView when the response
                                    // arrives.
                                    genderBlock = verticalLayout {
                                    }.lparams(matchParent, wrapContent){
                                        bottomMargin = dip(26)
                                    }

                                    geoTitle = frameLayout {

                                        leftPadding = dip(20)
                                        rightPadding = dip(20)

                                        textView{
                                            textSize = 15f
                                            textColor = Color.parseColor("#8d8d8d")
                                            gravity = Gravity.START
                                            text = context.getString(R.string.story_filters_sgow_from)
                                        }

                                        topPadding = dip(6)
                                        bottomPadding = dip(4)

                                        gone()
                                    }

                                    // Kept gone together with geoTitle until loadFilters finds geo
                                    // filters.
                                    geoBlock = verticalLayout {
                                        gone()
                                    }.lparams(matchParent, wrapContent){
                                        bottomMargin = dip(26)
                                    }

                                }.lparams(matchParent, wrapContent)
                            }.lparams(matchParent, wrapContent)

                        }.lparams(matchParent, wrapContent)

                    }.lparams(matchParent, wrapContent){
                        // CoordinatorLayout hands dragging and state changes of this child to
                        // bottomSheetBehavior.
                        gravity = gravityBottom
                        behavior = bottomSheetBehavior
                    }
                }
            }
        }.view
    }

    /**
     * Adds to parent a row with the filter name (weight 1) and a selector at the end, followed by
     * a 1dp divider inset by 20dp. isGeo chooses a RadioButton or a CheckBox. The selector's id is
     * filter.id, which checkFilters and checkForUnchecked use to find it. generatedSelector
     * receives the new widget so the caller can register it. Exactly one of its two arguments is
     * non-null.
     */
    internal fun generateFilterView(parent: ViewManager, filter: StoryResponse.Filter, isGeo: Boolean, generatedSelector: ((CheckBox?, RadioButton?) -> Unit)): View =
            parent.verticalLayout {

                // Set inside the selector's builder, before any click can happen, so a tap on the
                // row toggles the widget inside that row.
                var selector: View? = null

                linearLayout {

                    orientation = LinearLayout.HORIZONTAL
                    topPadding = dip(23)
                    bottomPadding = dip(21)
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    backgroundResource = selectableItemBackgroundResource

                    // Changing isChecked fires the selector's change listener, so tapping the row
                    // follows the same path as tapping the selector.
                    onClick {
                        if (selector is CheckBox) {
                            (selector as CheckBox).isChecked = !(selector as CheckBox).isChecked
                        } else if (selector is RadioButton) {
                            (selector as RadioButton).isChecked = !(selector as RadioButton).isChecked
                        }
                    }

                    textView {
                        text = filter.name
                        textSize = 17f
                        textColor = Color.BLACK
                        gravity = Gravity.CENTER_VERTICAL
                        leftPadding = dip(24)
                    }.lparams(wrapContent, matchParent){
                        weight = 1f
                    }

                    // The radio buttons are in separate rows and not in a RadioGroup, so single
                    // selection is kept by checkFilters.
                    if (isGeo) {
                        radioButton {
                            id = filter.id
                            selector = this
                            // Set before the listener is attached, so the server's initial
                            // selection does not trigger checkFilters.
                            isChecked = filter.selected
                            // Any state change, check or uncheck, is handled as a selection of
                            // this id, unless the change was made by checkFilters itself.
                            setOnCheckedChangeListener { _, _ ->
                                if (!isUpdateSelectors) {
                                    checkFilters(GEO_FILTER_KEY, filter.id)
                                }
                            }
                            generatedSelector(null, this)
                        }.lparams(wrapContent, wrapContent) {
                            weight = 0f
                            marginEnd = dip(20)
                        }
                    } else {
                        checkBox {
                            id = filter.id
                            // Set before the listener is attached, for the same reason as the
                            // radio button.
                            isChecked = filter.selected
                            selector = this
                            // Every change, from the user or from code, reaches checkFilters. It
                            // decides from `filters` whether the change is an add or a removal.
                            setOnCheckedChangeListener { _, _ ->
                                checkFilters(FILTER_KEY, filter.id)
                            }
                            generatedSelector(this, null)
                        }.lparams(wrapContent, wrapContent) {
                            weight = 0f
                            marginEnd = dip(20)
                        }
                    }
                }

                view {

                    backgroundColor = Color.parseColor("#eaeaea")

                }.lparams(matchParent, dip(1)) {
                    marginEnd = dip(20)
                    marginStart = dip(20)
                }
            }

    /**
     * The page view is tracked first. The callback is attached before loadFilters can reach
     * initRootBlock and change the sheet's state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackService.trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)
        initBottomSheetBehavior()
        loadFilters()
    }

    private fun initBottomSheetBehavior() {
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // slideOffset runs from 0 down to -1 as the sheet moves toward hidden. For example,
            // -0.25 gives an overlay alpha of 0.75. Positive offsets leave the alpha unchanged.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset < 0){
                    backgroundView.alpha = 1 - abs(slideOffset)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding is the only way out, whether by dragging, tapping the overlay or pressing
                // Done.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    (activity as? Router)?.clearStackFragment()
                }
            }
        })
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, because onNext
     * builds views. Selected ids are copied into `filters` so the map matches the checked widgets
     * before any user change. An error, or an empty `filter` list, shows a toast and leaves the
     * screen.
     */
    private fun loadFilters(){
        filtersDisposable = apiService.getStoriesFilter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onError = {
                            AnalyticsLogger.logException(it)
                            Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
                            (activity as? Router)?.clearStackFragment()
                        },
                        onComplete = {

                        },
                        onNext = {
                            if (it.filter.isNotEmpty()){
                                for (filter in it.filter){
                                    if (filter.selected) filters[FILTER_KEY]?.add(filter.id)
                                    // The callback registers each checkbox under FILTER_KEY, so
                                    // checkForUnchecked can count checked boxes later.
                                    generateFilterView(genderBlock, filter, false){ checkBox, _ ->
                                        checkBox?.let {
                                            filtersSelectors[FILTER_KEY]?.add(it)
                                        }
                                    }
                                }

                                // A null or empty geoFilter leaves the geo section hidden.
                                it.geoFilter?.let {
                                    if (it.isNotEmpty()){
                                        geoTitle.visible()
                                        geoBlock.visible()
                                        for (filter in it){
                                            if (filter.selected) filters[GEO_FILTER_KEY]?.add(filter.id)
                                            generateFilterView(geoBlock, filter, true) { _, radioButton ->
                                                radioButton?.let {
                                                    filtersSelectors[GEO_FILTER_KEY]?.add(it)
                                                }
                                            }
                                        }
                                    }
                                }

                                // Called after all rows are added, so the height measured in the
                                // posted block includes them.
                                initRootBlock()
                            } else {
                                // An empty `filter` list is treated as a failure even if geo
                                // filters are present.
                                Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
                                (activity as? Router)?.clearStackFragment()
                            }
                        }

                )
    }

    /**
     * post waits for a layout pass, so bottomSheetBlock.height is measured. Setting peekHeight to
     * the full height and skipping the collapsed state means the sheet is either fully open or
     * hidden. The sheet and overlay appear when the slide-in animation starts.
     */
    internal fun initRootBlock() {
        bottomSheetBlock.post {
            bottomSheetBehavior.peekHeight = bottomSheetBlock.height
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isSkipCollapsed = true
            bottomSheetBehavior.isHideable = true

            animateExpand {
                // Once shown, the root consumes touches that no child handles, so they do not
                // reach views behind this fragment.
                rootBlock.isClickable = true
                rootBlock.isFocusable = true
                rootBlock.isFocusableInTouchMode = true

                bottomSheetBlock.visible()
                backgroundView.animAlpha(true,100)
            }
        }
    }

    /**
     * Slides the sheet from translationY equal to its height up to 0 over 300 ms. For example, a
     * 900 px sheet starts 900 px lower, fully below its resting place. When there is no context,
     * nothing runs, onStart is never called, and the sheet stays invisible.
     */
    internal fun animateExpand(onStart: () -> Unit) {
        if (context != null) {
            val animation = ObjectAnimator.ofFloat(bottomSheetBlock, View.TRANSLATION_Y, bottomSheetBlock.height.toFloat(), 0f)
                    .apply {
                        interpolator = DecelerateInterpolator()
                        duration = 300
                    }

            animation.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    onStart.invoke()
                }
            })

            animation.start()
        }
    }

    /**
     * Sends the current lists for both keys. The request is queued once per change, so quick taps
     * send several requests, and isUpdate is set asynchronously by each response.
     */
    private fun sendFilters(){
        if (filters.isNotEmpty()){
            apiService.setStoriesFilter(filters[FILTER_KEY], filters[GEO_FILTER_KEY]).enqueue(MiddlewareResponse.getResponseListener(
                    object : RequestListener() {
                        override fun onSuccess(response: String) {
                            isUpdate = true
                        }

                        override fun onFailure(error: ErrorResponse) {
                            isUpdate = false
                        }

                    }))
        } else {
            isUpdate = false
        }
    }

    /**
     * For checkboxes, an id not yet in the list is added. An id already in the list is removed
     * only if another checkbox is still checked. Example: with [3, 5] checked, unchecking 5 leaves
     * 3 checked, so the list becomes [3] and is sent. Then unchecking 3 finds no other checked
     * box, so box 3 is checked again and nothing is sent.
     */
    private fun checkFilters(key: String, id: Int){
        if (key == FILTER_KEY) {
            if (filters[key]?.contains(id) != true || checkForUnchecked(key, id)) {
                if (filters[key]?.contains(id) == true){
                    filters[key]?.remove(id)
                } else {
                    filters[key]?.add(id)
                }
                sendFilters()
            } else filtersSelectors[key]?.firstOrNull { (it as? CheckBox)?.id == id }?.apply {
                // the last checked filter can't be unchecked
                (this as? CheckBox)?.isChecked = true
            }
        } else if (key == GEO_FILTER_KEY) {
            // For radio buttons, only the button with the matching id stays checked and the list
            // is replaced by that single id. The flag keeps these changes made in code from
            // calling checkFilters again.
            isUpdateSelectors = true

            filtersSelectors[key]?.forEach {
                if (it is RadioButton) {
                    it.isChecked = it.id == id
                }
            }
            filters[key]?.clear()
            filters[key]?.add(id)
            sendFilters()
            isUpdateSelectors = false
        }
    }

    /**
     * Returns true when any registered checkbox other than id is checked, and false when none is
     * or none is registered. The return inside forEach exits the whole function. The result
     * reflects widget state, which the listener sees after the change.
     */
    private fun checkForUnchecked(key: String, id: Int): Boolean {
        return filtersSelectors[key]?.run {
            if (isNotEmpty()) {
                filtersSelectors[key]?.forEach {
                    if (it is CheckBox) {
                        if (it.id != id && it.isChecked) {
                            return true
                        }
                    }
                }
            }
            return false
        } ?: false
    }

    /**
     * Selected ids per key. Sent by sendFilters and logged in onDestroyView. Both keys always
     * exist, so the safe calls find a list.
     */
    private var filters = hashMapOf( FILTER_KEY to arrayListOf<Int>(), GEO_FILTER_KEY to arrayListOf<Int>())
    /**
     * Selector widgets per key, added through generatedSelector. They are typed Any, so every use
     * checks with is or as.
     */
    private var filtersSelectors = hashMapOf(FILTER_KEY to arrayListOf<Any>(), GEO_FILTER_KEY to arrayListOf<Any>())

    override fun onDestroyView() {
        // Disposed first, so a response still in flight cannot build rows after the view is gone.
        filtersDisposable?.dispose()
        filtersDisposable = null
        // Logs the final selection as JSON, then a close event, on every view destruction.
        trackService.trackEvent("click_videoStories_filter_confirm", filters.toJson())
                .enqueue(Interactor.mDefaultCallback)
        trackService.trackEvent("click_videoStories_filter_close")
                .enqueue(Interactor.mDefaultCallback)

        // Drops the references to the destroyed widgets.
        filtersSelectors.clear()
        // A save response that arrives after this point still changes isUpdate, but it is no
        // longer reported.
        storyBoardFilterListener?.onUpdate(isUpdate)

        super.onDestroyView()
    }

    override fun onCloseClick(): Boolean {
        // Closing goes through the same hide path as Done and the overlay.
        onClose()
        return true
    }

    internal fun onClose() {

        // Hiding must be allowed, or the behavior does not accept STATE_HIDDEN.
        if (!bottomSheetBehavior.isHideable) {
            bottomSheetBehavior.isHideable = true
        }
        // The hide animation ends in the callback's STATE_HIDDEN branch.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the fields are ready for onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

}
