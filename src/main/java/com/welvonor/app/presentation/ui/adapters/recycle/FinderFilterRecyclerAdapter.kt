/*
 * Shows a mixed list of filter sections as RecyclerView rows: group headers with a reset action,
 * selectable rows, a distance slider, an age range slider, toggle rows, and empty placeholders.
 * getItemViewType picks a row type from each item: MainTitleSection directly, SubSections by the
 * class of getValue(). onCreateViewHolder builds the matching holder through its companion
 * create(), which builds an Anko component and keeps its child views in lateinit fields.
 * onBindViewHolder casts the item again and calls the holder's bind. The sliders write user
 * changes back into their section objects and report them through FinderFilterEventListener, and
 * isHoliday is read once per holder to pick holiday thumbs and colours.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velnetia.rangeseekbar.widgets.RangeSeekbar
import com.welvonor.app.R
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse.DistanceSection
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse.MainTitleSection
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse.RangeSection
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse.SelectSection
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse.SubSections
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse.SwitchSections
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.lparams
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.seekBar
import org.jetbrains.anko.switch
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

import java.util.Locale

/**
 * items is read by position in every callback, so each element should be a MainTitleSection or a
 * SubSections; anything else becomes an empty row. Whoever changes the list must send the matching
 * notify call, because the bind casts assume the type chosen for that position still holds.
 */
class FinderFilterRecyclerAdapter(val items: ArrayList<Any>,
                                  private val eventListener: FinderFilterEventListener,
                                  private val localeHelper: LocaleHelper)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Each item is mapped to one of the constants in the companion object. For example, a
     * SubSections whose getValue() is a RangeSection gives RANGE_TYPE (3), and a SubSections
     * wrapping any other value gives EMPTY_TYPE (2).
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is MainTitleSection -> MAIN_TITLE
            items[position] is SubSections -> {
                when ((items[position] as SubSections).getValue()) {
                    is SelectSection -> SELECTION_TYPE
                    is DistanceSection -> DISTANCE_TYPE
                    is RangeSection -> RANGE_TYPE
                    is SwitchSections -> SWITCH_TYPE
                    else -> EMPTY_TYPE
                }
            }
            else -> EMPTY_TYPE
        }
    }

    /**
     * Any type not listed falls through to EmptyVH. DistanceVH is the only holder that also gets
     * localeHelper, which it needs to choose between kilometre and mile text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MAIN_TITLE -> MainTitleVH.create(parent.context, parent, eventListener)
            SELECTION_TYPE -> SelectionVH.create(parent.context, parent, eventListener)
            RANGE_TYPE -> RangeVH.create(parent.context, parent, eventListener)
            SWITCH_TYPE -> SwitchVH.create(parent.context, parent, eventListener)
            DISTANCE_TYPE -> DistanceVH.create(parent.context, parent, eventListener, localeHelper)
            else -> EmptyVH.create(parent.context, parent)
        }
    }

    /**
     * The casts to SubSections are unchecked because the view type was derived from the same
     * position. The value cast is checked, so a mismatch skips bind and a recycled holder keeps
     * its earlier content. EmptyVH has no branch and is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MainTitleVH -> {
                (items[position] as? MainTitleSection)?.let {
                    holder.bind(it.title, it.isReset)
                }
            }
            is SelectionVH -> {
                val sections = items[position] as SubSections
                (sections.getValue() as? SelectSection)
                    ?.let { holder.bind(sections.title.orEmpty(), it) }
            }
            is RangeVH -> {
                val sections = items[position] as SubSections
                (sections.getValue() as? RangeSection)
                    ?.let { holder.bind(sections.key ?: "age", sections.title.orEmpty(), it) }
            }
            is SwitchVH -> {
                val sections = items[position] as SubSections
                (sections.getValue() as? SwitchSections)
                    ?.let { holder.bind(sections.key ?: "hot_users", sections.title.orEmpty(), it) }
            }
            is DistanceVH -> {
                val sections = items[position] as SubSections
                (sections.getValue() as? DistanceSection)
                    ?.let { holder.bind(sections.key ?: "distance", sections.title.orEmpty(), it) }
            }
        }
    }

    /**
     * Holds a 0-based SeekBar over a min..max distance section, shifting every value by item.min.
     */
    class DistanceVH(item: View,
                     val component: DistanceComponent,
                     val eventListener: FinderFilterEventListener,
                     val localeHelper: LocaleHelper
    ) : RecyclerView.ViewHolder(item) {

        /**
         * The four templates are read once per holder and given to String.format with the absolute
         * distance Int.
         */
        private val kilometersStringTemplate = item.context.getString(R.string.kilometers)
        private val kilometersMaxStringTemplate = item.context.getString(R.string.kilometers_max)
        private val milsStringTemplate = item.context.getString(R.string.mils)
        private val milsMaxStringTemplate = item.context.getString(R.string.mils_max)

        fun bind(key: String, title: String, item: DistanceSection) {
            // The listener is handed the seek bar on every bind, before this holder installs its
            // own change listener.
            eventListener.initDistanceListener(component.distanceSeekBar)

            component.title.text = title
            val isMetricSystem = localeHelper.isMetricSystem()
            // The label is built from item.current. getDistanceText picks the "max" template once
            // current reaches max.
            component.distanceValueText.text = String.format(Locale.getDefault(), getDistanceText(item, isMetricSystem), item.current)

            // The old listener is removed before max and progress are set. Otherwise the
            // programmatic change would run the previous bind's callback and write into the
            // section that was bound before.
            component.distanceSeekBar.setOnSeekBarChangeListener(null)
            // SeekBar only runs from 0 to max, so the range is shifted: min 1, max 100, current 25
            // gives max 99 and progress 24.
            component.distanceSeekBar.max = item.max - item.min
            component.distanceSeekBar.progress = item.current - item.min

            component.distanceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Starts at the bound offset, so stopping a touch without moving reports the
                // unchanged distance.
                var progressSeekBar: Int = item.current - item.min

                // Every progress change, user-driven or not, stores the absolute value in
                // item.current. getDistanceText then sees the new value: progress 99 with min 1
                // gives current 100, which selects the max template.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    progressSeekBar = component.distanceSeekBar.progress
                    item.current = progressSeekBar + item.min

                    component.distanceValueText.text =
                            String.format(Locale.getDefault(), getDistanceText(item, isMetricSystem), progress + item.min)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // The listener hears about the distance only when the drag ends. It gets the
                // absolute value (offset plus min), not the raw progress.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    eventListener.onDistanceChange(key, progressSeekBar + item.min)
                }
            })
        }

        /**
         * Picks one of four cached templates: the "max" variants when current is at or above max,
         * and kilometres versus miles from isMetricSystem.
         */
        private fun getDistanceText(item: DistanceSection, isMetricSystem: Boolean): String {
            return if (item.current >= item.max) {
                if (isMetricSystem) {
                    kilometersMaxStringTemplate
                } else {
                    milsMaxStringTemplate
                }
            } else {
                if (isMetricSystem) {
                    kilometersStringTemplate
                } else {
                    milsStringTemplate
                }
            }
        }

        companion object {
            fun create(ctx: Context, parent: ViewGroup,
                       eventListener: FinderFilterEventListener,
                       localeHelper: LocaleHelper): DistanceVH {
                // isHoliday is asked once when the holder is created, so a recycled holder keeps
                // the look it was built with.
                val rangeComponent = DistanceComponent(eventListener.isHoliday())
                return DistanceVH(rangeComponent.createView(ctx, parent), rangeComponent, eventListener, localeHelper)
            }
        }
    }

    /**
     * Builds a header row (title and value text), a SeekBar and a divider. The lateinit fields are
     * set only inside createView, so create() must run it before the holder reads them.
     */
    class DistanceComponent(private val isHoliday: Boolean) : AnkoHolderComponent() {

        lateinit var title: TextView
        lateinit var distanceValueText: TextView
        lateinit var distanceSeekBar: SeekBar

        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return with(ui) {
                verticalLayout {
                    linearLayout {
                        verticalPadding = dip(16)
                        orientation = LinearLayout.HORIZONTAL

                        title = createTitleText()
                        distanceValueText = createValueText()

                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    }

                    // Holiday mode swaps the thumb drawable and tints the progress track.
                    // Otherwise only the thumb is replaced.
                    distanceSeekBar = seekBar {
                        if (isHoliday) {
                            thumb = ContextCompat.getDrawable(context, R.drawable.img_christmas_pimp2)
                            progressTintList = ColorStateList.valueOf(Color.parseColor("#f7434c"))
                        } else {
                            thumb = ContextCompat.getDrawable(context, R.drawable.ic_pin_age_range)
                        }
                        horizontalPadding = dip(24)
                    }

                    lineView()
                }
            }
        }

    }

    /**
     * Binds an age range slider whose bounds are fixed in code, not taken from the section.
     */
    class RangeVH(item: View,
                  val component: RangeComponent,
                  val eventListener: FinderFilterEventListener) : RecyclerView.ViewHolder(item) {

        fun bind(key: String, title: String, item: RangeSection) {
            component.title.text = title

            // The bounds are always 18 and 80. The two thumbs start at item.start and item.end,
            // and the chain ends with apply() after all four values are set.
            component.rangeSeekBar.setMinValue(18F)
                    .setMaxValue(80F)
                    .setMinStartValue(item.start)
                    .setMaxStartValue(item.end).apply()

            // The callback is replaced on each bind, so it only writes into the section bound now.
            // The values are hard-cast to Long before being stored in item.start and item.end, and
            // then passed on to onRangeChange with the key.
            component.rangeSeekBar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                item.start = minValue as Long
                item.end = maxValue as Long

                eventListener.onRangeChange(key, minValue, maxValue)
            }
        }

        companion object {
            fun create(ctx: Context, parent: ViewGroup, eventListener: FinderFilterEventListener): RangeVH {
                val rangeComponent = RangeComponent(eventListener.isHoliday())
                return RangeVH(rangeComponent.createView(ctx, parent), rangeComponent, eventListener)
            }
        }

    }

    /**
     * Lays out a title/value header, a RangeSeekbar with a grey bar and an accent or holiday
     * highlight, and a divider.
     */
    class RangeComponent(private val isHoliday: Boolean) : AnkoHolderComponent() {

        lateinit var title: TextView
        lateinit var rangeValueText: TextView
        lateinit var rangeSeekBar: RangeSeekbar

        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return with(ui) {
                verticalLayout {
                    linearLayout {
                        verticalPadding = dip(16)
                        orientation = LinearLayout.HORIZONTAL

                        title = createTitleText()
                        rangeValueText = createValueText()

                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    }

                    // RangeSeekbar is created through ankoView with its one-argument constructor
                    // and theme 0, so no extra theme wrapper is applied.
                    rangeSeekBar = ankoView({ RangeSeekbar(it) }, theme = 0) {
                        setBarColor(Color.parseColor("#B6B6B6"))

                        setBarHeight(dip(2))

                        if (isHoliday) {
                            setBarHighlightColor(Color.parseColor("#f7434c"))
                            setLeftThumbDrawable(R.drawable.img_christmas_pimp2)
                            setRightThumbDrawable(R.drawable.img_christmas_pimp2)
                            setLeftThumbHighlightDrawable(R.drawable.img_christmas_pimp2)
                            setRightThumbHighlightDrawable(R.drawable.img_christmas_pimp2)
                        } else {
                            setBarHighlightColor(ContextCompat.getColor(context, R.color.colorAccent))
                            setLeftThumbDrawable(R.drawable.ic_pin_age_range)
                            setRightThumbDrawable(R.drawable.ic_pin_age_range)
                            setLeftThumbHighlightDrawable(R.drawable.ic_pin_age_range)
                            setRightThumbHighlightDrawable(R.drawable.ic_pin_age_range)
                        }
                    }.lparams(matchParent, wrapContent) {
                        marginEnd = dip(5)
                        marginStart = dip(5)
                    }

                    lineView()

                    // This change listener is set once per component, not per bind. It writes "min
                    // - max" into rangeValueText, and bind never touches that text itself.
                    rangeSeekBar.setOnRangeSeekbarChangeListener { minValue, maxValue -> rangeValueText.text = String.format("%s - %s", minValue.toString(), maxValue) }
                }
            }
        }

    }

    /**
     * Binds a toggle row where tapping anywhere on the row flips the switch.
     */
    class SwitchVH(item: View,
                   val component: SwitchComponent,
                   val eventListener: FinderFilterEventListener) : RecyclerView.ViewHolder(item) {

        fun bind(key: String, title: String, item: SwitchSections) {
            component.subTitleView.text = title

            // A row tap first reports the key through trackSwitchClick, then inverts the switch.
            // This class never writes item.isChecked back.
            itemView.setOnClickListener {
                eventListener.trackSwitchClick(key)
                component.switchBtn.isChecked = !component.switchBtn.isChecked
            }
            // The checked state is restored from the item before the switch is handed to the
            // listener, so onSwitchClick sees the bound state together with the holder's adapter
            // position.
            component.switchBtn.isChecked = item.isChecked
            eventListener.onSwitchClick(component.switchBtn, adapterPosition)
        }

        companion object {
            fun create(ctx: Context, parent: ViewGroup, eventListener: FinderFilterEventListener): SwitchVH {
                val switchComponent = SwitchComponent()
                return SwitchVH(switchComponent.createView(ctx, parent), switchComponent, eventListener)
            }
        }

    }

    /**
     * A horizontal row with the title and the switch, both at weight 1 so they share the spare
     * width, followed by a 1dp grey divider inset 20dp on each side.
     */
    class SwitchComponent : AnkoHolderComponent() {

        lateinit var subTitleView: TextView
        lateinit var switchBtn: Switch

        override fun createView(ui: AnkoContext<ViewGroup>): View {
            with(ui) {
                return verticalLayout {
                    linearLayout {
                        topPadding = dip(16)
                        bottomPadding = dip(16)
                        orientation = LinearLayout.HORIZONTAL

                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        backgroundResource = selectableItemBackgroundResource

                        subTitleView = textView {
                            gravity = Gravity.CENTER_VERTICAL
                            leftPadding = dip(20)
                            textSize = 17f
                            textColor = Color.BLACK
                            layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent, 1f)
                        }

                        switchBtn = switch {
                            leftPadding = dip(20)
                            rightPadding = dip(20)
                            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent, 1f)
                        }
                    }

                    // The divider's height comes from lparams (1dp), and its margins keep it off
                    // the screen edges.
                    view {
                        leftPadding = dip(20)
                        rightPadding = dip(20)
                        backgroundColor = Color.parseColor("#eaeaea")
                    }.lparams(matchParent, dip(1)) {
                        marginEnd = dip(20)
                        marginStart = dip(20)
                    }
                }
            }
        }

    }

    /**
     * Binds a row that opens a selection. The arrow and the whole row report the same click.
     */
    class SelectionVH(item: View,
                      val component: SelectionComponent,
                      val eventListener: FinderFilterEventListener) : RecyclerView.ViewHolder(item) {

        fun bind(title: String, item: SelectSection) {
            component.subTitleView.text = title

            // Both handlers pass adapterPosition as read at click time, plus this click listener's
            // view argument, to onSelectSectionClick.
            component.selectArrow.setOnClickListener {
                eventListener.onSelectSectionClick(adapterPosition, this)
            }
            itemView.setOnClickListener {
                eventListener.onSelectSectionClick(adapterPosition, this)

            }

            // Both branches are needed because holders are recycled. Setting only visible() would
            // leave "active" showing on rows whose section is not active.
            if (item.isActive) {
                component.activeText.visible()
            } else {
                component.activeText.gone()
            }
        }

        companion object {
            fun create(ctx: Context, parent: ViewGroup, eventListener: FinderFilterEventListener): SelectionVH {
                val selectionComponent = SelectionComponent()
                return SelectionVH(selectionComponent.createView(ctx, parent), selectionComponent, eventListener)
            }
        }

    }

    /**
     * The title takes the spare width (weight 1), then the hidden "active" label and the arrow
     * button are placed at their natural size. The outer vertical layout, held in cellRootView, is
     * returned as the row root.
     */
    class SelectionComponent : AnkoHolderComponent() {

        lateinit var cellRootView: LinearLayout
        lateinit var subTitleView: TextView
        lateinit var activeText: TextView
        lateinit var selectArrow: ImageButton

        override fun createView(ui: AnkoContext<ViewGroup>): View {
            with(ui) {
                cellRootView = verticalLayout {
                    linearLayout {
                        verticalPadding = dip(12)
                        orientation = LinearLayout.HORIZONTAL

                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        backgroundResource = selectableItemBackgroundResource

                        subTitleView = textView {
                            gravity = Gravity.CENTER_VERTICAL
                            leftPadding = dip(20)
                            textSize = 17f

                            textColor = Color.BLACK
                            layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent, 1f)
                        }

                        activeText = textView {
                            gravity = Gravity.CENTER_VERTICAL
                            textSize = 17f
                            textColor = Color.parseColor("#7d31ff")
                            text = context.getString(R.string.active)
                            layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent, 0f).apply { marginEnd = dip(10) }
                            // Hidden when created. SelectionVH.bind turns it on for each bind
                            // whose section is active.
                            gone()
                        }

                        selectArrow = imageButton {
                            imageResource = R.drawable.ic_arrow_right_grey_8x15
                            backgroundResource = selectableItemBackgroundResource

                            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent, 0f).apply { marginEnd = dip(20) }
                        }
                    }


                    view{
                        backgroundColor = Color.parseColor("#eaeaea")
                    }.lparams(matchParent, dip(1)) {
                        marginEnd = dip(20)
                        marginStart = dip(20)
                    }
                }

                return cellRootView
            }
        }

    }

    /**
     * Placeholder holder for items that match no known section kind; its bind does nothing.
     */
    class EmptyVH(item: View,
                  val component: EmptyComponent) : RecyclerView.ViewHolder(item) {

        fun bind() {
        }

        companion object {
            fun create(ctx: Context, parent: ViewGroup): EmptyVH {
                val emptyComponent = EmptyComponent()
                return EmptyVH(emptyComponent.createView(ctx, parent), emptyComponent)
            }
        }

    }

    /**
     * The frame has no children or padding, so it wraps to no visible height and the unknown item
     * takes up no space.
     */
    class EmptyComponent : AnkoHolderComponent() {

        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return ui.frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            }
        }

    }

    /**
     * Binds a section header with an optional "reset all" action.
     */
    class MainTitleVH(item: View,
                      val component: MainTitleComponent,
                      val eventListener: FinderFilterEventListener) : RecyclerView.ViewHolder(item) {

        fun bind(title: String, isReset: Boolean) {
            component.mainTitleText.text = title
            // Visibility is set both ways on every bind, since recycled holders keep the last
            // state.
            if (isReset) component.resetBtn.visible() else component.resetBtn.gone()
            // A tap hides the button at once, then calls onResetAllClick. item.isReset is not
            // changed here, so a later rebind shows the button again if the section still has
            // isReset set.
            component.resetBtn.setOnClickListener {
                component.resetBtn.gone()
                eventListener.onResetAllClick()
            }
        }

        companion object {
            fun create(ctx: Context, parent: ViewGroup, eventListener: FinderFilterEventListener): MainTitleVH {
                val mainTitleComponent = MainTitleComponent()
                return MainTitleVH(mainTitleComponent.createView(ctx, parent), mainTitleComponent, eventListener)
            }
        }
    }

    /**
     * A FrameLayout that stacks the grey title at the start and the bold reset text at the end,
     * centred vertically. The reset text is hidden until bind shows it.
     */
    class MainTitleComponent : AnkoHolderComponent() {

        lateinit var resetBtn: TextView
        lateinit var mainTitleText: TextView

        override fun createView(ui: AnkoContext<ViewGroup>): View {
            with(ui) {
                return frameLayout {
                    leftPadding = dip(20)
                    rightPadding = dip(20)
                    bottomPadding = dip(4)
                    topPadding = dip(32)

                    mainTitleText = textView {
                        textSize = 15f
                        textColor = Color.parseColor("#8d8d8d")
                        gravity = Gravity.START
                    }

                    resetBtn = textView {
                        text = context.getString(R.string.reset_all)
                        isAllCaps = true
                        layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
                        textSize = 15f
                        isClickable = true
                        isFocusable = true
                        setTypeface(Typeface.create("sans-serif", Typeface.BOLD))
                        textColor = Color.parseColor("#7d31ff")
                        backgroundResource = selectableItemBackgroundResource
                        gone()
                    }

                }.lparams(matchParent, wrapContent)
            }
        }

    }

    /**
     * The view-type ids returned by getItemViewType and switched on in onCreateViewHolder. They
     * must stay distinct, and EMPTY_TYPE is also the fallback for unknown items.
     */
    companion object {
        const val MAIN_TITLE = 0
        const val SELECTION_TYPE = 1
        const val EMPTY_TYPE = 2
        const val RANGE_TYPE = 3
        const val SWITCH_TYPE = 4
        const val DISTANCE_TYPE = 5
    }

}
