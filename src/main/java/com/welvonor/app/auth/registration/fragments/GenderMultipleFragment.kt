/*
 * Builds a registration step, in code through Anko, with two rows of GenderEmojiView made from the
 * same itemsList: a single-choice gender row and a multi-choice looking-for row. Tapping the
 * gender row runs genderSelectListener, which selects only the matching view and stores its type
 * in gender. Until the user first taps the looking-for row, it also calls
 * lookingForSelectListener(false, g) to preselect a default there. Tapping the looking-for row
 * calls lookingForSelectListener(true, g), which toggles the view and turns autoselect off for
 * good. Either path rebuilds lookingFor from the selected views, and the bottom controller fades
 * out before moving to the previous or next step.
 */
package com.welvonor.app.auth.registration.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.welvonor.app.R
import com.welvonor.app.auth.registration.common.BaseRegStepFragment
import com.welvonor.app.auth.registration.data.RegScreenConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.auth.registration.ui.GenderEmojiView
import com.welvonor.app.auth.registration.ui.GenderItem
import com.welvonor.app.auth.registration.ui.regBottomController
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.alphaHideAnim

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.support.v4.withArguments

import timber.log.Timber

/**
 * Acts as its own AnkoComponent, so onCreateView builds the layout through createView instead of
 * inflating XML.
 */
class GenderMultipleFragment: BaseRegStepFragment<RegScreenConfiguration.GenderConfiguration>(), AnkoComponent<GenderMultipleFragment> {

    companion object {

        /**
         * Every view in a row carries the same id, so the listeners use it to tell gender views
         * from looking-for views during their recursive walks.
         */
        const val GENDER_ID = 2
        const val LOOKING_FOR_ID = 3

        /**
         * The configuration travels in the fragment arguments under the key "cfg".
         */
        fun newInstance(config: RegScreenConfiguration.GenderConfiguration): GenderMultipleFragment {
            return GenderMultipleFragment().withArguments("cfg" to config)
        }
    }

    /**
     * Holds the selected Gender's type as a string and stays null until the first gender tap;
     * later taps overwrite it but never clear it.
     */
    var gender: String? = null
    /**
     * Holds the Int types of the selected looking-for views; the contains checks in the listener
     * keep each type in it at most once.
     */
    val lookingFor by lazy { arrayListOf<Int>() }

    private var title1: View? = null
    private var title2: View? = null
    private var control: View? = null

    private var genderContainer: LinearLayout? = null
    private var lookingForContainer: LinearLayout? = null

    /**
     * Lazy, so config is first read when createView touches the list; each GenderItem here backs
     * one view in each of the two rows.
     */
    private val itemsList by lazy {
        val orientation = if (config.splitFlow == SplitFlow.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        arrayListOf(
                GenderItem(orientation, R.string.male, "\uD83D\uDE4B\u200D\u2642\uFE0F", Gender.MALE).also{ it.marginGravity = Gravity.RIGHT },
                GenderItem(orientation, R.string.female, "\uD83D\uDE4B\u200D\u2640\uFE0F", Gender.FEMALE).also{ it.marginGravity = Gravity.CENTER },
                GenderItem(orientation, R.string.non_binary, "\uD83E\uDD84\uFE0F", Gender.NON_BINARY).also{ it.marginGravity = Gravity.LEFT }
        )
    }

    /**
     * Opts this step out of the enter transition.
     */
    override val shouldUseEnterTransition: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when the fragment has no context, so no view is created then.
        return context?.let { createView(AnkoContext.create(it, this)) }
    }

    override fun createView(ui: AnkoContext<GenderMultipleFragment>): FrameLayout = with(ui) {
        frameLayout {
            // Lets transitions move the whole screen as one unit rather than animating its
            // children one by one.
            isTransitionGroup = true
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

            verticalLayout {
                topPadding = dip(80)
                horizontalPadding = dip(24)

                isClickable = false
                isFocusable = false

                textView {
                    textAppearance = R.style.TextDisplay1
                    gravity = gravityLeft

                    text = string(R.string.reg_gender_select_title)
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    weight = 0f
                }.also { title1 = it }

                // Each item gets a fixed 97x102dp box with weight 1, so any spare row width is
                // shared evenly among the three.
                genderContainer = horizontalLayout {
                    itemsList.forEach { item ->
                        ankoView({ GenderEmojiView(item, it) }, 0) {
                            // The id is set on each item, as the select listeners check it
                            id = GENDER_ID
                            gravity = gravityCenter

                            setSelectListener(genderSelectListener)
                        }.lparams(width = dip(97), height = dip(102)) {
                            weight = 1f
                            // Margins go only on the inner sides: with a horizontalMargin of 8,
                            // the first item gets 8dp on the right, the middle one 8dp on both
                            // sides and the last one 8dp on the left.
                            when (item.marginGravity) {
                                Gravity.LEFT -> leftMargin = dip(item.horizontalMargin)
                                Gravity.CENTER -> horizontalMargin = dip(item.horizontalMargin)
                                Gravity.RIGHT -> rightMargin = dip(item.horizontalMargin)
                            }
                        }
                    }

                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(28)
                }

                textView {
                    textAppearance = R.style.TextDisplay1
                    gravity = gravityLeft

                    text = string(R.string.reg_look_for_select_title)
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    weight = 0f
                    topMargin = dip(40)
                }.also { title2 = it }

                // Built the same way as the gender row, but with a different id and listener.
                lookingForContainer = horizontalLayout {
                    itemsList.forEach { item ->
                        ankoView({ GenderEmojiView(item, it) }, 0) {
                            // The id is set on each item, as the select listeners check it
                            id = LOOKING_FOR_ID
                            gravity = gravityCenter

                            // Passes true so a direct tap here toggles the view instead of
                            // applying the gender-based default.
                            setSelectListener { g -> lookingForSelectListener(true, g) }
                        }.lparams(width = dip(97), height = dip(102)) {
                            weight = 1f
                            when (item.marginGravity) {
                                Gravity.LEFT -> leftMargin = dip(item.horizontalMargin)
                                Gravity.CENTER -> horizontalMargin = dip(item.horizontalMargin)
                                Gravity.RIGHT -> rightMargin = dip(item.horizontalMargin)
                            }
                        }
                    }

                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(28)
                }

            }

            // Each button fades out for 150ms, and only once the fade ends does the step
            // controller change step.
            control = regBottomController {
                onBackClick = {
                    this.alphaHideAnim(150L) { stepController.toPrevStep() }
                }
                onContinueClick = {
                    this@regBottomController.alphaHideAnim(150L) { stepController.toNextStep() }
                }
            }.lparams(width = matchParent, height = wrapContent) {
                gravity = gravityBottom
            }
        }
    }

    /**
     * Starts true, is set false by the first direct looking-for tap and is never set back, so
     * later gender changes leave the user's own looking-for picks alone.
     */
    private var shouldUseAutoselect = true

    /**
     * Walks genderContainer and marks a view selected exactly when its gender equals g, which
     * clears the one chosen before. For example, tapping female with autoselect still on sets
     * gender to FEMALE's type, then preselects male in the looking-for row.
     */
    private val genderSelectListener: (gender: Gender) -> Unit = { g ->

        genderContainer?.apply {

            applyRecursively { view ->
                when (view) {
                    is GenderEmojiView -> {
                        if (view.id == GENDER_ID) {
                            val genderItem = view.genderItem
                            view.isSelected = g == genderItem.gender

                            if(view.isSelected) {
                                gender = g.type.toString()

                                if (shouldUseAutoselect) {
                                    lookingForSelectListener(false, g)
                                }
                            }
                        }
                    }
                }
            }
        }

        checkBtnNextEnable()
    }

    /**
     * In both branches, after changing selection the walk syncs every looking-for view into
     * lookingFor: selected types are added once and unselected ones removed, so the list always
     * mirrors the row.
     */
    internal val lookingForSelectListener: (shouldUnselect: Boolean, gender: Gender) -> Unit = { shouldUnselect, g ->
        if (shouldUnselect) {
            // Set before the walk, so even the first direct tap ends autoselect.
            shouldUseAutoselect = false

            lookingForContainer?.apply {

                applyRecursively { view ->
                    when (view) {
                        is GenderEmojiView -> {
                            if (view.id == LOOKING_FOR_ID) {
                                val genderItem = view.genderItem

                                // Only the tapped gender flips; with lookingFor [FEMALE], tapping
                                // female empties it, and tapping male then gives [MALE].
                                if (g == genderItem.gender) {
                                    view.isSelected = !view.isSelected
                                }

                                if(view.isSelected) {
                                    if(!lookingFor.contains(genderItem.gender.type)) {
                                        lookingFor.add(genderItem.gender.type)
                                    }
                                } else {
                                    lookingFor.remove(genderItem.gender.type)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            lookingForContainer?.apply {

                applyRecursively { view ->
                    when (view) {
                        is GenderEmojiView -> {
                            if (view.id == LOOKING_FOR_ID) {
                                val genderItem = view.genderItem

                                // Preselects a default choice based on the user's own gender
                                when(g) {
                                    // Default mapping: male gives female, female gives male,
                                    // non-binary gives non-binary, and any other value leaves the
                                    // row empty; every view not matched is unselected.
                                    Gender.MALE -> view.isSelected = genderItem.gender == Gender.FEMALE
                                    Gender.FEMALE -> view.isSelected = genderItem.gender == Gender.MALE
                                    Gender.NON_BINARY -> view.isSelected = genderItem.gender == Gender.NON_BINARY
                                    else -> view.isSelected = false
                                }

                                if(view.isSelected) {
                                    if(!lookingFor.contains(genderItem.gender.type)) {
                                        lookingFor.add(genderItem.gender.type)
                                    }
                                } else {
                                    lookingFor.remove(genderItem.gender.type)
                                }
                            }
                        }
                    }
                }
            }
        }
        Timber.d(lookingFor.size.toString())
        checkBtnNextEnable()
    }

    /**
     * Called after each change in either row.
     */
    internal fun checkBtnNextEnable() {
    }
}
