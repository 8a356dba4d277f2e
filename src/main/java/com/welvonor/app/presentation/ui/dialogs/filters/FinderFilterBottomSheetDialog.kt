/*
 * Shows an extended-filters panel as a full-screen fragment built with Anko: a sheet slides up
 * over a dimmed backdrop and holds a recycler of filters. The injected presenter is attached in
 * onViewCreated, gets the activity as router plus the close listener, and calls back through the
 * FinderFilterView methods: initFilters hands over the adapter, showSelectSection slides a
 * checkbox list over the recycler, and initDistanceListeners wires the distance bar. Back and
 * backdrop taps go through onCloseClick, which closes the permission prompt first, then an open
 * section, then the whole sheet. Location permission and GPS results go to a LocationHelper, and a
 * usable location is sent to the API before the helper stops.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import com.welvonor.app.data.model.pojo.utility.PermisstionType
import com.welvonor.app.presentation.ui.adapters.recycle.ExtendedFilterSkeletonAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.FinderFilterRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.anko.permissionRequestDialog
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.location.BaseLocationHelper
import com.welvonor.app.presentation.ui.utils.location.LocationHelper
import com.welvonor.app.presentation.ui.utils.anko.*
import com.welvonor.app.presentation.ui.utils.ui.*
import com.welvonor.app.presentation.ui.utils.getAddressString
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import com.welvonor.app.viper.Interactor

import javax.inject.Inject

import kotlin.math.abs

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick

class FinderFilterBottomSheetDialog : BaseFragment(), AnkoComponent<FinderFilterBottomSheetDialog>,
    FinderFilterView, BaseLocationHelper.OnLocationHelperListener {

    companion object {
        /**
         * Request code given to LocationHelper and matched in onActivityResult for the
         * location-settings result.
         */
        const val LOCATION_REQUEST_CODE = 211
        const val PAGE_VIEW = "pageview_filter"
        /**
         * Stores the listener in a plain field; onViewCreated later passes it to the presenter, so
         * it has to be set before the view is created.
         */
        fun newInstance(onFragmentCloseListener: OnExtendFiltersCloseListener? = null) : FinderFilterBottomSheetDialog {
            val dialog = FinderFilterBottomSheetDialog()
            dialog.onFragmentCloseListener = onFragmentCloseListener
            return dialog
        }
    }
    private var onFragmentCloseListener: OnExtendFiltersCloseListener? = null

    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    @Inject
    lateinit var presenter: FinderFilterPresenter

    /**
     * Dimmed full-screen backdrop behind the sheet; tapping it acts like back, and its alpha
     * follows the sheet's drag and its open and close animations.
     */
    internal lateinit var backgroundView: View
    private lateinit var containerView: LinearLayout
    private lateinit var backBtn: ImageButton
    private lateinit var clearBtn: TextView
    private lateinit var doneBtn: TextView
    private lateinit var filtersSkeleton: RecyclerSkeleton

    private lateinit var mainTitle: TextView
    private lateinit var filtersRecyclerView: RecyclerView
    private lateinit var rootSheetView: FrameLayout

    /**
     * Non-null while a section overlay is shown; onCloseClick uses it to decide whether back
     * closes the section or the whole sheet.
     */
    internal var sectionView: View? = null
    /**
     * Non-null while the location-permission prompt covers the sheet; onCloseClick checks it
     * before sectionView.
     */
    internal var permView: View? = null

    /**
     * Created on first use inside createView's lparams, where it is attached to the container;
     * initBottomSheetBehavior adds its callback later, from onViewCreated.
     */
    internal val bottomSheetBehavior: FilterBottomSheetBehavior<LinearLayout> by lazy { FilterBottomSheetBehavior<LinearLayout>() }

    /**
     * Built on first use with this fragment as both host and listener.
     */
    internal val locationHelper: LocationHelper by lazy { LocationHelper(this,this,LOCATION_REQUEST_CODE) }
    /**
     * Set while a section slides in or out; showSelectSection returns early while it is true, so a
     * second tap cannot stack another overlay mid-slide.
     */
    internal var isSectionClicked = false
    /**
     * Read once and then kept, so createView and initFilters always take the same branch. The
     * skeleton is created only when this is false, and initFilters uses the skeleton only in that
     * case.
     */
    private val isLocalFiltersLoaded: Boolean by lazy {
        preferencesHelper.extendedFilterResponse != null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returns no view when the fragment has no context.
        if (context == null) return null
        return createView(AnkoContext.create(context!!, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the router and listener are set. The sheet callback is added
        // only now, after createView has already attached the behavior to the container.
        presenter.attachView(this)
        activity?.run { presenter.setRouter(this as MainRouter) }
        presenter.listener = onFragmentCloseListener
        initBottomSheetBehavior()
    }

    /**
     * The layout has a clickable root frame and a coordinator holding the backdrop and the sheet
     * container. Inside the sheet are a header row (back, title, reset, done), a divider, and a
     * frame that hosts the filter recycler and any overlays. The container starts gone and only
     * becomes visible in the slide-in animation's start callback.
     */
    override fun createView(ui: AnkoContext<FinderFilterBottomSheetDialog>): View {
        val primaryGreen = Color.parseColor("#7d31ff")
        val font500 = Typeface.create("sans-serif", Typeface.BOLD)

        return with(ui) {
            frameLayout {
                // Clickable so touches do not reach whatever lies below. Focusable in touch mode
                // so the requestFocus calls on this root have a target.
                isClickable = true
                isFocusable = true
                isFocusableInTouchMode = true
                lparams(matchParent, matchParent)
                coordinatorLayout {
                    lparams(matchParent, matchParent)
                    backgroundView = view {
                        backgroundColor = Color.parseColor("#cc212121")
                        // A backdrop tap takes the same path as the back button.
                        onClick { onCloseClick() }
                        // Stays hidden until animateCollapse's start callback fades it in.
                        gone()
                    }.lparams(matchParent, matchParent)

                    containerView = verticalLayout {
                        gone()
                        // slide the sheet in from the bottom once it has been laid out
                        post {
                            // Posted so the container is in the hierarchy before it animates; the
                            // start callback shows it and fades the backdrop in over 300 ms, the
                            // same length as the slide.
                            animateCollapse(true, onStart = {
                                visibility = View.VISIBLE
                                backgroundView.animAlpha(true, 300)
                            }) {}
                        }
                        // Handle bar above the sheet body; the empty top margin above it stays
                        // part of the non-clickable container.
                        view {
                            background = ContextCompat.getDrawable(context, R.drawable
                                .bg_bottom_sheet_separator)
                        }.lparams {
                            this.width = dip(48)
                            this.height = dip(6)
                            this.gravity = Gravity.CENTER
                            this.topMargin = dip(54)
                            this.bottomMargin = dip(8)
                        }

                        verticalLayout {
                            background = ContextCompat.getDrawable(context,
                                R.drawable.bg_bottom_sheet_dialog)
                            topPadding = dip(10)
                            // Clickable so taps on the sheet body stop here instead of reaching
                            // the backdrop's close handler.
                            isClickable = true
                            isFocusable = true

                            // Header row whose four children each have zero width and weight 1, so
                            // they split the width equally.
                            ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                                relativeLayout {
                                    backBtn = imageButton {
                                        backgroundResource =
                                                selectableItemBackgroundResource
                                        imageResource = R.drawable.ic_arrow_back_black_24dp
                                        isClickable = true
                                        isFocusable = true
                                        leftPadding = dip(8)
                                        rightPadding = dip(8)
                                        // Starts invisible; showSelectSection shows it and closing
                                        // a section hides it again.
                                        invisible()
                                        onClick { onCloseClick() }
                                    }.lparams(wrapContent, matchParent)
                                            { gravity = Gravity.START or Gravity.CENTER_VERTICAL }
                                }.lparams {
                                    width = 0
                                    height = matchParent
                                    weight = 1f
                                    marginStart = dip(16)
                                }

                                mainTitle = ankoView({ AppCompatTextView(it) }, theme = 0) {
                                    textAppearance = R.style.TextDisplay4
                                    text = context.getString(R.string.filters)
                                    isAllCaps = false
                                    textSize = 17f
                                    gravity = gravityCenter
                                    // Title text shrinks from 17 sp toward 9 sp in 2 sp steps when
                                    // a long section title does not fit its quarter of the row.
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                        this, 9, 17, 2, TypedValue.COMPLEX_UNIT_SP
                                    )
                                }.lparams(height = matchParent, width = 0) { weight = 1f }

                                clearBtn = ankoView({ AppCompatTextView(it) }, theme = 0) {
                                    text = context.getString(R.string.reset)
                                    isAllCaps = true
                                    textSize = 15F
                                    isClickable = true
                                    isFocusable = true
                                    typeface = font500
                                    textColor = primaryGreen
                                    gravity = gravityRight + gravityCenterVertical
                                    backgroundResource = selectableItemBackgroundResource
                                    maxLines = 1
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                        this, 9, 15, 2, TypedValue.COMPLEX_UNIT_SP
                                    )
                                    // Starts hidden; showSelectSection decides when it appears and
                                    // replaces its click handler for each section it opens.
                                    gone()
                                }.lparams(0, matchParent) {
                                    marginEnd = dip(16)
                                    weight = 1f
                                }

                                doneBtn = ankoView({ AppCompatTextView(it) }, theme = 0) {
                                    text = context.getString(R.string.done)
                                    isAllCaps = true
                                    textSize = 15F
                                    isClickable = true
                                    isFocusable = true
                                    typeface = font500
                                    textColor = primaryGreen
                                    maxLines = 1
                                    backgroundResource = selectableItemBackgroundResource
                                    padding = dip(8)
                                    gravity = gravityRight + gravityCenterVertical
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                        this, 9, 15, 2, TypedValue.COMPLEX_UNIT_SP
                                    )
                                    // Applies the selection through the presenter first, then
                                    // slides the sheet away and clears the fragment stack.
                                    onClick {
                                        presenter.applyFilters()
                                        onClose()
                                    }
                                }.lparams(0, matchParent) {
                                    marginEnd = dip(16)
                                    weight = 1f
                                }
                            }.lparams(height = dip(40), width = matchParent)

                            view { backgroundColor = Color.parseColor("#eaeaea") }.lparams(matchParent,
                                dip(1))

                            rootSheetView = frameLayout {
                                filtersRecyclerView = recyclerView {
                                    this.clipToPadding = false
                                    this.overScrollMode = View.OVER_SCROLL_NEVER
                                    // With a cached response the recycler gets a plain layout
                                    // manager and initFilters sets the adapter directly. Otherwise
                                    // a skeleton placeholder shows until initFilters swaps in the
                                    // real adapter.
                                    if (isLocalFiltersLoaded) layoutManager =
                                            LinearLayoutManager(this.context)
                                    else {
                                        filtersSkeleton = getSkeleton(LinearLayoutManager(this.context), 0).apply {
                                            this.anotherSkeletonAdapter =
                                                ExtendedFilterSkeletonAdapter()
                                        }
                                        filtersSkeleton.show()
                                    }
                                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                        override fun onScrolled(
                                            recyclerView: RecyclerView, dx: Int, dy: Int
                                        ) {
                                            // Any vertical scroll moves focus back to the root
                                            // view.
                                            if (dy != 0) updateFocusView()
                                        }
                                    })
                                }.lparams(matchParent, matchParent)
                            }.lparams {
                                height = matchParent
                                width = matchParent
                            }
                        }.lparams(width = matchParent, height = matchParent)
                    }.lparams{
                        this.width = matchParent
                        this.height = matchParent
                        this.gravity = gravityBottom
                        // Peek height equals the screen height, and the collapsed state is
                        // skipped, so a drag down from expanded hides the sheet instead of resting
                        // halfway.
                        bottomSheetBehavior.run {
                            this.peekHeight = context.screenHeightPx()
                            this.state = BottomSheetBehavior.STATE_EXPANDED
                            this.isHideable = true
                            this.skipCollapsed = true
                            this@lparams.behavior = this
                        }
                    }
                }
            }
        }
    }

    /**
     * Slides a checkbox list for one section over the recycler and connects it to the presenter.
     * It returns at once while a slide is running and builds nothing for a null or empty list.
     * Each user change to a checkbox re-sends the state of every box: checked ones through
     * addSelectItem and unchecked ones through removeSelectedValue, with checkIsActive passed
     * along to report back.
     */
    override fun showSelectSection(
        position: Int, key: String, title: String, isMultiSelect: Boolean,
        selectSection: ExtendedFiltersResponse.SelectSection, checkIsActive: (isActive: Boolean) -> Unit
    ) {
        if (isSectionClicked) return
        val data = selectSection.data

        if (!data.isNullOrEmpty()) {
            // Added to rootSheetView on top of the recycler, filling it with an opaque white
            // background; clickable so taps do not reach the list underneath.
            sectionView = rootSheetView.verticalLayout {
                isClickable = true
                isFocusable = true
                backgroundColor = Color.WHITE

                gone()

                lparams(matchParent, matchParent)
                // Set during the build when an item starts checked, reset is hidden, the key is
                // not "gender" in any case, and the section is multi-select. For example, a
                // multi-select "Gender" section with checked items still opens with reset hidden.
                var isClearEnabled = false

                // Filled in data order as the rows are built; every lambda below reads this list.
                val checkBoxes = ArrayList<CheckBox>()
                // set while check states are changed in code, so the listeners skip those changes
                var isClearing = false

                // Sets every box to one state with isClearing raised, so the listeners return
                // early and no presenter call is made per box.
                val clearCheckBoxes: (isChecked: Boolean) -> Unit = { isChecked ->
                    isClearing = true
                    checkBoxes.forEach {
                        it.isChecked = isChecked
                    }
                    isClearing = false
                }

                // True if any box other than the given id is checked; keeps reset visible after
                // one of several checked boxes is unchecked.
                val checkOthersChecked: (id: Int) -> Boolean = { id ->
                    checkBoxes.any { it.id != id && it.isChecked }
                }

                // Depends on each checkbox id equalling its item's id. first takes the first item
                // with that id and throws if there is none.
                val saveSelection: () -> Unit = {
                    checkBoxes.forEach { checkBox ->
                        if (checkBox.isChecked) presenter.addSelectItem(data.first { any -> any.id == checkBox.id }, key, isMultiSelect, checkIsActive)
                        else presenter.removeSelectedValue(checkBox.id, key, isMultiSelect, position, checkIsActive)
                    }
                }

                scrollView {
                    verticalLayout {
                        data.forEach { item ->
                            if (item.isChecked && clearBtn.isGone() && !key.equals("gender", true) && isMultiSelect) isClearEnabled = true
                            generateSectionView(item) { checkBox ->
                                checkBoxes.add(checkBox)
                                checkBox.setOnCheckedChangeListener { _, isChecked ->
                                    if (isClearing) return@setOnCheckedChangeListener

                                    // In single-select, checking one box silently unchecks the
                                    // rest. For example, with A checked, tapping C unchecks A
                                    // without a listener call, and saveSelection then adds C and
                                    // removes A and B.
                                    if (isChecked && !isMultiSelect) {
                                        isClearing = true
                                        checkBoxes.forEach {
                                            if (it.id != checkBox.id) it.isChecked = false
                                        }
                                        isClearing = false
                                    }

                                    // For example, unchecking B while A stays checked keeps reset
                                    // visible; unchecking the last checked box hides it.
                                    clearBtn.visibility =
                                            if (isChecked || checkOthersChecked(checkBox.id)) View.VISIBLE else View.GONE
                                    saveSelection()
                                }
                            }
                        }
                    }
                    overScrollMode = View.OVER_SCROLL_NEVER
                }.lparams(matchParent, wrapContent)

                // Reset unchecks all boxes without per-box presenter calls, then drops the whole
                // section key in one call and reports the section inactive.
                clearBtn.setOnClickListener {
                    clearCheckBoxes(false)
                    presenter.removeSelectSection(key)
                    checkIsActive(false)
                    clearBtn.gone()
                }

                // Runs after layout, when rootSheetView.width is known. The overlay starts one
                // full width to the right and slides to zero over 300 ms, and isSectionClicked
                // stays true until it arrives.
                post {
                    isSectionClicked = true
                    mainTitle.text = title
                    backBtn.visibility = View.VISIBLE
                    if (isClearEnabled) clearBtn.visibility = View.VISIBLE
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, rootSheetView.width.toFloat(), 0f).apply {
                        duration = 300L
                        addListener(object : AbstractImplAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator?) {
                                isSectionClicked = false
                            }
                        })
                        start()
                    }
                }
            }
        }
        // Runs whether or not a section was built and returns focus to the root view.
        view?.requestFocus()
    }

    /**
     * Builds one row with a label, a checkbox and an inset divider. A tap anywhere on the row
     * clicks the checkbox, so its listener handles both kinds of tap. The checkbox view id is the
     * item's id, which the selection lambdas rely on, so every item needs a non-null id.
     */
    private fun ViewManager.generateSectionView(
        dataSelect: ExtendedFiltersResponse.Data, checkBoxGen: (CheckBox) -> Unit
    ): View {
        var sectionCheckBox: CheckBox? = null
        return verticalLayout {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                topPadding = dip(16)
                bottomPadding = dip(16)
                lparams(matchParent, wrapContent)
                backgroundResource = selectableItemBackgroundResource
                onClick {
                    sectionCheckBox?.performClick()
                }
                textView {
                    text = dataSelect.value
                    textSize = 17f
                    textColor = Color.BLACK
                    gravity = Gravity.CENTER_VERTICAL
                    leftPadding = dip(24)
                }.lparams(wrapContent, matchParent) {
                    weight = 1f
                }
                checkBox {
                    id = dataSelect.id!!
                    // The checked state is set before checkBoxGen attaches the listener, so the
                    // initial state does not trigger a presenter call.
                    isChecked = dataSelect.isChecked
                    sectionCheckBox = this
                    checkBoxGen(this)
                }.lparams(wrapContent, wrapContent) {
                    weight = 0f
                    marginEnd = dip(20)
                }
            }
            view { backgroundColor = Color.parseColor("#eaeaea") }.lparams(matchParent, dip(1)) {
                marginEnd = dip(20)
                marginStart = dip(20)
            }
        }
    }

    /**
     * When a drag hides the sheet, the activity's fragment stack is cleared if the activity is a
     * Router. Below the expanded position slideOffset runs from 0 to -1 and the backdrop fades
     * with it; for example, -0.25 gives alpha 0.75.
     */
    private fun initBottomSheetBehavior() {
        bottomSheetBehavior.setBottomSheetCallback(object :
            com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) activity?.let {
                    if (activity is Router) (activity as Router?)?.clearStackFragment()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset < 0) backgroundView.alpha = 1 - abs(slideOffset)
            }
        })
    }

    // isCollapse = true slides the sheet in from the bottom, false slides it out
    internal fun animateCollapse(isCollapse: Boolean, onStart: () -> Unit, onEnd: () -> Unit) {
        context?.apply {
            // Does nothing without a context. Sliding in goes from one screen height below to 0
            // with deceleration; sliding out goes from 0 to the container's own height with
            // acceleration, both over 300 ms.
            val translate = ObjectAnimator.ofFloat(
                containerView, View.TRANSLATION_Y,
                if (isCollapse) screenHeightPx().toFloat() else 0f,
                if (isCollapse) 0f else containerView.height.toFloat()
            )
            translate.interpolator = if (isCollapse) DecelerateInterpolator() else AccelerateInterpolator()
            translate.duration = 300L
            translate.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator?) {
                    onStart()
                }

                override fun onAnimationEnd(animation: Animator?) {
                    onEnd.invoke()
                }
            })
            translate.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attachView call in onViewCreated.
        presenter.detachView()
    }

    /**
     * Closes only the top layer and always reports the back press handled. The permission prompt
     * is removed at once, and an open section slides out to the right. Only when neither is shown
     * does the whole sheet slide away.
     */
    override fun onCloseClick(): Boolean {
        when {
            permView != null -> {
                rootSheetView.removeView(permView)
                permView = null
                return true
            }
            sectionView != null -> {
                sectionView?.run {
                    // Width is read before the post. isSectionClicked stays true during the slide
                    // so no section can open meanwhile. At the end the header is restored (title,
                    // back hidden, reset hidden), the overlay is removed and sectionView is
                    // cleared.
                    val sectionWidth = measuredWidth.toFloat()
                    post {
                        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, sectionWidth).apply {
                            duration = 300L
                            addListener(object : AbstractImplAnimatorListener() {
                                override fun onAnimationStart(animation: Animator?) {
                                    isSectionClicked = true
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    isSectionClicked = false
                                    mainTitle.setText(R.string.filters)
                                    backBtn.invisible()
                                    clearBtn.gone()
                                    rootSheetView.removeView(this@run)
                                    sectionView = null
                                    view?.requestFocus()
                                }
                            })
                            start()
                        }
                    }
                }
            }
            else -> {
                onClose()
            }
        }
        return true
    }

    internal fun onClose() {
        // The backdrop fades out in 50 ms while the sheet slides down over 300 ms. Once the slide
        // ends, the fragment stack is cleared if the activity is a Router.
        animateCollapse(false, onStart = {
            backgroundView.animAlpha(false, 50)
        }) {
            if (activity is Router) (activity as Router?)?.clearStackFragment()
        }
    }

    override fun updateFocusView() {
        view?.requestFocus()
    }

    override fun initDistanceListeners(distanceSeekBar: SeekBar) {
        distanceSeekBar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && !distanceSeekBar.isEnabled) {
                locationHelper.checkRetakeLocation()
                return@setOnTouchListener true
            }
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the two location request codes from BaseLocationHelper are handled. An empty result
        // array matches neither branch below, so nothing happens.
        if (requestCode != BaseLocationHelper.REQUEST_PERMISSION_LOCATION && requestCode != BaseLocationHelper.CHECKED_REQUEST_PERMISSION_LOCATION) return
        when (grantResults.getOrNull(0)) {
            PackageManager.PERMISSION_GRANTED -> {
                // Granted: tracked, then handed to the helper to continue.
                mTrackService.trackEvent("geo_permission_granted").enqueue(Interactor.mDefaultCallback)
                locationHelper.onRequestPermissionsResult(requestCode, grantResults)
            }
            PackageManager.PERMISSION_DENIED -> {
                mTrackService.trackEvent("geo_permission_denied").enqueue(Interactor.mDefaultCallback)
                // When no rationale should be shown, any earlier prompt is replaced by a new one
                // over the sheet. Its action opens app settings and removes the prompt.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    mTrackService.trackEvent("geo_permission_neverShow").enqueue(Interactor.mDefaultCallback)
                    permView?.run { rootSheetView.removeView(this) }
                    mTrackService.trackEvent("pageview_location_permission_prompt")
                        .enqueue(Interactor.mDefaultCallback)
                    permView = rootSheetView.permissionRequestDialog(PermisstionType.TYPE_LOCATION) {
                        openAppSettings()
                        rootSheetView.removeView(permView)
                        permView = null
                    }
                }
                // The helper is stopped on every denial, whether or not the prompt was shown.
                locationHelper.stop()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the location-settings request made with LOCATION_REQUEST_CODE: OK is passed
        // back to the helper, and any other result stops it.
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mTrackService.trackEvent("geo_permission_granted_gpsEnabled").enqueue(Interactor.mDefaultCallback)
                locationHelper.onActivityResult(requestCode, resultCode)
            } else {
                mTrackService.trackEvent("geo_permission_granted_gpsDisabled").enqueue(Interactor.mDefaultCallback)
                locationHelper.stop()
            }
        }
    }

    override fun onLocationReceived() {}

    override fun onLocation(location: Location) {
        // A reading with latitude or longitude exactly 0.0 is skipped and the helper keeps
        // running. The first usable reading is sent with its address, and then the helper is
        // stopped.
        if (location == null || location.latitude == 0.0 || location.longitude == 0.0) return
        mApiService.sendGeo(
            location.latitude,
            location.longitude,
            location.getAddressString(context)
        ).enqueue(Interactor.mDefaultCallback)
        locationHelper.stop()
    }

    override fun onResume() {
        super.onResume()
        // Each resume runs the location check again, including after returning from app settings
        // or the GPS dialog.
        locationHelper.checkRetakeLocation()
    }

    internal fun openAppSettings() {
        // Opens this app's details page in system settings, using a package-scheme URI built from
        // the activity's package name.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
        }
        startActivity(intent)
    }

    override fun onLocationFailed(type: BaseLocationHelper.LocationFailedEvent) {}

    // Read by the section slide and close helpers.
    internal fun accessClearBtn(): TextView = clearBtn

    internal fun accessBackBtn(): ImageButton = backBtn

    internal fun accessMainTitle(): TextView = mainTitle

    internal fun accessDoneBtn(): TextView = doneBtn

    internal fun accessRootSheetView(): FrameLayout = rootSheetView

    /**
     * Without cached filters, the skeleton is hidden and replaced by the adapter after a 300 ms
     * delay on a handler.
     */
    override fun initFilters(adapter: FinderFilterRecyclerAdapter) {
        when {
            isLocalFiltersLoaded -> filtersRecyclerView.adapter = adapter
            else -> Handler().postDelayed({ filtersSkeleton.hide(adapter) }, 300L)
        }
    }
}
