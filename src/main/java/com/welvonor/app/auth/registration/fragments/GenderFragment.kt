/*
 * Lets the user pick their own gender or the genders they are looking for, shown as one
 * GenderEmojiView per item above a continue button. On the GENDER screen type the choice is a
 * single selection kept in selectedGender, while other types toggle items independently into
 * lookingFor. Taps go through genderSelectListener, which syncs these lists with the views'
 * selected state and enables the button only while a list is non-empty. onViewCreated reselects
 * items from data the presenter saved earlier, and the button stores the choice, sends a tracking
 * event and advances the step controller.
 */
package com.welvonor.app.auth.registration.fragments

import android.view.ViewManager
import com.welvonor.app.auth.registration.ui.GenderEmojiView
import com.welvonor.app.auth.registration.ui.GenderItem
import org.jetbrains.anko.custom.ankoView
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.welvonor.app.R
import com.welvonor.app.auth.registration.common.BaseRegStepFragment
import com.welvonor.app.auth.registration.common.doEnterViewsAnimation
import com.welvonor.app.auth.registration.common.doExitViewsAnimation
import com.welvonor.app.auth.registration.data.RegScreenConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.util.substring
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.string
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.applyRecursively

/**
 * DSL builder that adds a GenderEmojiView bound to the given item to any ViewManager, with no
 * extra theme, and runs init on the new view.
 */
fun ViewManager.genderEmojiView(genderItem: GenderItem, init: GenderEmojiView.() -> Unit) = ankoView({ GenderEmojiView(genderItem, it) }, theme = 0, init = init)

class GenderFragment : BaseRegStepFragment<RegScreenConfiguration.GenderConfiguration>() {

    companion object {
        /**
         * Stores the configuration in the fragment arguments under the key "cfg".
         */
        fun newInstance(screenConfiguration: RegScreenConfiguration.GenderConfiguration) = GenderFragment().withArguments("cfg" to screenConfiguration)
    }

    /**
     * Lazy because it reads config and presenter, so it must not be touched before they are
     * available. mode is vertical for the vertical split flow, otherwise horizontal.
     */
    internal val itemsList by lazy {
        val mode = if (config.splitFlow == SplitFlow.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

        val male = GenderItem(mode, R.string.male, "\uD83D\uDE4B\u200D\u2642\uFE0F", Gender.MALE).apply { marginGravity = Gravity.RIGHT }
        val female = GenderItem(mode, R.string.female, "\uD83D\uDE4B\u200D\u2640\uFE0F", Gender.FEMALE).apply { marginGravity = Gravity.CENTER }
        arrayListOf(male, female).also {
            // The non-binary item is added only when presenter.isChina() returns false, so the
            // list holds two or three items, always in male, female, non-binary order.
            if (!presenter.isChina()) {
                it.add(GenderItem(mode, R.string.non_binary, "\uD83E\uDD84\uFE0F", Gender.NON_BINARY).apply { marginGravity = Gravity.LEFT })
            }
        }
    }

    // Genders chosen on any screen type other than GENDER; genderSelectListener adds an entry only
    // if it is not already present, so there are no duplicates.
    private val lookingFor by lazy { ArrayList<Gender>() }
    // On the GENDER screen this holds at most one entry, because every selection clears it before
    // adding.
    private val selectedGender by lazy { ArrayList<Gender>() }

    // Assigned in onCreateView; enableBtn and disableBtn must not run before that, or the lateinit
    // access throws.
    internal lateinit var nextBtn: View

    private lateinit var block1: View
    private lateinit var block2: View
    private lateinit var title1: View
    private lateinit var title2: View
    private lateinit var control: View

    // In the VERTICAL flow every animated view is made transparent first, so the enter animation
    // starts from invisible; other flows do nothing here.
    override val doOnReEnterTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.VERTICAL) {
            title1.alpha = 0f
            block1.alpha = 0f

            title2.alpha = 0f
            block2.alpha = 0f

            control.alpha = 0f

            doEnterViewsAnimation(title1, block1, title2, block2, control)
        }
    }

    // Only the two titles and blocks are animated out; control is not passed.
    override val doOnExitTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.VERTICAL) {
            doExitViewsAnimation(title1, block1, title2, block2)
        }
    }

    // Only the LOOK_FOR screen type uses the enter transition.
    override val shouldUseEnterTransition: Boolean
        get() = config.screenType == GenderScreenType.LOOK_FOR

    // Receives the tapped item's gender and walks the whole view tree, so it works from the views'
    // selected flags rather than from itemsList.
    internal val genderSelectListener: (gender: Gender) -> Unit = { gender ->
        if (config.screenType == GenderScreenType.GENDER) {
            view?.applyRecursively {
                if (it is GenderEmojiView) {
                    val genderView = it.genderItem.gender
                    it.isSelected = gender == genderView

                    if (it.isSelected) {
                        selectedGender.clear()
                        selectedGender.add(gender)
                    }
                }
            }
        } else {
            // Multi choice for LOOK_FOR and MULTIPLE: the tapped view flips its state, then
            // lookingFor is brought into line with every view. For example, tapping MALE then
            // FEMALE gives [MALE, FEMALE], and tapping MALE again leaves [FEMALE].
            view?.applyRecursively {
                if (it is GenderEmojiView) {
                    val genderView = it.genderItem.gender

                    if (gender == genderView) {
                        it.isSelected = !it.isSelected
                    }
                    if (it.isSelected) {
                        if (!lookingFor.contains(genderView)) {
                            lookingFor.add(genderView)
                        }
                    } else {
                        lookingFor.remove(genderView)
                    }
                }
            }
        }

        if (selectedGender.isEmpty() && lookingFor.isEmpty()) {
            // Reached when both lists are empty, for example after deselecting the last item on a
            // multi-choice screen.
            disableBtn()
        } else {
            enableBtn()
        }
    }

    // The column is built as the title, then one GenderEmojiView per entry of itemsList, then the
    // continue button.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            UI {
                frameLayout {
                    isTransitionGroup = true
                    verticalLayout {
                        topPadding = dip(48)
                        horizontalPadding = dip(24)
                        isClickable = false
                        isFocusable = false
                        textView {
                            textAppearance = R.style.TextDisplay1
                            gravity = gravityLeft
                            text = if (config.screenType == GenderScreenType.GENDER) {
                                string(R.string.reg_gender_select_title)
                            } else {
                                string(R.string.reg_look_for_select_title)
                            }
                        }.lparams(wrapContent, wrapContent) { weight = 0f }

                        // The first access to itemsList here triggers its lazy initialization.
                        itemsList.forEach { item ->
                            ankoView({ ctx -> GenderEmojiView(item, ctx) }, theme = 0) {
                                gravity = gravityLeft or gravityCenterVertical
                                topPadding = dip(12)
                                bottomPadding = dip(10)
                                horizontalPadding = dip(16)

                                // Each view forwards its taps to genderSelectListener, which then
                                // updates every item and the button.
                                setSelectListener { gender ->
                                    genderSelectListener(gender)
                                }

                            }.lparams(matchParent, wrapContent) {
                                topMargin = dip(8)
                            }
                        }

                        nextBtn = ankoView({ ctx -> Button(ContextThemeWrapper(ctx, R.style.ButtonPrimary), null, 0) }, theme = 0) {
                            text = string(R.string.continue_)
                            // Starts disabled; enableBtn turns it on once a choice exists, either
                            // from a tap or from data restored in onViewCreated.
                            isEnabled = false
                            onClick {
                                if (config.screenType == GenderScreenType.GENDER) {
                                    // The choice is saved under "gender" or "looking_for_gender"
                                    // as the gender type strings passed through substring(1);
                                    // onViewCreated reads back these same keys.
                                    presenter.putData("gender" to selectedGender.map { it.type.toString() }.toList().substring(1))
                                    trackGender()
                                } else {
                                    presenter.putData("looking_for_gender" to lookingFor.map { it.type.toString() }.toList().substring(1))
                                    trackLookingFor()
                                }
                                // Advancing comes last, after the value is saved and the click is
                                // tracked.
                                stepController.toNextStep()
                            }
                        }.lparams(matchParent, wrapContent) { topMargin = dip(24) }
                    }.lparams(matchParent, matchParent)
                }
            }.view

    // Sends a "continue" click under this screen's pageView, with the selected genders as JSON
    // under "identify as".
    internal fun trackGender() {
        val trackData = mapOf("identify as" to selectedGender.map { it.type.toString() }.toList().substring(1))
        trackingService.trackClick(config.screenType.pageView, "continue", trackData.toJson())
    }

    // Sends the same click event as trackGender, but the JSON carries lookingFor under "looking
    // for".
    internal fun trackLookingFor() {
        val trackData = mapOf("looking for" to lookingFor.map { it.type.toString() }.toList().substring(1))
        trackingService.trackClick(config.screenType.pageView, "continue", trackData.toJson())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page view name is "pageview_" plus the screen type's pageView, for example
        // "pageview_registrationGender" for GENDER.
        trackingService.trackPageView("pageview_${config.screenType.pageView}")

        val selectedData = if (config.screenType == GenderScreenType.GENDER) {
            presenter.getData("gender")
        } else {
            presenter.getData("looking_for_gender")
        }

        // Mark the previously saved choices as selected
        if (selectedData != null) {
            // Both lists are emptied so that restored state comes only from the saved value; if
            // nothing was saved, the lists and the button are left unchanged.
            selectedGender.clear()
            lookingFor.clear()
            view.applyRecursively {
                if (it is GenderEmojiView) {
                    // A view is selected when the saved value contains its gender's type as a
                    // string, and enableBtn runs once for each restored match.
                    it.isSelected = selectedData.contains(it.genderItem.gender.type.toString())

                    if (it.isSelected) {
                        if (config.screenType == GenderScreenType.GENDER) {
                            selectedGender.clear()
                            selectedGender.add(it.genderItem.gender)
                        } else {
                            lookingFor.add(it.genderItem.gender)
                        }
                        enableBtn()
                    }
                }
            }
        }
    }

    internal fun enableBtn() {
        nextBtn.isEnabled = true
    }

    internal fun disableBtn() {
        nextBtn.isEnabled = false
    }

    // pageView names the screen in page-view and click tracking; MULTIPLE takes the same
    // multi-choice path as LOOK_FOR, since only GENDER is checked explicitly.
    enum class GenderScreenType(val pageView: String) {
        GENDER("registrationGender"),
        LOOK_FOR("registrationGenderLookingFor"),
        MULTIPLE("registrationGenderMultiple")
    }
}
